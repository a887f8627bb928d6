/*
 * Bitmap helpers of the GL screens: decode a file no larger than needed, and clip a bitmap to an
 * aspect ratio.
 */
package com.valdenix.hslib.tools.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Size;

public class BitmapUtils {

    /** Which part of the bitmap a clip keeps. */
    public enum BEImageDirectionMode {
        BEImageClipCenter
    }

    /** Clips the largest region of the given aspect ratio (width:height) out of bitmap. */
    public static Bitmap cilpWithImage(Bitmap bitmap, Size ratio, BEImageDirectionMode mode) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int clipW = w, clipH = h;
        if ((long) w * ratio.getHeight() > (long) h * ratio.getWidth()) {
            clipW = (int) ((long) h * ratio.getWidth() / ratio.getHeight());
        } else {
            clipH = (int) ((long) w * ratio.getHeight() / ratio.getWidth());
        }
        if (clipW == w && clipH == h) return bitmap;
        return Bitmap.createBitmap(bitmap, (w - clipW) / 2, (h - clipH) / 2, clipW, clipH);
    }

    /**
     * Decodes path, subsampled by the largest power of two that keeps it at least
     * requestWidth x requestHeight (a zero request decodes at full size); null if it can't be read.
     */
    public static Bitmap decodeBitmapFromFile(String path, int requestWidth, int requestHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sample = 1;
        if (requestWidth > 0 && requestHeight > 0) {
            while (options.outWidth / (sample * 2) >= requestWidth && options.outHeight / (sample * 2) >= requestHeight) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
