package app.info.band;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class BandInfo {

    /**
     * Baseband (radio firmware) and bootloader versions; an emulator has no baseband.
     */
    public static JSONObject getInfo() throws JSONException {
        JSONObject json = new JSONObject();
        String radio = Build.getRadioVersion();
        json.put("baseband", radio != null ? radio : "");
        json.put("bootloader", Build.BOOTLOADER);
        json.put("board", Build.BOARD);
        return json;
    }
}
