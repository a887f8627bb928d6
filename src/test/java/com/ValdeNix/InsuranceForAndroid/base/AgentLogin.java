package com.ValdeNix.InsuranceForAndroid.base;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdenix.mqttlib.TestBroker;
import com.valdenix.net.beans.user.UserInfoBeanDatas;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.HostConfig;
import com.valdenix.net.utils.UserInfoDataManager;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Logs the seeded agent in and out as the login page does, for the tests. */
public final class AgentLogin {
    /** The setting that gives the device's position, "latitude,longitude" (the location SDK's stand-in reads it). */
    public static final String LOCATION = "valdenix.location";

    private AgentLogin() {
    }

    /** Points the app at the backend stand-in and logs the seeded agent in, as the login page does. */
    public static void login(Context context, Backend backend) throws Exception {
        login(context, backend, "13800000001", "Passw0rd");
    }

    /** Logs another seeded agent in (13800000002: not verified, not an employee). */
    public static void login(Context context, Backend backend, String phone, String password) throws Exception {
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        System.setProperty(LOCATION, "31.2397,121.4998"); // the device is in Shanghai (the location SDK's fix)
        // a logged-in app opens its MQ channel on coming to the foreground: the manifest's MQTT service answers the bind
        TestBroker.bindMqttService((Application) context.getApplicationContext());
        String json = "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}";
        Request request = new Request.Builder().url(backend.baseUrl() + "gateway/kbc-ucs/api/noauth/user/login")
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            UserInfoDataManager.getInstance(context).loginSuccessOrReFresh(context,
                    GsonTransformUtil.getInstance().stringToBean(reply.get("datas").toString(), UserInfoBeanDatas.class));
        }
    }

    /** Logs the agent out again and forgets the backend, so that the next test starts logged out. */
    public static void logout(Context context) {
        UserInfoDataManager.getInstance(context).exitLogin(context);
        System.clearProperty(HostConfig.PROPERTY);
        System.clearProperty(LOCATION);
    }
}
