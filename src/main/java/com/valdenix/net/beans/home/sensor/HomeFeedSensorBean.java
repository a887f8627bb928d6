/*
 * Holds the properties of one home-feed analytics event, with the source module and access entry
 * preset and every other field starting as an empty string.
 */
package com.valdenix.net.beans.home.sensor;

public class HomeFeedSensorBean {
    public String contentNo = "";
    public String contentName = "";
    public String contentType = "";
    public String elementName = "";
    public String sourceModule = "首页";
    public String access = "Android";

}
