/*
 * Drives the app's reporting and config paths against a local BackendServer started fresh for each
 * test and stopped after it. One test waits on a latch for SdkManager's scheduled device report;
 * the others use Waiter to poll until the server has recorded a crash log, a posted form or a
 * config request, then check the recorded fields.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.WelcomeActivity;
import com.dalnora.pack.utils.CrashHandler;
import com.dalvobex.bwgw.R;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import app.config.ApiConfig;
import app.core.SdkManager;
import app.report.ApiClient;
import app.report.UrlConfig;
import server.BackendServer;
import testutil.Waiter;

@RunWith(RobolectricTestRunner.class)
public class ReportRunnerTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        ApiConfig.configRetryCount = 0; // review mode off again for later tests
    }

    @Test
    public void scheduledReportReachesCallback() throws Exception {
        // The report callback can run on another thread, so the test thread blocks on this latch
        // for at most 20 seconds and fails if the time runs out.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Map<String, String>> received = new AtomicReference<>();

        SdkManager.scheduleReport(report -> {
            received.set(report);
            done.countDown();
        });

        assertTrue(done.await(20, TimeUnit.SECONDS));
        Map<String, String> report = received.get();
        assertNotNull(report);
        String isRoot = report.get("is_root");
        // is_root must be the string true or false; the other values are JSON texts, each parsed
        // to check one field.
        assertTrue(isRoot, "true".equals(isRoot) || "false".equals(isRoot));
        assertTrue(new JSONObject(report.get("device_cpu_info")).getInt("cores") > 0);
        assertTrue(new JSONObject(report.get("memory_info")).has("total"));
        assertTrue(new JSONObject(report.get("network_info")).has("type"));
        assertTrue(new JSONObject(report.get("battery_info")).has("level"));
    }

    /** Agreed on the launcher, the app reports a crash through CrashHandler: it reaches the backend with its fields. */
    @Test
    public void crashReportArrivesAfterConsent() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick(); // agree

        CrashHandler.getInstance().saveCrashInfo(new IllegalStateException("test crash"));

        // Waiter polls until the server has stored at least one log; the first stored log is then
        // taken as the crash report.
        Waiter.until("the crash report", () -> !server.slsLogs.isEmpty());
        JsonObject log = server.slsLogs.get(0);
        assertEquals("Crash_Report", log.get("event_name").getAsString());
        assertTrue(log.get("err_msg").getAsString().contains("IllegalStateException: test crash"));
        // package_name must equal the Robolectric application's package name.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), log.get("package_name").getAsString());
        assertTrue(log.has("device_id") && log.has("channel_name") && log.has("timestamp"));
    }

    /** The report SDK's client (ApiClient) posts a form: the body is gzip as its header says, so the server reads it. */
    @Test
    public void reportClientPostsAFormTheServerReads() throws Exception {
        // The URL goes through RetrofitHttpManager.redirect before use, and the test expects the
        // resulting request to reach the local server.
        HttpUrl url = RetrofitHttpManager.redirect(HttpUrl.get("https://confme." + UrlConfig.DOMAIN + "agreement_report"));
        Request request = new Request.Builder().url(url).post(new FormBody.Builder().add("business_data", "{\"url\": \"https://example.com/a\"}").build()).build();
        // The request goes through ApiClient's own OkHttp client, so whatever that client does to
        // the body is part of what the server must read; try-with-resources closes the response.
        try (Response response = ApiClient.getInstance().httpClient.newCall(request).execute()) {
            assertEquals(200, response.code());
        }
        // The server records the url field from business_data, so exactly that one address is
        // expected.
        assertEquals("[https://example.com/a]", server.reports.toString());
    }

    /** BaseApplication.initConfig → SdkManager → sdk/config (encrypted) → the app's config callback. */
    @Test
    public void configFlowReachesTheApp() throws Exception {
        // These two server fields decide what the config answer carries, and both must reach the
        // app's callback.
        server.forbidRedEnvelope = true;
        server.noticeContent = "维护通知";
        // The counter starts at 0 and must read 1 once the flow has finished.
        ApiConfig.configRetryCount = 0;
        AtomicReference<String> config = new AtomicReference<>();

        BaseApplication.initConfig(config::set);

        Waiter.until("the config", () -> config.get() != null);
        assertTrue(server.requests.contains("sdk/config"));
        JSONObject json = new JSONObject(config.get());
        assertTrue(json.optBoolean("forbid_red_envelope"));
        assertEquals("维护通知", json.optString("notice_content"));
        assertEquals(1, ApiConfig.configRetryCount);
    }
}
