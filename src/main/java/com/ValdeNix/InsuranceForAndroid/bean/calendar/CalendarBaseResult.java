/*
 * Gives every calendar response type that extends it a status and a message field.
 */
package com.ValdeNix.InsuranceForAndroid.bean.calendar;

public class CalendarBaseResult {

    public String status;
    public String message;
}
