/*
 * Runs DBHelper against the database seeded from the CSV, under Robolectric. The tests rely on
 * each one starting from freshly seeded data: exact lookups with their blank fallback, the filters
 * the screens use, search, saving of favourites and the layout setting, and hue-turned schemes.
 */
package com.nordavel.designerscolourguidefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    /**
     * No database is opened here; SQLiteOpenHelper creates and seeds it on the first query.
     */
    private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    /**
     * Reduces results to their names in query order, which is id order, so whole lists can be
     * compared.
     */
    static List<String> names(List<Colour> colours) {
        List<String> names = new ArrayList<>();
        for (Colour c : colours) { names.add(c.name); }
        return names;
    }

    @Test
    public void lookupsFindExactMatchesElseBlank() {
        Colour red = db.getColourByPantone("185 C", true);
        assertEquals("#E4002B", red.hex);
        assertEquals("Coated", red.application);
        // The expected string is what Colour.getHSBDisplay produces from the stored hsbH/S/B
        // columns.
        assertEquals("HSB : 349, 100, 89", red.getHSBDisplay());
        assertEquals("Warm Red U", db.getColourByPantone("Warm Red U", false).name);
        assertEquals("185 C", db.getPantoneFromHEX("#E4002B").name);
        // 228, 0, 43 are the channels of #E4002B, so the RGB lookup reaches the same swatch.
        assertEquals("185 C", db.getPantoneFromRGB(228, 0, 43).name);

        Colour missing = db.getColourByPantone("No Pantone Identified for this Colour", false);
        assertEquals("BLANK", missing.name);
        assertEquals("false", missing.saved);
        assertEquals(0, missing.rgbR);
        // Equality, not prefix matching: "185" alone finds nothing.
        assertEquals("BLANK", db.getColourByPantone("185", true).name);
        // One hex digit off, or one channel off below, gives the placeholder.
        assertEquals("BLANK", db.getPantoneFromHEX("#E4002C").name);
        assertEquals("BLANK", db.getPantoneFromRGB(228, 0, 44).name);
    }

    @Test
    public void everyScreenFilterHasSwatchesWhoseValuesAgree() {
        // Each block name is tried under both applications, and each must return at least one
        // swatch.
        String[] blocks = {"100", "200", "300", "400", "500", "600", "700", "800", "Named"};
        for (String application : new String[]{"Coated", "Uncoated"}) {
            // The first letter of the application gives the suffix, "C" or "U", that every swatch
            // name of that application ends with.
            String suffix = application.substring(0, 1);
            for (String block : blocks) {
                List<Colour> colours = db.getFilteredColoursWhere("colourBlock", block, application);
                assertFalse(application + " " + block, colours.isEmpty());
                for (Colour c : colours) {
                    assertTrue(c.name, c.name.endsWith(" " + suffix));
                    // Checks that the stored hex equals its stored channels: 228, 0, 43 formats as
                    // "#E4002B".
                    assertEquals(c.name, String.format("#%02X%02X%02X", c.rgbR, c.rgbG, c.rgbB), c.hex);
                }
            }
        }
        assertEquals(3, db.getFilteredColours("application", "Metallic").size());
        assertEquals(3, db.getFilteredColours("application", "Pastels").size());
        // With no application filter, the three coated "300" swatches come first in id order, so
        // they equal the first three of the unfiltered list.
        assertEquals(names(db.getFilteredColoursWhere("colourBlock", "300", "Coated")), names(db.getFilteredColours("colourBlock", "300")).subList(0, 3));
        assertEquals("#FFFF66", db.getColourByPantone("100 C", true).websafe);
        assertEquals("CMYK : 0, 100, 81, 11", db.getColourByPantone("185 C", true).getCMYKDisplay());
    }

    @Test
    public void searchMatchesPartOfANameOrHex() {
        // The lowercase query still matches both names, which come back in id order.
        assertEquals(names(db.getSearchedColours("warm red")), java.util.Arrays.asList("Warm Red C", "Warm Red U"));
        assertEquals(names(db.getSearchedColours("#e4002b")), java.util.Arrays.asList("185 C"));
        assertTrue(db.getSearchedColours("zzz").isEmpty());
    }

    @Test
    public void favouritesAndLayoutSettingAreStored() {
        // The column name is passed in uppercase, which SQLite accepts.
        assertTrue(db.getFilteredColours("SAVED", "true").isEmpty());
        db.updateFavourites(db.getColourByPantone("300 C", true), "true");
        assertEquals(names(db.getFilteredColours("SAVED", "true")), java.util.Arrays.asList("300 C"));
        db.updateFavourites(db.getColourByPantone("300 C", true), "false");
        assertTrue(db.getFilteredColours("SAVED", "true").isEmpty());

        // The seeded Layout row starts as "List", and updateSetting(1, ...) changes that same row.
        assertEquals("List", db.getFilteredSettings("Name", "Layout").get(0).value);
        db.updateSetting(1, "Grid");
        assertEquals("Grid", db.getFilteredSettings("Name", "Layout").get(0).value);
    }

    @Test
    public void schemesTurnTheHue() {
        // Pure red sits at hue 0, so the turns land on round colours. The 90° turn gives #80FF00,
        // whose half-step green shows as 0x80.
        ColourScheme red = db.GetComplementaryColours("#FF0000");
        assertEquals("#FF0000", red.hex);
        assertEquals("#00FFFF", red.complementary);
        assertEquals("#00FF00", red.triad1);
        assertEquals("#0000FF", red.triad2);
        assertEquals("#80FF00", red.tetrad1);
        assertEquals("#8000FF", red.tetrad3);
        assertEquals("#FF8000", red.analogous1);
        assertEquals("#FF0080", red.analogous2);
        assertEquals("#00FF80", red.split1);
        assertEquals("#0080FF", red.split2);
        // Saturation and lightness stay: a muted colour keeps its channel range.
        assertEquals("#336699", db.GetComplementaryColours("#996633").complementary);
    }
}
