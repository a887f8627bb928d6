package com.velrovio.screen;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test-only backend of the reception room on a free localhost port: answers each path with the JSON
 * given for it and remembers the body it received. The app is pointed at it through the
 * valdenix.backend setting.
 */
final class ScreenBackend {
    final Map<String, String> answers = new ConcurrentHashMap<>();
    final Map<String, String> received = new ConcurrentHashMap<>();
    private final HttpServer server;

    ScreenBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                received.put(path, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            String answer = answers.getOrDefault(path, "{\"status\":500,\"message\":\"no route " + path + "\"}");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("valdenix.backend", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    void stop() {
        System.clearProperty("valdenix.backend");
        server.stop(0);
    }
}
