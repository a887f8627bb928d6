/*
 * Sends two renewal tab clicks, xqMoreClick and xqRenewalManagementClick, through SensorsUtils.
 * Both send the same four keys from beans of different types, so only the bean class and the event
 * name tell them apart. JSON failures are printed and the event is skipped.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.renewal.RenewalIndexTabClickSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.renewal.RenewalMorePageTabClickSensorBean;

import org.json.JSONException;
import org.json.JSONObject;

public class RenewalSensorUtil {


    /**
     * Reads elementName, agentCode, access and sourceModule from the more-page bean; any null
     * field is left out.
     */
    public static void renewalMorePageClick(Context ctx, RenewalMorePageTabClickSensorBean bean){
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_name",bean.elementName);
            properties.put("agent_code",bean.agentCode);
            properties.put("access",bean.access);
            properties.put("source_module",bean.sourceModule);
            SensorsUtils.getInstance().eventClickChild(ctx,"xqMoreClick",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Differs from renewalMorePageClick only in its bean type and the event name it passes.
     */
    public static void renewalManagementClick(Context ctx, RenewalIndexTabClickSensorBean bean){
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_name",bean.elementName);
            properties.put("agent_code",bean.agentCode);
            properties.put("access",bean.access);
            properties.put("source_module",bean.sourceModule);
            SensorsUtils.getInstance().eventClickChild(ctx,"xqRenewalManagementClick",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
