/*
 * Prepares a camera photo for a web page: turns it upright by the EXIF orientation of its file
 * and returns it as Base64 JPEG, lowering the quality step by step until it is under 500 KB.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ImageModifyUtil {
    private static final int MAX_BYTES = 500 * 1024;

    /**
     * Quality starts at 90 and drops by 10 while the JPEG is over 500 KB, stopping at 10. For
     * example, 800 KB at 90, 600 KB at 80 and 450 KB at 70 gives the quality-70 bytes. If the
     * image is still too large at quality 10, that oversized result is returned.
     */
    public static String reduceM(Bitmap bitmap, String imagePath) {
        Bitmap upright = rotate(bitmap, readDegree(imagePath));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        upright.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            // The stream is cleared before each attempt so that only the latest encoding is
            // measured and returned.
            out.reset();
            quality -= 10;
            upright.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Reads the tag from the file at the path, not from the bitmap. Flipped or transposed
     * orientations, a missing tag and an unreadable file all give 0, meaning no rotation.
     */
    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Creates a new, filtered bitmap and leaves the original untouched. For 90 and 270 degrees
        // the width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
