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

import ms.bz.bd.common.PrefsHelper;

/**
 * The install SDK keeps its device id (cdid) and reads the same one back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdManagerTest {

    @Test
    public void deviceIdIsStoredAndReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        String id = DeviceIdManager.getDeviceId(app);
        assertNotNull(id);
        assertEquals(id, PrefsHelper.getPrefs(app).getString("cdid", null));

        DeviceIdManager.setDeviceId(null); // drop the memory copy: read back from storage
        assertEquals(id, DeviceIdManager.getDeviceId(app));

        DeviceIdManager.clearDeviceId(app);
        assertNotEquals(id, DeviceIdManager.getDeviceId(app));
    }
}
