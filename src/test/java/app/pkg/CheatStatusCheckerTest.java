/*
 * Builds CheatStatusChecker's status JSON for the Robolectric application with HTTP proxy system
 * properties set, and checks its nine keys and their 0 or 1 values.
 */
package app.pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheatStatusCheckerTest {

    @After
    public void clearProxy() {
        // Clearing the proxy properties after the test keeps them from leaking into later tests in
        // the same JVM.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void buildStatusJsonReportsEveryCheck() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "8888");

        JSONObject json = new JSONObject(CheatStatusChecker.buildStatusJson(RuntimeEnvironment.getApplication()));

        // Nine keys are expected, each holding the string 0 or 1; under this setup iw must be 1
        // and ix must be 0.
        assertEquals(9, json.length());
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String value = json.getString(keys.next());
            assertTrue(value, value.equals("0") || value.equals("1"));
        }
        assertEquals("1", json.getString("iw"));
        assertEquals("0", json.getString("ix"));
    }
}
