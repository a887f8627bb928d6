/*
 * The frame a GL screen's processImpl produced: texture and size, drawn on screen, captured and
 * recorded by BaseGLActivity.
 */
package com.valdenix.hslib.tools.common.model;

public class ProcessOutput {
    public int texture;
    public int width;
    public int height;

    public int getTexture() {
        return texture;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
