/*
 * Builds menu tiles from matching arrays of labels and image resource ids. The count comes from
 * itemname, and getView sets each label in the bold asset font and its image from the same index
 * of imgid. The layout field lets this one getView serve both the list layout and, through the
 * protected constructor, a grid cell layout.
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

/**
 * Menu list adapter: each label with the drawable or mipmap at the same index of imgid.
 * CustomGridAdapterMenu shows the same in grid cells.
 */
public class CustomListAdapterMenu extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] itemname;
    private final Integer[] imgid;
    private final int layout;

    public CustomListAdapterMenu(Activity context, String[] itemname, Integer[] imgid) {
        this(context, itemname, imgid, R.layout.list_layout);
    }

    /**
     * Any layout passed here needs views with the ids listText and listImage, or getView fails on
     * a null view.
     */
    protected CustomListAdapterMenu(Activity context, String[] itemname, Integer[] imgid, int layout) {
        super(context, layout, itemname);

        this.context=context;
        this.itemname=itemname;
        this.imgid=imgid;
        this.layout=layout;
    }

    @Override
    public View getView(int position,View view,ViewGroup parent) {
        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(layout, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.listText);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.listImage);

        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/infinity-bold.ttf");

        txtTitle.setText(itemname[position]);
        txtTitle.setTypeface(typeFace);
        // imgid needs at least as many entries as itemname, and a null entry would fail when
        // unboxed to an int.
        imageView.setImageResource(imgid[position]);

        return rowView;
    }
}
