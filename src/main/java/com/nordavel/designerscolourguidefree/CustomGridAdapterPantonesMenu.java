/*
 * Array adapter for a menu grid. Each cell from grid_layout_menu shows the item's label in a font
 * loaded from assets, over an image whose background is the colour int at the same position.
 * Unlike CustomGridAdapter, the text colour is left as the layout sets it.
 */
package com.nordavel.designerscolourguidefree;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomGridAdapterPantonesMenu extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] itemname;
    private final Integer[] colour;

    public CustomGridAdapterPantonesMenu(Activity context, String[] itemname, Integer[] colour) {
        super(context, R.layout.grid_layout_menu, itemname);

        this.context=context;
        this.itemname=itemname;
        this.colour=colour;
    }

    @Override
    public View getView(int position,View view,ViewGroup parent) {
        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(R.layout.grid_layout_menu, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.listText);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.listImage);

        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/infinity-bold.ttf");

        txtTitle.setText(itemname[position]);
        txtTitle.setTypeface(typeFace);
        // The colour array holds ready colour ints, so nothing is parsed here. It needs at least
        // as many entries as itemname.
        imageView.setBackgroundColor(colour[position]);

        return rowView;
    }
}
