/*
 * The backend stand-in's object storage endpoint (the seed's oss endpoint): a small HTTP/1.1 listener
 * on its own localhost port that hands each request to Store.oss. It writes its status line and
 * headers itself, so their names reach the storage SDK as sent ("ETag", which the JDK server of
 * Backend would spell "Etag" and the SDK's case-sensitive lookup would miss).
 */
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class OssListener {

    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final java.util.Set<Socket> connections = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private Store store;

    OssListener() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** The endpoint's root URL, e.g. "http://localhost:PORT/". */
    String baseUrl() {
        return "http://localhost:" + socket.getLocalPort() + "/";
    }

    void start(Store store) {
        this.store = store;
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    connections.add(client);
                    pool.execute(() -> serve(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
        // kept-alive connections would keep their readers blocked after the stop
        for (Socket connection : connections) {
            try {
                connection.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The requests of one connection, one after another (keep-alive), until the client closes it. */
    private void serve(Socket client) {
        try (Socket connection = client) {
            InputStream in = new BufferedInputStream(connection.getInputStream());
            OutputStream out = connection.getOutputStream();
            for (String line = line(in); line != null && !line.isEmpty(); line = line(in)) {
                String[] request = line.split(" ");
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
                    int colon = header.indexOf(':');
                    headers.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                }
                byte[] body = new byte[Integer.parseInt(headers.getOrDefault("Content-Length", "0"))];
                for (int read = 0, n; read < body.length; read += n) {
                    if ((n = in.read(body, read, body.length - read)) < 0) return;
                }
                URI uri = URI.create(request[1]);
                Store.OssReply reply = store.oss(request[0], uri.getPath().replaceFirst("^/+", ""), Backend.form(uri.getRawQuery()),
                        headers.getOrDefault("Authorization", ""), headers.get("x-oss-security-token"), body);
                StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.status).append(reply.status < 300 ? " OK" : " Error").append("\r\n");
                reply.headers.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
                head.append("Content-Length: ").append(reply.body.length).append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                if (!"HEAD".equals(request[0])) out.write(reply.body);
                out.flush();
            }
        } catch (IOException ignored) {
            // the client went away (a cancelled upload closes its connections)
        } finally {
            connections.remove(client);
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) return line.size() == 0 ? null : line.toString("UTF-8");
            if (c != '\r') line.write(c);
        }
        return line.toString("UTF-8");
    }
}
