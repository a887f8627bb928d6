/*
 * Null-safe emptiness check for lists.
 */
package com.ss.android.ugc.tools.utils;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        // Null counts as empty; the || stops before isEmpty is called on a null list.
        return list == null || list.isEmpty();
    }
}
