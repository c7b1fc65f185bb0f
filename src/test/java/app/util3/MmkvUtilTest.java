/*
 * Writes a string, an int, a boolean and a long through MmkvUtil, initialises MMKV again, then
 * reads the values back, including the default for an unwritten key and the result after clearing
 * one.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MmkvUtilTest {

    @Test
    public void valuesWrittenThroughMmkvUtilAreReadBackAfterANewStart() {
        // BaseApplication.onCreate has initialised the store
        Application app = RuntimeEnvironment.getApplication();
        MmkvUtil.putString("key_name", "song");
        MmkvUtil.putInt("key_reviewing", 3);
        MmkvUtil.putBoolean("is_first_enter", false);
        MmkvUtil.putLong("local_used_time", 1234567890123L);

        // As after a restart: the store is initialised again and every read gets a new MMKV.
        MMKV.initialize(app);
        assertEquals("song", MmkvUtil.getString("key_name", null));
        assertEquals(3, MmkvUtil.getInt("key_reviewing", 0));
        assertFalse(MmkvUtil.getBoolean("is_first_enter", true));
        assertEquals(1234567890123L, MmkvUtil.getLong("local_used_time", 0L));
        // A key never written returns the given default, here 7.
        assertEquals(7, MmkvUtil.getInt("never_written", 7));

        MmkvUtil.clearValue("key_name");
        // A cleared string key reads back as the empty string, not as the null default passed in.
        assertEquals("", MmkvUtil.getString("key_name", null));
    }
}
