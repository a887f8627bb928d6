/*
 * Stores and reads whole strings in private files in the app's internal storage, keyed by file
 * name, such as the two home-page cache names. Clearing and writing run on RxJava's IO scheduler
 * and return at once, while reading is synchronous and returns an empty string on any failure. A
 * read issued right after a write can therefore see the older content. The class also removes a
 * named subfolder of the disk cache directory.
 */
package com.valdenix.baselibrary.utils;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CacheDataUtil {

    public static final String HOME_INDEX_CACHE = "homeIndexCache";
    public static final String HOME_CENTER_CACHE = "homeCenterCache";

    public static void clearData(String fileName, Context context) {
        // The emitted value is ignored; only the file name captured by the lambda matters.
        Observable.just("")
                .observeOn(Schedulers.io())
                .subscribe(s -> context.deleteFile(fileName), CacheDataUtil::onClearError);
    }

    public static void writeDate(String date, String fileName, Context context) {
        Observable.just(date)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(date1 -> {
                    FileOutputStream outputStream = null;
                    try {
                        // MODE_PRIVATE replaces any existing content, so each write keeps only the
                        // latest string.
                        outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                        byte[] byteArray = date1.getBytes(StandardCharsets.UTF_8);
                        outputStream.write(byteArray);
                        outputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, CacheDataUtil::onWriteError);
    }

    public static String readDate(String fileName, Context context) {
        FileInputStream inputStream = null;
        try {
            inputStream = context.openFileInput(fileName);
            // The buffer is sized from available(), and the bytes are decoded as UTF-8 to match
            // how writeDate encodes them.
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    public static void deleteLuBanCache(Context context) {
        File cache = FileUtils.getDiskCacheFile(context);
        // The method descends into the subfolder only when the cache directory itself exists. The
        // second check then requires the subfolder to exist as well before anything is deleted.
        if (cache != null && cache.exists()) {
            cache = new File(cache, "luban_disk_cache");
        }
        if (cache != null && cache.exists()) {
            FileUtils.deleteAllFiles(context, cache);
        }
    }

    /**
     * Error handlers for the two subscriptions; their bodies are empty, so failures that reach
     * them are dropped and not reported.
     */
    public static void onClearError(Throwable throwable) throws Throwable {

    }

    public static void onWriteError(Throwable throwable) throws Throwable {
    }
}
