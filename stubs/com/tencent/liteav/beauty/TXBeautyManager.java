/*
 * Stand-in for com.tencent.liteav.beauty.TXBeautyManager of the Tencent real-time audio/video SDK, which
 * no registry serves. There is no video engine, so the settings are only kept.
 */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel;
    private boolean sharpnessEnhancement;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void enableSharpnessEnhancement(boolean enable) {
        sharpnessEnhancement = enable;
    }
}
