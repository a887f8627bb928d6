/* Stand-in for the project's fork of the Matisse photo picker (served by no registry): GIFs must be at least minWidth x minHeight and at most maxSize bytes. */
package com.zhihu.matisse.filter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.InputStream;

public class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    public String check(Context context, Uri uri) {
        if (!"image/gif".equals(context.getContentResolver().getType(uri))) {
            return null;
        }
        long size = -1;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                size = cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception ignored) {
        }
        if (options.outWidth < minWidth || options.outHeight < minHeight) {
            return "GIF smaller than " + minWidth + "x" + minHeight;
        }
        if (size > maxSize) {
            // The size shows in whole megabytes only, so 1572864 bytes reads as 1 MB, while
            // Matisse prints one decimal place (1.5).
            return "GIF larger than " + (maxSize / 1024 / 1024) + " MB";
        }
        return null;
    }
}
