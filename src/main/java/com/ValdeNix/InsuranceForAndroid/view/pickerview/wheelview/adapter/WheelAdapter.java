/*
 * Items of one picker wheel: how many, the item at a position, and the position of an item.
 */
package com.ValdeNix.InsuranceForAndroid.view.pickerview.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
