/*
 * A filter button of the filter panel.
 */
package com.valdenix.hslib.model;

public class FilterItem extends EffectButtonItem {
    public FilterItem(int iconId, int titleId) {
        super(iconId, titleId);
    }
}
