/*
 * Per-tab cache of the home feed kept by the home tab (not parsed from the backend).
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import java.util.List;

public class FeedCacheBean {
    public String menuId;
    public String menuName;
    public String menuType;
    public List<FeedItemBean> list;
    public int page;
    public boolean hasMoreDate;
    public HomeSensorBean sensorBean;
}
