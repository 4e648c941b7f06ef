/*
 * Array adapter that draws each item as a grid cell from grid_layout. It shows the label in a font
 * loaded from assets and tints both the label text and the image background with the colour string
 * at the same position.
 */
package com.nordavel.designerscolourguidefree;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomGridAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] itemname;
    private final Integer[] imgid;
    private final String[] colour;

    public CustomGridAdapter(Activity context, String[] itemname, Integer[] imgid, String[] colour) {
        super(context, R.layout.grid_layout, itemname);

        this.context=context;
        this.itemname=itemname;
        this.imgid=imgid;
        this.colour=colour;
    }

    @Override
    public View getView(int position,View view,ViewGroup parent) {
        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(R.layout.grid_layout, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.gridText);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.gridImage);

        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/infinity-bold.ttf");

        txtTitle.setText(itemname[position]);
        txtTitle.setTypeface(typeFace);
        // parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot read. Every colour entry up to the item
        // count must therefore be valid.
        txtTitle.setTextColor(Color.parseColor(colour[position]));
        imageView.setBackgroundColor(Color.parseColor(colour[position]));

        return rowView;
    }
}
