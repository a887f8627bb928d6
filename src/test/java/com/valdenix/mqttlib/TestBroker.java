package com.valdenix.mqttlib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ValdeNix.InsuranceForAndroid.cloud.update.VersionService;
import com.valdenix.mqttlib.service.MqttService;

import io.moquette.broker.Server;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;
import java.util.function.BooleanSupplier;

/**
 * An MQTT broker (Moquette) for tests, on a free localhost port that speaks TLS only (the app
 * connects with "ssl://host:port"). Its certificate is for "localhost"; trustClients() makes
 * Paho clients in this JVM trust it.
 */
public final class TestBroker {
    private final Server server = new Server();
    private final int port;

    private TestBroker(int port) {
        this.port = port;
    }

    public static TestBroker start() throws IOException {
        File dir = Files.createTempDirectory("broker").toFile();
        File keyStore = copy("mqtt/broker.p12", new File(dir, "broker.p12"));
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties config = new Properties();
        config.setProperty("host", "localhost");
        config.setProperty("port", "disabled");
        config.setProperty("ssl_port", String.valueOf(port));
        config.setProperty("jks_path", keyStore.getAbsolutePath());
        config.setProperty("key_store_type", "pkcs12");
        config.setProperty("key_store_password", "brokerpass");
        config.setProperty("key_manager_password", "brokerpass");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("data_path", dir.getAbsolutePath());
        TestBroker broker = new TestBroker(port);
        broker.server.startServer(config);
        return broker;
    }

    /** Paho reads the trust store from these properties when no socket factory is given. */
    public static void trustClients() throws IOException {
        // Security providers are JVM-wide: a test run before with Conscrypt on leaves it first, and OkHttp would pick it
        java.security.Security.removeProvider("Conscrypt");
        File trustStore = copy("mqtt/trust.p12", File.createTempFile("trust", ".p12"));
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "trustpass");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static File copy(String resource, File target) throws IOException {
        try (InputStream in = TestBroker.class.getClassLoader().getResourceAsStream(resource);
             FileOutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("missing test resource " + resource);
            }
            in.transferTo(out);
        }
        return target;
    }

    /**
     * Lets MqttAndroidClient bind to its service in a Robolectric test; as on a phone, each of the app's services
     * answers its own bind (the update's VersionService too).
     */
    public static void bindMqttService(Application app) {
        // the binding is registered before the service's creation runs the main looper: a bind the app asked for
        // earlier is answered with it, not with no binder
        org.robolectric.android.controller.ServiceController<MqttService> service = Robolectric.buildService(MqttService.class);
        Intent mqtt = new Intent(app, MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(), service.get().onBind(mqtt));
        service.create();
        Intent update = new Intent(app, VersionService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(update, update.getComponent(),
                Robolectric.buildService(VersionService.class, update).create().get().onBind(update));
    }

    /** Runs the main looper until the condition holds (MQTT results arrive on the main thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public int port() {
        return port;
    }

    public String serverUri() {
        return "ssl://localhost:" + port;
    }

    public void stop() {
        server.stopServer();
    }
}
