/*
 * Exercises DeviceIdManager and InstallFacade under Robolectric. The first test requires the cdid
 * to be kept in PrefsHelper's prefs and read back the same after its in-memory copy is dropped and
 * under another process name. After clearDeviceId, a different id must appear. The second starts a
 * local BackendServer and records each listener callback. It drives three registrations (after
 * init, after a report, and after clearing the cdid) and expects new, known, then new with the ids
 * the server recorded. Both tests change static state, and ProcessUtils.processName is restored in
 * a finally block.
 */
package install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.android.ProcessUtils;
import app.telemetry.NetworkClient;
import ms.bz.bd.common.PrefsHelper;
import server.BackendServer;
import testutil.Waiter;

/**
 * The install SDK keeps its device id (cdid) and reads the same one back; registered with the
 * backend, the device keeps the device id it was given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdManagerTest {

    @Test
    public void deviceIdIsStoredAndReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        String id = DeviceIdManager.getDeviceId(app);
        assertNotNull(id);
        // The stored value under "cdid" must equal the returned id.
        assertEquals(id, PrefsHelper.getPrefs(app).getString("cdid", null));

        DeviceIdManager.setDeviceId(null); // drop the memory copy: read back from storage
        assertEquals(id, DeviceIdManager.getDeviceId(app));

        DeviceIdManager.setDeviceId(null); // another process of the app reads the same id
        // ProcessUtils.processName is static, so it is set only inside this try and reset
        // afterwards to keep later tests on the default.
        ProcessUtils.processName = app.getPackageName() + ":push";
        try {
            assertEquals(id, DeviceIdManager.getDeviceId(app));
        } finally {
            ProcessUtils.processName = null;
        }

        DeviceIdManager.clearDeviceId(app);
        // Clearing the id must produce a fresh one, not return the old id.
        assertNotEquals(id, DeviceIdManager.getDeviceId(app));
    }

    /** As app.telemetry.ReportSdk.startReport registers: init, then a report to another service. */
    @Test
    public void aRegisteredDeviceKeepsItsIdAndAnotherDeviceGetsAnother() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Callbacks may arrive from other threads while the test thread polls size, so a
            // thread-safe list is used.
            List<String> results = new CopyOnWriteArrayList<>();
            InstallFacade.addInstallListener(new InstallListener() {
                @Override
                public void onError(String tag, String stage, String exception) {
                    results.add("error " + stage + " " + exception);
                }

                @Override
                public void onInstallResult(boolean newUser, String currentDeviceId, String lastDeviceId, String installId,
                                            String currentOpenUdid, String lastOpenUdid, String webviewId) {
                    results.add((newUser ? "new " : "known ") + currentDeviceId);
                }
            });
            InstallFacade.init(new AppConfigBuilder().setAppId(1).setContext(app).setPackageName(app.getPackageName())
                    .setNetClient(new NetworkClient()).build());
            // Waiter.until runs the main looper so callbacks posted there are delivered, and fails
            // after its deadline.
            Waiter.until("the registration", () -> results.size() == 1);
            InstallFacade.reportInstallInfo(new UrlConfig(UrlUtils.wrap("https://telemetry.example"), false, false));
            Waiter.until("the second registration", () -> results.size() == 2);

            DeviceIdManager.clearDeviceId(app); // another device: a new cdid
            InstallFacade.reportInstallInfo(new UrlConfig(UrlUtils.wrap("https://telemetry.example"), false, false));
            Waiter.until("the other device's registration", () -> results.size() == 3);

            String first = server.registeredDevices.get(0);
            // With server ids A and C, the expected string is "[new A, known A, new C]", so the
            // second report must reuse the first id.
            assertEquals("[new " + first + ", known " + first + ", new " + server.registeredDevices.get(2) + "]", results.toString());
            assertNotEquals(first, server.registeredDevices.get(2));
        } finally {
            // Stopping the server in finally releases it even when an assertion fails.
            server.stop();
        }
    }
}
