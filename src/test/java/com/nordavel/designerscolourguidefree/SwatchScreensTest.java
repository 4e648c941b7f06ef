/*
 * Tests the colour-browsing screens: picking a range, listing its swatches, switching the layout
 * saved in settings, the filters, the swatch detail screen with its values and schemes, and the
 * About rows. The static helpers start an activity from string extras and read rendered text and
 * background colours; the other test classes use them too.
 */
package com.nordavel.designerscolourguidefree;

import static com.nordavel.designerscolourguidefree.MainMenuTest.click;
import static com.nordavel.designerscolourguidefree.MainMenuTest.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PantoneList, DisplaySwatches, MessageBox and About. */
@RunWith(RobolectricTestRunner.class)
public class SwatchScreensTest {

    /**
     * Extras are read as alternating key and value, so start(X, "A", "1") puts "A" → "1". An odd
     * count throws at extras[i + 1]. setup() takes the activity through create to resume.
     */
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) { intent.putExtra(extras[i], extras[i + 1]); }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static int background(Activity activity, int id) {
        // setBackgroundColor gives a view a ColorDrawable. Any other background would fail this
        // cast.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String rowText(AdapterView<?> list, int position, int id) {
        // Builds a fresh row through the adapter instead of reading on-screen children, so rows
        // that were never laid out can still be read.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    @Test
    public void pantoneListOpensTheChosenRange() {
        PantoneList screen = start(PantoneList.class, "CoatedorUncoated", "Uncoated");
        GridView grid = (GridView) screen.findViewById(R.id.menuGridView);
        assertEquals(10, grid.getCount());
        // The last of the ten tiles is "Named".
        assertEquals("Named", rowText(grid, 9, R.id.listText));

        // Tile 3 sends "300", and the Uncoated choice is passed on.
        click(grid, 3);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DisplaySwatches.class.getName(), next.getComponent().getClassName());
        assertEquals("Uncoated", next.getStringExtra("CoatedorUncoated"));
        assertEquals("300", next.getStringExtra("SelectedValue"));
    }

    @Test
    public void displaySwatchesListsTheRangeTogglesLayoutAndOpensASwatch() {
        // The stored layout starts as "List", so the list shows and the grid is hidden.
        DisplaySwatches screen = start(DisplaySwatches.class, "CoatedorUncoated", "Coated", "SelectedValue", "300");
        ListView list = (ListView) screen.findViewById(R.id.displayListView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.displayGridView).getVisibility());
        assertEquals(3, list.getCount());
        assertEquals("320 C", rowText(list, 1, R.id.listText));
        View row = list.getAdapter().getView(0, null, list);
        // Row 0's swatch is the hex of the first coated "300" swatch, parsed into 0, 94, 184.
        assertEquals(Color.rgb(0, 94, 184), ((ColorDrawable) row.findViewById(R.id.listImage).getBackground()).getColor());

        click(list, 1);
        Intent swatch = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageBox.class.getName(), swatch.getComponent().getClassName());
        assertEquals("320 C", swatch.getStringExtra("COLOURNAME"));
        assertEquals("Found", swatch.getStringExtra("PANTONEFOUND"));
        assertTrue(swatch.getStringExtra("STRING").startsWith("320 C\n\nHEX : #009CA6"));

        // The button stores "Grid", closes the screen and restarts it with the same range extras.
        screen.findViewById(R.id.fab).performClick();
        assertTrue(screen.isFinishing());
        Intent reload = shadowOf(screen).getNextStartedActivity();
        assertEquals("300", reload.getStringExtra("SelectedValue"));
        assertEquals("Grid", new DBHelper(screen).getFilteredSettings("Name", "Layout").get(0).value);
        DisplaySwatches grid = Robolectric.buildActivity(DisplaySwatches.class, reload).setup().get();
        GridView gv = (GridView) grid.findViewById(R.id.displayGridView);
        assertEquals(View.VISIBLE, gv.getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.displayListView).getVisibility());
        // In grid mode, labels use gridText instead of listText.
        assertEquals("376 C", rowText(gv, 2, R.id.gridText));
        click(gv, 2);
        assertEquals("376 C", shadowOf(grid).getNextStartedActivity().getStringExtra("COLOURNAME"));
    }

    @Test
    public void displaySwatchesFiltersByApplicationRangeOrBoth() {
        // Pastels alone filters by application (three swatches). Uncoated with "All" gives 27.
        // "Named" without an application gives six swatches from both applications.
        assertEquals(3, ((ListView) start(DisplaySwatches.class, "SelectedValue", "Pastels").findViewById(R.id.displayListView)).getCount());
        assertEquals(27, ((ListView) start(DisplaySwatches.class, "CoatedorUncoated", "Uncoated", "SelectedValue", "All").findViewById(R.id.displayListView)).getCount());
        ListView named = (ListView) start(DisplaySwatches.class, "SelectedValue", "Named").findViewById(R.id.displayListView);
        assertEquals(6, named.getCount());
        assertEquals("Warm Red U", rowText(named, 3, R.id.listText));
    }

    @Test
    public void messageBoxShowsTheSwatchItsValuesAndSchemes() {
        MessageBox box = start(MessageBox.class, "COLOURNAME", "185 C", "PANTONEFOUND", "Found");
        assertEquals("185 C", text(box.getWindow().getDecorView(), R.id.pantoneHeaderText));
        // The left column holds HEX, Websafe and CMYK; the right column holds RGB, HSL and HSB.
        assertEquals("HEX : #E4002B\n\nWebsafe : #CC0033\n\nCMYK : 0, 100, 81, 11", text(box.getWindow().getDecorView(), R.id.colourDetailsLeft));
        assertEquals("RGB : 228, 0, 43\n\nHSL : 349, 100, 45\n\nHSB : 349, 100, 89", text(box.getWindow().getDecorView(), R.id.colourDetailsRight));
        assertEquals(Color.rgb(228, 0, 43), background(box, R.id.swatch));
        // 185 C turned 180° keeps its largest and smallest channels, 228 and 0, and moves the
        // middle one: 228, 0, 43 becomes 0, 228, 185, that is #00E4B9.
        assertEquals(Color.parseColor("#00E4B9"), background(box, R.id.comp1));
        // The 120° turn gives 43, 228, 0, or #2BE400.
        assertEquals(Color.parseColor("#2BE400"), background(box, R.id.triad1));
        // The split preview shows the swatch itself.
        assertEquals(Color.rgb(228, 0, 43), background(box, R.id.split_pantone));
        // Only the single-colour panel is open at start.
        assertEquals(View.VISIBLE, box.findViewById(R.id.layout_single).getVisibility());
        assertEquals(View.GONE, box.findViewById(R.id.layout_comp1).getVisibility());

        // The value scale keeps the swatch's hue and saturation: a grey stays grey.
        MessageBox grey = start(MessageBox.class, "COLOURNAME", "Cool Gray 7 C", "PANTONEFOUND", "Found");
        int scale1 = background(grey, R.id.scale1);
        // Scale 1, the lightest step for a grey swatch, stays near white with no tint, and scale
        // 11 is black.
        assertTrue(Color.red(scale1) > 245 && Color.green(scale1) > 245 && Color.blue(scale1) > 245);
        assertEquals(Color.BLACK, background(grey, R.id.scale11));

        // The triad preview and the favourite button are both gated in this version.
        box.findViewById(R.id.preview_triad).performClick();
        assertEquals("Triad Colours Unavailable in the FREE Version", snackbar(box));
        box.findViewById(R.id.fabMessageBox).performClick();
        assertEquals("Favourites Functionality Unavailable in the FREE Version", snackbar(box));
        // Without FROM, back only finishes the screen and starts nothing.
        box.onBackPressed();
        assertTrue(box.isFinishing());
        assertNull(shadowOf(box).getNextStartedActivity());
    }

    @Test
    public void messageBoxWithoutAMatchShowsTheSampledColour() {
        // These are the extras a photo with no match produces, plus FROM set to "Favourites".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageBox.class)
                .putExtra("COLOURNAME", "No Pantone Identified for this Colour").putExtra("PANTONEFOUND", "")
                .putExtra("STRING", "RGB : 1, 2, 3\n\nHEX: #010203").putExtra("R", 1).putExtra("G", 2).putExtra("B", 3).putExtra("FROM", "Favourites");
        MessageBox box = Robolectric.buildActivity(MessageBox.class, intent).setup().get();
        // With no match, the header text changes, the left column shows STRING, the swatch uses
        // the R/G/B extras, and the favourite button and triad preview are hidden.
        assertEquals("No Pantone found matching this colour", text(box.getWindow().getDecorView(), R.id.pantoneHeaderText));
        assertEquals("RGB : 1, 2, 3\n\nHEX: #010203", text(box.getWindow().getDecorView(), R.id.colourDetailsLeft));
        assertEquals(Color.rgb(1, 2, 3), background(box, R.id.swatch));
        assertEquals(View.GONE, box.findViewById(R.id.fabMessageBox).getVisibility());
        assertEquals(View.GONE, box.findViewById(R.id.preview_triad).getVisibility());

        box.onBackPressed();
        // Because FROM is "Favourites", back opens the Favourites list.
        assertEquals(Favourites.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutRowsOpenTheirLinks() {
        About about = start(About.class);
        ListView list = (ListView) about.findViewById(R.id.aboutListView);
        // About has eight rows; row 3 is labelled as an outside page.
        assertEquals(8, list.getCount());
        assertEquals("Facebook", rowText(list, 3, R.id.listText));

        click(list, 3);
        Intent facebook = shadowOf(about).getNextStartedActivity();
        // Tapping row 3 views a web address, and row 7 opens a store page.
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/BluefernStudios/?fref=ts", facebook.getDataString());
        click(list, 7);
        assertEquals("market://details?id=com.bluefernstudios.designerscolourguidepaid", shadowOf(about).getNextStartedActivity().getDataString());

        click(list, 1);
        // Row 1 starts no activity.
        assertNull(shadowOf(about).getNextStartedActivity());
    }
}
