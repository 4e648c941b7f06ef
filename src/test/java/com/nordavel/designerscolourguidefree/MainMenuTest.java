/*
 * Builds MainMenu under Robolectric and checks its tiles: which screens they open, which show a
 * FREE-version snackbar, that back ends the process, and how a photo's colour is matched. Photos
 * are fed straight into onActivityResult as synthetic bitmaps. The click and snackbar helpers are
 * also used by the other test classes.
 */
package com.nordavel.designerscolourguidefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** The launcher's menu, and matching a photo's colour to a swatch. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();

    /**
     * Builds the row view through the adapter and passes position as both position and id, so the
     * item listener sees a real row.
     */
    static void click(AdapterView<?> view, int position) {
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    static String snackbar(Activity activity) {
        // The snackbar is posted to the main looper, so the looper is idled before its text view
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    /**
     * Clicks every tile whose item equals the label, then returns the next started activity, or
     * null when nothing started.
     */
    private Intent clickTile(String label) {
        GridView grid = (GridView) menu.findViewById(R.id.menuGridView);
        for (int i = 0; i < grid.getCount(); i++) {
            if (grid.getItemAtPosition(i).equals(label)) { click(grid, i); }
        }
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void menuTilesOpenTheirScreensOrTheFreeSnackbar() {
        GridView grid = (GridView) menu.findViewById(R.id.menuGridView);
        // There are ten tiles; index 4 is labelled "Coated".
        assertEquals(10, grid.getCount());
        TextView label = (TextView) grid.getAdapter().getView(4, null, grid).findViewById(R.id.listText);
        assertEquals("Coated", label.getText().toString());

        Intent coated = clickTile("Coated");
        assertEquals(PantoneList.class.getName(), coated.getComponent().getClassName());
        // The chosen application travels in the CoatedorUncoated extra.
        assertEquals("Coated", coated.getStringExtra("CoatedorUncoated"));

        Intent metallic = clickTile("Metallic");
        assertEquals(DisplaySwatches.class.getName(), metallic.getComponent().getClassName());
        assertEquals("Metallic", metallic.getStringExtra("SelectedValue"));

        assertEquals(About.class.getName(), clickTile("About").getComponent().getClassName());

        Intent share = clickTile("Share");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("over 850 Pantone Colour Swatches"));

        // Gated tiles start nothing and show a snackbar instead.
        assertEquals(null, clickTile("Search"));
        assertEquals("Search Functionality Unavailable in the FREE Version", snackbar(menu));
        assertEquals(null, clickTile("Upload"));
        assertEquals("Image Upload Functionality Unavailable in the FREE Version", snackbar(menu));
    }

    @Test
    public void backEndsTheProcess() {
        menu.onBackPressed();
        // Back kills the app's own process, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /**
     * Fills a 400×400 photo with one colour except pixel (50, 50), then delivers it as a capture
     * result with request code 1.
     */
    private Intent photoResult(int centre, int corner) {
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(centre);
        photo.setPixel(50, 50, corner);
        menu.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void photoColourIsMatchedByHexThenByTheCornerPixel() {
        // A uniform photo of #E4002B is found by its hex.
        Intent found = photoResult(Color.rgb(0xE4, 0x00, 0x2B), Color.rgb(0xE4, 0x00, 0x2B));
        assertEquals(MessageBox.class.getName(), found.getComponent().getClassName());
        assertEquals("Found", found.getStringExtra("PANTONEFOUND"));
        assertEquals("185 C", found.getStringExtra("COLOURNAME"));

        // The crop's average misses every swatch, its top-left pixel (50, 50) is Reflex Blue C.
        Intent byCorner = photoResult(Color.rgb(1, 2, 3), Color.rgb(0, 20, 137));
        assertEquals("Reflex Blue C", byCorner.getStringExtra("COLOURNAME"));

        // When neither colour matches, the result carries the no-match name, an empty
        // PANTONEFOUND, RGB and HEX text, and the channels as int extras.
        Intent none = photoResult(Color.rgb(1, 2, 3), Color.rgb(1, 2, 3));
        assertEquals("", none.getStringExtra("PANTONEFOUND"));
        assertEquals("No Pantone Identified for this Colour", none.getStringExtra("COLOURNAME"));
        assertEquals("RGB : 1, 2, 3\n\nHEX: #010203", none.getStringExtra("STRING"));
        assertEquals(3, none.getIntExtra("B", 0));
    }
}
