/*
 * Registers the device for the main process and keeps the ids it gets back. install() starts one
 * InstallWorker on a Dispatcher thread, runs it at once and again on each app resume. The answer
 * comes back through onResult, which stores it in InfoStore and any extra store, forwards the
 * device token and raw JSON, ends the install wait and tells the listeners whether the device id
 * changed. loadInfo caches the stored info in a volatile field that clear() and onResult reset.
 */
package install;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ms.bz.bd.common.AdInfoWrapper;
import ms.bz.bd.common.Configurator;
import ms.bz.bd.common.Installer;
import ms.bz.bd.common.ListenerRegistry;
import ms.bz.bd.common.PrefsHelper;

/**
 * Installer of the main process: registers the device with the backend, keeps the answer in
 * InfoStore and tells the install listeners.
 */
public final class AppInstallManager implements Installer, ResultCallback {
    public volatile Application application;
    public volatile AppConfig config;
    public volatile Dispatcher dispatcher;
    public volatile InstallWorker worker;
    public volatile InstallInfo info;

    @Override
    public void init(Application application) {
        // Only the first non-null application is kept; later calls cannot replace it.
        if (application != null && this.application == null) {
            this.application = application;
        }
    }

    public Context context() {
        if (application != null) {
            return application;
        }
        // Before init the context comes from the config, and is null when neither is set.
        return config != null ? config.getContext() : null;
    }

    /**
     * Only the first call starts an install; it registers now and again every 6 hours.
     */
    @Override
    public synchronized void install(AppConfig config, UrlConfig urlConfig) {
        // A second call, even with another config, is ignored once a worker exists.
        if (worker != null) {
            return;
        }
        this.config = config;
        dispatcher = new Dispatcher();
        worker = new InstallWorker(context(), config, urlConfig, this, dispatcher, InstallWorker.REFRESH_INTERVAL);
        StartInstallTask start = new StartInstallTask(worker);
        // The resume hook is registered before the first run; with a null application no hook is
        // registered and only the direct run below happens.
        dispatcher.start(application, start);
        start.run();
    }

    @Override
    public InstallInfo loadInfo() {
        Context context = context();
        if (info == null && context != null) {
            info = new InfoStore(context).loadInstallInfo();
        }
        return info;
    }

    @Override
    public void clear() {
        info = null;
        Context context = context();
        if (context != null) {
            PrefsHelper.getPrefs(context).edit().remove("install_info").apply();
        }
    }

    /**
     * Registers once more with the given service (until it works), after init.
     */
    @Override
    public synchronized void report(UrlConfig urlConfig) {
        if (worker == null) {
            LogUtils.warn("report before install");
            return;
        }
        // A one-off worker with interval 0, so its task is dropped after its first success and
        // only retried on failure.
        InstallWorker.runInstall(new InstallWorker(context(), config, urlConfig, this, dispatcher, 0L),
                new ConfMeApi(context(), this));
    }

    @Override
    public void onResult(String json, UrlConfig urlConfig) {
        Context context = context();
        try {
            InstallInfo newInfo = InstallInfo.parse(json);
            if (newInfo == null || context == null) {
                return;
            }
            // The previous info is read before saving, so the new-user check below compares
            // against the id from before this answer.
            InstallInfo old = loadInfo();
            new InfoStore(context).saveInstallInfo(newInfo);
            AdInfoWrapper extra = Configurator.getInfoStore();
            if (extra != null) {
                extra.saveInstallInfo(newInfo);
            }
            info = newInfo;

            String token = new JSONObject(json).optString("device_token", "");
            if (!TextUtils.isEmpty(token)) {
                new DeviceTokenSaver(context, urlConfig).onTokenReceived(token, urlConfig);
            }
            JsonCallback sender = config != null ? config.getSender() : null;
            if (sender != null) {
                sender.onJsonEvent(json, newInfo.toJson());
            }
            InstallWaitFlag.finishWaiting(false);

            String lastDid = old != null ? old.getDeviceId() : "";
            String lastUdid = old != null ? old.openUdid : "";
            // Example: old id "123" and new id "456" give newUser true; the same id gives false;
            // no previous info always counts as new.
            boolean newUser = old == null || !TextUtils.equals(lastDid, newInfo.getDeviceId());
            ListenerRegistry.getInstance().onInstallResult(newUser, newInfo.getDeviceId(), lastDid,
                    newInfo.getInstallId(), newInfo.openUdid, lastUdid, "");
        } catch (JSONException e) {
            ListenerRegistry.getInstance().onError("install", "parse", e.toString());
        }
    }
}
