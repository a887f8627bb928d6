/*
 * Feeds a wheel view from a list, one list item per row.
 */
package com.ValdeNix.InsuranceForAndroid.view.pickerview.adapter;

import com.ValdeNix.InsuranceForAndroid.view.pickerview.wheelview.adapter.WheelAdapter;
import com.valdenix.baselibrary.utils.ListUtil;

import java.util.List;

/**
 * Array Wheel adapter.
 */

public class ArrayWheelAdapter<T> implements WheelAdapter {

    /**
     * The list
     */
    public List<T> items;

    /**
     * Constructor
     **/
    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index returns an empty string instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return ListUtil.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public int indexOf(Object o) {
        // Uses equals through List.indexOf, so it returns -1 when the object is absent, and
        // duplicates resolve to the first match.
        return items.indexOf(o);
    }
}
