/*
 * Turns color strings in rgba(r,g,b,a), #RGB, #RRGGBB or #AARRGGBB form into Android color ints.
 * It returns the default for empty input or for lengths it does not handle.
 */
package com.valdenix.baselibrary.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorParseUtil {
    /***
     * 解析颜色字符串
     * @param colorStr 颜色的字符串信息 例如 #5811C1 ，#FFF，rgba(r,g,b,a)
     * @param defaultColor 默认颜色
     * @return 解析后的颜色值
     */
    public static int parseColor(String colorStr, int defaultColor) {
        if (TextUtils.isEmpty(colorStr)) {
            return defaultColor;
        }
        if (colorStr.startsWith("rgba")) {
            // Once the prefix and closing parenthesis are removed, the four comma-separated parts
            // are parsed as integers and passed with alpha first, so rgba(255,0,0,128) gives argb
            // 128,255,0,0.
            colorStr = colorStr.replace("rgba(", "").replace(")", "");
            String[] split = colorStr.split(",");
            try {
                int alpha = Integer.parseInt(split[3].trim());
                int red = Integer.parseInt(split[0].trim());
                int green = Integer.parseInt(split[1].trim());
                int blue = Integer.parseInt(split[2].trim());
                return Color.argb(alpha, red, green, blue);
            } catch (NumberFormatException e) {
                return defaultColor;
            }
        }
        int length = colorStr.length();
        switch ((length)) {
            case 4:
                StringBuffer sb = new StringBuffer(colorStr);
                // Inserting from the right keeps the earlier indexes valid: #abc becomes #abcc,
                // then #abbcc, then #aabbcc.
                sb.insert(3, colorStr.charAt(3));
                sb.insert(2, colorStr.charAt(2));
                sb.insert(1, colorStr.charAt(1));
                return Color.parseColor(sb.toString());
            case 7:
            case 9:
                return Color.parseColor(colorStr);
            default:
                return defaultColor;
        }
    }

    /***
     * 解析颜色字符串，默认颜色为 #333333
     * @param colorStr 颜色的字符串信息
     * @return 解析后的颜色值
     */
    public static int parseColor(String colorStr) {
        return parseColor(colorStr, Color.parseColor("#333333"));
    }
}
