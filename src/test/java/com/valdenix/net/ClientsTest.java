package com.valdenix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.net.HttpForOkHttp;
import com.ValdeNix.InsuranceForAndroid.net.NetSuccessState;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import androidx.collection.ArrayMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;

/**
 * One request through each client against the backend stand-in: HttpForOkHttp_V2 (DES-encrypted bodies)
 * and PublicNet, which runs on RetrofitAPIManager; both carry the logged-in session.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    private Backend backend;
    private Context context;

    @Before
    public void login() throws Exception {
        // The backend must be up before login, because AgentLogin.login is given it.
        backend = Backend.start();
        context = RuntimeEnvironment.getApplication();
        AgentLogin.login(context, backend);
    }

    @After
    public void stopBackend() {
        // Logout runs before the backend stops, and clears the session that the next test's login
        // replaces.
        AgentLogin.logout(context);
        backend.stop();
    }

    /**
     * On timeout this returns null instead of failing, so callers check the result themselves.
     */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return result.get();
    }

    /**
     * Maps the outcomes to strings: Success gives the body, noData gives "noData", Failure gives
     * "failure " plus the message.
     */
    private String v2Post(String url, ArrayMap<String, Object> params) throws InterruptedException {
        AtomicReference<String> reply = new AtomicReference<>();
        HttpForOkHttp_V2.getHttpInstance().post(url, params, new MyNetSuccessState<String>(context, null) {
            @Override
            public void Success(String s) {
                reply.set(s);
            }

            @Override
            public void noData() {
                reply.set("noData");
            }

            @Override
            public void Failure(String message) {
                reply.set("failure " + message);
            }
        });
        return await(reply);
    }

    @Test
    public void encryptedEduRequestsCarryTheSession() throws Exception {
        ArrayMap<String, Object> course = new ArrayMap<>();
        course.put("goodsId", "G1002");
        String added = v2Post(DTapi.getEduUri(DTapi.EDU_ADD_COLLECTION), course);
        // The reply is passed as the message so that a failing status shows the whole body.
        assertTrue(added, added.contains("\"status\":\"200\""));

        // The favourites request is sent with empty parameters and must list exactly the course
        // added just before under the same session.
        String favourites = v2Post(DTapi.getEduUri(DTapi.MYFAVORITE), new ArrayMap<>());
        com.google.gson.JsonArray rows = JsonParser.parseString(favourites).getAsJsonObject().getAsJsonArray("body");
        assertEquals(1, rows.size());
        assertEquals("G1002", rows.get(0).getAsJsonObject().get("goodsId").getAsString());
    }

    @Test
    public void publicNetUserInfo() throws Exception {
        AtomicReference<String> user = new AtomicReference<>();
        // The user's JSON reaches the test through the AtomicReference's setter, which serves as
        // the callback.
        PublicNet.getInstance().getUserInfo(context, user::set);
        String json = await(user);
        assertNotNull(json);
        // The phone number must match the account that AgentLogin signed in.
        assertEquals("13800000001", JsonParser.parseString(json).getAsJsonObject().get("phone").getAsString());
    }

    @Test
    public void postAnswered503ReachesTheCallbackAsFailure() throws Exception {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
        HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        busy.createContext("/", exchange -> {
            // A length of -1 sends the 503 with no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        busy.start();
        try {
            AtomicReference<String> reply = new AtomicReference<>();
            // The URL uses the port that was actually bound, read back from the server.
            HttpForOkHttp.getHttpInstance(context).post("http://localhost:" + busy.getAddress().getPort() + "/busy", new ArrayMap<>(),
                    new NetSuccessState() {
                        @Override
                        public void onSuccess(String result) {
                            reply.set("success " + result);
                        }

                        @Override
                        public void onFailure(String error) {
                            reply.set("failure " + error);
                        }
                    });
            String answer = await(reply);
            assertNotNull(answer);
            assertTrue(answer, answer.startsWith("failure"));
        } finally {
            // This runs in finally so the port is freed even when an assertion fails.
            busy.stop(0);
        }
    }
}
