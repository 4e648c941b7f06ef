/*
 * Shows the app's home menu as a grid of ten labelled icons and routes each tap. Some entries only
 * show a notice; About and Share start another screen or a share chooser; the colour categories
 * open PantoneList or DisplaySwatches with the extra those screens read. onActivityResult handles
 * a camera or gallery image. It crops a centred square, averages its pixels with
 * getDominantColorList, formats the average as a hex string and asks the database for a matching
 * Pantone, falling back to an RGB match, then opens MessageBox with the result. Back terminates
 * the whole process.
 */
package com.nordavel.designerscolourguidefree;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileNotFoundException;
import java.io.IOException;

public class MainMenu extends AppCompatActivity {
    /**
     * This and GET_FROM_GALLERY are the request codes onActivityResult accepts; any other code, or
     * a result other than RESULT_OK, is ignored.
     */
    private static final int CAMERA_REQUEST = 1;
    GridView grid;
    ListView list;
    AdView adView ;
    public static final int GET_FROM_GALLERY = 3;
    DBHelper db = new DBHelper(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Designers Colour Guide");
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // The button and its placeholder handler are set up but hidden, so nothing on this screen
        // triggers them.
        fab.setVisibility(View.GONE);

        //Banner Ad
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        //Setup Grid Menu Values
        GridView gv = (GridView) findViewById(R.id.menuGridView);
        ListView lv = (ListView) findViewById(R.id.menuListView);
        // Only the grid is used for the menu; the list view stays hidden but still serves as the
        // anchor view for the notice snackbars.
        lv.setVisibility(View.GONE);

        // Labels and icons are matched by index, so both arrays must keep the same length (ten)
        // and order; click handling compares these exact labels after removing spaces.
        String[] listName = {"Favourites","Search","Camera","Upload","Coated","Uncoated","Metallic","Pastels","About","Share"};
        Integer[] listImage = { R.drawable.icons_disabled_favourites, R.drawable.icons_disabled_search, R.drawable.icons_disabled_camera, R.drawable.icons_disabled_upload, R.drawable.icons_coated, R.drawable.icons_uncoated, R.drawable.icons_metallic, R.drawable.icons_pastel,R.drawable.icons_about, R.drawable.icons_share };

        CustomGridAdapterMenu adapter = new CustomGridAdapterMenu(MainMenu.this, listName, listImage);
        grid = (GridView) findViewById(R.id.menuGridView);
        grid.setAdapter(adapter);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View itemView, int itemPosition, long itemId) {

                // Spaces are stripped before comparison, so a label containing spaces would have
                // to be checked in its space-free form below.
                String listViewText = listView.getItemAtPosition(itemPosition).toString().replace(" ", "");
                char c = listViewText.charAt(0);
                Boolean isNumber =  (c >= '0' && c <= '9');

                // Favourites and Search are tested by their own if statements; the chain that
                // starts with Camera decides every other label, and a label matching nothing there
                // does nothing.
                if (listViewText.equals("Favourites"))
                {
                    Snackbar.make(findViewById(R.id.menuListView), "Favourites Functionality Unavailable in the FREE Version", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }

                if (listViewText.equals("Search"))
                {
                    Snackbar.make(findViewById(R.id.menuListView), "Search Functionality Unavailable in the FREE Version", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }

                if (listViewText.equals("Camera"))
                {
                    Snackbar.make(findViewById(R.id.menuListView), "Image Capture Functionality Unavailable in the FREE Version", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }

                else if (listViewText.equals("Upload"))
                {
                    Snackbar.make(findViewById(R.id.menuListView), "Image Upload Functionality Unavailable in the FREE Version", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();

                }
                else if(listViewText.equals("About"))
                {
                    Intent i = new Intent(getApplicationContext(),About.class);
                    startActivity(i);

                }
                else if (listViewText.equals("Share"))
                {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "Northwind Studio's Free Designers Colour Guide\n\n" +
                            "The Designers Colour Guide Free Application contains over 850 Pantone Colour Swatches " +
                            "with HEX / Websafe / RGB / CMYK / HSL and HSB values. \n\n" +
                            "This is the application perfect for Print Companies, Graphic Designers, Software Developers, " +
                            "and everyone else.\n\n"+
                            "https://play.google.com/store/apps/details?id=com.example.colourguidefree";
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                }
                else if( (listViewText.equals("Coated")) || (listViewText.equals("Uncoated")) )
                {
                    Intent i = new Intent(getApplicationContext(),PantoneList.class);
                    // The tapped label, "Coated" or "Uncoated", is passed on as CoatedorUncoated
                    // for PantoneList to filter by.
                    i.putExtra("CoatedorUncoated",listViewText);
                    startActivity(i);

                }
                else if((listViewText.equals("Metallic")) || (listViewText.equals("Pastels")))
                {
                    Intent i = new Intent(getApplicationContext(),DisplaySwatches.class);
                    // SelectedValue is "Metallic" or "Pastels", the two values DisplaySwatches
                    // filters on the application column.
                    i.putExtra("SelectedValue",listViewText);
                    startActivity(i);

                }

            }
        });

    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data)
    {

       //Used to Process the Values from the Camera or Galleries

        if( ((requestCode ==CAMERA_REQUEST) || (requestCode ==GET_FROM_GALLERY)) && (resultCode == RESULT_OK) )
        {


            // Both sources end up as a Bitmap: the camera returns a bitmap in the "data" extra,
            // and the gallery returns a URI that MediaStore decodes.
            Bitmap photo = null;
            if(requestCode==CAMERA_REQUEST) { photo = (Bitmap) data.getExtras().get("data"); }
            else
            {
                Uri selectedImage = data.getData();

                try {
                    photo = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            // The crop side is 300 px unless the shorter side of the image is smaller, in which
            // case it becomes one less than that side. A 1000×800 photo keeps 300 and crops from
            // (350, 250); a 200×150 photo gets 149 and crops from (26, 1).
            int squareSize = 300;
            if (photo.getWidth() > photo.getHeight()) { if (squareSize > photo.getHeight()) { squareSize=photo.getHeight()-1; }} else { if (squareSize > photo.getWidth()) { squareSize=photo.getWidth()-1; }}
            int x = (photo.getWidth() / 2) - (squareSize / 2);
            int y = (photo.getHeight() / 2) - (squareSize / 2);
            int w = squareSize;
            int h = squareSize;
            Bitmap dstBmp = Bitmap.createBitmap(photo, x, y, w, h);
            // This single pixel at the crop's top-left corner, not the average, feeds the RGB
            // fallback lookup below.
            int pixel = photo.getPixel(x, y);
            int redValue = Color.red(pixel);
            int greenValue = Color.green(pixel);
            int blueValue = Color.blue(pixel);
            int[] colours = getDominantColorList(dstBmp);
            int dominantColor= Color.rgb(colours[0],colours[1],colours[2]);
            // Masking drops the alpha byte, so %06X prints exactly six hex digits; an average of
            // (255, 128, 0) gives "#FF8000".
            String hexColor = String.format("#%06X", (0xFFFFFF & dominantColor)); //HEX value of the dominant colour

            //Grab Pantone From HEX if it Exists
            Colour col = db.getPantoneFromHEX(hexColor);
            String colourName = col.name.replace(" ", "").toLowerCase();
            if(col.name.equals("BLANK")) { col = db.getPantoneFromRGB(redValue,greenValue,blueValue);}


            Intent i = new Intent(this, MessageBox.class);
            String rgb = "RGB : " + colours[0] + ", " + colours[1] + ", " + colours[2];

            i.putExtra("HEX", col.hex);

            //Send RGB Values for the Comparison
            i.putExtra("R", colours[0]);
            i.putExtra("G", colours[1]);
            i.putExtra("B", colours[2]);

            //If Pantone Found - Show what Pantone
            String imageString="";
            // For a match, STRING stays empty and MessageBox gets the name with PANTONEFOUND
            // "Found"; otherwise STRING holds the averaged RGB and hex text and PANTONEFOUND is
            // empty.
            if(!col.name.equals("BLANK"))
            {
                i.putExtra("COLOURNAME",  col.name );
                i.putExtra("PANTONEFOUND", "Found");
            }
            else
            {
                imageString = rgb + "\n\n" + "HEX: " + hexColor;
                i.putExtra("COLOURNAME", "No Pantone Identified for this Colour");
                i.putExtra("PANTONEFOUND", "");
            }
            i.putExtra("STRING", imageString);
            startActivity(i);

        }

    }


    /**
     * Returns the mean red, green and blue of every pixel, each truncated by integer division; two
     * pixels with red 255 and 0 give 127. For the 300×300 crop, each sum stays under 90,000 × 255
     * = 22,950,000, well inside int range.
     */
    public static int[] getDominantColorList(Bitmap bitmap){

        int red_colors = 0;
        int green_colors = 0;
        int blue_colors = 0;
        int pixel_count = 0;


        for (int y = 0; y < bitmap.getHeight(); y++)
        {
            for (int x = 0; x < bitmap.getWidth(); x++)
            {
                int c = bitmap.getPixel(x, y);
                pixel_count++;
                red_colors += Color.red(c);
                green_colors += Color.green(c);
                blue_colors += Color.blue(c);

            }
        }

        int red = (red_colors / pixel_count);
        int green = (green_colors / pixel_count);
        int blue = (blue_colors / pixel_count);

        return new int[]{red,green,blue};
    }


    @Override
    public void onBackPressed()
    {
        // Back terminates the app's own process rather than finishing the activity normally, so no
        // earlier screen is resumed.
        android.os.Process.killProcess(android.os.Process.myPid() );//Kills the application
        super.onDestroy();
    }
}
