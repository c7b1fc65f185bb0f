/*
 * Stand-in for the appbox baseutils OaidHelper (vendor wrapper of the device-id service, not
 * served): hands out a stable device id. The id is derived from ANDROID_ID (random when there is
 * none) and kept in SharedPreferences, so it stays the same across runs.
 */
package com.appbox.baseutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class OaidHelper {
    private static final String PREFS = "baseutils_oaid";
    private static final String KEY_OAID = "oaid";
    private static volatile OaidHelper instance;
    private volatile String oaid = "";

    public interface OaidCallback {
        void onResult();
    }

    public static OaidHelper getInstance() {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper();
                }
            }
        }
        return instance;
    }

    /** The device id, or "" while no context is known yet. */
    public String getOaid() {
        if (oaid.isEmpty()) {
            load();
        }
        return oaid;
    }

    /**
     * Gets the id off the main thread, then calls back on the main thread, once: when the id is
     * known or after timeoutSeconds, whichever comes first.
     */
    public void requestOaid(final OaidCallback callback, int timeoutSeconds) {
        final Handler main = new Handler(Looper.getMainLooper());
        final AtomicBoolean done = new AtomicBoolean(false);
        final Runnable deliver = () -> {
            if (done.compareAndSet(false, true) && callback != null) {
                callback.onResult();
            }
        };
        main.postDelayed(deliver, Math.max(0, timeoutSeconds) * 1000L);
        new Thread(() -> {
            load();
            main.post(deliver);
        }, "oaid").start();
    }

    private synchronized void load() {
        if (!oaid.isEmpty()) {
            return;
        }
        Context context = AesUtils.getInstance().context;
        if (context == null) {
            context = currentApplication();
        }
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_OAID, null);
        if (TextUtils.isEmpty(id)) {
            String androidId = null;
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (RuntimeException ignored) {
                // no settings provider: a random id
            }
            id = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString()
                    : UUID.nameUUIDFromBytes(("oaid:" + androidId).getBytes(StandardCharsets.UTF_8)).toString();
            prefs.edit().putString(KEY_OAID, id).apply();
        }
        oaid = id;
    }

    /** The running Application when init was not called (android.app.ActivityThread). */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
