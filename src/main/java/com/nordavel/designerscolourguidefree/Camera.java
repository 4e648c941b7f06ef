/*
 * Turns a camera photo into a colour lookup. onCreate at once asks the system camera for a
 * picture. onActivityResult crops a 100 by 100 patch from the centre of the returned image and
 * takes its most frequent red, green and blue values. It looks that colour up through DBHelper,
 * first by hex and then by RGB when the hex lookup returns the entry named BLANK, and passes the
 * entry's text, hex and the sampled channels to MessageBoxCamera.
 */
package com.nordavel.designerscolourguidefree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Camera extends AppCompatActivity {

    private static final int CAMERA_REQUEST = 1;
    private ImageView imageView;
    DBHelper db = new DBHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        fab.setVisibility(View.GONE);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no output URI supplied, the camera hands back only a small thumbnail bitmap in the
        // "data" extra, which onActivityResult reads under CAMERA_REQUEST.
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");

            //cropping image
            int size = 100;
            // The patch is centred: for a 160 by 120 thumbnail, x = 80 - 50 = 30 and y = 60 - 50 =
            // 10. The photo must be at least 100 pixels on each side, or createBitmap gets a
            // negative origin and throws.
            int x = (photo.getWidth()/2) - (size/2);
            int y = (photo.getHeight()/2) - (size/2);

            int w = size;
            int h = size;

            Bitmap dstBmp = Bitmap.createBitmap(photo, x, y, w, h);

            int[] colours = getDominantColorList(dstBmp);

            int dominantColor = Color.rgb(colours[0], colours[1], colours[2]);
            // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six upper-case digits,
            // so rgb(255, 8, 0) becomes "#FF0800".
            String hexColor = String.format("#%06X", (0xFFFFFF & dominantColor));

            Colour col = db.getPantoneFromHEX(hexColor);
            String pan = col.name.replace(" ", "").toLowerCase();

            // A name of BLANK is how the hex lookup reports no match here; only then is the entry
            // looked up again by the three sampled channels.
            if(col.name.equals("BLANK")) {
                col = db.getPantoneFromRGB(colours[0], colours[1], colours[2]);
            }

            Intent i = new Intent(this, MessageBoxCamera.class);

            int imageId = getResources().getIdentifier("a"+ pan,"drawable",getApplicationContext().getPackageName());

            i.putExtra("SWATCH", imageId);

            // These defaults describe the sampled colour itself and stay in use when the database
            // still gives BLANK.
            String pantone = "No Pantone Identified";
            String cmyk = "";
            String rgb = "R: " + colours[0] + "  G: " + colours[1] + "  B: " + colours[2];
            String hex = hexColor;

            i.putExtra("HEX", col.hex);
            i.putExtra("SWATCH", col.hex);
            i.putExtra("R", colours[0]);
            i.putExtra("G", colours[1]);
            i.putExtra("B", colours[2]);

            // For a matched entry the text switches to the entry's labelled lines, while the R, G
            // and B extras keep the sampled values.
            if(!col.name.equals("BLANK")) {
                pantone = col.name;
                cmyk = col.getCMYKDisplay();
                rgb = col.getRGBDisplay();
                hex = col.getHEXDisplay();
            }

            String imageString = pantone + "\n\n" +
                    cmyk + "\n\n" +
                    rgb + "\n\n" +
                    hex;

            i.putExtra("STRING", imageString);
            i.putExtra("COLOURNAME", col.name);

            startActivity(i);
        }
    }

    /**
     * Copying to ARGB_4444 quantises each channel to 16 levels. Each channel is then counted on
     * its own, and the most frequent red, green and blue are returned as {r, g, b}, so the result
     * may be a mix that no single pixel has.
     */
    public static int[] getDominantColorList(Bitmap bitmap) {
        if (bitmap == null)
            throw new NullPointerException();

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width * height;
        int pixelColors[] = new int[size];
        Bitmap bitmap2 = bitmap.copy(Bitmap.Config.ARGB_4444, false);
        bitmap2.getPixels(pixelColors, 0, width, 0, 0, width, height);
        List<HashMap<Integer, Integer>> mostFrequentSwatch = new ArrayList<>();
        mostFrequentSwatch.add(new HashMap<Integer, Integer>());
        mostFrequentSwatch.add(new HashMap<Integer, Integer>());
        mostFrequentSwatch.add(new HashMap<Integer, Integer>());
        for (int i = 0; i < pixelColors.length; i++) {
            int color = pixelColors[i];
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            Integer rC = mostFrequentSwatch.get(0).get(r);
            if (rC == null) {
                rC = 0;
            }
            mostFrequentSwatch.get(0).put(r, ++rC);

            Integer gC = mostFrequentSwatch.get(1).get(g);
            if (gC == null) {
                gC = 0;
            }
            mostFrequentSwatch.get(1).put(g, ++gC);

            Integer bC = mostFrequentSwatch.get(2).get(b);
            if (bC == null) {
                bC = 0;
            }
            mostFrequentSwatch.get(2).put(b, ++bC);
        }

        int rgb[] = new int[3];
        for (int i = 0; i < 3; i++) {
            int max = 0;
            int val = 0;
            for (Map.Entry<Integer, Integer> entry : mostFrequentSwatch.get(i)
                    .entrySet()) {
                // Strict > keeps the first value met with the top count, so on a tie the winner
                // depends on HashMap iteration order.
                if (entry.getValue() > max) {
                    max = entry.getValue();
                    val = entry.getKey();
                }
            }
            rgb[i] = val;
        }
        return rgb;
    }

    /**
     * Parses six hex digits, with or without '#', and returns {C, M, Y, K} as percentages rounded
     * down. For "#FF8000": C = 0, M = 1 - 128/255 ≈ 0.498, Y = 1 and min = 0, giving {0, 49, 100,
     * 0}. Fewer than six digits make substring throw, and non-hex characters throw
     * NumberFormatException.
     */
    public int[] hexToCMYK(String hex) {

        Double computedC = 0.0;
        Double computedM = 0.0;
        Double computedY = 0.0;
        Double computedK = 0.0;

        String hexValue = hex.replace("#", "");

        int r = Integer.parseInt(hexValue.substring(0, 2), 16);
        int g = Integer.parseInt(hexValue.substring(2, 4), 16);
        int b = Integer.parseInt(hexValue.substring(4, 6), 16);

        if ( (r==0) && (g==0) && (b==0) ) {
            computedK = 100.0;
        }

        computedC = 1 - (r / 255.0);
        computedM = 1 - (g / 255.0);
        computedY = 1 - (b / 255.0);

        // Black keeps C, M and Y at 0 and K at 100 rather than dividing by zero.
        double minCMY = Math.min(computedC, Math.min(computedM, computedY));
        if (minCMY < 1) {
            computedC = Math.floor((computedC - minCMY) / (1 - minCMY) * 100);
            computedM = Math.floor((computedM - minCMY) / (1 - minCMY) * 100);
            computedY = Math.floor((computedY - minCMY) / (1 - minCMY) * 100);
            computedK = Math.floor(minCMY * 100);
        } else {
            computedC = computedM = computedY = 0.0;
        }

        int[] intArray = {computedC.intValue(), computedM.intValue(), computedY.intValue(), computedK.intValue()};

        return intArray;
    }

    /**
     * Starts the main menu and closes this screen, so it does not stay on the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainMenu.class));
        finish();
    }
}
