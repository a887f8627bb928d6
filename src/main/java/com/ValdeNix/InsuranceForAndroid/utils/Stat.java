/*
 * Parses a Linux /proc/<pid>/stat line into whitespace-separated fields and exposes each one
 * through a typed getter. The constructor reads the file through ProcFile and splits its text
 * once. Every getter parses its field only when called, so a malformed or missing field throws
 * NumberFormatException or ArrayIndexOutOfBoundsException from that getter alone. Parceling writes
 * the path, the text and the split fields, and the Parcel constructor reads them back in that
 * order.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.math.BigInteger;

@SuppressWarnings("ResultOfMethodCallIgnored")
final class Stat extends ProcFile {
    public final String[] fields;

    public static Stat forPid(int pid) throws IOException {
        // For pid 1234 this opens /proc/1234/stat; if no such process exists, the read fails with
        // an IOException.
        return new Stat(String.format("/proc/%d/stat", pid));

    }

    public Stat(String path) throws IOException {
        super(path);
        // Splits on any run of whitespace, so index n holds field n+1 of the stat line: index 0 is
        // the pid, 1 the command name in parentheses, and 2 the state letter.
        fields = content.split("\\s+");
    }

    public char getState() {
        // Returns the first character of the state field, such as R or S.
        return fields[2].charAt(0);
    }

    public int getPid() {
        return Integer.parseInt(fields[0]);
    }

    public String getComm() {
        // Removes every parenthesis from the command field, so "(app)" becomes "app".
        return fields[1].replace("(", "").replace(")", "");
    }

    public int getParentPid() {
        return Integer.parseInt(fields[3]);
    }

    public int getProcessGroupId() {
        return Integer.parseInt(fields[4]);
    }


    public int getSessionId() {
        return Integer.parseInt(fields[5]);
    }

    public int getTtyNr() {
        return Integer.parseInt(fields[6]);
    }

    public int getTtyPgrp() {
        return Integer.parseInt(fields[7]);
    }

    public int getFlags() {
        return Integer.parseInt(fields[8]);
    }

    public long getMinorFaults() {
        // Counters from here on are parsed as long, which gives them the full 64-bit range.
        return Long.parseLong(fields[9]);
    }

    public long getCminflt() {
        return Long.parseLong(fields[10]);
    }

    public long getMajflt() {
        return Long.parseLong(fields[11]);
    }

    public long getCmajflt() {
        return Long.parseLong(fields[12]);
    }

    public long getUtime() {
        // utime and stime, like the child totals after them, are raw clock ticks as the kernel
        // reports them, not milliseconds.
        return Long.parseLong(fields[13]);
    }

    public long getStime() {
        return Long.parseLong(fields[14]);
    }

    public long getCutime() {
        return Long.parseLong(fields[15]);
    }

    public long getCstime() {
        return Long.parseLong(fields[16]);
    }

    public long getPriority() {
        return Long.parseLong(fields[17]);
    }

    public int getNice() {
        return Integer.parseInt(fields[18]);
    }

    public long getNumThreads() {
        return Long.parseLong(fields[19]);
    }

    public long getItrealvalue() {
        return Long.parseLong(fields[20]);
    }

    public long getStartTime() {
        return Long.parseLong(fields[21]);
    }

    /**
     * vsize is in bytes, while rss at the next index counts pages.
     */
    public long getVsize() {
        return Long.parseLong(fields[22]);
    }

    public long getRss() {
        return Long.parseLong(fields[23]);
    }

    public long getRssLimit() {
        return new BigInteger(fields[24]).longValue();
    }

    public long getStartCode() {
        return Long.parseLong(fields[25]);
    }

    public long getEndCode() {
        return Long.parseLong(fields[26]);
    }

    public long getStartStack() {
        return Long.parseLong(fields[27]);
    }

    public long getKstkesp() {
        return Long.parseLong(fields[28]);
    }

    public long getKstkeip() {
        return Long.parseLong(fields[29]);
    }

    public long getSignal() {
        return Long.parseLong(fields[30]);
    }

    public long getBlocked() {
        return Long.parseLong(fields[31]);
    }

    public long getSigIgnore() {
        return Long.parseLong(fields[32]);
    }

    public long getSigCatch() {
        return Long.parseLong(fields[33]);
    }

    public long getWchan() {
        return Long.parseLong(fields[34]);
    }

    public long getSwapPages() {
        return Long.parseLong(fields[35]);
    }

    public long getCnswap() {
        return Long.parseLong(fields[36]);
    }

    public int getExitSignal() {
        return Integer.parseInt(fields[37]);
    }

    public int getProcessor() {
        return Integer.parseInt(fields[38]);
    }

    public int getRtPriority() {
        return Integer.parseInt(fields[39]);
    }

    public int getPolicy() {
        return Integer.parseInt(fields[40]);
    }

    public long getDelayacctBlkioTicks() {
        return Long.parseLong(fields[41]);
    }

    public long getGuestTime() {
        return Long.parseLong(fields[42]);
    }

    public long getCguestTime() {
        return Long.parseLong(fields[43]);
    }

    public long getStartData() {
        return Long.parseLong(fields[44]);
    }

    public long getEndData() {
        return Long.parseLong(fields[45]);
    }

    public long getStartBrk() {
        return Long.parseLong(fields[46]);
    }

    public long getArgStart() {
        return Long.parseLong(fields[47]);
    }

    public long getArgEnd() {
        return Long.parseLong(fields[48]);
    }

    public long getEnvStart() {
        return Long.parseLong(fields[49]);
    }

    public long getEnvEnd() {
        return Long.parseLong(fields[50]);
    }

    public int getExitCode() {
        // Index 51 is the highest one read here; a stat line with fewer than 52 fields makes this
        // getter throw ArrayIndexOutOfBoundsException.
        return Integer.parseInt(fields[51]);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first so that super(in) in the Parcel constructor consumes the path and
        // text before the field array is read.
        super.writeToParcel(dest, flags);
        dest.writeStringArray(fields);
    }

    /**
     * Hides ProcFile.CREATOR, so unparceling through Stat yields a Stat with its field array.
     */
    public static final Creator<Stat> CREATOR = new Creator<Stat>() {
        @Override
        public Stat createFromParcel(Parcel source) {
            return new Stat(source);
        }

        @Override
        public Stat[] newArray(int size) {
            return new Stat[size];
        }
    };

    public Stat(Parcel in) {
        super(in);
        // Takes the array written by writeToParcel instead of re-splitting content.
        fields = in.createStringArray();

    }
}
