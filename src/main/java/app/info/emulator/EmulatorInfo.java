/*
 * Runs the EnvironmentChecker emulator check and packs its verdict, together with each message it
 * reports, into JSON.
 */
package app.info.emulator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.android.AppContextHolder;
import detect.EnvironmentChecker;
import detect.MessageCallback;

public class EmulatorInfo {

    /**
     * {"is_emulator", "reasons": [findings]}.
     */
    public static JSONObject getInfo() throws JSONException {
        // Final so the anonymous callback can append to it; the array is read right after
        // isEmulator returns, so only messages delivered before then appear.
        final JSONArray reasons = new JSONArray();
        boolean emulator = EnvironmentChecker.isEmulator(AppContextHolder.getContext(), new MessageCallback() {
            @Override
            public void onMessage(String message) {
                reasons.put(message);
            }
        });
        JSONObject json = new JSONObject();
        json.put("is_emulator", emulator);
        json.put("reasons", reasons);
        return json;
    }
}
