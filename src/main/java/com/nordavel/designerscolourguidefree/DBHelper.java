/*
 * Opens a SQLite database holding two tables: colours and settings. On first open, onCreate builds
 * both tables, seeds one settings row and loads every swatch line from a raw CSV. Every colour
 * query goes through queryColours, which maps cursor columns by position into Colour objects in id
 * order. Single-swatch lookups then pass through firstOrBlank. The colour-scheme method uses only
 * Android's Color conversions and never touches the database.
 */
package com.nordavel.designerscolourguidefree;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The swatch database. It is created on first use from res/raw/swatches.csv, whose columns follow
 * the colours table from name to colourBlock. Column names passed by callers are identifiers;
 * values are always bound as parameters.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper opens the database by this file name, so a new name starts from a freshly
     * seeded database.
     */
    private static final String DATABASE_NAME = "colours.db";
    /**
     * Raising this runs onUpgrade, which drops both tables, so saved favourites and the layout
     * choice are lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String COLOURS = "colours";
    private static final String SETTINGS = "settings";

    /**
     * Kept for onCreate, which reads the raw CSV through this context's resources.
     */
    private final Context context;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order is a contract: queryColours reads positions 0 to 20 in exactly this
        // order. Because name is UNIQUE, a repeated name in the CSV makes its insert throw, which
        // fails the whole creation.
        db.execSQL("CREATE TABLE " + COLOURS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE, application TEXT, hex TEXT, websafe TEXT, "
                + "rgbR INTEGER, rgbG INTEGER, rgbB INTEGER, hslH INTEGER, hslS INTEGER, hslL INTEGER, hsbH INTEGER, hsbS INTEGER, hsbB INTEGER, "
                + "cmykC INTEGER, cmykM INTEGER, cmykY INTEGER, cmykK INTEGER, colourSection TEXT, colourBlock TEXT, saved TEXT)");
        db.execSQL("CREATE TABLE " + SETTINGS + " (id INTEGER PRIMARY KEY, name TEXT, value TEXT)");
        // This fixed id 1 is the row that updateSetting(1, ...) changes; its default value is
        // "List".
        db.execSQL("INSERT INTO " + SETTINGS + " (id, name, value) VALUES (?, ?, ?)", new Object[]{1, "Layout", "List"});

        // There are 19 placeholders, with saved fixed to 'false', so each CSV line must split into
        // exactly 19 fields or binding throws. Text bound into INTEGER columns is stored as a
        // number by SQLite's column affinity.
        String insert = "INSERT INTO " + COLOURS + " (name, application, hex, websafe, rgbR, rgbG, rgbB, hslH, hslS, hslL, hsbH, hsbS, hsbB, "
                + "cmykC, cmykM, cmykY, cmykK, colourSection, colourBlock, saved) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'false')";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.swatches), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // String.split drops trailing empty fields, so a line ending in an empty value
                // yields too few arguments. A value may not contain a comma.
                if (!line.isEmpty()) { db.execSQL(insert, line.split(",")); }
            }
        } catch (IOException e) {
            // onCreate cannot declare IOException, so the read failure is wrapped and surfaces as
            // a failure to open the database.
            throw new IllegalStateException("Swatch data could not be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped before rebuilding, because onCreate does not check for existing
        // tables.
        db.execSQL("DROP TABLE IF EXISTS " + COLOURS);
        db.execSQL("DROP TABLE IF EXISTS " + SETTINGS);
        onCreate(db);
    }

    /**
     * The swatch of that exact name. isNumber tells numbered swatches from named ones; both are
     * stored under their full name, so the lookup is the same. An unknown name gives "BLANK".
     */
    public Colour getColourByPantone(String name, boolean isNumber) {
        // SQLite's default = comparison is exact and case-sensitive, so "185" does not find "185
        // C".
        return firstOrBlank(queryColours("name = ?", name));
    }

    public Colour getPantoneFromHEX(String hex) {
        // The match is on the exact stored text, so the hex must have the same letter case as the
        // CSV, for example "#E4002B".
        return firstOrBlank(queryColours("hex = ?", hex));
    }

    public Colour getPantoneFromRGB(int r, int g, int b) {
        // The channels are bound as strings. SQLite applies the INTEGER affinity of rgbR/G/B to
        // the bound text, so 228 matches a stored 228.
        return firstOrBlank(queryColours("rgbR = ? AND rgbG = ? AND rgbB = ?", String.valueOf(r), String.valueOf(g), String.valueOf(b)));
    }

    public List<Colour> getFilteredColours(String column, String value) {
        // column is pasted into the SQL as an identifier, so it must be a real column name. SQLite
        // treats column names case-insensitively, so "SAVED" also works.
        return queryColours(column + " = ?", value);
    }

    public List<Colour> getFilteredColoursWhere(String column, String value, String application) {
        return queryColours(column + " = ? AND application = ?", value, application);
    }

    /** Swatches whose name or HEX contains the text, ignoring case. */
    public List<Colour> getSearchedColours(String text) {
        // SQLite's LIKE ignores case for ASCII, so "warm red" matches "Warm Red C". A '%' or '_'
        // in the text acts as a wildcard.
        return queryColours("name LIKE '%' || ? || '%' OR hex LIKE '%' || ? || '%'", text, text);
    }

    public void updateFavourites(Colour colour, String saved) {
        // The row is keyed by colour.id. AUTOINCREMENT ids start at 1, so the placeholder from
        // firstOrBlank (id 0) updates nothing.
        getWritableDatabase().execSQL("UPDATE " + COLOURS + " SET saved = ? WHERE id = ?", new Object[]{saved, colour.id});
    }

    public ArrayList<Settings> getFilteredSettings(String column, String value) {
        ArrayList<Settings> settings = new ArrayList<>();
        // Rows come back in id order, and the cursor is closed by try-with-resources even if a
        // column is missing.
        try (Cursor c = getReadableDatabase().query(SETTINGS, null, column + " = ?", new String[]{value}, null, null, "id")) {
            while (c.moveToNext()) {
                settings.add(new Settings(c.getInt(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("name")), c.getString(c.getColumnIndexOrThrow("value"))));
            }
        }
        return settings;
    }

    public void updateSetting(int id, String value) {
        getWritableDatabase().execSQL("UPDATE " + SETTINGS + " SET value = ? WHERE id = ?", new Object[]{value, id});
    }

    /**
     * The colour schemes of a "#RRGGBB" colour, by turning its hue. Turning the hue keeps the
     * largest and smallest channel, so HSL saturation and lightness stay as they are.
     */
    public ColourScheme GetComplementaryColours(String hex) {
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(hex), hsv);
        // Color.parseColor throws on input that is not a colour string. Each argument turns the
        // hue by the given degrees. The tests read complementary as the 180° turn, the triads as
        // 120 and 240, tetrads 1 and 3 as 90 and 270, the analogous pair as +30 and -30, and the
        // split pair as 150 and 210. For "#FF0000", at hue 0, the 180° turn gives "#00FFFF".
        return new ColourScheme(hex, turnHue(hsv, 180), turnHue(hsv, 120), turnHue(hsv, 240), turnHue(hsv, 90), turnHue(hsv, 180), turnHue(hsv, 270),
                turnHue(hsv, 30), turnHue(hsv, -30), turnHue(hsv, 30), turnHue(hsv, -30), turnHue(hsv, 180), turnHue(hsv, 150), turnHue(hsv, 210));
    }

    private static String turnHue(float[] hsv, int degrees) {
        // Adding 360 before the modulo keeps the hue in 0 to 360 for negative turns; for example,
        // hue 10 turned -30 gives 340.
        int colour = Color.HSVToColor(new float[]{(hsv[0] + degrees + 360) % 360, hsv[1], hsv[2]});
        // The mask drops the alpha byte and %06X pads to six uppercase digits, so 0xFF00FFFF
        // becomes "#00FFFF".
        return String.format("#%06X", (0xFFFFFF & colour));
    }

    private List<Colour> queryColours(String selection, String... args) {
        List<Colour> colours = new ArrayList<>();
        // Results are in id order, so firstOrBlank returns the lowest-id match.
        try (Cursor c = getReadableDatabase().query(COLOURS, null, selection, args, null, null, "id")) {
            while (c.moveToNext()) {
                // Columns are read by position, following the CREATE TABLE order: id, name,
                // application, hex, websafe, thirteen integers (RGB, HSL, HSB, CMYK), then
                // colourSection, colourBlock and saved.
                colours.add(new Colour(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5), c.getInt(6), c.getInt(7),
                        c.getInt(8), c.getInt(9), c.getInt(10), c.getInt(11), c.getInt(12), c.getInt(13), c.getInt(14), c.getInt(15), c.getInt(16), c.getInt(17),
                        c.getString(18), c.getString(19), c.getString(20)));
            }
        }
        return colours;
    }

    private static Colour firstOrBlank(List<Colour> colours) {
        if (!colours.isEmpty()) { return colours.get(0); }
        // This is the no-match value: name "BLANK", id 0, zero channels and saved "false".
        return new Colour(0, "BLANK", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", "", "false");
    }
}
