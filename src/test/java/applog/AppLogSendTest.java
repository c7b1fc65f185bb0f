/*
 * Starts a JDK HttpServer on a loopback port, points AppLog at it through the app.backend.url
 * system property, logs one event and waits for the posted body. The handler queues each request
 * as its method and UTF-8 body, and the test thread takes it from the queue with a timeout.
 */
package applog;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import applog.api.AppConfig;
import applog.api.AppLog;

/**
 * A logged event reaches the backend set in System property app.backend.url.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLogSendTest {
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("app.backend.url");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void loggedEventIsPostedToBackend() throws Exception {
        final LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the operating system pick a free port, read back after start; backlog 0 asks
        // for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/applog/collect", exchange -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                // Reads until read returns -1 at the end of the body.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            bodies.add(exchange.getRequestMethod() + " " + out.toString("UTF-8"));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            // The response length is the exact byte count of the two-byte JSON answer.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        // The property is set only after start, when the bound port is known, and before AppLog is
        // initialised.
        System.setProperty("app.backend.url", "http://127.0.0.1:" + server.getAddress().getPort());

        Application app = RuntimeEnvironment.getApplication();
        AppLog.initialize(app, new AppConfig("10001", "secret"));
        AppLog.setUserUniqueId("user-1");
        AppLog.onEventV32("song_guessed", new JSONObject().put("level", 3));

        // poll returns null after 15 seconds with nothing queued, which the next assertion
        // reports.
        String body = bodies.poll(15, TimeUnit.SECONDS);
        assertTrue("nothing posted", body != null);
        assertTrue(body, body.startsWith("POST "));
        // The checks match JSON with no spaces after colons, so the body must be compactly
        // serialized.
        assertTrue(body, body.contains("\"event\":\"song_guessed\"") && body.contains("\"level\":3"));
        assertTrue(body, body.contains("\"app_id\":\"10001\""));
    }
}
