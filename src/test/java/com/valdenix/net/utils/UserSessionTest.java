package com.valdenix.net.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.poster.PosterListResult;
import com.valdenix.net.beans.user.UserInfoBeanDatas;
import com.valdenix.net.beans.user.UserInfoResult;
import com.valdenix.net.retorift.HttpRequestManager;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.retorift.ServerDefinedException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Login and logout through UserInfoDataManager, and Retrofit calls against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSessionTest {

    private Backend backend;
    private Context context;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // The property is set before the Retrofit manager is refreshed below, which points the app
        // stack at this backend.
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        context = RuntimeEnvironment.getApplication();
        // Clearing the static instance makes getInstance build a new manager with no stored login.
        UserInfoDataManager.instance = null;
        RetrofitAPIManager.getInstance().loginStatusChange(context);
    }

    @After
    public void stopBackend() {
        // Cleared so that later tests do not point at a backend that has been stopped.
        System.clearProperty(HostConfig.PROPERTY);
        backend.stop();
    }

    /** What the H5 login page does: post the account, get the user with its token. */
    private JsonObject h5Login(String password) throws Exception {
        String json = "{\"phone\":\"13800000001\",\"password\":\"" + password + "\",\"tenantId\":\"T0001\"}";
        // A bare OkHttpClient is used here, outside the app's clients, so the request carries no
        // session.
        Request request = new Request.Builder().url(backend.baseUrl() + "gateway/kbc-ucs/api/noauth/user/login")
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void loginThenLogout() throws Exception {
        // A wrong password comes back as resp_code 500 inside the JSON; the response is parsed
        // here, not thrown, because it does not pass through the app's converter.
        assertEquals(500, h5Login("wrong").get("resp_code").getAsInt());

        JsonObject reply = h5Login("Passw0rd");
        // datas is turned back into a string and mapped onto the bean the app stores.
        UserInfoBeanDatas datas = GsonTransformUtil.getInstance().stringToBean(reply.get("datas").toString(), UserInfoBeanDatas.class);
        UserInfoDataManager user = UserInfoDataManager.getInstance(context);
        user.loginSuccessOrReFresh(context, datas);
        RetrofitAPIManager.getInstance().loginStatusChange(context);
        assertTrue(user.isLogin());
        assertEquals("10001", user.getUserId());
        // The last four digits of 13800000001 give "0001".
        assertEquals("0001", user.getLast4Phone());

        // the session reaches the backend: the user's own profile comes back
        HttpRequestManager api = RetrofitAPIManager.getInstance().defaultBaseUrl(context);
        UserInfoResult info = api.getUserInfo(RequestBodyUtil.toAddDefaultRequest(context, null)).blockingFirst();
        assertEquals("10001", info.datas.get("id").getAsString());

        user.exitLoginSuccess(context);
        assertFalse(user.isLogin());
        // After logout the token is an empty string, not null.
        assertEquals("", UserInfoDataManager.getInstance(context).getToken());
        try {
            // The api built before logout is reused, and the same call is now refused with 401.
            api.getUserInfo(RequestBodyUtil.toAddDefaultRequest(context, null)).blockingFirst();
            fail("logged out");
        } catch (ServerDefinedException e) {
            assertEquals(401, e.code);
        }
    }

    @Test
    public void postedStateIsAnsweredBack() throws Exception {
        JsonObject reply = h5Login("Passw0rd");
        UserInfoDataManager.getInstance(context).loginSuccessOrReFresh(context,
                GsonTransformUtil.getInstance().stringToBean(reply.get("datas").toString(), UserInfoBeanDatas.class));
        HttpRequestManager api = RetrofitAPIManager.getInstance().defaultBaseUrl(context);

        Map<String, Object> poster = new HashMap<>();
        poster.put("posterId", "PO2");
        BaseResult added = api.posterAddCollect(RequestBodyUtil.toAddDefaultRequest(context, poster)).blockingFirst();
        assertEquals(0, added.resp_code);
        PosterListResult collected = api.posterCollectList(RequestBodyUtil.toAddDefaultRequest(context, new HashMap<>())).blockingFirst();
        // The backend is new for each test, so PO2 is the only collected poster and the total is
        // 1.
        assertEquals(1, collected.datas.total);
        assertEquals("PO2", collected.datas.list.get(0).posterId);

        // an expired session is refused with 401
        backend.store().expireSessions();
        try {
            api.posterCollectList(RequestBodyUtil.toAddDefaultRequest(context, new HashMap<>())).blockingFirst();
            fail("expired");
        } catch (ServerDefinedException e) {
            assertEquals(401, e.code);
        }
    }

    @Test
    public void specialTypeZeroIsNotSpecial() throws Exception {
        UserInfoBeanDatas datas = GsonTransformUtil.getInstance().stringToBean(h5Login("Passw0rd").get("datas").toString(), UserInfoBeanDatas.class);
        UserInfoDataManager user = UserInfoDataManager.getInstance(context);
        // The same bean is stored twice, and the second loginSuccessOrReFresh overwrites the
        // first, so only specialType changes between the checks.
        datas.specialType = "0";
        user.loginSuccessOrReFresh(context, datas);
        assertFalse(user.isSpecialType());
        datas.specialType = "1";
        user.loginSuccessOrReFresh(context, datas);
        assertTrue(user.isSpecialType());
    }
}
