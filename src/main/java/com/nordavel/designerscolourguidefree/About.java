/*
 * Shows an about screen with a toolbar, a banner ad loaded into the layout's AdView, and a list of
 * labelled rows with icons. Tapping a row takes its text with the spaces removed and tests it
 * against fixed labels. A matching row opens a web page, or a store page through a market: URI,
 * with an ACTION_VIEW intent. The list's adapter and its click listener end up on the same
 * ListView.
 */
package com.nordavel.designerscolourguidefree;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class About extends AppCompatActivity {
    ListView list;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Designers Colour Guide");

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        fab.setVisibility(View.GONE);

        // A default request built with no options is loaded into the banner view declared in the
        // layout.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // lv and the later list field are both looked up from aboutListView, so the adapter set
        // through list and the click listener set through lv belong to one ListView.
        final ListView lv = (ListView) findViewById(R.id.aboutListView);

        // Eight labels and eight icons are written in the same order, one icon per label, and are
        // passed to the adapter together, so adding a row means adding to both arrays. The click
        // handler below matches on these label texts, so renaming a label can stop its row from
        // opening anything.
        String[] listName = new String[] {"Designers Colour Guide FREE", "Version 2.0", "© Bluefern Studios", "Facebook", "Twitter", "Shutterstock", "Our other Apps", "Full Version (Over 3500 Swatches)"};
        Integer[] listImage = new Integer[] {R.mipmap.ic_launcher, R.drawable.icons_blank, R.drawable.icons_dem, R.drawable.icons_facebook, R.drawable.icons_twitter, R.drawable.icons_shutterstock, R.drawable.icons_dem, R.drawable.ic_launcher};
        CustomListAdapterMenu adapter=new CustomListAdapterMenu(this, listName, listImage);
        list=(ListView)findViewById(R.id.aboutListView);
        list.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Matching uses the tapped item's string with every space removed: "Our other
                // Apps" becomes "OurotherApps", which the contains("other") test catches. The
                // app-name and version rows match no branch, so tapping them does nothing.
                final String listViewText = parent.getItemAtPosition(position).toString().replace(" ", "");

                String url;

                if(listViewText.contains("Bluefern")) {
                    url = "http://www.bluefernstudios.example";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } else if(listViewText.equals("Facebook")) {
                    url = "https://www.facebook.com/BluefernStudios/?fref=ts";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } else if(listViewText.equals("Twitter")) {
                    url = "https://twitter.com/BluefernStudios";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } else if(listViewText.equals("Shutterstock")) {
                    url = "http://www.shutterstock.com/g/exampleartist?rid=REFERRAL_ID";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } else if(listViewText.contains("3500")) {
                    // market: URIs need an installed store app to handle them; without one a
                    // snackbar says so instead of the app crashing.
                    url = "market://details?id=com.bluefernstudios.designerscolourguidepaid";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(view, "No store app found", Snackbar.LENGTH_LONG).show();
                    }
                } else if(listViewText.contains("other")) {
                    // This store search URI lists the publisher's apps, where the full-version
                    // branch opens one app's details page.
                    url = "market://search?q=pub:Bluefern%20Studios";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(view, "No store app found", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
}
