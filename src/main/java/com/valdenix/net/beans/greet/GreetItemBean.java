/*
 * A greeting card template or draft in a list.
 */
package com.valdenix.net.beans.greet;

public class GreetItemBean {
    public String title;
    public String draftId;
    public String templateId;
    public String status;
    public String pictureUrl;
    public String updateTime;
    public String hasWord;
    public String hasVoice;
    public boolean isSelected;
}
