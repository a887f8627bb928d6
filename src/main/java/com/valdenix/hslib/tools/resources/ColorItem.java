/*
 * A colour of an effect material's colour list, as red/green/blue/alpha from 0 to 1.
 */
package com.valdenix.hslib.tools.resources;

import android.graphics.Color;

public class ColorItem {
    public float r, g, b, a = 1f;

    public ColorItem(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public int toInt() {
        return Color.argb(Math.round(a * 255), Math.round(r * 255), Math.round(g * 255), Math.round(b * 255));
    }
}
