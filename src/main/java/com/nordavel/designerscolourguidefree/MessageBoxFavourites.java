/*
 * Detail screen for a colour reached from the favourites list: it shows the STRING extra, lets the
 * user toggle the colour's saved flag and shares the text. It follows the same flow as the camera
 * detail screen, with one difference: the swatch colour comes from the database row found by name,
 * not from intent extras. The bookmark handler reads the name back from the first paragraph of the
 * shown text, so the text must start with the name and a blank line. Each toggle restarts the
 * activity, so the icon is rebuilt from the updated row.
 */
package com.nordavel.designerscolourguidefree;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MessageBoxFavourites extends AppCompatActivity
{
    /**
     * Created with the activity itself before onCreate; every lookup and update on this screen
     * goes through it.
     */
    DBHelper db = new DBHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_box_favourites);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Designers Colour Guide");

        // Bookmark
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fabMessageBox);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Takes everything before the first blank line as the colour name, for example
                // "185 C" from "185 C\n\nmore".
                TextView tv = (TextView) findViewById(R.id.favouritesText);
                String textViewText = tv.getText().toString();
                String[] splitString = textViewText.split("\n\n");
                String colourName = splitString[0];

                // A leading digit sets boolC, which is passed to getColourByPantone along with the
                // name.
                char c =  colourName.charAt(0);
                Boolean boolC = false;

                if (c >= '0' && c <= '9')
                {
                    boolC = true;
                }

                Colour colour = db.getColourByPantone(colourName, boolC);

                // The flag is stored as the text "true" or "false"; writing the other value
                // toggles it.
                if (colour.saved.equals("true"))
                {
                    db.updateFavourites(colour, "false");
                }
                else
                {
                    db.updateFavourites(colour, "true");
                }

                // Relaunching with the same intent reruns onCreate, which sets the icon again from
                // the changed row.
                Intent i = getIntent();
                finish();
                startActivity(i);
            }
        });

        // Share
        FloatingActionButton fabSend = (FloatingActionButton) findViewById(R.id.fabMessageBoxSend);
        fabSend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                TextView tv = (TextView) findViewById(R.id.favouritesText);

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, tv.getText().toString() + "\n\n" + "Shared via Example Studio's Designers Colour Guide" + "\n" + "https://play.google.com/store/apps/details?id=com.example.colourguide");
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        // Removes any "Pantone: " prefix so the lookup key has the same form as the text the
        // bookmark handler parses.
        String colourName = getIntent().getStringExtra("COLOURNAME");
        colourName = colourName.replace("Pantone: ", "");

        char c =  colourName.charAt(0);
        Boolean boolC = false;

        if (c >= '0' && c <= '9')
        {
            boolC = true;
        }

        Colour col = db.getColourByPantone(colourName, boolC);

        if (col.saved.equals("true"))
        {
            fab.setImageResource(R.drawable.icons_saved_favourites);
        }
        else
        {
            fab.setImageResource(R.drawable.icons_favourites);
        }

        // The swatch uses the RGB values stored in the row, so this screen needs no colour extras.
        int r = col.rgbR;
        int g = col.rgbG;
        int b = col.rgbB;

        ImageView iv = (ImageView) findViewById(R.id.swatch);
        iv.setBackgroundColor(Color.rgb(r, g, b));

        String text = getIntent().getStringExtra("STRING");
        TextView tv = (TextView) findViewById(R.id.favouritesText);
        tv.setText(text);
    }

    @Override
    public void onBackPressed()
    {
        // Back opens Favourites as a new activity and does not call finish.
        Intent i = new Intent(this, Favourites.class);
        startActivity(i);
    }
}
