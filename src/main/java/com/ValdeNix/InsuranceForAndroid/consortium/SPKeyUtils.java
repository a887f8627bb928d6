/*
 * Holds two string key constants for notification-related stored values.
 */
package com.ValdeNix.InsuranceForAndroid.consortium;

public class SPKeyUtils {
    public static final String Open_NotificationsHint = "NotificationsHintIsOpen";
    public static final String Open_NotificationsCode = "NotificationsCodeIsOpen";
}
