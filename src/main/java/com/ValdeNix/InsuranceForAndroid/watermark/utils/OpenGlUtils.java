/*
 * Loads a text asset through the application-wide resources and returns its contents with each
 * CRLF line ending turned into LF, or null if opening or reading the asset throws.
 */
package com.ValdeNix.InsuranceForAndroid.watermark.utils;

import android.content.res.Resources;

import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OpenGlUtils {

    /**
     * @Title: 读取assets目录下的文本文件
     * @param fileName 文件名
     * @return 文本内容
     */
    public static String uRes(String fileName){
        Resources res = ApplicationConf.getInstance().getResources();
        String str = "";
        StringBuilder buffer = new StringBuilder();
        InputStream is = null;
        try {
            is = res.getAssets().open(fileName);
            // Reads in 1024-byte chunks until read returns -1, so an asset of any length is
            // gathered whole before it is turned into text.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte [] buf = new byte[1024];
            while (true){
                int count = is.read(buf);
                if(-1 == count){
                    break;
                }
                bos.write(buf, 0, count);
            }
            // toString decodes the collected bytes with the platform default charset.
            buffer.append(bos.toString());
        } catch (Exception e) {
            // Any failure, including a missing asset, gives null rather than a partial or empty
            // string.
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Example: "a\r\nb" becomes "a\nb"; a lone "\r" is left as it is.
        str = buffer.toString().replaceAll("\\r\\n","\n");
        return str;
    }
}
