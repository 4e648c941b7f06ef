/*
 * Runs a live colour search: each edit queries the database with the current text and refills the
 * list, and an empty box hides the list and shows the "No Results" hint instead. Tapping a result
 * looks the colour up again by its shown name, builds a description from its display getters and
 * opens MessageBox with it. The click listener is attached once in onCreate. PopulateListView only
 * replaces the adapter on that same ListView, so the listener keeps working across searches.
 */
package com.nordavel.designerscolourguidefree;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Search extends AppCompatActivity
{
    ListView list;
    EditText search;
    /**
     * Constructed with the activity before onCreate; the click handler does its lookups through
     * it.
     */
    DBHelper db = new DBHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Designers Colour Guide");

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        fab.setVisibility(View.GONE);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/infinity-bold.ttf");

        ListView lv = (ListView)findViewById(R.id.searchListView);
        // Starts with the list hidden and the hint showing, which is the state for an empty search
        // box.
        lv.setVisibility(View.GONE);

        TextView tv = (TextView)findViewById(R.id.searchTextViewNoResults);
        tv.setTypeface(typeFace);
        tv.setText("\nNo Results\n\nType Pantone or HEX");

        search = (EditText)findViewById(R.id.editTextSearch);
        search.addTextChangedListener(fieldValidatorTextWatcher);

        registerClickCallback();
    }

    TextWatcher fieldValidatorTextWatcher = new TextWatcher()
    {
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        // Runs on every change, so each typed or deleted character triggers a fresh database
        // query; the font is loaded from assets again on each call.
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/infinity-bold.ttf");

            ListView lv = (ListView)findViewById(R.id.searchListView);

            TextView tv = (TextView)findViewById(R.id.searchTextViewNoResults);
            tv.setTypeface(typeFace);

            // Any non-empty text, even a single character, shows the list and queries; clearing
            // the box only toggles visibility and leaves the last adapter in place.
            if (s.length() > 0)
            {
                lv.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                PopulateListView(s.toString(), lv);
            }
            else
            {
                lv.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
            }
        }

        public void afterTextChanged(Editable s)
        {

        }
    };

    /**
     * Collects the names and hex codes of the results in matching order, so index i of each array
     * describes the same colour, and gives them to CustomListAdapter on the search ListView.
     */
    public void PopulateListView(String searchString, ListView lv)
    {
        DBHelper db = new DBHelper(Search.this);
        List<Colour> colours = new ArrayList<Colour>();
        colours = db.getSearchedColours(searchString);

        List<String> lstName = new ArrayList<String>();
        List<Integer> lstImage = new ArrayList<Integer>();
        List<String> lstColour = new ArrayList<String>();

        for (Colour c : colours)
        {
            lstName.add(c.name);
            lstColour.add(c.hex);
        }

        // toArray fills the presized array and returns it, so each array ends up with exactly one
        // entry per result.
        String[] listName = new String[lstName.size()];
        listName = lstName.toArray(listName);

        Integer[] listImage = new Integer[lstImage.size()];
        listImage = lstImage.toArray(listImage);

        // Sized from lstName because both lists receive one element per colour in the same loop.
        String[] listColour = new String[lstName.size()];
        listColour = lstColour.toArray(listColour);

        lv.setVisibility(View.VISIBLE);
        CustomListAdapter adapter = new CustomListAdapter(Search.this, listName, listImage, listColour);

        list = (ListView)findViewById(R.id.searchListView);
        list.setAdapter(adapter);
    }

    /**
     * Registered once; the listener reads from whichever adapter the list holds when the tap
     * happens.
     */
    private void registerClickCallback()
    {
        ListView list = (ListView)findViewById(R.id.searchListView);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
            {
                ListView list = (ListView)findViewById(R.id.searchListView);
                // listViewText has its spaces removed for the digit check and the drawable name,
                // for example "185 C" becomes "185C", while listViewImageName keeps the original
                // spacing for the database lookup.
                String listViewText = list.getItemAtPosition(position).toString().replace(" ", "");
                String listViewImageName = list.getItemAtPosition(position).toString();

                char c =  listViewText.charAt(0);
                Boolean boolC = false;

                if (c >= '0' && c <= '9')
                {
                    boolC = true;
                }

                Intent i = new Intent(view.getContext(), MessageBox.class);

                // Builds the resource name "a" plus the lowercased text, for example "a185c";
                // getIdentifier returns 0 when no such drawable exists.
                int resID = getResources().getIdentifier("a" + listViewText.toLowerCase(), "drawable", getApplicationContext().getPackageName());

                Colour col = db.getColourByPantone(listViewImageName, boolC);

                i.putExtra("SWATCH", col.hex);

                // Puts the name first, then each display format, with blank lines between them.
                String imageString = col.name + "\n\n" + col.getHEXDisplay() + "\n\n" + col.getWebsafeDisplay() + "\n\n" + col.getCMYKDisplay() + "\n\n" + col.getRGBDisplay() + "\n\n" + col.getHSLDisplay() + "\n\n" + col.getHSBDisplay();

                i.putExtra("STRING", imageString);
                i.putExtra("PANTONEFOUND", "Found");
                i.putExtra("COLOURNAME", col.name);
                startActivity(i);
            }
        });
    }
}
