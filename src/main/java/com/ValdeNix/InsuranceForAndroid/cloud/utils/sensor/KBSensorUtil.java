/*
 * Provides analytics helpers shared across pages. pageView and pageElementClick take the event
 * name from the caller, so one payload shape can serve many events. traceChain always sends
 * "traceChain" with trace_id, span_id and parent_id, which link a view to the one before it. Each
 * helper builds a JSONObject and passes it to SensorsUtils.eventClickChild. A JSONException is
 * printed, and nothing is sent.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.PageViewSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.TraceChainBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;

import org.json.JSONException;
import org.json.JSONObject;

public class KBSensorUtil {

    /**
     * 页面view 浏览事件
     */
    public static void pageView(Context activity, PageViewSensorBean pageViewSensorBean, String eventKey) {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access", pageViewSensorBean.access);//接入渠道
            jsonObject.put("source_module", pageViewSensorBean.sourceModule);//页面编号
            jsonObject.put("agent_code", pageViewSensorBean.agentCode);//代理人编码
            jsonObject.put("$title", pageViewSensorBean.title);//标题
            jsonObject.put("referer_module", pageViewSensorBean.refererModule);//来源模块名称
            jsonObject.put("referer_title", pageViewSensorBean.refererTitle);//来源标题
            jsonObject.put("referer_assembly_name", pageViewSensorBean.refererAssemblyName);//来源控件名称
            // eventKey is passed through unchecked, so the caller decides which event these view
            // fields are recorded under.
            SensorsUtils.getInstance().eventClickChild(activity, eventKey, jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * pageElementClick
     */
    public static void pageElementClick(Context activity, HomeSensorBean homeSensorBean, String eventKey) {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("assembly_name", homeSensorBean.assemblyName);
            jsonObject.put("$element_name", homeSensorBean.elementName);
            jsonObject.put("related_no", homeSensorBean.relatedNo);
            jsonObject.put("related_name", homeSensorBean.relatedName);
            jsonObject.put("related_url", homeSensorBean.relatedUrl);
            jsonObject.put("source_module", homeSensorBean.sourceModule);
            jsonObject.put("access", homeSensorBean.access);
            // This has the same seven keys as HomeSensorUtil.homePageElementClick, but the event
            // name comes from eventKey.
            SensorsUtils.getInstance().eventClickChild(activity, eventKey, jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * 链路追踪事件
     */
    public static void traceChain(Context activity, TraceChainBean traceChainBean) {

        try {
            // trace_id, span_id and parent_id are copied from the bean as given; this code neither
            // creates nor checks them.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("trace_id", traceChainBean.traceId);
            jsonObject.put("span_id", traceChainBean.spanId);
            jsonObject.put("parent_id", traceChainBean.parentId);
            jsonObject.put("view_event_name", traceChainBean.viewEventName);
            jsonObject.put("$title", traceChainBean.title);
            // referer_module is read from the bean field refererMoude.
            jsonObject.put("referer_module", traceChainBean.refererMoude);
            jsonObject.put("referer_assembly_name", traceChainBean.refererAssemblyName);
            jsonObject.put("referer_title", traceChainBean.refererTitle);
            jsonObject.put("referer_source", traceChainBean.refererSource);
            jsonObject.put("access", traceChainBean.access);
            jsonObject.put("source_module", traceChainBean.sourceModule);
            SensorsUtils.getInstance().eventClickChild(activity, "traceChain", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
