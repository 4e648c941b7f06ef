/*
 * Shows a grid menu of colour ranges under a banner ad and opens the swatch list for the range the
 * user taps. The "CoatedorUncoated" extra this screen receives is forwarded unchanged to
 * DisplaySwatches, together with the tapped item's text as "SelectedValue". This screen keeps no
 * state of its own beyond that extra and its views.
 */
package com.nordavel.designerscolourguidefree;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PantoneList extends AppCompatActivity
{
    AdView adView;
    String coated;
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pantone_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Designers Colour Guide");

        // A default ad request is built and loaded once on each onCreate.
        adView =(AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        coated = getIntent().getStringExtra("CoatedorUncoated");

        // The template click action is wired but unreachable, because the button is hidden right
        // after.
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

        final GridView gv = (GridView) findViewById(R.id.menuGridView);

        // listName and listImage are parallel arrays of ten entries each: label i is drawn with
        // colour i, so a new range needs entries at the same index in both.
        String[] listName = new String[]{"All", "100", "200", "300", "400","500", "600", "700", "800", "Named"};

        Integer[] listImage = new Integer[]{
                Color.rgb(255, 94, 0),
                Color.rgb(246, 235, 97),
                Color.rgb(186, 12, 47),
                Color.rgb(0, 94, 184),
                Color.rgb(196, 191, 182),
                Color.rgb(198, 133, 143),
                Color.rgb(241, 235, 156),
                Color.rgb(242, 172, 185),
                Color.rgb(0, 154, 206),
                Color.rgb(158, 151, 142)};

        CustomGridAdapterPantonesMenu adapter = new CustomGridAdapterPantonesMenu(PantoneList.this, listName, listImage);

        // Points to the same view as gv, so the adapter set here and the click listener set on gv
        // act on one grid.
        grid = (GridView)findViewById(R.id.menuGridView);
        grid.setAdapter(adapter);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> listView, View itemView, int itemPosition, long itemId)
            {
                // The text sent as SelectedValue is whatever the adapter's item at this position
                // returns from toString.
                String listViewText = listView.getItemAtPosition(itemPosition).toString();
                // Read again from the intent, so the value forwarded is always the one this
                // activity was started with.
                coated = getIntent().getStringExtra("CoatedorUncoated");

                Intent i = new Intent(getApplicationContext(), DisplaySwatches.class);
                i.putExtra("CoatedorUncoated", coated);
                i.putExtra("SelectedValue", listViewText);
                startActivity(i);
            }
        });
    }
}
