/*
 * List helpers: null-safe emptiness checks, splitting a list into fixed-size groups (board files of
 * N pages, video pages of N tiles), and turning a bean's fields into a request parameter map.
 */
package com.velrovio.screen.utils;

import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /**
     * Consecutive groups of at most size items, in order; 45 items in groups of 20 give 20, 20 and 5.
     * A null or empty list, or a size below 1, gives an empty result.
     */
    public static <T> List<List<T>> fixedGrouping2(List<T> source, int size) {
        List<List<T>> result = new ArrayList<>();
        if (isEmpty(source) || size < 1) {
            return result;
        }
        for (int start = 0; start < source.size(); start += size) {
            result.add(new ArrayList<>(source.subList(start, Math.min(start + size, source.size()))));
        }
        return result;
    }

    /**
     * The object's own instance fields (static and synthetic ones skipped) by field name; null values
     * are left out. A null object gives an empty map.
     */
    public static ArrayMap<String, Object> getObjectToMap(Object obj) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        if (obj == null) {
            return map;
        }
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(obj);
                if (value != null) {
                    map.put(field.getName(), value);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return map;
    }
}
