/*
 * File helpers of the beauty module.
 */
package com.valdenix.hslib.tools.common.utils;

import java.io.File;

public class FileUtils {

    /** Deletes everything inside dir (the folder itself stays); a missing dir is left alone. */
    public static void clearDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) clearDir(child);
            //noinspection ResultOfMethodCallIgnored
            child.delete();
        }
    }
}
