/*
 * Shows one colour's details from values in the launching intent, lets the user flip that colour's
 * favourite flag in the database, and shares the shown text. onCreate looks the colour up by name
 * to pick the bookmark icon, paints the swatch from the R, G and B extras and shows the STRING
 * extra. The bookmark handler later reads the name back from the first paragraph of that text, so
 * the text must begin with the name followed by a blank line. After a toggle the activity restarts
 * with its own intent, so onCreate redraws the icon from the updated row.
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

public class MessageBoxCamera extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_box_camera);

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
                // The name is the text before the first blank line; for "185 C\n\nmore" the name
                // is "185 C".
                TextView tv = (TextView) findViewById(R.id.text);
                String textViewText = tv.getText().toString();
                String[] splitString = textViewText.split("\n\n");
                String colourName = splitString[0];

                // A name whose first character is a digit sets boolC to true, and
                // getColourByPantone receives that flag together with the name.
                char c =  colourName.charAt(0);
                Boolean boolC = false;

                if (c >= '0' && c <= '9')
                {
                    boolC = true;
                }

                Colour colour = db.getColourByPantone(colourName, boolC);

                // saved holds the strings "true" or "false", so the toggle writes the opposite
                // string.
                if (colour.saved.equals("true"))
                {
                    db.updateFavourites(colour, "false");
                }
                else
                {
                    db.updateFavourites(colour, "true");
                }

                // Finishing and then starting the same intent rebuilds the screen, so the icon
                // reflects the new saved value.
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
                TextView tv = (TextView) findViewById(R.id.text);

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, tv.getText().toString() + "\n\n" + "Shared via Example Studio's Designers Colour Guide" + "\n" + "https://play.google.com/store/apps/details?id=com.example.colourguide");
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        // A leading "Pantone: " is stripped before the lookup, so the key has the same form as the
        // one the bookmark handler reads from the text.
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

        // A missing extra falls back to 0 for that channel, so if all three are absent the swatch
        // is black.
        int r = getIntent().getIntExtra("R", 0);
        int g = getIntent().getIntExtra("G", 0);
        int b = getIntent().getIntExtra("B", 0);

        ImageView iv = (ImageView) findViewById(R.id.swatch);
        iv.setBackgroundColor(Color.rgb(r, g, b));

        String msg = getIntent().getStringExtra("STRING");
        TextView tv = (TextView) findViewById(R.id.text);
        tv.setText(msg);
    }

    /**
     * Initialised at construction, before onCreate runs; onCreate and both click handlers share
     * this helper.
     */
    DBHelper db = new DBHelper(this);

    @Override
    public void onBackPressed()
    {
        // Back always opens the main menu as a new activity and finishes this one, instead of
        // returning to the previous screen.
        Intent i = new Intent(this, MainMenu.class);
        startActivity(i);
        finish();
    }
}
