/*
 * Holds what one install run needs and builds the register request from it. runInstall adds a
 * RegisterTask for the worker to its Dispatcher, which calls register. That sends buildBody's JSON
 * through ConfMeApi with the config's network client and this worker's UrlConfig, and the answer
 * goes to the callback. The interval decides whether the task repeats after a success.
 */
package install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One install run: what to register, where, and who gets the answer.
 */
public final class InstallWorker {
    /**
     * A registered device registers again after 6 hours.
     */
    public static final long REFRESH_INTERVAL = 6 * 3600 * 1000L;

    public final Context context;
    public final AppConfig config;
    public final UrlConfig urlConfig;
    public final ResultCallback callback;
    public final Dispatcher dispatcher;
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * A value of 0 or less makes the dispatcher drop the task after its first success;
     * REFRESH_INTERVAL makes it repeat.
     */
    public final long interval;

    public InstallWorker(Context context, AppConfig config, UrlConfig urlConfig, ResultCallback callback, Dispatcher dispatcher, long interval) {
        this.context = context;
        this.config = config;
        this.urlConfig = urlConfig;
        this.callback = callback;
        this.dispatcher = dispatcher;
        this.interval = interval;
    }

    public static AtomicBoolean getStarted(InstallWorker worker) {
        return worker.started;
    }

    public static Context getContext(InstallWorker worker) {
        return worker.context;
    }

    public static ResultCallback getCallback(InstallWorker worker) {
        return worker.callback;
    }

    public static void runInstall(InstallWorker worker, ConfMeApi api) {
        worker.dispatcher.add(new RegisterTask(worker, api, worker.interval));
    }

    public boolean register(ConfMeApi api) throws JSONException {
        return api.request(config.getNetClient(), urlConfig, buildBody());
    }

    public JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("aid", config.getDeviceId());
        body.put("package", context.getPackageName());
        body.put("channel", config.getChannel());
        // Falls back to the SDK version when no version name is set.
        body.put("app_version", config.getVersionName() != null ? config.getVersionName() : config.getSdkVersion());
        body.put("version_code", config.getDuration());
        body.put("cdid", DeviceIdManager.getDeviceId(context));
        // A device registered before sends its stored device id; a first install sends none.
        InstallInfo last = new InfoStore(context).loadInstallInfo();
        if (last != null) {
            body.put("device_id", last.getDeviceId());
        }
        body.put("os", "Android");
        body.put("os_version", Build.VERSION.RELEASE);
        body.put("os_api", Build.VERSION.SDK_INT);
        body.put("device_model", Build.MODEL);
        body.put("device_brand", Build.BRAND);
        // Language and time zone are read each time the body is built, so every retry sends the
        // current values.
        body.put("language", Locale.getDefault().getLanguage());
        body.put("timezone", TimeZone.getDefault().getID());
        return body;
    }
}
