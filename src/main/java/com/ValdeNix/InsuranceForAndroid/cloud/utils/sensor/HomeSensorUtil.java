/*
 * Sends home-page, personal-center, family, feed and education navigation events. Each method
 * builds a JSONObject and passes it to SensorsUtils.eventClickChild. Most of the click methods
 * read the same seven HomeSensorBean fields and differ only in the event name they send. The two
 * view methods take no bean and send fixed values instead.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor;

import android.content.Context;

import com.valdenix.net.beans.home.sensor.HomeFeedSensorBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeSensorUtil {

    /**
     * ‘首页’导航页面浏览
     */
    public static void homePageView(Context activity) {

        try {

            JSONObject jsonObject = new JSONObject();
            // Both values are hard-coded here, so this event always reports source_module "首页" and
            // access "Android", whatever page actually calls it.
            jsonObject.put("source_module", "首页");
            jsonObject.put("access", "Android");

            // A JSONException from put is printed below, and no event is sent.
            SensorsUtils.getInstance().eventClickChild(activity, "homePageView", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * ‘首页’导航页面点击事件
     */
    public static void homePageElementClick(Context activity, HomeSensorBean homePageElementClickBean) {

        try {

            // These seven keys are the shared click shape that moreElementClickClick,
            // familyElementClickEvent, eduElementClickClick and KBSensorUtil.pageElementClick also
            // send.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("assembly_name", homePageElementClickBean.assemblyName);
            jsonObject.put("$element_name", homePageElementClickBean.elementName);
            jsonObject.put("related_no", homePageElementClickBean.relatedNo);
            jsonObject.put("related_name", homePageElementClickBean.relatedName);
            jsonObject.put("related_url", homePageElementClickBean.relatedUrl);
            jsonObject.put("source_module", homePageElementClickBean.sourceModule);
            jsonObject.put("access", homePageElementClickBean.access);

            SensorsUtils.getInstance().eventClickChild(activity, "homePageElementClick", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更多点击
     */
    public static void moreElementClickClick(Context activity, HomeSensorBean homePageElementClickBean) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("assembly_name", homePageElementClickBean.assemblyName);
            jsonObject.put("$element_name", homePageElementClickBean.elementName);
            jsonObject.put("related_no", homePageElementClickBean.relatedNo);
            jsonObject.put("related_name", homePageElementClickBean.relatedName);
            jsonObject.put("related_url", homePageElementClickBean.relatedUrl);
            jsonObject.put("source_module", homePageElementClickBean.sourceModule);
            jsonObject.put("access", homePageElementClickBean.access);

            // The event name is "moreElementClick", not the method name, so searches by method
            // name won't find this event.
            SensorsUtils.getInstance().eventClickChild(activity, "moreElementClick", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 个人中心浏览
     */
    public static void personalCenterView(Context activity) {

        try {
            JSONObject jsonObject = new JSONObject();
            // This is fixed like homePageView: it always sends source_module "个人中心" and access
            // "Android".
            jsonObject.put("source_module", "个人中心");
            jsonObject.put("access", "Android");

            SensorsUtils.getInstance().eventClickChild(activity, "personalCenterView", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * ‘个人中心’导航页面点击事件
     */
    public static void personalCenterElementClick(Context activity, HomeSensorBean homePageElementClickBean) {

        try {

            // The keys are the same as in homePageElementClick; the different put order does not
            // matter, because JSONObject keys are unordered.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("assembly_name", homePageElementClickBean.assemblyName);
            jsonObject.put("$element_name", homePageElementClickBean.elementName);
            jsonObject.put("source_module", homePageElementClickBean.sourceModule);
            jsonObject.put("related_no", homePageElementClickBean.relatedNo);
            jsonObject.put("related_name", homePageElementClickBean.relatedName);
            jsonObject.put("related_url", homePageElementClickBean.relatedUrl);
            jsonObject.put("access", homePageElementClickBean.access);

            SensorsUtils.getInstance().eventClickChild(activity, "personalCenterElementClick", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 家人点击事件
     */
    public static void familyElementClickEvent(Context activity, HomeSensorBean homePagesensorBean) {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("assembly_name", homePagesensorBean.assemblyName);
            jsonObject.put("$element_name", homePagesensorBean.elementName);
            jsonObject.put("related_no", homePagesensorBean.relatedNo);
            jsonObject.put("related_name", homePagesensorBean.relatedName);
            jsonObject.put("related_url", homePagesensorBean.relatedUrl);
            jsonObject.put("source_module", homePagesensorBean.sourceModule);
            jsonObject.put("access", homePagesensorBean.access);

            // This sends under "familyElementClick", which differs from the method name
            // familyElementClickEvent.
            SensorsUtils.getInstance().eventClickChild(activity, "familyElementClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 信息流点击事件
     */
    public static void feedStreamClick(Context activity, HomeFeedSensorBean homePageFeedStreamClick) {

        try {

            // The feed payload uses HomeFeedSensorBean and content_no, content_name and
            // content_type instead of the related_* keys.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content_no", homePageFeedStreamClick.contentNo);
            jsonObject.put("content_name", homePageFeedStreamClick.contentName);
            jsonObject.put("content_type", homePageFeedStreamClick.contentType);
            jsonObject.put("$element_name", homePageFeedStreamClick.elementName);
            jsonObject.put("source_module", homePageFeedStreamClick.sourceModule);
            jsonObject.put("access", homePageFeedStreamClick.access);

            SensorsUtils.getInstance().eventClickChild(activity, "feedStreamClick", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 教育-》点击某个导师  进入直播/课程列表/直播间详情
     */
    public static void eduElementClickClick(Context activity, HomeSensorBean homePageElementClickBean) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("assembly_name", homePageElementClickBean.assemblyName);
            jsonObject.put("$element_name", homePageElementClickBean.elementName);
            jsonObject.put("related_no", homePageElementClickBean.relatedNo);
            jsonObject.put("related_name", homePageElementClickBean.relatedName);
            jsonObject.put("related_url", homePageElementClickBean.relatedUrl);
            jsonObject.put("source_module", homePageElementClickBean.sourceModule);
            jsonObject.put("access", homePageElementClickBean.access);

            // This sends under "eduElementClick"; the method name ends in ClickClick.
            SensorsUtils.getInstance().eventClickChild(activity, "eduElementClick", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
