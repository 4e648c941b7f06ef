/*
 * Shows a filtered set of colour swatches as a grid or as a list, chosen by the stored Layout
 * setting, and opens a detail screen for a tapped swatch. onCreate reads the layout setting and
 * picks a database query from the SelectedValue and CoatedorUncoated extras. It turns the
 * resulting Colour objects into parallel name, drawable-id and hex arrays and hands them to the
 * adapter that matches the layout. The floating button flips the stored layout and restarts the
 * activity with its own intent, so the same filter is shown in the other form.
 * registerClickCallback attaches handlers to both views, but only the visible one can receive
 * taps.
 */
package com.nordavel.designerscolourguidefree;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class DisplaySwatches extends AppCompatActivity {

    GridView grid;
    ListView list;
    /**
     * Built as a field initialiser with this activity as its context; the same helper serves
     * onCreate, the button handler and both item click handlers.
     */
    DBHelper db = new DBHelper(this);
    AdView adView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_swatches);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarDisplaySwatches);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Designers Colour Guide");

        //Banner Ad
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Only the first matching row is read; with no Layout row, viewType stays empty and the
        // list form is used, because the later check tests only for "Grid".
        ArrayList<Settings> layout = db.getFilteredSettings("Name","Layout");
        String viewType="";
        for (Settings s : layout) {viewType=s.value; break;}



        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<Settings> lst = db.getFilteredSettings("Name","Layout");
                String viewT="";
                for (Settings s : lst) {viewT=s.value; break;}
                // Any stored value other than "List", including an empty one, switches to "Grid",
                // so a missing setting becomes a grid on the first press.
                if(viewT.equals("List")){ db.updateSetting(1,"Grid");} else { db.updateSetting(1,"List"); }

                //Reload
                Intent i = getIntent();
                finish();
                startActivity(i);

            }
        });

        //Get Value from Previous Activity
        String selectedValue = getIntent().getStringExtra("SelectedValue");
        String coatedorUncoated = getIntent().getStringExtra("CoatedorUncoated");

        //USE THIS TO CONTROL WHICH GRID IS ACTIVE
        GridView gv = (GridView) findViewById(R.id.displayGridView);
        ListView lv = (ListView) findViewById(R.id.displayListView);
        // Both views start hidden; exactly one is made visible once viewType is known.
        lv.setVisibility(View.GONE);
        gv.setVisibility(View.GONE);

        List<Colour> colours = new ArrayList<>();
        // Branches are tried in order. Metallic or Pastels filter on the application column. A
        // non-empty CoatedorUncoated with "All" filters application by that value. A non-empty
        // CoatedorUncoated with any other value filters colourBlock by both values. Otherwise
        // colourBlock alone is used. For example, SelectedValue "Reds" with CoatedorUncoated
        // "Coated" reaches getFilteredColoursWhere.
        if((selectedValue.equals("Metallic")) || (selectedValue.equals("Pastels")))
        {
            colours = db.getFilteredColours("application",selectedValue);
        }
        else if( (coatedorUncoated!=null) && (!coatedorUncoated.isEmpty()) && (selectedValue.equals("All"))   )
        {
            colours = db.getFilteredColours("application","" + coatedorUncoated + "");
        }
        else if( (coatedorUncoated!=null) && (!coatedorUncoated.isEmpty())   )
        {
            colours = db.getFilteredColoursWhere("colourBlock",selectedValue,coatedorUncoated);
        }
        else
        {
            colours = db.getFilteredColours("colourBlock",selectedValue);
        }

        //Get Values
        List<String> lstName = new ArrayList<String>();
        List<Integer> lstImage = new ArrayList<Integer>();
        List<String> lstColour = new ArrayList<String>();

        // The drawable is looked up by name: "a" plus the colour name with spaces removed and
        // lowercased, so "Red 032" becomes "ared032". getIdentifier returns 0 when no such
        // drawable exists, and that 0 is still added, so the three lists stay the same length and
        // aligned by index.
        for(Colour c : colours) { lstName.add(c.name ); lstImage.add( getResources().getIdentifier("a" + c.name.replace(" ", "").toLowerCase(), "drawable", getApplicationContext().getPackageName())); lstColour.add(c.hex );}

        //Convert Values
        String[] listName = new String[lstName.size()];
        String[] listName1 = lstName.toArray(listName);
        Integer[] listImage = new Integer[lstImage.size()];
        Integer[] listImage1 = lstImage.toArray(listImage);
        String[] listColour = new String[lstName.size()];
        String[] listColour1 = lstColour.toArray(listColour);


        // The button shows the icon of the layout it will switch to, not the current one.
        if (viewType.equals("Grid")) {
            gv.setVisibility(View.VISIBLE);
            fab.setImageResource(R.drawable.icons_listview);


            CustomGridAdapter adapter = new CustomGridAdapter(DisplaySwatches.this, listName1, listImage1, listColour1);
            grid = (GridView) findViewById(R.id.displayGridView);
            grid.setAdapter(adapter);
        } else {
            lv.setVisibility(View.VISIBLE);
            fab.setImageResource(R.drawable.icons_gridview);

            CustomListAdapter adapter = new CustomListAdapter(DisplaySwatches.this, listName1, listImage1, listColour1);
            list = (ListView) findViewById(R.id.displayListView);
            list.setAdapter(adapter);
        }

        //Enables the ListView to be clickable
        registerClickCallback();
    }

    /**
     * Both listeners are attached whatever the layout; the hidden view has no adapter and, being
     * GONE, gets no taps.
     */
    private void registerClickCallback() {

        ListView list = (ListView) findViewById(R.id.displayListView);
        GridView grid = (GridView) findViewById(R.id.displayGridView);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                ListView list = (ListView) findViewById(R.id.displayListView);
                // The item at the tapped position, as text, is used unchanged as the colour name
                // for getColourByPantone.
                String listViewText = list.getItemAtPosition(position).toString().replace(" ", "");
                String listViewImageName = list.getItemAtPosition(position).toString();

                Intent i = new Intent(view.getContext(), MessageBox.class);

                // The looked-up Colour supplies the hex for the swatch and every display format;
                // the formats are joined with blank lines into one STRING extra for MessageBox.
                Colour col = db.getColourByPantone(listViewImageName,false);
                i.putExtra("SWATCH", col.hex);


                String imageString = col.name + "\n\n" + col.getHEXDisplay() + "\n\n" + col.getWebsafeDisplay() + "\n\n" + col.getCMYKDisplay() + "\n\n" + col.getRGBDisplay() + "\n\n" + col.getHSLDisplay() + "\n\n" + col.getHSBDisplay();

                i.putExtra("STRING", imageString);
                // PANTONEFOUND "Found" marks a known colour, unlike the image path in MainMenu,
                // which sends an empty flag when no match exists.
                i.putExtra("PANTONEFOUND", "Found");
                i.putExtra("COLOURNAME", col.name);
                startActivity(i);

            }
        });

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // Same steps as the list handler, applied to the grid's item at the tapped
                // position.
                GridView grid = (GridView) findViewById(R.id.displayGridView);
                String gridViewText = grid.getItemAtPosition(position).toString().replace(" ", "");
                String gridViewImageName = grid.getItemAtPosition(position).toString();

                Intent i = new Intent(view.getContext(), MessageBox.class);

                Colour col = db.getColourByPantone(gridViewImageName,false);
                i.putExtra("SWATCH", col.hex);


                String imageString = col.name + "\n\n" + col.getHEXDisplay() + "\n\n" + col.getWebsafeDisplay() + "\n\n" + col.getCMYKDisplay() + "\n\n" + col.getRGBDisplay() + "\n\n" + col.getHSLDisplay() + "\n\n" + col.getHSBDisplay();

                i.putExtra("STRING", imageString);
                i.putExtra("PANTONEFOUND", "Found");
                i.putExtra("COLOURNAME", col.name);
                startActivity(i);

            }
        });

    }
}
