/*
 * Feeds a wheel view with every integer from minValue to maxValue inclusive.
 */
package com.ValdeNix.InsuranceForAndroid.view.pickerview.adapter;

import com.ValdeNix.InsuranceForAndroid.view.pickerview.wheelview.adapter.WheelAdapter;

/**
 * Numeric Wheel adapter.
 */
 
public class NumericWheelAdapter implements WheelAdapter {

    //Values
    public int minValue;
    public int maxValue;

    /**
     * Constructor
     * 
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Example with min 1 and max 12: there are 12 rows, index 0 is 1 and index 11 is 12,
            // and any other index gives 0.
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // The inverse of getItem, with no range check, so 20 gives 19 when min is 1.
            // Non-Integer or null input is caught and gives -1.
            return ((Integer) o) - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
