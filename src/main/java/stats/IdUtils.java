package stats;

import org.json.JSONException;
import org.json.JSONObject;

import app.sync.JsonUtil;
import app.telemetry.AppRuntime;
import applog.api.AppConfig;
import applog.api.AppLogFactory;
import applog.api.AppLogInstance;

/**
 * The device and install ids of one reporting key. The events recorded for it are sent by the
 * key's app-log instance (started here with the key as its app id), with those ids as params.
 */
public class IdUtils {

    private final AppLogInstance appLog;
    private String deviceId;
    private String installId;

    public IdUtils(String key) {
        appLog = AppLogFactory.create(key);
        if (!appLog.isInitialized()) {
            appLog.start(AppRuntime.instance().getContext(), new AppConfig(key, ""));
        }
    }

    public synchronized void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public synchronized void setInstallId(String installId) {
        this.installId = installId;
    }

    public synchronized void recordEvent(String event) {
        JSONObject params = new JSONObject();
        try {
            JsonUtil.put(params, "device_id", deviceId);
            JsonUtil.put(params, "install_id", installId);
        } catch (JSONException ignored) {
            // string values
        }
        appLog.onEventV3(event, params);
    }
}
