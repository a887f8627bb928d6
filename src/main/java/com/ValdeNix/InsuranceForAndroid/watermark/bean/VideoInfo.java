/*
 * What a video cut works with: the watermark drawn onto every frame (a bitmap at a position in the
 * frame's pixels).
 */
package com.ValdeNix.InsuranceForAndroid.watermark.bean;

import android.graphics.Bitmap;

public class VideoInfo {

    public static class Watermark {
        public Bitmap bitmap;
        public int x;
        public int y;
        /** Drawn size; 0 keeps the bitmap's own size. */
        public int width;
        public int height;

        public void setBitmapWatermark(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setPosition(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
