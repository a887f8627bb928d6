/*
 * Callback for a tapped chart entry, receiving the entry index, its set index and the rectangle it
 * occupies.
 */
package com.ValdeNix.InsuranceForAndroid.view.chart.listener;

import android.graphics.Rect;

public interface OnEntryClickListener {

    /**
     * Entry click action.
     *
     * @param entryIndex the selected entry index.
     * @param setIndex   the selected set index.
     * @param rect       the selected entry rectangle.
     */
    void onClick(int entryIndex, int setIndex, Rect rect);
}
