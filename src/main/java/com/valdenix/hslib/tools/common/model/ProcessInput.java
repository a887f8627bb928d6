/*
 * One frame handed to a GL screen's processImpl: the texture, its size and the device rotation.
 */
package com.valdenix.hslib.tools.common.model;

import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;

/**
 * The fields are public and also have accessors, so both are in use as the way to fill and read a
 * frame.
 */
public class ProcessInput {
    /**
     * A GL texture id; width and height are the size of that texture.
     */
    public int texture;
    public int width;
    public int height;
    /**
     * Stays null until set.
     */
    public EffectsSDKEffectConstants.Rotation sensorRotation;

    public int getTexture() {
        return texture;
    }

    public void setTexture(int texture) {
        this.texture = texture;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public EffectsSDKEffectConstants.Rotation getSensorRotation() {
        return sensorRotation;
    }

    public void setSensorRotation(EffectsSDKEffectConstants.Rotation sensorRotation) {
        this.sensorRotation = sensorRotation;
    }
}
