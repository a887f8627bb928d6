/*
 * Small text files in the app's private files folder (search history and the like): writes and
 * reads run on an io thread; a read reports its text ("" when the file is missing) on the main
 * thread through IReadSDCardCallBack.
 */
package com.valdenix.baselibrary.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stateless: each call only uses its arguments, so the single instance from initSDcardRW is shared
 * freely.
 */
public class SDcardRW {
    private static volatile SDcardRW instance;

    public static SDcardRW initSDcardRW() {
        if (instance == null) {
            synchronized (SDcardRW.class) {
                if (instance == null) {
                    instance = new SDcardRW();
                }
            }
        }
        return instance;
    }

    /**
     * Returns before anything is written; a readDate started right after may run before the write
     * finishes, and write errors are only printed.
     */
    public void writeDate(String data, String fileName, Context context) {
        // The application context is captured so the background task keeps no Activity alive.
        Context app = context.getApplicationContext();
        Observable.fromCallable(() -> {
            // MODE_PRIVATE replaces the whole file instead of appending to it.
            try (FileOutputStream out = app.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                // Null data writes an empty file, and UTF-8 matches what read decodes.
                out.write((data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
            }
            // fromCallable needs a non-null result; the subscriber ignores the value.
            return true;
        }).subscribeOn(Schedulers.io()).subscribe(ok -> { }, Throwable::printStackTrace);
    }

    public void readDate(Context context, String fileName, IReadSDCardCallBack callBack) {
        Context app = context.getApplicationContext();
        // The file is read on an io thread, and the result is delivered on the main thread.
        Observable.fromCallable(() -> read(app, fileName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    // With a null callback the file is still read, but the text is dropped.
                    if (callBack != null) {
                        callBack.readCallBack(text);
                    }
                }, Throwable::printStackTrace);
    }

    private static String read(Context context, String fileName) {
        try (FileInputStream in = context.openFileInput(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks, e.g. a 10000-byte file comes in as 4096, 4096, 1808, then
            // -1 ends the loop.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once after collecting all bytes keeps a multi-byte UTF-8 character split
            // across two chunks intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing file throws FileNotFoundException, an IOException, so it yields "" exactly
            // like an empty file.
            return "";
        }
    }
}
