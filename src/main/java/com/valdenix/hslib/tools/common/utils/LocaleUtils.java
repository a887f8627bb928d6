/*
 * Whether the device locale is an Asian one (chooses the Asian lite effect package).
 */
package com.valdenix.hslib.tools.common.utils;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LocaleUtils {
    private static final List<String> ASIAN_LANGUAGES =
            Arrays.asList("zh", "ja", "ko", "th", "vi", "id", "ms", "hi", "bn", "fil", "tl", "my", "km", "lo");

    public static boolean isAsia(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return ASIAN_LANGUAGES.contains(locale.getLanguage());
    }
}
