/*
 * Converts between Date and a Long of epoch milliseconds, mapping null to null both ways.
 */
package com.valdenix.baselibrary.utils.part.log.database.db;

import java.util.Date;

public class DateConverter {
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
