/*
 * Turns two matching arrays, names and colour strings, into list rows. The row count comes from
 * itemname, which is handed to ArrayAdapter. getView pairs each name with the colour string at the
 * same index, inflating list_layout anew for every row and applying the bold font from assets.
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

/**
 * List row adapter: a swatch coloured from colour[position] beside the name. imgid may be empty,
 * as Search and Favourites pass it, so rows never read it.
 */
public class CustomListAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] itemname;
    private final Integer[] imgid;
    private final String[] colour;

    public CustomListAdapter(Activity context, String[] itemname, Integer[] imgid, String[] colour) {
        super(context, R.layout.list_layout, itemname);

        this.context=context;
        this.itemname=itemname;
        this.imgid=imgid;
        this.colour=colour;
    }

    @Override
    public View getView(int position,View view,ViewGroup parent) {
        LayoutInflater inflater=context.getLayoutInflater();
        // With no parent given, attachToRoot has no effect, so the row comes back unattached for
        // the list to add.
        View rowView=inflater.inflate(R.layout.list_layout, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.listText);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.listImage);

        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/infinity-bold.ttf");

        txtTitle.setText(itemname[position]);
        txtTitle.setTypeface(typeFace);
        // Color.parseColor accepts strings like "#E4002B" and throws IllegalArgumentException on
        // text it cannot parse, so colour needs a valid entry for every index of itemname.
        imageView.setBackgroundColor(Color.parseColor(colour[position]));

        return rowView;
    }
}
