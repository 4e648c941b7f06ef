/*
 * Shows the details of one colour whose name arrives in the launching intent. onCreate reads the
 * extras and asks DBHelper for the matching Colour. It then takes one of two paths: for a match it
 * fills the header, two detail columns and a swatch, and for no match it shows the caller's text
 * and a swatch built from R, G and B extras. On the match path, SetupColours fetches a
 * ColourScheme, paints every harmony and scale swatch, and stores the scheme in a field that the
 * Show methods read for their text. Panels are managed by hiding every group first and then
 * revealing one, and SetFontSizes resizes text and previews by screen density before any content
 * is filled in.
 */
package com.nordavel.designerscolourguidefree;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Activity for the colour detail screen. The launching intent must carry COLOURNAME, and it may
 * carry a match flag, a STRING text and integer R, G and B extras; FROM decides where the back
 * button leads.
 */
public class MessageBox extends AppCompatActivity {

    /**
     * Built with this activity as its Context when the instance is constructed. onCreate uses it
     * for the single-colour lookup and SetupColours uses it for the scheme lookup.
     */
    DBHelper db = new DBHelper(this);

    /**
     * Harmony scheme for the displayed colour. Only SetupColours assigns it, so it stays null on
     * the no-match path, and every Show method except ShowSingle and ShowScale dereferences it.
     */
    ColourScheme scheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_box);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar and is then set GONE, so the title assigned next is
        // not visible while it stays hidden.
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.GONE);
        toolbar.setTitle("Designers Colour Guide");

        // The density in dots per inch is the only input to SetFontSizes. That method runs before
        // any text is filled in and changes only sizes, so later setText calls keep the sizes it
        // chose.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int densityDpi = metrics.densityDpi; // 160 = mdpi

        SetFontSizes(densityDpi);

        // Both floating buttons only show a long Snackbar message. Its action has a null listener,
        // so tapping a button triggers no further work here.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fabMessageBox);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Favourites Functionality Unavailable in the FREE Version", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        FloatingActionButton fabSend = (FloatingActionButton) findViewById(R.id.fabMessageBoxSend);
        fabSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Messaging Functionality Unavailable in the FREE Version", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // The bold asset typeface is always applied to the additional-information text. The header
        // and detail columns get it only in the match branch, so the no-match screen keeps the
        // layout's font there.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/infinity-bold.ttf");
        TextView tv = (TextView)findViewById(R.id.pantoneAdditionalInformationText);
        tv.setTypeface(myTypeface);

        // getStringExtra returns null when the extra is absent, so COLOURNAME must be present.
        // After the label prefix is removed, the name must also be non-empty, because charAt(0) is
        // read next.
        String colourName = getIntent().getStringExtra("COLOURNAME");
        colourName = colourName.replace("Pantone: ", "");
        char c = colourName.charAt(0);
        // The first character selects the lookup mode passed to the helper. For example, "19-1664"
        // starts with '1' and gives true, while "Warm Red" starts with 'W' and gives false.
        Boolean isDigit = c >= '0' && c <= '9';
        // The colour is looked up and its RGB fields are read before the branch below, so both
        // paths depend on this call returning a non-null Colour.
        Colour col = db.getColourByPantone(colourName, isDigit);
        int r = col.rgbR;
        int g = col.rgbG;
        int b = col.rgbB;
        // The caller's free text is read here but shown only on the no-match path, in the left
        // detail column.
        String s = getIntent().getStringExtra("STRING");

        String intentPantoneFound = getIntent().getStringExtra("PANTONEFOUND");

        // The match path is taken only when the flag extra is present and non-empty. An absent
        // extra gives null and an empty string has length 0, and either sends control to the else
        // branch.
        if(intentPantoneFound != null && intentPantoneFound.length() > 0)
        {
            // Wires the six harmony preview icons to their Snackbar messages. The separate call
            // below does nothing for the layouts.
            MenuImagesAddClickEvent();
            RelativeLayoutsAddClickEvent();

            // Hides all panels, then reveals the single-colour panel and relLayout2. This is the
            // starting state on both paths.
            ShowInitialView();

            // This assigns the scheme field, so it must run before any Show method that reads that
            // field.
            SetupColours(col);

            TextView txtHeader = (TextView)findViewById(R.id.pantoneHeaderText);
            txtHeader.setTypeface(myTypeface);
            txtHeader.setText(col.name);

            TextView txt = (TextView)findViewById(R.id.colourDetailsLeft);
            // The left column stacks the hex, websafe and CMYK strings, and the right column
            // stacks RGB, HSL and HSB. In each column, entries are separated by a blank line.
            txt.setText(col.getHEXDisplay() + "\n\n" + col.getWebsafeDisplay() + "\n\n" + col.getCMYKDisplay());
            txt.setTypeface(myTypeface);

            TextView txtRight = (TextView) findViewById(R.id.colourDetailsRight);
            txtRight.setText(col.getRGBDisplay() + "\n\n" + col.getHSLDisplay() + "\n\n" + col.getHSBDisplay());
            txtRight.setTypeface(myTypeface);

            ImageView iv = (ImageView)findViewById(R.id.swatch);
            // The swatch is painted from the looked-up colour's own RGB, not from the scheme's hex
            // string.
            iv.setBackgroundColor(Color.rgb(r,g,b));
        }
        else{
            // The preview icons are hidden because no scheme is built on this path, and their
            // panels would have nothing to show.
            MenuImagesHideAll();
            ShowInitialView();

            TextView txtHeader = (TextView)findViewById(R.id.pantoneHeaderText);
            // The header is set to a fixed message, while the left column shows whatever text the
            // caller passed.
            txtHeader.setText("No Pantone found matching this colour");

            TextView txt = (TextView)findViewById(R.id.colourDetailsLeft);
            txt.setText(s);

            TextView txtRight = (TextView) findViewById(R.id.colourDetailsRight);
            txtRight.setText("");
            // Each channel defaults to 0 when its extra is absent. With all three missing,
            // Color.rgb(0, 0, 0) paints the swatch black.
            int eyedropperR = getIntent().getIntExtra("R", 0);
            int eyedropperG = getIntent().getIntExtra("G", 0);
            int eyedropperB = getIntent().getIntExtra("B", 0);

            ImageView iv = (ImageView)findViewById(R.id.swatch);
            iv.setBackgroundColor(Color.rgb(eyedropperR, eyedropperG, eyedropperB));

            // Only the favourites button is hidden; the send button stays visible with its
            // Snackbar message.
            fab.setVisibility(View.GONE);
        }
    }

    /**
     * Sets all seven preview icons, including the single one, to GONE so the icon row takes no
     * layout space.
     */
    public void MenuImagesHideAll()
    {
        ImageView img = (ImageView)findViewById(R.id.preview_single);
        img.setVisibility(View.GONE);

        img = (ImageView)findViewById(R.id.preview_complementary);
        img.setVisibility(View.GONE);

        img = (ImageView)findViewById(R.id.preview_triad);
        img.setVisibility(View.GONE);

        img = (ImageView)findViewById(R.id.preview_tetrad);
        img.setVisibility(View.GONE);

        img = (ImageView)findViewById(R.id.preview_analogous);
        img.setVisibility(View.GONE);

        img = (ImageView)findViewById(R.id.preview_accented);
        img.setVisibility(View.GONE);

        img = (ImageView)findViewById(R.id.preview_split);
        img.setVisibility(View.GONE);
    }

    /**
     * Sets all fifteen harmony and scale layouts GONE, along with relLayout2 and the
     * additional-information panel. The Show methods only reveal views and never hide any, so this
     * must run before a different panel is shown.
     */
    public void MenuDisplayHideAll()
    {
        RelativeLayout rel = (RelativeLayout)findViewById(R.id.layout_single);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_comp1);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_comp2);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_triad1);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_triad2);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_tetrad1);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_tetrad2);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_anal1);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_anal2);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_accented1);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_accented2);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_split1);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_split2);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_scale1);
        rel.setVisibility(View.GONE);

        rel = (RelativeLayout)findViewById(R.id.layout_scale2);
        rel.setVisibility(View.GONE);

        RelativeLayout relLayout2 = (RelativeLayout)findViewById(R.id.relLayout2);
        relLayout2.setVisibility(View.GONE);

        RelativeLayout pantoneAdditionalInformation = (RelativeLayout)findViewById(R.id.pantoneAdditionalInformation);
        pantoneAdditionalInformation.setVisibility(View.GONE);
    }

    /**
     * Six icons get a listener that shows a Snackbar naming their harmony. The single-colour icon
     * gets none, so tapping it does nothing.
     */
    public void MenuImagesAddClickEvent()
    {
        ImageView img = (ImageView)findViewById(R.id.preview_complementary);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Compementary Colour Unavailable in the FREE Version", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        img = (ImageView)findViewById(R.id.preview_triad);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Triad Colours Unavailable in the FREE Version", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        img = (ImageView)findViewById(R.id.preview_tetrad);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Tetrad Colours Unavailable in the FREE Version", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        img = (ImageView)findViewById(R.id.preview_analogous);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Analogous Colours Unavailable in the FREE Version", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        img = (ImageView)findViewById(R.id.preview_accented);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Accented Colours Unavailable in the FREE Version", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        img = (ImageView)findViewById(R.id.preview_split);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Split Colours Unavailable in the FREE Version", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

    }

    public void RelativeLayoutsAddClickEvent()
    {
    }

    /**
     * Hiding must come first; otherwise panels revealed earlier would stay visible alongside the
     * single-colour panel.
     */
    public void ShowInitialView()
    {
        MenuDisplayHideAll();
        ShowSingle();
    }

    /**
     * Reveals the single-colour panel and relLayout2, the same views MenuDisplayHideAll sets GONE.
     */
    public void ShowSingle()
    {
        RelativeLayout rel = (RelativeLayout)findViewById(R.id.layout_single);
        rel.setVisibility(View.VISIBLE);

        RelativeLayout relLayout2 = (RelativeLayout)findViewById(R.id.relLayout2);
        relLayout2.setVisibility(View.VISIBLE);
    }

    /**
     * Reveals both complementary layouts and the shared information panel, then writes a heading,
     * the base hex and the complementary value into the text. A null scheme would throw a
     * NullPointerException at the string concatenation.
     */
    public void ShowComp()
    {
        RelativeLayout rel = (RelativeLayout)findViewById(R.id.layout_comp1);
        rel.setVisibility(View.VISIBLE);

        rel = (RelativeLayout)findViewById(R.id.layout_comp2);
        rel.setVisibility(View.VISIBLE);

        RelativeLayout pantoneAdditionalInformation = (RelativeLayout)findViewById(R.id.pantoneAdditionalInformation);
        pantoneAdditionalInformation.setVisibility(View.VISIBLE);

        TextView tvpantoneAdditionalInformationText = (TextView)findViewById(R.id.pantoneAdditionalInformationText);
        tvpantoneAdditionalInformationText.setText("Complementaty Colour\n" + scheme.hex + "\n" + scheme.complementary);
    }

    /**
     * The text lists the base hex followed by the two triad values, one per line.
     */
    public void ShowTriad()
    {
        RelativeLayout rel = (RelativeLayout)findViewById(R.id.layout_triad1);
        rel.setVisibility(View.VISIBLE);

        rel = (RelativeLayout)findViewById(R.id.layout_triad2);
        rel.setVisibility(View.VISIBLE);

        RelativeLayout pantoneAdditionalInformation = (RelativeLayout)findViewById(R.id.pantoneAdditionalInformation);
        pantoneAdditionalInformation.setVisibility(View.VISIBLE);

        TextView tvpantoneAdditionalInformationText = (TextView)findViewById(R.id.pantoneAdditionalInformationText);
        tvpantoneAdditionalInformationText.setText("Triad Colours\n" + scheme.hex + "\n" + scheme.triad1 + "\n" + scheme.triad2);
    }

    /**
     * The text lists the base hex followed by three tetrad values, although only two tetrad
     * layouts are revealed.
     */
    public void ShowTetrad()
    {
        RelativeLayout rel = (RelativeLayout)findViewById(R.id.layout_tetrad1);
        rel.setVisibility(View.VISIBLE);

        rel = (RelativeLayout)findViewById(R.id.layout_tetrad2);
        rel.setVisibility(View.VISIBLE);

        RelativeLayout pantoneAdditionalInformation = (RelativeLayout)findViewById(R.id.pantoneAdditionalInformation);
        pantoneAdditionalInformation.setVisibility(View.VISIBLE);

        TextView tvpantoneAdditionalInformationText = (TextView)findViewById(R.id.pantoneAdditionalInformationText);
        tvpantoneAdditionalInformationText.setText("Tetrad Colours\n" + scheme.hex + "\n" + scheme.tetrad1 + "\n" + scheme.tetrad2 + "\n" + scheme.tetrad3);
    }

    /**
     * The text lists the base hex followed by the two analogous values.
     */
    public void ShowAnal()
    {
        RelativeLayout rel = (RelativeLayout)findViewById(R.id.layout_anal1);
        rel.setVisibility(View.VISIBLE);

        rel = (RelativeLayout)findViewById(R.id.layout_anal2);
        rel.setVisibility(View.VISIBLE);

        RelativeLayout pantoneAdditionalInformation = (RelativeLayout)findViewById(R.id.pantoneAdditionalInformation);
        pantoneAdditionalInformation.setVisibility(View.VISIBLE);

        TextView tvpantoneAdditionalInformationText = (TextView)findViewById(R.id.pantoneAdditionalInformationText);
        tvpantoneAdditionalInformationText.setText("Analogous Colours\n" + scheme.hex + "\n" + scheme.analogous1 + "\n" + scheme.analogous2);
    }

    /**
     * The text lists the base hex followed by three accented values.
     */
    public void ShowAccented()
    {
        RelativeLayout rel = (RelativeLayout)findViewById(R.id.layout_accented1);
        rel.setVisibility(View.VISIBLE);

        rel = (RelativeLayout)findViewById(R.id.layout_accented2);
        rel.setVisibility(View.VISIBLE);

        RelativeLayout pantoneAdditionalInformation = (RelativeLayout)findViewById(R.id.pantoneAdditionalInformation);
        pantoneAdditionalInformation.setVisibility(View.VISIBLE);

        TextView tvpantoneAdditionalInformationText = (TextView)findViewById(R.id.pantoneAdditionalInformationText);
        tvpantoneAdditionalInformationText.setText("Accented Colours\n" + scheme.hex + "\n" + scheme.accented1 + "\n" + scheme.accented2 + "\n" + scheme.accented3);
    }

    /**
     * The text lists the base hex followed by the two split values.
     */
    public void ShowSplit()
    {
        RelativeLayout rel = (RelativeLayout)findViewById(R.id.layout_split1);
        rel.setVisibility(View.VISIBLE);

        rel = (RelativeLayout)findViewById(R.id.layout_split2);
        rel.setVisibility(View.VISIBLE);

        RelativeLayout pantoneAdditionalInformation = (RelativeLayout)findViewById(R.id.pantoneAdditionalInformation);
        pantoneAdditionalInformation.setVisibility(View.VISIBLE);

        TextView tvpantoneAdditionalInformationText = (TextView)findViewById(R.id.pantoneAdditionalInformationText);
        tvpantoneAdditionalInformationText.setText("Split Colour\n" + scheme.hex + "\n" + scheme.split1 + "\n" + scheme.split2);
    }

    /**
     * The text is fixed and does not read the scheme field, so this method works even when
     * SetupColours never ran.
     */
    public void ShowScale()
    {
        RelativeLayout rel = (RelativeLayout)findViewById(R.id.layout_scale1);
        rel.setVisibility(View.VISIBLE);

        rel = (RelativeLayout)findViewById(R.id.layout_scale2);
        rel.setVisibility(View.VISIBLE);

        RelativeLayout pantoneAdditionalInformation = (RelativeLayout)findViewById(R.id.pantoneAdditionalInformation);
        pantoneAdditionalInformation.setVisibility(View.VISIBLE);

        TextView tvpantoneAdditionalInformationText = (TextView)findViewById(R.id.pantoneAdditionalInformationText);
        tvpantoneAdditionalInformationText.setText("Colour Scale");
    }

    /**
     * Restores every preview icon to its default drawable, covering the same seven icons that
     * MenuImagesHideAll hides.
     */
    public void SetAllMenuImagesToUnselected()
    {
        ImageView img = (ImageView)findViewById(R.id.preview_single);
        img.setImageResource(R.drawable.icons_preview_single);

        img = (ImageView)findViewById(R.id.preview_complementary);
        img.setImageResource(R.drawable.icons_preview_complementary);

        img = (ImageView)findViewById(R.id.preview_triad);
        img.setImageResource(R.drawable.icons_preview_triad);

        img = (ImageView)findViewById(R.id.preview_tetrad);
        img.setImageResource(R.drawable.icons_preview_tetrad);

        img = (ImageView)findViewById(R.id.preview_analogous);
        img.setImageResource(R.drawable.icons_preview_analogous);

        img = (ImageView)findViewById(R.id.preview_accented);
        img.setImageResource(R.drawable.icons_preview_accented);

        img = (ImageView)findViewById(R.id.preview_split);
        img.setImageResource(R.drawable.icons_preview_split);
    }

    /**
     * Fetches the scheme by the colour's hex string, stores it for the Show methods, and paints
     * every group's swatches. Color.parseColor throws IllegalArgumentException on a string it
     * cannot parse, so each scheme field must be a colour string such as "#RRGGBB".
     */
    public void SetupColours(Colour myColour)
    {
        ColourScheme myColourScheme = db.GetComplementaryColours(myColour.hex);
        scheme = myColourScheme;

        ImageView img = (ImageView)findViewById(R.id.comp_pantone);
        // Each group's first swatch shows the base hex, so every harmony is displayed next to the
        // colour it was derived from.
        img.setBackgroundColor(Color.parseColor(myColourScheme.hex));

        img = (ImageView)findViewById(R.id.comp1);
        img.setBackgroundColor(Color.parseColor(myColourScheme.complementary));

        img = (ImageView)findViewById(R.id.triad_pantone);
        img.setBackgroundColor(Color.parseColor(myColourScheme.hex));

        img = (ImageView)findViewById(R.id.triad1);
        img.setBackgroundColor(Color.parseColor(myColourScheme.triad1));

        img = (ImageView)findViewById(R.id.triad2);
        img.setBackgroundColor(Color.parseColor(myColourScheme.triad2));

        img = (ImageView)findViewById(R.id.tetrad_pantone);
        img.setBackgroundColor(Color.parseColor(myColourScheme.hex));

        img = (ImageView)findViewById(R.id.tetrad1);
        img.setBackgroundColor(Color.parseColor(myColourScheme.tetrad1));

        img = (ImageView)findViewById(R.id.tetrad2);
        img.setBackgroundColor(Color.parseColor(myColourScheme.tetrad2));

        img = (ImageView)findViewById(R.id.tetrad3);
        img.setBackgroundColor(Color.parseColor(myColourScheme.tetrad3));

        img = (ImageView)findViewById(R.id.anal_pantone);
        img.setBackgroundColor(Color.parseColor(myColourScheme.hex));

        img = (ImageView)findViewById(R.id.anal1);
        img.setBackgroundColor(Color.parseColor(myColourScheme.analogous1));

        img = (ImageView)findViewById(R.id.anal2);
        img.setBackgroundColor(Color.parseColor(myColourScheme.analogous2));

        img = (ImageView)findViewById(R.id.accented_pantone);
        img.setBackgroundColor(Color.parseColor(myColourScheme.hex));

        img = (ImageView)findViewById(R.id.accented1);
        img.setBackgroundColor(Color.parseColor(myColourScheme.accented1));

        img = (ImageView)findViewById(R.id.accented2);
        img.setBackgroundColor(Color.parseColor(myColourScheme.accented2));

        img = (ImageView)findViewById(R.id.accented3);
        img.setBackgroundColor(Color.parseColor(myColourScheme.accented3));

        img = (ImageView)findViewById(R.id.split_pantone);
        img.setBackgroundColor(Color.parseColor(myColourScheme.hex));

        img = (ImageView)findViewById(R.id.split1);
        img.setBackgroundColor(Color.parseColor(myColourScheme.split1));

        img = (ImageView)findViewById(R.id.split2);
        img.setBackgroundColor(Color.parseColor(myColourScheme.split2));

        img = (ImageView)findViewById(R.id.scale_pantone);
        img.setBackgroundColor(Color.parseColor(myColourScheme.hex));

        // Hue and saturation (stored in percent) stay fixed across the scale; only the HSV value
        // steps down.
        float vHsbH = myColour.hsbH;
        // The hue goes to HSVToColor unchanged, so it must already be in degrees, 0 to 360. The
        // saturation is scaled to 0 to 1; for example, hsbS 80 becomes 0.8f.
        float vHsbS = myColour.hsbS / 100f;

        img = (ImageView)findViewById(R.id.scale1);
        // Eleven swatches step the value down by 0.1, from 1 here to 0 at scale11. Because a value
        // of 0 is black, the last swatch is black for any hue and saturation.
        img.setBackgroundColor(Color.HSVToColor(new float[]{vHsbH, vHsbS, 1f}));

        img = (ImageView)findViewById(R.id.scale2);
        img.setBackgroundColor(Color.HSVToColor(new float[]{vHsbH, vHsbS, 0.9f}));

        img = (ImageView)findViewById(R.id.scale3);
        img.setBackgroundColor(Color.HSVToColor(new float[]{vHsbH, vHsbS, 0.8f}));

        img = (ImageView)findViewById(R.id.scale4);
        img.setBackgroundColor(Color.HSVToColor(new float[]{vHsbH, vHsbS, 0.7f}));

        img = (ImageView)findViewById(R.id.scale5);
        img.setBackgroundColor(Color.HSVToColor(new float[]{vHsbH, vHsbS, 0.6f}));

        img = (ImageView)findViewById(R.id.scale6);
        img.setBackgroundColor(Color.HSVToColor(new float[]{vHsbH, vHsbS, 0.5f}));

        img = (ImageView)findViewById(R.id.scale7);
        img.setBackgroundColor(Color.HSVToColor(new float[]{vHsbH, vHsbS, 0.4f}));

        img = (ImageView)findViewById(R.id.scale8);
        img.setBackgroundColor(Color.HSVToColor(new float[]{vHsbH, vHsbS, 0.3f}));

        img = (ImageView)findViewById(R.id.scale9);
        img.setBackgroundColor(Color.HSVToColor(new float[]{vHsbH, vHsbS, 0.2f}));

        img = (ImageView)findViewById(R.id.scale10);
        img.setBackgroundColor(Color.HSVToColor(new float[]{vHsbH, vHsbS, 0.1f}));

        img = (ImageView)findViewById(R.id.scale11);
        img.setBackgroundColor(Color.HSVToColor(new float[]{vHsbH, vHsbS, 0f}));
    }

    @Override
    public void onBackPressed() {

        // When the FROM extra is present, back opens Favourites and finishes this activity.
        // Otherwise it only finishes, returning to whatever activity is below in the back stack.
        String strFrom = getIntent().getStringExtra("FROM");
        if(strFrom != null)
        {
            Intent intent = new Intent(this, Favourites.class);
            startActivity(intent);
            this.finish();
        }else if(strFrom == null)
        {
            this.finish();
        }
    }

    /**
     * Chooses sizes by density. For example, 320 dpi falls in the first branch (16 and 10 sp
     * text), and 160 dpi falls in the nested branch (10 and 5 sp). A value of 420 or more, such as
     * 480, matches neither branch, so the layout's own sizes stay in effect.
     */
    public void SetFontSizes(int densityDpi)
    {
        // Xxhdpi: ~480dpi
        // Xhdpi: ~320dpi
        // Hdpi: ~240dpi
        // Mdpi: ~160dpi
        if((densityDpi >= 240 && densityDpi < 420)) {
            TextView tvpantoneHeaderText = (TextView)findViewById(R.id.pantoneHeaderText);
            // setTextSize with a single float argument takes scaled pixels (sp), so these values
            // also follow the user's font scale.
            tvpantoneHeaderText.setTextSize(16);

            TextView tvcolourDetailsLeft = (TextView)findViewById(R.id.colourDetailsLeft);
            tvcolourDetailsLeft.setTextSize(10);

            TextView tvcolourDetailsRight = (TextView)findViewById(R.id.colourDetailsRight);
            tvcolourDetailsRight.setTextSize(10);

            TextView tvpantoneAdditionalInformationText = (TextView)findViewById(R.id.pantoneAdditionalInformationText);
            tvpantoneAdditionalInformationText.setTextSize(10);

            RelativeLayout relLayout21 = (RelativeLayout)findViewById(R.id.relLayout21);
            // Minimum sizes are in raw pixels, so relLayout21 is at least 210 px square here and
            // at least 140 px square in the lower-density branch.
            relLayout21.setMinimumWidth(210);
            relLayout21.setMinimumHeight(210);

            ImageView img = (ImageView)findViewById(R.id.preview_single);
            // Setting the minimum and maximum to the same value pins each preview icon at 20 px on
            // both axes. The lower-density branch uses the same figure.
            img.setMinimumWidth(20);
            img.setMaxWidth(20);
            img.setMinimumHeight(20);
            img.setMaxHeight(20);

            img = (ImageView)findViewById(R.id.preview_complementary);
            img.setMinimumWidth(20);
            img.setMaxWidth(20);
            img.setMinimumHeight(20);
            img.setMaxHeight(20);

            img = (ImageView)findViewById(R.id.preview_triad);
            img.setMinimumWidth(20);
            img.setMaxWidth(20);
            img.setMinimumHeight(20);
            img.setMaxHeight(20);

            img = (ImageView)findViewById(R.id.preview_tetrad);
            img.setMinimumWidth(20);
            img.setMaxWidth(20);
            img.setMinimumHeight(20);
            img.setMaxHeight(20);

            img = (ImageView)findViewById(R.id.preview_analogous);
            img.setMinimumWidth(20);
            img.setMaxWidth(20);
            img.setMinimumHeight(20);
            img.setMaxHeight(20);

            img = (ImageView)findViewById(R.id.preview_accented);
            img.setMinimumWidth(20);
            img.setMaxWidth(20);
            img.setMinimumHeight(20);
            img.setMaxHeight(20);

            img = (ImageView)findViewById(R.id.preview_split);
            img.setMinimumWidth(20);
            img.setMaxWidth(20);
            img.setMinimumHeight(20);
            img.setMaxHeight(20);
        }
        else
        {
            // Reached only when the density is below 240 or at least 420, and this check keeps
            // just the below-240 case.
            if(densityDpi < 240)
            {
                TextView tvpantoneHeaderText = (TextView)findViewById(R.id.pantoneHeaderText);
                tvpantoneHeaderText.setTextSize(10);

                TextView tvcolourDetailsLeft = (TextView)findViewById(R.id.colourDetailsLeft);
                tvcolourDetailsLeft.setTextSize(5);

                TextView tvcolourDetailsRight = (TextView)findViewById(R.id.colourDetailsRight);
                tvcolourDetailsRight.setTextSize(5);

                TextView tvpantoneAdditionalInformationText = (TextView)findViewById(R.id.pantoneAdditionalInformationText);
                tvpantoneAdditionalInformationText.setTextSize(5);

                RelativeLayout relLayout21 = (RelativeLayout)findViewById(R.id.relLayout21);
                relLayout21.setMinimumWidth(140);
                relLayout21.setMinimumHeight(140);

                ImageView img = (ImageView)findViewById(R.id.preview_single);
                img.setMinimumWidth(20);
                img.setMaxWidth(20);
                img.setMinimumHeight(20);
                img.setMaxHeight(20);

                img = (ImageView)findViewById(R.id.preview_complementary);
                img.setMinimumWidth(20);
                img.setMaxWidth(20);
                img.setMinimumHeight(20);
                img.setMaxHeight(20);

                img = (ImageView)findViewById(R.id.preview_triad);
                img.setMinimumWidth(20);
                img.setMaxWidth(20);
                img.setMinimumHeight(20);
                img.setMaxHeight(20);

                img = (ImageView)findViewById(R.id.preview_tetrad);
                img.setMinimumWidth(20);
                img.setMaxWidth(20);
                img.setMinimumHeight(20);
                img.setMaxHeight(20);

                img = (ImageView)findViewById(R.id.preview_analogous);
                img.setMinimumWidth(20);
                img.setMaxWidth(20);
                img.setMinimumHeight(20);
                img.setMaxHeight(20);

                img = (ImageView)findViewById(R.id.preview_accented);
                img.setMinimumWidth(20);
                img.setMaxWidth(20);
                img.setMinimumHeight(20);
                img.setMaxHeight(20);

                img = (ImageView)findViewById(R.id.preview_split);
                img.setMinimumWidth(20);
                img.setMaxWidth(20);
                img.setMinimumHeight(20);
                img.setMaxHeight(20);
            }
        }

    }

}
