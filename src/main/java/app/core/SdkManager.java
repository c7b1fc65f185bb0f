/*
 * Runs a risk and config SDK from static state, with init as the entry point. init saves the
 * config and queues one task on the single worker thread. That task loads the device id, posts the
 * config request and collects the first device report. Both the success and the failure of the
 * request end in applyConfig, which marks the SDK ready, calls the InitCallback methods and, when
 * hs_flag is set, issues the token that waiting TokenCallbacks receive. Sensor sampling
 * (registerConfigCallback and enable) and touch collection (collectTouch) run apart from init, but
 * getStatus throws until init has stored a config.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.android.AppContextHolder;
import app.net.HelperCallback;
import app.net.PriorityThread;
import app.net.ReportRunner;
import c.l.hxantisdk.RequestHelper;

/**
 * Façade of the risk / config SDK. init posts the device facts to {@code <baseUrl>sdk/config};
 * the answer {"data": <encrypted config JSON>} is decoded by HelperCallback and handed to
 * InitCallback.onDataReady (an empty string when the request fails). Then the device id goes to
 * onId, the risk label to onLabel and the device token to the token callbacks, as the config's
 * sm_flag / label / hs_flag say. Device reports, touch and sensor samples are collected on demand.
 */
public class SdkManager {

    public static final String TAG = "SdkManager";
    public static final String CONFIG_PATH = "sdk/config";
    /** Minimum time between two sensor samples handed to a config callback. */
    public static final long SENSOR_INTERVAL_MS = 60_000L;

    /**
     * Set by init and null before it; log, issueToken and getStatus read it.
     */
    public static InitConfig config;
    /**
     * Becomes true in applyConfig whether or not the config request succeeded.
     */
    public static volatile boolean ready;
    /**
     * Empty until the worker task from init has stored the id from loadDeviceId.
     */
    public static volatile String smId = "";
    /**
     * Null until issueToken runs; it is only written while holding the tokenCallbacks lock.
     */
    public static volatile String token;
    /**
     * Doubles as the lock that keeps token and this list consistent, so a callback is either
     * queued here or sees the token.
     */
    public static final List<TokenCallback> tokenCallbacks = new ArrayList<>();
    /**
     * Keyed weakly, so an entry goes away once its context is no longer referenced elsewhere;
     * every access locks the map.
     */
    public static final Map<Context, SensorEventListener> sensorListeners = new WeakHashMap<>();
    /**
     * A single thread runs tasks in the order they were submitted, so scheduleReport work queued
     * after init runs after the config request has been sent. As a daemon thread it does not keep
     * the process alive.
     */
    public static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new PriorityThread(r, "sdk-worker", 10);
        thread.setDaemon(true);
        return thread;
    });

    // touch in progress (main thread)
    public static long downTime;
    /**
     * Static gesture state written by collectTouch; a second gesture running at the same time
     * would overwrite the first one's start point.
     */
    public static float downX, downY;
    public static int moveCount;

    /**
     * applyConfig always calls onDataReady first, then onId if sm_flag is set, then onLabel if the
     * label is non-empty.
     */
    public interface InitCallback {
        void onDataReady(String json);

        void onId(String id);

        void onLabel(String label);
    }

    public interface ReportCallback {
        void onReport(Map<String, String> report);
    }

    public interface TokenCallback {
        void onToken(String token);
    }

    public interface ConfigCallback {
        void onData(Map<String, String> data);
    }

    public interface TouchCallback {
        void onData(Map<String, String> data);
    }

    /**
     * Every string field goes into the config request body; secret, extra and appName also go into
     * getStatus.
     */
    public static class InitConfig {
        public String channel, deviceToken, userId, appName, appId, secret, extra, baseUrl;
        public Context context;
        /** Logcat output of the SDK. */
        public boolean enabled;
    }

    public static class InitConfigBuilder {
        /**
         * build returns this same instance, so with* calls made after build still change the
         * returned config.
         */
        public final InitConfig config = new InitConfig();

        public InitConfigBuilder withChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public InitConfigBuilder withDeviceToken(String deviceToken) {
            config.deviceToken = deviceToken;
            return this;
        }

        public InitConfigBuilder withUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public InitConfigBuilder withAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public InitConfigBuilder withAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public InitConfigBuilder withContext(Context context) {
            config.context = context;
            return this;
        }

        public InitConfigBuilder withSecret(String secret) {
            config.secret = secret;
            return this;
        }

        public InitConfigBuilder withExtra(String extra) {
            config.extra = extra;
            return this;
        }

        public InitConfigBuilder withBaseUrl(String baseUrl) {
            config.baseUrl = baseUrl;
            return this;
        }

        public InitConfigBuilder withEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public InitConfig build() {
            return config;
        }
    }

    /**
     * Starts the config request and the first device report on the SDK's worker thread.
     */
    public static void init(final InitConfig initConfig, final InitCallback initCallback, final ReportCallback reportCallback) {
        // Stored before the task is queued, so log and issueToken already see the config while the
        // request is running.
        config = initConfig;
        if (initConfig.context != null) {
            AppContextHolder.setContext(initConfig.context);
        }
        worker.execute(() -> {
            // Loaded first so that the request body's sm_id and the later token both use the
            // stored id.
            smId = loadDeviceId();
            requestConfig(initConfig, initCallback);
            ReportRunner.collectInfo(reportCallback);
        });
    }

    /**
     * {@code <baseUrl>sdk/config}; a base without scheme gets "http://".
     */
    public static String configUrl(String baseUrl) {
        String base = baseUrl == null ? "" : baseUrl;
        if (!base.isEmpty() && !base.contains("://")) {
            base = "http://" + base;
        }
        if (!base.isEmpty() && !base.endsWith("/")) {
            base += "/";
        }
        return base + CONFIG_PATH;
    }

    public static void requestConfig(final InitConfig cfg, final InitCallback initCallback) {
        // Both branches end in applyConfig, so initCallback hears onDataReady exactly once per
        // request, with "" on failure.
        final HelperCallback helperCallback = new HelperCallback(new RequestHelper(), new RequestHelper.Callback() {
            @Override
            public void onSuccess(RequestHelper.ConfigEntity entity, String json) {
                log("config " + json);
                applyConfig(entity, json, initCallback);
            }

            @Override
            public void onError(int code, String message) {
                log("config failed " + code + " " + message);
                // On failure a freshly built ConfigEntity stands in, so its default flags decide
                // whether onId runs and whether a token is issued.
                applyConfig(new RequestHelper.ConfigEntity(), "", initCallback);
            }
        });
        Map<String, String> body = new HashMap<>();
        body.put("channel", cfg.channel);
        body.put("device_token", cfg.deviceToken);
        body.put("user_id", cfg.userId);
        body.put("app_name", cfg.appName);
        body.put("app_id", cfg.appId);
        body.put("secret", cfg.secret);
        body.put("extra", cfg.extra);
        body.put("sm_id", smId);
        // Building the URL or the request can throw before any callback exists; the catch sends
        // that case down the same failure path with code -1.
        try {
            RetrofitHttpManager.post(configUrl(cfg.baseUrl))
                    .params("business_data", new JSONObject(body).toString())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            helperCallback.onSucceed(response);
                        }

                        @Override
                        public void onError(ApiException e) {
                            helperCallback.onFailed(e.getCode(), e.getMessage());
                        }
                    });
        } catch (Exception e) {
            // the request could not be sent: the app still gets its (empty) config
            helperCallback.onFailed(-1, e.toString());
        }
    }

    public static void applyConfig(RequestHelper.ConfigEntity entity, String json, InitCallback initCallback) {
        ready = true;
        if (initCallback != null) {
            initCallback.onDataReady(json);
            if (entity.sm_flag) {
                initCallback.onId(smId);
            }
            if (!TextUtils.isEmpty(entity.label)) {
                initCallback.onLabel(entity.label);
            }
        }
        // The token depends on smId, which was set earlier on the worker thread.
        if (entity.hs_flag) {
            issueToken();
        }
    }

    /**
     * The device id: random, created once and kept in the "sdk_manager" preferences (a fresh one
     * per run when no context is known).
     */
    public static String loadDeviceId() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            // Without a context nothing is stored, so every call returns a new 32-character id.
            return UUID.randomUUID().toString().replace("-", "");
        }
        SharedPreferences sp = context.getSharedPreferences("sdk_manager", Context.MODE_PRIVATE);
        String id = sp.getString("sm_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes to disk in the background, but a later getString in the same process
            // already returns the new id.
            sp.edit().putString("sm_id", id).apply();
        }
        return id;
    }

    /**
     * The device token: hex SHA-256 of device id, app device id (secret) and package name.
     */
    public static void issueToken() {
        List<TokenCallback> waiting;
        synchronized (tokenCallbacks) {
            String secret = config != null && config.secret != null ? config.secret : "";
            Context context = AppContextHolder.getContext();
            // For example, an smId "a1", a secret "s" and a package "p" are hashed as "a1:s:p"; a
            // missing secret or context is replaced by "".
            token = sha256(smId + ":" + secret + ":" + (context != null ? context.getPackageName() : ""));
            // The queue is copied and cleared inside the lock, and the callbacks run after the
            // lock is released, so a callback can call registerTokenCallback without waiting on
            // the lock.
            waiting = new ArrayList<>(tokenCallbacks);
            tokenCallbacks.clear();
        }
        // A second issueToken computes the token again but only notifies callbacks queued since
        // the first one.
        for (TokenCallback callback : waiting) {
            callback.onToken(token);
        }
    }

    /**
     * Calls back at once when the token is known, else once it is issued.
     */
    public static void registerTokenCallback(TokenCallback callback) {
        synchronized (tokenCallbacks) {
            // Checked under the same lock that issueToken writes under, so a callback cannot fall
            // between the snapshot and the token being set.
            if (token == null) {
                tokenCallbacks.add(callback);
                return;
            }
        }
        // Runs on the caller's thread, outside the lock.
        callback.onToken(token);
    }

    /**
     * Collects the device report on the worker thread and hands it to callback there.
     */
    public static void scheduleReport(final ReportCallback callback) {
        // Queued behind any earlier worker task, and callback runs on the worker thread, not the
        // main thread.
        worker.execute(() -> ReportRunner.collectInfo(callback));
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * The black box sent with logins and rewards: Base64 of {"sm_id","device","oaid","env","ts"}.
     * Throws IllegalStateException before init.
     */
    public static String getStatus() {
        // Read once into a local, so every field below comes from the same config even if init
        // runs again.
        InitConfig cfg = config;
        if (cfg == null) {
            throw new IllegalStateException("SdkManager.init has not run");
        }
        Map<String, Object> box = new HashMap<>();
        box.put("sm_id", smId);
        box.put("device", cfg.secret);
        box.put("oaid", cfg.extra);
        box.put("env", cfg.appName);
        // The wall-clock time makes every call produce a different string.
        box.put("ts", System.currentTimeMillis());
        return Base64.encodeToString(new JSONObject(box).toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Samples accelerometer and gyroscope for context and hands the latest values to callback
     * at most once per SENSOR_INTERVAL_MS, until enable(context). A new registration for the same
     * context replaces the old one.
     */
    public static void registerConfigCallback(Context context, final ConfigCallback callback) {
        final SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager == null) {
            return;
        }
        SensorEventListener listener = new SensorEventListener() {
            // Keeps the latest reading for each sensor, so a report carries "acc" and "gyro" once
            // both have fired.
            final Map<String, String> values = new HashMap<>();
            long lastReport = -1;

            @Override
            public void onSensorChanged(SensorEvent event) {
                String key = event.sensor.getType() == Sensor.TYPE_GYROSCOPE ? "gyro" : "acc";
                values.put(key, event.values[0] + "," + event.values[1] + "," + event.values[2]);
                long now = SystemClock.elapsedRealtime();
                // The first event always reports. With a report at 0 ms, events at 30000 ms only
                // update values, and the next report goes out at 60000 ms or later.
                if (lastReport < 0 || now - lastReport >= SENSOR_INTERVAL_MS) {
                    lastReport = now;
                    // A copy, so the callback can keep it while values goes on changing.
                    Map<String, String> data = new HashMap<>(values);
                    data.put("ts", String.valueOf(System.currentTimeMillis()));
                    callback.onData(data);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        // Unregisters any listener already stored for this context before the new one is
        // registered and stored.
        enable(context);
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE}) {
            Sensor sensor = manager.getDefaultSensor(type);
            if (sensor != null) {
                manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        synchronized (sensorListeners) {
            sensorListeners.put(context, listener);
        }
    }

    /**
     * Stops the sensor sampling registered for context (Home screens call it from onDestroy).
     */
    public static void enable(Context context) {
        SensorEventListener listener;
        synchronized (sensorListeners) {
            listener = sensorListeners.remove(context);
        }
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Only the listener stored for this context is removed; a context with no entry changes
        // nothing.
        if (listener != null && manager != null) {
            manager.unregisterListener(listener);
        }
    }

    /**
     * Follows one gesture; at its end (up or cancel) hands callback the start and end points,
     * duration, move count, pressure, size, tool type and input device.
     */
    public static void collectTouch(MotionEvent event, TouchCallback callback) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each down resets the gesture, so data from an earlier gesture does not carry
                // over.
                downTime = event.getEventTime();
                downX = event.getRawX();
                downY = event.getRawY();
                moveCount = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Counts MOVE events as delivered, not individual samples, since one event can
                // batch several samples.
                moveCount++;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Map<String, String> data = new HashMap<>();
                data.put("action", event.getActionMasked() == MotionEvent.ACTION_UP ? "up" : "cancel");
                data.put("down_x", String.valueOf(downX));
                data.put("down_y", String.valueOf(downY));
                data.put("up_x", String.valueOf(event.getRawX()));
                data.put("up_y", String.valueOf(event.getRawY()));
                // Event times are uptime milliseconds, for example a down at 1000 and an up at
                // 1180 give "180".
                data.put("duration", String.valueOf(event.getEventTime() - downTime));
                data.put("moves", String.valueOf(moveCount));
                data.put("pressure", String.valueOf(event.getPressure()));
                data.put("size", String.valueOf(event.getSize()));
                // Only the first pointer's tool type is reported.
                data.put("tool_type", String.valueOf(event.getToolType(0)));
                data.put("device_id", String.valueOf(event.getDeviceId()));
                if (callback != null) {
                    callback.onData(data);
                }
                break;
            default:
                break;
        }
    }

    public static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Formatter prints a negative byte as its unsigned value, for example -1 as "ff"
                // and 10 as "0a", so the result is always 64 lowercase hex characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void log(String message) {
        // Prints nothing before init or when enabled is false.
        if (config != null && config.enabled) {
            Log.d(TAG, message);
        }
    }
}
