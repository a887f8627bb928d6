/*
 * Unpacks downloaded effect-resource zips.
 */
package com.valdenix.hslib.tools.resources.file;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    /** Unzips zipPath into dir; false on any error or on an entry that would land outside dir. */
    public static boolean unzipFile(String zipPath, File dir) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            // The trailing separator makes the prefix check exact. With dir "/c/a", an entry
            // resolving to "/c/ab/x" fails, and so does "../b", which resolves to "/c/b".
            String root = dir.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                // One bad entry stops the whole unpack with false, and the entries written so far
                // stay on disk for the caller to remove.
                if (!target.getCanonicalPath().startsWith(root)) return false;
                if (entry.isDirectory()) {
                    if (!target.isDirectory() && !target.mkdirs()) return false;
                    continue;
                }
                File parent = target.getParentFile();
                // Parent folders are made on demand, because a zip need not list a folder entry
                // before the files in it.
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) return false;
                // Only the entry's output is closed here. The shared ZipInputStream stays open,
                // and getNextEntry moves on to the next entry.
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                    copy(zip, out, buffer);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This reads until the current entry ends, since ZipInputStream reports end of stream per
     * entry and not per archive.
     */
    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
    }
}
