/*
 * Wraps the Sensors Data SDK behind a lazily created singleton. The first getInstance call builds
 * it, which runs the sensor setup in ApplicationConf, and every later call returns that same
 * object. Each method forwards to SensorsDataAPI and prints or ignores any exception, so tracking
 * failures never reach the caller.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor;

import android.content.Context;
import android.webkit.WebView;

import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsUtils {

    public static volatile SensorsUtils instance;

    public SensorsUtils() {
        ApplicationConf.getInstance().initSensor();
    }

    /**
     * Uses double-checked locking: the volatile field and the second null test inside the lock
     * stop two threads from both running the constructor and its sensor setup.
     */
    public static SensorsUtils getInstance() {
        if (instance == null) {
            synchronized (SensorsUtils.class) {
                if (instance == null) {
                    instance = new SensorsUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Tracks an event with an empty property object, for events that need only a name.
     */
    public void eventClick(Context hostService, String eventClick) {
        try {
            JSONObject properties = new JSONObject();
            SensorsDataAPI.sharedInstance(hostService).track(eventClick, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void eventClickChild(Context hostService, String eventClickChild, JSONObject properties) {
        try {
            SensorsDataAPI.sharedInstance(hostService).track(eventClickChild, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loginByUserId(Context hostService, String loginUserId) {
        try {
            SensorsDataAPI.sharedInstance(hostService).login(loginUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loginOut(Context hostService) {
        try {
            SensorsDataAPI.sharedInstance(hostService).logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the methods that take a Context, this method and upWebView use the no-argument shared
     * instance.
     */
    public void trackAppInstall() {
        try {
            JSONObject properties = new JSONObject();
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null view returns early, and failures here are swallowed without a stack trace.
     */
    public void upWebView(WebView sWebView) {
        if (sWebView == null) {
            return;
        }
        try {
            SensorsDataAPI.sharedInstance().showUpWebView(sWebView, false);
        } catch (Exception e) {
        }
    }

}
