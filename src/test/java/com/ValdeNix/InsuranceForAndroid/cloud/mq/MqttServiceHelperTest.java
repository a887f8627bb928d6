/*
 * Runs one end-to-end MQ session under Robolectric. setUp starts a test MQTT broker and a backend
 * and points the app at both through system properties. It also connects a second Paho client as
 * the far end, registers this class on EventBus and logs an agent in the way the H5 page would.
 * The test opens HomeActivity, which makes MqttServiceHelper connect and subscribe. The peer's
 * cache-flush message must come back as a ClearWebCache event, a message the helper publishes must
 * reach the peer, and onlyDisconnect must send an offline status before the connection drops.
 * tearDown undoes these steps and resets the helper singleton.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.mq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdenix.mqttlib.TestBroker;
import com.valdenix.net.beans.event.ClearWebCache;
import com.valdenix.net.beans.user.UserInfoBeanDatas;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.HostConfig;
import com.valdenix.net.utils.UserInfoDataManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Store;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's MQ connection for a logged-in user: configuration from the backend, TLS connection to
 * the broker, the cache-flush message arriving as a ClearWebCache event, a status message going
 * out, and the offline report when the connection is closed.
 */
@RunWith(RobolectricTestRunner.class)
// its own sandbox (instrumentedPackages tells it apart): OkHttp fixes its TLS platform once per sandbox, and an
// earlier test with Conscrypt on would leave it there
@Config(instrumentedPackages = "mqtt.own.sandbox")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MqttServiceHelperTest {

    private Backend backend;
    private TestBroker broker;
    private MqttClient peer;
    /**
     * Collects every ClearWebCache posted while this instance is registered; the test polls it
     * through TestBroker.await.
     */
    private final List<ClearWebCache> cacheEvents = new ArrayList<>();
    private ActivityController<HomeActivity> home;

    @Subscribe
    public void onClearWebCache(ClearWebCache event) {
        cacheEvents.add(event);
    }

    @Before
    public void setUp() throws Exception {
        broker = TestBroker.start();
        TestBroker.trustClients();
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication());
        // The broker's port goes into the Store.MQTT_PORT property before the backend starts, so
        // the MQ configuration the backend hands out names this broker.
        System.setProperty(Store.MQTT_PORT, String.valueOf(broker.port()));
        backend = Backend.start();
        // Points the app's network layer at the backend; tearDown clears the property again.
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        // The peer uses in-memory persistence, so nothing is written to disk between runs.
        peer = new MqttClient(broker.serverUri(), "peer", new MemoryPersistence());
        peer.connect();
        // Registration comes before login, so no event posted during login or afterwards is
        // missed.
        EventBus.getDefault().register(this);
        login(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        if (home != null) {
            // home stays null when the test fails before building HomeActivity.
            home.close();
        }
        // Clearing the singleton makes the next getInstance build a new helper rather than reuse
        // this one's disconnected client.
        MqttServiceHelper.instance = null;
        // Paho refuses to disconnect a client that is not connected, hence the check.
        if (peer.isConnected()) {
            peer.disconnect();
        }
        broker.stop();
        System.clearProperty(HostConfig.PROPERTY);
        System.clearProperty(Store.MQTT_PORT);
        backend.stop();
    }

    /** What the H5 login page does, then what the app does with its answer. */
    private void login(Context context) throws Exception {
        String json = "{\"phone\":\"13800000001\",\"password\":\"Passw0rd\",\"tenantId\":\"T0001\"}";
        // Posts the credentials straight to the backend's no-auth login route with a plain
        // OkHttpClient, outside the app's own Retrofit stack.
        Request request = new Request.Builder().url(backend.baseUrl() + "gateway/kbc-ucs/api/noauth/user/login")
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The response sits in try-with-resources, so it is closed even when parsing the body
            // fails.
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        // Nulling the instance makes getInstance build a fresh manager, so no user from an earlier
        // test carries over.
        UserInfoDataManager.instance = null;
        // Only the reply's datas member is mapped to UserInfoBeanDatas and handed over as a
        // successful login.
        UserInfoDataManager.getInstance(context).loginSuccessOrReFresh(context,
                GsonTransformUtil.getInstance().stringToBean(reply.get("datas").toString(), UserInfoBeanDatas.class));
        // Comes after the user is stored, so the Retrofit manager's login change sees the new
        // user.
        RetrofitAPIManager.getInstance().loginStatusChange(context);
    }

    @Test
    public void connectsReceivesPublishesAndReportsOffline() throws Exception {
        MqttServiceHelper helper = MqttServiceHelper.getInstance();
        List<String> subscribed = new ArrayList<>();
        // Each callback appends a marker, so the assertion below checks both which outcome was
        // reported and that it was reported just once.
        helper.setMqSubscribeStatue(new MQSubscribeStatueListener() {
            @Override
            public void subscribeSuccess() {
                subscribed.add("ok");
            }

            @Override
            public void subscribeFile() {
                subscribed.add("fail");
            }
        });

        // a logged-in start: the home screen fetches the MQ configuration and connects
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits until subscribing reports either way; then exactly one success is required.
        TestBroker.await(() -> !subscribed.isEmpty());
        assertEquals(List.of("ok"), subscribed);
        assertTrue(helper.mqttClient.isConnected());

        // The helper must turn this cacheFlush message into a ClearWebCache event whose message is
        // "2".
        peer.publish("kb/online", new MqttMessage("{\"type\":\"cacheFlush\"}".getBytes(StandardCharsets.UTF_8)));
        TestBroker.await(() -> !cacheEvents.isEmpty());
        assertEquals("2", cacheEvents.get(0).message);

        BlockingQueue<String> atPeer = new LinkedBlockingQueue<>();
        // The peer subscribes to the user's own topic before anything is published there, and a
        // queue lets poll wait up to ten seconds for each payload.
        peer.subscribe("kb/online/10001", (topic, message) -> atPeer.offer(new String(message.getPayload(), StandardCharsets.UTF_8)));
        List<String> sent = new ArrayList<>();
        helper.publishMessage("{\"msgId\":\"1\",\"type\":\"ping\"}", new MQPublishMessageStatue() {
            @Override
            public void sendSuccess() {
                sent.add("ok");
            }

            @Override
            public void sendFile() {
                sent.add("fail");
            }
        });
        TestBroker.await(() -> !sent.isEmpty());
        assertEquals(List.of("ok"), sent);
        // The published payload must arrive at the peer unchanged.
        assertEquals("{\"msgId\":\"1\",\"type\":\"ping\"}", atPeer.poll(10, TimeUnit.SECONDS));

        // Closing the connection first publishes the offline report, which the peer receives on
        // the same user topic.
        helper.onlyDisconnect(RuntimeEnvironment.getApplication());
        String offline = atPeer.poll(10, TimeUnit.SECONDS);
        JsonObject message = JsonParser.parseString(offline).getAsJsonObject();
        assertEquals("online", message.get("type").getAsString());
        // content is itself a JSON string, so it is parsed a second time to read onlineStatus and
        // userId.
        JsonObject status = JsonParser.parseString(message.get("content").getAsString()).getAsJsonObject();
        assertEquals("0", status.get("onlineStatus").getAsString());
        assertEquals("10001", status.get("userId").getAsString());
        // The disconnect finishes after the report is delivered, so the test waits for it before
        // asserting.
        TestBroker.await(() -> !helper.mqttClient.isConnected());
        assertFalse(helper.mqttClient.isConnected());
    }
}
