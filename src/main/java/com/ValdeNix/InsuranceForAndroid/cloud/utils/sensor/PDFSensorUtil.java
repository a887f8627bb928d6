/*
 * Three static reporters each build a JSONObject from a sensor bean and pass it to
 * SensorsUtils.eventClickChild under a fixed event name: LeaveDtClick for the leave download
 * click, fileView for a PDF page view and fileShareClick for a share click. They share no state,
 * and each call stands on its own. A JSONException is printed and that event is not sent.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.PdfPageSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.PdfShareClickSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.leave.LeaveDownloadSensorBean;

import org.json.JSONException;
import org.json.JSONObject;

public class PDFSensorUtil {

    /**
     * Sends the key user_id, not the dt_user_id key used by the order reporter. A bean field left
     * null is omitted from the payload.
     */
    public static void leaveDownloadClick(Context ctx, LeaveDownloadSensorBean bean) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title",bean.title);
            properties.put("$element_name",bean.elementName);
            properties.put("access",bean.access);
            properties.put("source_module",bean.sourceModule);
            properties.put("user_id",bean.userId);
            properties.put("agent_code",bean.agentCode);
            SensorsUtils.getInstance().eventClickChild(ctx,"LeaveDtClick",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only agent code, access and source module go out; a view sends no title or element name.
     */
    public static void fileView(Context ctx, PdfPageSensorBean bean) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("agent_code",bean.agentCode);
            properties.put("access",bean.access);
            properties.put("source_module",bean.sourceModule);
            SensorsUtils.getInstance().eventClickChild(ctx,"fileView",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void fileShareClick(Context ctx, PdfShareClickSensorBean bean) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_name",bean.elementName);
            properties.put("agent_code",bean.agentCode);
            properties.put("access",bean.access);
            properties.put("source_module",bean.sourceModule);
            SensorsUtils.getInstance().eventClickChild(ctx,"fileShareClick",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
