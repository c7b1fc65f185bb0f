package app.net;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.core.SdkManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportRunnerTest {

    @Test
    public void scheduledReportReachesCallback() throws Exception {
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
        assertTrue(isRoot, "true".equals(isRoot) || "false".equals(isRoot));
        assertTrue(new JSONObject(report.get("device_cpu_info")).getInt("cores") > 0);
        assertTrue(new JSONObject(report.get("memory_info")).has("total"));
        assertTrue(new JSONObject(report.get("network_info")).has("type"));
    }
}
