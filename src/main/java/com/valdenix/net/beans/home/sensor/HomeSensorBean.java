/*
 * Holds the properties of a home analytics event. It implements Serializable so it can be carried
 * in Intents and Bundles. Every field except title starts non-null.
 */
package com.valdenix.net.beans.home.sensor;

import java.io.Serializable;

public class HomeSensorBean implements Serializable {
    public String assemblyName = "";
    public String elementName = "";
    public String relatedNo = "";
    public String relatedName = "";
    public String relatedUrl = "";
    /**
     * No default, so unlike its neighbours it is null until assigned.
     */
    public String title;
    public String sourceModule ="";
    public String access ="Android";

}
