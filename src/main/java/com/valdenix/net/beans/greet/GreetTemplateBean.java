/*
 * A greeting card: picture, words, voice and what to show.
 */
package com.valdenix.net.beans.greet;

public class GreetTemplateBean {
    public String id;
    public String templateId;
    public String menuId;
    public String greetName;
    public String greetWord;
    public String pictureUrl;
    public String voice;
    public String voiceUrl;
    public int voiceSeconds;
    public String showName;
    public String showPhone;
}
