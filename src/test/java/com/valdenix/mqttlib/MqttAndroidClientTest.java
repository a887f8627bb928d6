/*
 * Runs MqttAndroidClient end to end against a TLS broker that TestBroker starts for each test,
 * with a plain Paho MqttClient named peer as the other party. setUp keeps a set order: it starts
 * the broker so its port is known, then installs the trust store before any TLS connection, then
 * registers the service bindings before any MqttAndroidClient exists. Listener results and message
 * callbacks come back through the main looper, so each step waits in TestBroker.await, which idles
 * that looper for up to 20 seconds. The recorder listeners append to one list in the order results
 * arrive, so each checked index matches one step.
 */
package com.valdenix.mqttlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.valdenix.mqttlib.service.MqttAndroidClient;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The app's MQTT client, bound to its service, against a real broker over TLS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MqttAndroidClientTest {
    /**
     * Replaced in connectFailureIsReported, which stops this broker and starts a new one, so
     * tearDown always stops the one that is running.
     */
    private TestBroker broker;
    private MqttClient peer;

    @Before
    public void setUp() throws Exception {
        broker = TestBroker.start();
        // Paho reads the trust store from system properties when it opens an ssl URI without a
        // socket factory, so this must run before peer.connect below.
        TestBroker.trustClients();
        Application app = RuntimeEnvironment.getApplication();
        // The bindings must be registered before the client asks to bind, or that bind would be
        // answered with no binder.
        TestBroker.bindMqttService(app);
        peer = new MqttClient(broker.serverUri(), "peer", new MemoryPersistence());
        peer.connect();
    }

    @After
    public void tearDown() throws Exception {
        if (peer.isConnected()) {
            peer.disconnect();
        }
        broker.stop();
    }

    /**
     * Each listener appends "name:ok" or "name:fail " plus the exception, so after a connect and a
     * subscribe the list reads "connect:ok", "subscribe:ok", and a failure carries its cause into
     * the assertion message.
     */
    private static IMqttActionListener recorder(List<String> events, String name) {
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                events.add(name + ":ok");
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                events.add(name + ":fail " + exception);
            }
        };
    }

    @Test
    public void publishAndReceiveThroughTheBroker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MqttAndroidClient client = new MqttAndroidClient(app, broker.serverUri(), "GID@@@device");
        List<String> events = new ArrayList<>();
        List<String> received = new ArrayList<>();
        List<Boolean> onMainThread = new ArrayList<>();
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                // Records the thread as each message is delivered; the assertion further down
                // expects the main looper's thread.
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
                received.add(topic + "=" + new String(message.getPayload(), StandardCharsets.UTF_8));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setUserName("Token|key|instance");
        options.setPassword("R||W|".toCharArray());
        // The user context is null, so the only outcome the test sees comes through the recorder.
        client.connect(options, null, recorder(events, "connect"));
        // The connect result is posted to the main looper, so it is only recorded once await idles
        // that looper.
        TestBroker.await(() -> !events.isEmpty());
        assertEquals("connect:ok", events.get(0));
        assertTrue(client.isConnected());

        client.subscribe(new String[]{"kb/online"}, new int[]{1}, null, recorder(events, "subscribe"));
        // Index 1 is the subscribe result because the connect result took index 0.
        TestBroker.await(() -> events.size() > 1);
        assertEquals("subscribe:ok", events.get(1));

        peer.publish("kb/online", new MqttMessage("{\"type\":\"cacheFlush\"}".getBytes(StandardCharsets.UTF_8)));
        TestBroker.await(() -> !received.isEmpty());
        assertEquals("kb/online={\"type\":\"cacheFlush\"}", received.get(0));
        assertTrue("callback on the main thread", onMainThread.get(0));

        // A one-slot queue passes the payload from Paho's callback thread to the test thread;
        // offer never blocks, and poll waits at most 10 seconds.
        BlockingQueue<String> atPeer = new ArrayBlockingQueue<>(1);
        // The peer subscribes before the client publishes so that the broker has a subscriber to
        // route the message to.
        peer.subscribe("kb/online/10001", (topic, message) -> atPeer.offer(new String(message.getPayload(), StandardCharsets.UTF_8)));
        client.publish("kb/online/10001", new MqttMessage("online".getBytes(StandardCharsets.UTF_8)), null, recorder(events, "publish"));
        TestBroker.await(() -> events.size() > 2);
        assertEquals("publish:ok", events.get(2));
        assertEquals("online", atPeer.poll(10, TimeUnit.SECONDS));

        IMqttToken disconnect = client.disconnect();
        // Disconnect finishes asynchronously, so the test waits for the token to complete before
        // it checks the connection state.
        TestBroker.await(disconnect::isComplete);
        assertNotNull(disconnect);
        assertTrue(!client.isConnected());
    }

    @Test
    public void connectFailureIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Once the broker is stopped, serverUri still names its old port, so the connect below has
        // nothing to reach.
        broker.stop();
        MqttAndroidClient client = new MqttAndroidClient(app, broker.serverUri(), "offline");
        List<String> events = new ArrayList<>();
        MqttConnectOptions options = new MqttConnectOptions();
        // A 5-second connect timeout keeps the failure well inside await's 20-second limit.
        options.setConnectionTimeout(5);
        client.connect(options, null, recorder(events, "connect"));
        TestBroker.await(() -> !events.isEmpty());
        // The event is passed as the message, so an unexpected "connect:ok" shows up in the
        // failure.
        assertTrue(events.get(0), events.get(0).startsWith("connect:fail"));
        assertTrue(!client.isConnected());
        // The new broker takes a fresh free port and gives tearDown a running broker to stop.
        broker = TestBroker.start();
    }
}
