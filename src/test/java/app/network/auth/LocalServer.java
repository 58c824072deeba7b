/*
 * Wraps the JDK HttpServer on an ephemeral loopback port. Replies are queued in order with reply()
 * before calls are made. Each incoming request is recorded in received and answered with the next
 * queued status and body, so tests queue exactly one reply per expected request.
 */
package app.network.auth;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/** A local HTTP server for the tests: answers from a queue and keeps what it was sent. */
final class LocalServer implements AutoCloseable {
    static final class Received {
        String method;
        Map<String, List<String>> headers;
        String body;

        String header(String name) {
            List<String> values = headers.get(name);
            // The exchange's Headers map matches names case-insensitively; only the first value is
            // returned, or null when the header is absent.
            return values == null ? null : values.get(0);
        }
    }

    final List<Received> received = new ArrayList<>();
    private final Queue<Object[]> replies = new ArrayDeque<>();
    private final HttpServer server;

    LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Received r = new Received();
            r.method = exchange.getRequestMethod();
            r.headers = exchange.getRequestHeaders();
            r.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object[] reply;
            // The same lock as reply(), so the handler thread and the test thread never touch the
            // list or queue at once.
            synchronized (this) {
                received.add(r);
                // remove() throws when no reply is queued, so an extra request fails inside the
                // handler and gets no answer.
                reply = replies.remove();
            }
            byte[] bytes = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // -1 tells HttpServer there is no body, which an empty reply such as the 401 needs; 0
            // would mean a chunked body.
            exchange.sendResponseHeaders((Integer) reply[0], bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    synchronized LocalServer reply(int code, String body) {
        replies.add(new Object[]{code, body});
        return this;
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
