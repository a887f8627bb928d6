/*
 * Holds a notification's title and content text in two public fields.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean;

public class NotificationInfo {
    public String title;
    public String content;

    public NotificationInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
