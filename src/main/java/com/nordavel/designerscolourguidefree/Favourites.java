/*
 * Lists the colours marked as saved, as a grid or a list according to the stored Layout setting,
 * and opens the detail screen for a tapped one. onCreate reads the layout and queries colours
 * whose SAVED column is "true". It builds each label as the name followed by the application in
 * brackets and passes the labels and hex values to the matching adapter. A message in a custom
 * font is shown when the query returns nothing. Tapping an item strips the bracketed part to
 * recover the name, looks the colour up again, starts MessageBox tagged as coming from Favourites
 * and finishes this screen; back returns to MainMenu.
 */
package com.nordavel.designerscolourguidefree;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Favourites extends AppCompatActivity {

    GridView grid;
    ListView list;
    DBHelper db = new DBHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Designers Colour Guide");

        // Only the first Layout row counts; with none, viewType stays empty and the list form is
        // shown.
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
                // Anything other than "List" flips to "Grid", so an empty setting becomes a grid
                // on the first press.
                if(viewT.equals("List")){ db.updateSetting(1,"Grid");} else { db.updateSetting(1,"List"); }

                //Reload
                Intent i = getIntent();
                finish();
                startActivity(i);

            }
        });

        //Define Custom Font
        Typeface typeFace = Typeface.createFromAsset(getAssets(),"fonts/infinity-bold.ttf");
        TextView tv = (TextView) findViewById(R.id.favouriteText);
        tv.setTypeface(typeFace);
        tv.setText("\nYou currently have no favourites");


        //Get Value from Previous Activity
        String selectedValue = getIntent().getStringExtra("SelectedValue");


        //USE THIS TO CONTROL WHICH GRID IS ACTIVE
        GridView gv = (GridView) findViewById(R.id.favouritesGridView);
        ListView lv = (ListView) findViewById(R.id.favouritesListView);
        // Everything starts hidden, so that only the chosen view, and the empty message when
        // needed, become visible.
        tv.setVisibility(View.GONE); lv.setVisibility(View.GONE); gv.setVisibility(View.GONE);

        List<Colour> colours = db.getFilteredColours("SAVED","true");


        //Get Values
        List<String> lstName = new ArrayList<String>();
        List<Integer> lstImage = new ArrayList<Integer>();
        List<String> lstColour = new ArrayList<String>();

        // Labels take the form of the name, two spaces, then the application in brackets, e.g.
        // "Red 032  (Coated)"; the click handlers rely on that double space to split the name back
        // out. Only names and hex values are gathered here, so the image list passed on stays
        // empty.
        for(Colour c : colours) { lstName.add(c.name + "  (" + c.application + ")"); lstColour.add(c.hex);}

        //Convert Values
        String[] listName = new String[lstName.size()];
        String[] listName1 = lstName.toArray(listName);
        Integer[] listImage = new Integer[lstImage.size()];
        Integer[] listImage1 = lstImage.toArray(listImage);
        String[] listColour = new String[lstName.size()];
        String[] listColour1 = lstColour.toArray(listColour);



        // The button shows the icon for the layout it will switch to.
        if (viewType.equals("Grid")) {
            gv.setVisibility(View.VISIBLE);
            fab.setImageResource(R.drawable.icons_listview);

            CustomGridAdapter adapter = new CustomGridAdapter(Favourites.this, listName1, listImage1, listColour1);
            grid = (GridView) findViewById(R.id.favouritesGridView);
            grid.setAdapter(adapter);
        } else {
            lv.setVisibility(View.VISIBLE);
            fab.setImageResource(R.drawable.icons_gridview);

            CustomListAdapter adapter = new CustomListAdapter(Favourites.this, listName1, listImage1, listColour1);
            list = (ListView) findViewById(R.id.favouritesListView);
            list.setAdapter(adapter);
        }

        // The empty message is shown alongside the active but empty view rather than replacing it.
        if(colours.size()==0) { tv.setVisibility(View.VISIBLE); }

        //Enables the ListView to be clickable
        registerClickCallback();

    }
    private void registerClickCallback() {

        ListView list = (ListView) findViewById(R.id.favouritesListView);
        GridView grid = (GridView) findViewById(R.id.favouritesGridView);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                ListView list = (ListView) findViewById(R.id.favouritesListView);

                String listViewText = list.getItemAtPosition(position).toString();
                // Splitting on two spaces and taking the first part turns "Red 032  (Coated)" back
                // into "Red 032", the name getColourByPantone is given.
                String listViewImageName = list.getItemAtPosition(position).toString().split("  ")[0];

                char c = listViewText.charAt(0);
                Boolean isNumber =  (c >= '0' && c <= '9');

                Intent i = new Intent(view.getContext(), MessageBox.class);

                // The Colour is fetched again so the detail text carries every format, joined with
                // blank lines into STRING.
                Colour col = db.getColourByPantone(listViewImageName,false);
                i.putExtra("SWATCH", col.hex);

                String imageString = col.name + "\n\n" + col.getHEXDisplay() + "\n\n" + col.getWebsafeDisplay() + "\n\n" + col.getCMYKDisplay() + "\n\n" + col.getRGBDisplay() + "\n\n" + col.getHSLDisplay() + "\n\n" + col.getHSBDisplay();


                i.putExtra("STRING", imageString);
                i.putExtra("PANTONEFOUND", "Found");
                i.putExtra("COLOURNAME", col.name);
                // FROM tells MessageBox where the tap came from. Finishing right after starting it
                // leaves no Favourites screen on the back stack, so onCreate runs again and
                // rebuilds the list when this activity is next opened.
                i.putExtra("FROM", "Favourites");
                startActivity(i);
                finish();

            }
        });

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                GridView grid = (GridView) findViewById(R.id.favouritesGridView);

                String gridViewText = grid.getItemAtPosition(position).toString();
                // Same split as the list handler: the text before the first double space is the
                // colour name.
                String gridViewImageName = grid.getItemAtPosition(position).toString().split("  ")[0];

                char c = gridViewText.charAt(0);
                Boolean isNumber =  (c >= '0' && c <= '9');


                Intent i = new Intent(view.getContext(), MessageBox.class);
                Colour col = db.getColourByPantone(gridViewImageName,false);
                i.putExtra("SWATCH", col.hex);

                String imageString = col.name + "\n\n" + col.getHEXDisplay() + "\n\n" + col.getWebsafeDisplay() + "\n\n" + col.getCMYKDisplay() + "\n\n" + col.getRGBDisplay() + "\n\n" + col.getHSLDisplay() + "\n\n" + col.getHSBDisplay();

                i.putExtra("STRING", imageString);
                i.putExtra("PANTONEFOUND", "Found");
                i.putExtra("COLOURNAME", col.name);
                i.putExtra("FROM", "Favourites");
                startActivity(i);
                finish();

            }
        });
    }


    @Override
    public void onBackPressed()
    {
        Intent i = new Intent(this,MainMenu.class);
        startActivity(i);
        finish();
    }

}
