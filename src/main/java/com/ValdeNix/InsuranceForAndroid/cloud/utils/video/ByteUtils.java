/*
 * Converts 16-bit little-endian PCM bytes to samples and estimates a decibel level from them.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils.video;

public class ByteUtils {


    public static short[] byteToShort(byte[] bytes) {
        short[] shorts = new short[bytes.length >> 1];
        for (int i = 0; i < shorts.length; i++) {
            // The low byte comes first, so bytes 0x34 and 0x12 give 0x1234; an odd trailing byte
            // is ignored.
            int index = i << 1;
            int v = bytes[index] & 0xff;
            v |= (bytes[index + 1] & 0xff) << 8;
            shorts[i] = (short) v;
        }

        return shorts;
    }

    public static double calcDecibelValue(byte[] buffer, int read) {

        // A read of zero or less returns 0. An all-zero buffer gives log10(0), which is negative
        // infinity.
        if (read <= 0) return 0;

        short[] shorts = byteToShort(buffer);
        int n = Math.min(read >> 1, shorts.length);
        long v = 0;
        for (int i = 0; i < n; i++) {
            v += shorts[i] * shorts[i];
        }
        double mean = (double) v / (double) n;
        return 10 * Math.log10(mean);

    }
}
