/*
 * Null-safe string checks used across the reception room: emptiness, blankness, equality and
 * containment, each treating null as empty instead of throwing.
 */
package com.velrovio.screen.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * True when the text holds at least one non-whitespace character; "  " is blank.
     */
    public static boolean isNotBlank(CharSequence str) {
        return str != null && str.toString().trim().length() > 0;
    }

    /**
     * Two nulls are equal; null never equals a non-null text.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * False when either side is null, so a missing id never "contains" a marker.
     */
    public static boolean contains(CharSequence str, CharSequence search) {
        if (str == null || search == null) {
            return false;
        }
        return str.toString().contains(search);
    }
}
