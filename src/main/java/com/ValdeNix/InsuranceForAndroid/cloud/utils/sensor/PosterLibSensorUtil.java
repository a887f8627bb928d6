/*
 * Reports poster library views and clicks. Each method reads the same PosterSensorBean, copies
 * some of its fields into a fresh JSONObject and hands it to the SensorsUtils singleton, using an
 * event name equal to the method name. Main-page events carry agent code, source module and access
 * plus one referer or element field. The detail and poster events add the related and poster
 * identifiers. A JSONException is printed and that event is dropped.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor;

import android.content.Context;

import com.valdenix.net.beans.home.sensor.PosterSensorBean;

import org.json.JSONException;
import org.json.JSONObject;

public class PosterLibSensorUtil {

    /**
     * Of the two main-page events, only this view sends referer_title; the bean's elementName is
     * ignored here.
     */
    public static void posterMainView(Context ctx, PosterSensorBean bean) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("agent_code",bean.agentCode);
            properties.put("referer_title",bean.refererTitle);
            properties.put("source_module",bean.sourceModule);
            properties.put("access",bean.access);
            SensorsUtils.getInstance().eventClickChild(ctx,"posterMainView",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Omits referer_title, so a bean reused from posterMainView reports only the clicked element
     * name.
     */
    public static void posterMainElementClick(Context ctx, PosterSensorBean bean) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("agent_code",bean.agentCode);
            properties.put("$element_name",bean.elementName);
            properties.put("source_module",bean.sourceModule);
            properties.put("access",bean.access);
            SensorsUtils.getInstance().eventClickChild(ctx,"posterMainElementClick",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the related number and name and the poster type, name and number, along with
     * referer_title. A null field, such as an unset posterNo, drops out of the payload because put
     * with null removes the key.
     */
    public static void posterDetailView(Context ctx, PosterSensorBean bean) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("agent_code",bean.agentCode);
            properties.put("related_no",bean.relatedNo);
            properties.put("related_name",bean.relatedName);
            properties.put("poster_type",bean.posterType);
            properties.put("poster_name",bean.posterName);
            properties.put("poster_no",bean.posterNo);
            properties.put("referer_title",bean.refererTitle);
            properties.put("source_module",bean.sourceModule);
            properties.put("access",bean.access);
            SensorsUtils.getInstance().eventClickChild(ctx,"posterDetailView",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same poster fields as posterDetailView but without referer_title.
     */
    public static void posterClick(Context ctx, PosterSensorBean bean) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("agent_code",bean.agentCode);
            properties.put("related_no",bean.relatedNo);
            properties.put("related_name",bean.relatedName);
            properties.put("poster_type",bean.posterType);
            properties.put("poster_name",bean.posterName);
            properties.put("poster_no",bean.posterNo);
            properties.put("source_module",bean.sourceModule);
            properties.put("access",bean.access);
            SensorsUtils.getInstance().eventClickChild(ctx,"posterClick",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the posterClick fields plus $element_name, so this is the only poster event carrying
     * both the poster identifiers and the clicked element.
     */
    public static void posterDetailElementClick(Context ctx, PosterSensorBean bean) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("agent_code",bean.agentCode);
            properties.put("related_no",bean.relatedNo);
            properties.put("related_name",bean.relatedName);
            properties.put("poster_type",bean.posterType);
            properties.put("poster_name",bean.posterName);
            properties.put("poster_no",bean.posterNo);
            properties.put("$element_name",bean.elementName);
            properties.put("source_module",bean.sourceModule);
            properties.put("access",bean.access);
            SensorsUtils.getInstance().eventClickChild(ctx,"posterDetailElementClick",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
