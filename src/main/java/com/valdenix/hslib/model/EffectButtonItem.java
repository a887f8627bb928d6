/*
 * One button of an effect panel: icon and title resources, and whether it is highlighted
 * (selected) and shows its "on" point.
 */
package com.valdenix.hslib.model;

public class EffectButtonItem {
    private final int iconId;
    private final int titleId;
    private boolean selected;
    private boolean pointOn;

    public EffectButtonItem(int iconId, int titleId) {
        this.iconId = iconId;
        this.titleId = titleId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getTitleId() {
        return titleId;
    }

    public boolean shouldHighLight() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean shouldPointOn() {
        return pointOn;
    }

    public void setPointOn(boolean pointOn) {
        this.pointOn = pointOn;
    }
}
