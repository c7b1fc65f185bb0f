package install;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ids the register request returns.
 */
public final class InstallInfo {
    public final String deviceId;
    public final String installId;
    public final String openUdid;

    public InstallInfo(String deviceId, String installId, String openUdid) {
        this.deviceId = deviceId;
        this.installId = installId;
        this.openUdid = openUdid;
    }

    /**
     * Returns null for empty text or text without a device id; throws JSONException for text that
     * is not JSON.
     */
    public static InstallInfo parse(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject o = new JSONObject(json);
        String did = o.optString("device_id", "");
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            return null;
        }
        return new InstallInfo(did, o.optString("install_id", ""), o.optString("openudid", ""));
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("device_id", deviceId);
            o.put("install_id", installId);
            o.put("openudid", openUdid);
        } catch (JSONException ignored) {
            // keys are non-null
        }
        return o;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInstallId() {
        return installId;
    }
}
