package com.nordavel.designerscolourguidefree;

import android.app.Activity;

/**
 * Main menu grid adapter: each tile's label with the drawable at the same index of imgid.
 */
public class CustomGridAdapterMenu extends CustomListAdapterMenu {

    /**
     * Only the inflated layout differs from the menu list, so grid_layout_menu must hold listText
     * and listImage.
     */
    public CustomGridAdapterMenu(Activity context, String[] itemname, Integer[] imgid) {
        super(context, itemname, imgid, R.layout.grid_layout_menu);
    }
}
