/*
 * Reads a thermal sensor value by running a shell command and formats it in degrees with two
 * decimals.
 */
package com.valdenix.baselibrary.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CpuTemperature {

    public static String readStream(InputStream is) {//将读取指令后的流转换为string返回
        // Copies the stream in 1024-byte chunks until the end of the stream, then decodes it with
        // the platform default charset.
        try (ByteArrayOutputStream bo = new ByteArrayOutputStream()) {
            int i;
            byte[] buff = new byte[1024];
            while ((i = is.read(buff)) != -1) {
                bo.write(buff, 0, i);
            }
            return bo.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";

    }

    public static String getCpuTemperature() {
        String result = "";
        Process process = null;
        try {
            ProcessBuilder cmd;
            // Run through a shell so that the thermal_zone* pattern is expanded.
            cmd = new ProcessBuilder("sh", "-c", "cat /sys/class/thermal/thermal_zone*/temp");
            process = cmd.start();
            String s = new String(readStream(process.getInputStream()));
            // The first output line is divided by 1000 and rounded half up, so 45321 becomes
            // 45.32. Empty or non-numeric output throws, and the result stays empty.
            result = new BigDecimal(s.split("\n")[0])
                    .divide(BigDecimal.valueOf(1000))
                    .setScale(2, RoundingMode.HALF_UP)
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                try {
                    process.getOutputStream().close();
                    process.getInputStream().close();
                    process.getErrorStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                process.destroy();
            }
        }
        return result;
    }
}
