/*
 * Remembers, per drawn frame, the size of the preview view and of the processed texture and
 * whether the texture is fitted inside the view (otherwise it fills it).
 */
package com.valdenix.hslib.tools.common.utils;

public class PreviewSizeManager {
    private static final PreviewSizeManager instance = new PreviewSizeManager();

    private int viewWidth, viewHeight, textureWidth, textureHeight;
    private boolean fitCenter;

    public static PreviewSizeManager getInstance() {
        return instance;
    }

    public synchronized void update(int viewWidth, int viewHeight, int textureWidth, int textureHeight, boolean fitCenter) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.fitCenter = fitCenter;
    }
}
