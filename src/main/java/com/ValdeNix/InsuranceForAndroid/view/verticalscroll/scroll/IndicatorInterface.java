/*
 * Defines the contract for an item indicator: it takes its items from a BaseAdapter, can move the
 * current item with or without smooth scrolling, and reports selections through a listener that
 * gets the item view and both the new and old positions.
 */
package com.ValdeNix.InsuranceForAndroid.view.verticalscroll.scroll;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

public interface IndicatorInterface {
    /**
        * if is itemClickable return true,or return false
        */
    boolean isItemClickable();

    /**
        * if itemClickable set true,click on the item,the item can be selected
        */
    void setItemClickable(boolean itemClickable);

    /**
     * Supplies the items the indicator displays.
     */
    void setAdapter(BaseAdapter adapter);

    /**
        * set current item  index
        */
    void setCurrentItem(int currentItem);

    /**
        * set current item  index
        */
    void setCurrentItem(int currentItem, boolean smoothScroll);

    /**
     * Installs the callback that hears about selections; the getter below returns the callback
     * currently installed.
     */
    void setOnItemSelectListener(OnItemSelectedListener onItemSelectListener);

    OnItemSelectedListener getOnItemSelectListener();

    /**
     * The boolean returned from onItemSelected is left to the implementation to interpret.
     */
    interface OnItemSelectedListener {
        /**
            * on item selected
            *
            * @param v        item view
            * @param position selected item position
            * @param oldPosition last selected item position
            */
        boolean onItemSelected(View v, int position, int oldPosition);
    }

    /**
        * Custom Indicator client can implement this API to set a custom TextView
        */
    void setConvertView(TextView convertView);
}
