/*
 * Turns an order-index click bean into a JSON property set and sends it as the ResAllMyOrderClick
 * event through the shared SensorsUtils tracker. A JSON error is printed and that event is
 * dropped.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.order.OrderIndexClickSensorBean;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSensorUtil {

    /**
     * Each bean field is copied under a fixed key, and these keys are the names the analytics side
     * receives. A null field is left out, because JSONObject.put with a null value removes the
     * key.
     */
    public static void orderIndexClick(Context ctx, OrderIndexClickSensorBean bean){
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title",bean.title);
            properties.put("$element_name",bean.elementName);
            properties.put("access",bean.access);
            properties.put("referer_title",bean.refererTitle);
            properties.put("referer_source",bean.refererSource);
            properties.put("referer_module",bean.refererModule);
            properties.put("referer_assembly_name",bean.refererAssemblyName);
            properties.put("source_module",bean.sourceModule);
            properties.put("agent_code",bean.agentCode);
            properties.put("dt_user_id",bean.dtUserId);
            SensorsUtils.getInstance().eventClickChild(ctx,"ResAllMyOrderClick",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
