/*
 * Per-tab cache of the home feed kept by the home tab (not parsed from the backend).
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import java.util.ArrayList;
import java.util.List;

public class FeedCacheBean {
    public String menuId;
    public String menuName;
    public String menuType;
    public List<FeedItemBean> list = new ArrayList<>();
    public int page;
    /** A new tab may have items: selecting it loads its first page. */
    public boolean hasMoreDate = true;
    public HomeSensorBean sensorBean;
}
