/*
 * Sends the two greeting-card list events. Each method copies bean fields into a JSONObject and
 * passes it to SensorsUtils.eventClickChild under a fixed event name.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.GreetCardClickSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.GreetCardPageSensorBean;

import org.json.JSONException;
import org.json.JSONObject;

public class GreetCardSensorUtil {

    /**
     * 文创列表页浏览事件
     */
    public static void greetingCardsListPageView(Context activity, GreetCardPageSensorBean greetCardPageSensorBean) {

        // The page-view payload carries the "$title" key with its $ prefix exactly as written,
        // plus all four referer fields. Null bean fields are left out by put.
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("$title", greetCardPageSensorBean.title);//事件页面
            jsonObject.put("source_module", greetCardPageSensorBean.sourceModule);//来源模块
            jsonObject.put("access", greetCardPageSensorBean.access);//接入渠道
            jsonObject.put("referer_assembly_name", greetCardPageSensorBean.refererAssemblyName);//来源控件名称
            jsonObject.put("referer_title", greetCardPageSensorBean.refererTitle);//来源标题
            jsonObject.put("referer_module", greetCardPageSensorBean.refererModule);//来源模块
            jsonObject.put("referer_source", greetCardPageSensorBean.refererSource);//来源

            SensorsUtils.getInstance().eventClickChild(activity, "greetingCardsListPageView", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文创列表页元素点击
     */
    public static void greetingCardsListPageElementView(Context activity, GreetCardClickSensorBean greetCardClickSensorBean) {
        // The element payload adds "$element_name" and, of the referer fields, keeps only
        // referer_source. A JSONException is printed and no event is sent.
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("$title", greetCardClickSensorBean.title);//事件页面
            jsonObject.put("$element_name", greetCardClickSensorBean.elementName);//元素名称
            jsonObject.put("referer_source", greetCardClickSensorBean.refererSource);//来源
            jsonObject.put("access", greetCardClickSensorBean.access);//接入渠道
            jsonObject.put("source_module", greetCardClickSensorBean.sourceModule);//来源模块

            SensorsUtils.getInstance().eventClickChild(activity, "greetingCardsListPageElementView", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
