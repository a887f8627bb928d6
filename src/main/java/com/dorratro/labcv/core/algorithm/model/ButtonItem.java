/*
 * Display data for a button, held as Android resource ids for the title, icon and description,
 * plus an optional title string and icon drawable set at runtime. getTitle(Context) prefers the
 * runtime title text and falls back to resolving the title resource. Most setters return this so
 * they can be chained.
 */
package com.dorratro.labcv.core.algorithm.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.Serializable;

public class ButtonItem implements Serializable {
    /**
     * Resource ids default to 0 when a constructor does not supply them.
     */
    public int title;
    public int icon;
    public int desc;
    public String titleText = null;
    public Drawable iconDrawable = null;

    public ButtonItem() {
    }

    public ButtonItem(int icon, int desc) {
        this.icon = icon;
        this.desc = desc;
    }

    public ButtonItem(int title, int icon, int desc) {
        this.title = title;
        this.icon = icon;
        this.desc = desc;
    }

    public int getTitle() {
        return title;
    }

    public ButtonItem setTitle(int title) {
        this.title = title;
        return this;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public int getIcon() {
        return icon;
    }

    public ButtonItem setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public int getDesc() {
        return desc;
    }

    public ButtonItem setDesc(int desc) {
        this.desc = desc;
        return this;
    }

    public String getTitle(Context context) {
        // TextUtils.isEmpty is true for both null and empty text, so either one falls back to the
        // resource.
        if (TextUtils.isEmpty(titleText)) {
            // title must hold a valid string resource id here, because getString resolves it
            // through the context's resources.
            return context.getString(title);
        }
        return titleText;
    }

    /**
     * Does not fall back to the icon resource id; callers choose which of the two to use.
     */
    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public ButtonItem setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        return this;
    }
}
