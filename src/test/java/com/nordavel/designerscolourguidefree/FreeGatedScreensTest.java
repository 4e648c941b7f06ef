/*
 * Checks the screens behind the FREE gate by starting each one directly and reading its views, the
 * extras it sends on and where back leads. Favourites are written through a DBHelper on the same
 * application, so an activity started afterwards reads them from the same database. The start,
 * rowText, background and click helpers come from the other test classes.
 */
package com.nordavel.designerscolourguidefree;

import static com.nordavel.designerscolourguidefree.MainMenuTest.click;
import static com.nordavel.designerscolourguidefree.SwatchScreensTest.background;
import static com.nordavel.designerscolourguidefree.SwatchScreensTest.rowText;
import static com.nordavel.designerscolourguidefree.SwatchScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens behind the FREE gate, started by an explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class FreeGatedScreensTest {
    /**
     * This uses the same application context as the activities, so saves made here are what the
     * screens later read.
     */
    private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    /**
     * Only valid for explicit intents; an implicit intent has no component and this would throw.
     */
    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Reads, through the drawable's shadow, the resource id the button icon was made from, which
     * tells the saved icon from the unsaved one.
     */
    private static int fabIcon(Activity activity) {
        return shadowOf(((FloatingActionButton) activity.findViewById(R.id.fabMessageBox)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchListsMatchesOnEveryKeystroke() {
        Search search = start(Search.class);
        EditText field = (EditText) search.findViewById(R.id.editTextSearch);
        ListView results = (ListView) search.findViewById(R.id.searchListView);
        TextView hint = (TextView) search.findViewById(R.id.searchTextViewNoResults);
        // Before any typing, only the hint is meant to show.
        assertEquals("\nNo Results\n\nType Pantone or HEX", hint.getText().toString());

        // setText fires the screen's text listener at once. "Red" matches two names, and row 1 is
        // the Uncoated one by id order.
        field.setText("Red");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(2, results.getCount());
        assertEquals("Warm Red U", rowText(results, 1, R.id.listText));

        // A full hex narrows the results to one swatch.
        field.setText("#009CA6");
        assertEquals(1, results.getCount());
        assertEquals("320 C", rowText(results, 0, R.id.listText));
        // Tapping a result opens the swatch screen named by COLOURNAME.
        click(results, 0);
        Intent swatch = shadowOf(search).getNextStartedActivity();
        assertEquals(MessageBox.class.getName(), className(swatch));
        assertEquals("320 C", swatch.getStringExtra("COLOURNAME"));

        // Clearing the field hides the list and brings back the hint.
        field.setText("");
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    @Test
    public void favouritesListsSavedSwatches() {
        // No swatch is saved yet, so the empty-state text is shown.
        Favourites none = start(Favourites.class);
        TextView text = (TextView) none.findViewById(R.id.favouriteText);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("\nYou currently have no favourites", text.getText().toString());

        db.updateFavourites(db.getColourByPantone("185 C", true), "true");
        db.updateFavourites(db.getColourByPantone("Warm Red U", false), "true");
        // A new instance is started so the list is read after the two saves.
        Favourites favourites = start(Favourites.class);
        ListView list = (ListView) favourites.findViewById(R.id.favouritesListView);
        assertEquals(View.GONE, favourites.findViewById(R.id.favouriteText).getVisibility());
        assertEquals(2, list.getCount());
        // The row label adds the application in parentheses after two spaces.
        assertEquals("Warm Red U  (Uncoated)", rowText(list, 1, R.id.listText));

        // Tapping a row passes FROM "Favourites", which lets the swatch screen return here, and
        // closes this list.
        click(list, 1);
        Intent swatch = shadowOf(favourites).getNextStartedActivity();
        assertEquals("Warm Red U", swatch.getStringExtra("COLOURNAME"));
        assertEquals("Favourites", swatch.getStringExtra("FROM"));
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void cameraCapturesAtOnceAndMatchesTheThumbnail() {
        Camera camera = start(Camera.class);
        // Camera asks for a capture as soon as it starts.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(camera).getNextStartedActivityForResult().intent.getAction());

        // The thumbnail is filled with 0x00, 0x14, 0x89, the stored channels of the expected
        // swatch. It is returned in the "data" extra, where a capture result carries its
        // thumbnail.
        Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.rgb(0x00, 0x14, 0x89));
        shadowOf(camera).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        Intent result = shadowOf(camera).getNextStartedActivity();
        assertEquals(MessageBoxCamera.class.getName(), className(result));
        assertEquals("Reflex Blue C", result.getStringExtra("COLOURNAME"));
        // The STRING extra starts with the swatch name, followed by its CMYK line.
        assertTrue(result.getStringExtra("STRING").startsWith("Reflex Blue C\n\nCMYK : 100, 85, 0, 46"));

        // Back from the camera goes to the main menu.
        camera.onBackPressed();
        assertEquals(MainMenu.class.getName(), className(shadowOf(camera).getNextStartedActivity()));
    }

    @Test
    public void messageBoxCameraTogglesTheFavouriteAndShares() {
        // Every value the screen needs comes from extras: name, display text and the RGB channels.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageBoxCamera.class)
                .putExtra("COLOURNAME", "185 C").putExtra("STRING", "185 C\n\nCMYK : 0, 100, 81, 11")
                .putExtra("R", 228).putExtra("G", 0).putExtra("B", 43);
        MessageBoxCamera box = Robolectric.buildActivity(MessageBoxCamera.class, intent).setup().get();
        assertEquals(Color.rgb(228, 0, 43), background(box, R.id.swatch));
        // 185 C is still unsaved here, so the plain favourites icon shows.
        assertEquals(R.drawable.icons_favourites, fabIcon(box));

        // The click stores "true" and restarts the screen; building that restart intent shows the
        // saved icon.
        box.findViewById(R.id.fabMessageBox).performClick();
        assertEquals("true", db.getColourByPantone("185 C", true).saved);
        Intent redraw = shadowOf(box).getNextStartedActivity();
        assertEquals(R.drawable.icons_saved_favourites, fabIcon(Robolectric.buildActivity(MessageBoxCamera.class, redraw).setup().get()));

        // Sharing opens a chooser whose wrapped intent carries the display text.
        box.findViewById(R.id.fabMessageBoxSend).performClick();
        Intent share = shadowOf(box).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("185 C\n\nCMYK"));

        // Back from this screen goes to the main menu.
        box.onBackPressed();
        assertEquals(MainMenu.class.getName(), className(shadowOf(box).getNextStartedActivity()));
    }

    @Test
    public void messageBoxFavouritesColoursFromTheDatabaseAndUnsaves() {
        // Saved beforehand so the screen opens with the saved icon.
        db.updateFavourites(db.getColourByPantone("Warm Red U", false), "true");
        MessageBoxFavourites box = start(MessageBoxFavourites.class, "COLOURNAME", "Warm Red U", "STRING", "Warm Red U\n\nHEX : #FA5E58");
        // No R/G/B extras are given, so the swatch colour 250, 94, 88 must come from the database
        // row.
        assertEquals(Color.rgb(250, 94, 88), background(box, R.id.swatch));
        assertEquals(R.drawable.icons_saved_favourites, fabIcon(box));

        // Tapping again stores "false" and restarts this screen.
        box.findViewById(R.id.fabMessageBox).performClick();
        assertEquals("false", db.getColourByPantone("Warm Red U", false).saved);
        assertEquals(MessageBoxFavourites.class.getName(), className(shadowOf(box).getNextStartedActivity()));

        box.findViewById(R.id.fabMessageBoxSend).performClick();
        Intent share = shadowOf(box).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Warm Red U\n\nHEX"));

        // Back returns to the Favourites list.
        box.onBackPressed();
        assertEquals(Favourites.class.getName(), className(shadowOf(box).getNextStartedActivity()));
    }
}
