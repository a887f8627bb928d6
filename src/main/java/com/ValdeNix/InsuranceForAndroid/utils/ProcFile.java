/*
 * Reads a text file fully when constructed, keeps the text in the public content field, and can
 * travel through an Android Parcel as a path plus that text. readFile joins the lines, and length
 * reports the size of the cached text. The Parcel constructor rebuilds the object from the same
 * two strings without touching the disk, so a received copy holds the text as it was when first
 * read.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

@SuppressWarnings("ResultOfMethodCallIgnored")
class ProcFile extends File implements Parcelable {
    public final String content;

    public ProcFile(String path) throws IOException {
        super(path);
        content = readFile(path);
    }

    /**
     * Joins lines with a single \n and drops the final line ending, so a file holding "a\nb\n"
     * yields "a\nb" and an empty file yields an empty string; the reader is closed even when
     * reading throws.
     */
    public static String readFile(String path) throws IOException {
        BufferedReader reader = null;
        try {
            StringBuilder content = new StringBuilder();
            String delim = "";
            reader = new BufferedReader(new FileReader(path));
            String line = reader.readLine();
            while (line != null) {
                content.append(delim).append(line);
                delim = "\n";
                line = reader.readLine();
            }
            return content.toString();
        } finally {
            if (reader != null) reader.close();
        }
    }

    /**
     * Returns the character count of the cached text instead of asking the file system, keeping
     * the value consistent with content.
     */
    @Override
    public long length() {
        return content.length();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Path is written before content, and the Parcel constructor reads them back in this same
        // order; subclasses append their own data after these two strings.
        dest.writeString(getAbsolutePath());
        dest.writeString(content);
    }

    public static final Creator<ProcFile> CREATOR = new Creator<ProcFile>() {
        @Override
        public ProcFile createFromParcel(Parcel source) {
            return new ProcFile(source);
        }

        @Override
        public ProcFile[] newArray(int size) {
            return new ProcFile[size];
        }
    };

    public ProcFile(Parcel in) {
        super(in.readString());
        content = in.readString();
    }
}
