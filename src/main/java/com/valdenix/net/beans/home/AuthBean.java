/*
 * Action of a page item: action type and address, badge source, login/auth gate and analytics data.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import java.io.Serializable;

public class AuthBean implements Serializable {
    public String actionType;
    public String actionUrl;
    public String infUrl;
    public String infParam;
    public String isClosed;
    public String operateAuth;
    public HomeSensorBean sensorBean;
    public AuthBean() {}
    public AuthBean(String actionType, String actionUrl, HomeSensorBean sensorBean) {
        this.actionType = actionType;
        this.actionUrl = actionUrl;
        this.sensorBean = sensorBean;
    }
}
