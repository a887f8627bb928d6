/*
 * Stand-in for the Umeng share SDK's image content (SDK not served by any registry): an image from
 * a URL, a drawable resource, a bitmap, bytes or a file.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int drawableRes) {
        source = drawableRes;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public UMImage(Context context, byte[] bytes) {
        source = bytes;
    }

    public UMImage(Context context, File file) {
        source = file;
    }
}
