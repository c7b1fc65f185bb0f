/*
 * Logs events for one named instance. start records the context and then builds the Engine on the
 * TaskRunner worker; events logged before that are buffered in pending and queued once the engine
 * exists. Each logged event is written to the EventStore, then either sent at once or sent after
 * the current back-off delay. send drains the queue batch by batch through post, which builds the
 * header and event list, encrypts the body and reads any blacklist from a successful answer. Stats
 * listeners hear of init and of every send attempt; when the app goes to the background,
 * Callbacks' background listeners receive this session.
 */
package app.sync;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import applog.api.AppLogInstance;
import applog.api.HeaderConfig;
import applog.api.HeaderListener;
import applog.api.ResultListener;
import applog.api.StatsListener;
import install.DeviceIdManager;
import install.InfoStore;
import install.InstallInfo;
import logging.AppLogger;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * An AppLog instance: queues logged events (EventStore) and POSTs them as JSON to
 * {app.backend.url}/applog/collect. Sent events leave the queue; after a failed send (no backend,
 * network error, any non-2xx answer) they stay and are sent again after the back-off of
 * DowngradeState.
 */
public class Session implements AppLogInstance {
    public static final String SDK_VERSION = "1.0.0";
    public static final String COLLECT_PATH = "/applog/collect";
    public static final int BATCH_LIMIT = 100;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The instance name; stats listeners receive it in onUserInfo.
     */
    public final String name;
    /**
     * A random id for each Session object; it is stamped on every queued event and reported to
     * stats listeners when the session starts.
     */
    public final String sessionId = UUID.randomUUID().toString();
    /**
     * Null until the worker has built the engine inside start; readers copy it to a local first,
     * so each uses a single value throughout.
     */
    public volatile Engine holder;
    public volatile Context context;
    /**
     * Markers read through hasFlag; start keeps "getConfig" here only while the engine is being
     * built.
     */
    public final Set<String> flags = ConcurrentHashMap.newKeySet();
    public final CopyOnWriteArrayList<StatsListener> statsListeners = new CopyOnWriteArrayList<>();
    public volatile HeaderListener headerListener;
    public volatile ResultListener resultListener;
    /**
     * initialized turns true as soon as start is called; started turns true only once the engine
     * is ready.
     */
    public volatile boolean initialized;
    public volatile boolean started;
    public volatile boolean enabled = true;
    /**
     * Set by setUserUniqueId; if it is still null when the engine is built, the value saved in the
     * stats store is loaded into it.
     */
    public volatile String userUniqueId;
    /**
     * Events logged before the engine was ready: {name, params, time}.
     */
    public final List<Object[]> pending = new ArrayList<>();
    /**
     * Keeps at most one delayed send waiting: while one is pending, a further scheduleSend does
     * nothing, even if it asks for a shorter delay.
     */
    public final AtomicBoolean sendScheduled = new AtomicBoolean(false);
    /**
     * Started activities minus stopped ones; reaching zero is treated as the app going to the
     * background.
     */
    public final AtomicInteger startedActivities = new AtomicInteger();

    public Session() {
        this("default");
    }

    public Session(String name) {
        this.name = name;
    }

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    @Override
    public void start(@NonNull Context context, @NonNull final applog.api.AppConfig appConfig) {
        // A second start call only logs a warning; the config from the first call stays in use.
        if (Utils.warnIf(initialized, "AppLog instance " + name + " is started already")) {
            return;
        }
        initialized = true;
        // The application context is kept when there is one, so no activity is held.
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        // Until the engine is ready, a background send finds no config.
        flags.add("getConfig");
        // Tracking begins before the engine exists; an onChange that arrives that early runs send,
        // which returns while holder is null.
        ConfigTracker.track(appConfig, this);
        // Background detection is installed only when an Application is available.
        if (this.context instanceof Application) {
            watchBackground((Application) this.context);
        }
        // The engine is built off the caller's thread because it opens preferences and the
        // database and builds an HTTP client. holder is published before pending is drained, so
        // the worker queues later events directly.
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                AppConfig config = new AppConfig(Session.this.context, appConfig);
                // Carries over a setEnabled(false) made before the engine existed.
                config.disabled = !enabled;
                Engine engine = new Engine(config, new EventStore(Session.this.context, appConfig.getDbPath()));
                // A user id set before start takes precedence over the stored one.
                if (userUniqueId == null) {
                    userUniqueId = config.store.getString("user_unique_id", null);
                }
                holder = engine;
                started = true;
                flags.remove("getConfig");
                notifyInit(appConfig);
                synchronized (pending) {
                    for (Object[] e : pending) {
                        queue(engine, (String) e[0], (String) e[1], (Long) e[2]);
                    }
                    pending.clear();
                }
                // Anything flushed from pending, or left in the database from earlier runs, is
                // sent without delay.
                scheduleSend(0L);
            }
        });
    }

    @Override
    public void initializeWithActivity(@NonNull Context context, @NonNull applog.api.AppConfig appConfig, Activity topActivity) {
        // Counting the activity that is already started as one means its later stop brings the
        // count to zero and fires the background listeners. compareAndSet leaves the count alone
        // if it has already been raised.
        if (topActivity != null) {
            // That activity is already started; its stop counts.
            startedActivities.compareAndSet(0, 1);
        }
        start(context, appConfig);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Kept on the session as well: onEventV3 checks it before posting, and an engine built
        // later starts with the same setting.
        this.enabled = enabled;
        Engine engine = holder;
        if (engine != null) {
            engine.config.disabled = !enabled;
        }
    }

    @Override
    public HeaderListener getHeaderListener() {
        return headerListener;
    }

    @Override
    public void setHeaderListener(HeaderListener listener) {
        this.headerListener = listener;
    }

    @Override
    public void addStatsListener(StatsListener listener) {
        if (listener != null) {
            // addIfAbsent means registering the same listener twice adds it once.
            statsListeners.addIfAbsent(listener);
        }
    }

    @Override
    public void setResultListener(@Nullable ResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    /**
     * Kept in the stats store; the result, header and stats listeners are told.
     */
    @Override
    public void setUserUniqueId(@Nullable final String uniqueId) {
        // The field changes immediately, so getUserUniqueId sees the new value at once; saving it
        // and notifying listeners happen later on the worker.
        userUniqueId = uniqueId;
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                Engine engine = holder;
                if (engine != null) {
                    // A null id removes the stored value, so a later start does not restore it.
                    if (uniqueId == null) {
                        engine.config.store.remove("user_unique_id");
                    } else {
                        engine.config.store.putString("user_unique_id", uniqueId);
                    }
                }
                ResultListener result = resultListener;
                if (result != null) {
                    result.onResult(new ResultListener.Result(uniqueId));
                }
                HeaderListener header = headerListener;
                // A header update needs the engine, so before start has finished, header listeners
                // are not told.
                if (header != null && engine != null) {
                    header.onHeaderUpdate(buildHeader(engine));
                }
                for (StatsListener l : statsListeners) {
                    // Stats listeners receive "" when the id is cleared.
                    l.onUserInfo(uniqueId == null ? "" : uniqueId, name);
                }
            }
        });
    }

    @Override
    public String getUserUniqueId() {
        return userUniqueId;
    }

    @Override
    public void onEventV3(@NonNull String event) {
        onEventV3(event, null);
    }

    @Override
    public void onEventV3(@NonNull final String event, @Nullable JSONObject eventParams) {
        // An event rejected by Utils.isEmpty, or one logged while disabled, is dropped on the
        // caller's thread.
        if (Utils.isEmpty(event) || !enabled) {
            return;
        }
        // The params are serialized and the time taken on the caller's thread, so the event keeps
        // its logging time and later edits to the JSONObject do not reach it.
        final String params = eventParams == null ? null : eventParams.toString();
        final long time = System.currentTimeMillis();
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                Engine engine = holder;
                // Before the engine is ready, the event waits in pending with its original time;
                // start drains pending under the same lock.
                if (engine == null) {
                    synchronized (pending) {
                        pending.add(new Object[]{event, params, time});
                    }
                    return;
                }
                queue(engine, event, params, time);
                // With immediate reporting, the send happens on this worker task; otherwise a send
                // is scheduled after the first delay of the current back-off level.
                if (engine.config.api.isReportImmediately()) {
                    send();
                } else {
                    scheduleSend(DowngradeState.LEVELS[engine.downgrade.level][0]);
                }
            }
        });
    }

    public void queue(Engine engine, String event, String params, long time) {
        // The blacklist filter is applied when an event is queued, so a blacklist that arrives
        // later leaves events already queued in place.
        if (engine.config.disabled || !engine.config.api.isEventEnabled() || !engine.filter.accept(event)) {
            return;
        }
        // The current session id and user id are stamped at queue time, not at send time.
        engine.queue.add(event, params, time, sessionId, userUniqueId);
    }

    /**
     * The registered device id (install SDK), or "" before registration.
     */
    @NonNull
    @Override
    public String getDid() {
        Context c = context;
        // Install info is read again on each call; before start has stored a context, the result
        // is "".
        InstallInfo info = c == null ? null : new InfoStore(c).loadInstallInfo();
        return info != null && info.getDeviceId() != null ? info.getDeviceId() : "";
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        return SDK_VERSION;
    }

    @NonNull
    @Override
    public String getAppId() {
        Engine engine = holder;
        return engine != null && engine.config.api.getAppId() != null ? engine.config.api.getAppId() : "";
    }

    public void scheduleSend(long delay) {
        // The flag is cleared at the start of the run, not after send, so a send that fails can
        // schedule its own retry.
        if (sendScheduled.compareAndSet(false, true)) {
            TaskRunner.schedule(new Runnable() {
                @Override
                public void run() {
                    sendScheduled.set(false);
                    send();
                }
            }, delay);
        }
    }

    /**
     * Sends the queued events in batches; stops at the first failure and tries again after the
     * back-off.
     */
    public void send() {
        Engine engine = holder;
        if (engine == null) {
            return;
        }
        // Locking on the engine serializes sends triggered from different places (timer, immediate
        // reporting, config change, background), so a batch cannot be posted by two sends at once.
        synchronized (engine) {
            if (engine.config.disabled || engine.config.api.isSendingPaused()) {
                return;
            }
            long now = System.currentTimeMillis();
            // While back-off lasts, only the remainder is rescheduled; for example, with retryAt 5
            // s ahead, the next send runs in 5 s.
            if (now < engine.retryAt) {
                scheduleSend(engine.retryAt - now);
                return;
            }
            // A batch size of zero or less from the config falls back to BATCH_LIMIT (100).
            int limit = engine.config.api.getBatchSize() > 0 ? engine.config.api.getBatchSize() : BATCH_LIMIT;
            List<EventStore.Row> rows;
            // Each successful batch is deleted, lowers the back-off level and clears retryAt; the
            // loop ends when the queue is empty.
            while (!(rows = engine.queue.peek(limit)).isEmpty()) {
                if (!post(engine, rows)) {
                    // On failure the level goes up, the rows stay queued, and both retryAt and the
                    // scheduled send use that level's first delay.
                    engine.downgrade.upgrade();
                    long wait = DowngradeState.LEVELS[engine.downgrade.level][0];
                    engine.retryAt = System.currentTimeMillis() + wait;
                    scheduleSend(wait);
                    return;
                }
                // peek returns rows oldest first, so the last row carries the batch's highest id.
                engine.queue.deleteUpTo(rows.get(rows.size() - 1).id);
                engine.downgrade.downgrade();
                engine.retryAt = 0L;
            }
        }
    }

    public boolean post(Engine engine, List<EventStore.Row> rows) {
        // A null URL (backend property not set) counts as a failed send, so the events stay
        // queued.
        String url = Utils.backendUrl(COLLECT_PATH);
        boolean ok = false;
        // -1 is what listeners see when no HTTP answer was received.
        int code = -1;
        if (url == null) {
            AppLogger.getInstance().log(AppLogger.WARN, "events kept: System property app.backend.url is not set", null);
        } else {
            try {
                JSONObject payload = new JSONObject();
                payload.put("header", buildHeader(engine));
                JSONArray events = new JSONArray();
                for (EventStore.Row row : rows) {
                    JSONObject e = new JSONObject();
                    e.put("event", row.name);
                    // The stored params text is parsed again, so it nests as a JSON object instead
                    // of a string.
                    if (row.params != null) {
                        e.put("params", new JSONObject(row.params));
                    }
                    e.put("local_time_ms", row.time);
                    e.put("event_id", row.id);
                    e.put("session_id", row.session);
                    if (row.userId != null) {
                        e.put("user_unique_id", row.userId);
                    }
                    events.put(e);
                }
                payload.put("event_v3", events);
                // The whole serialized payload is encrypted, and the body header is computed over
                // the bytes actually sent.
                byte[] body = Crypto.encrypt(engine.config.api, payload.toString().getBytes(StandardCharsets.UTF_8));
                Request request = new Request.Builder()
                        .url(url)
                        .header("X-Body-Md5", String.valueOf(DigestUtils.md5OfBytes(body)))
                        .post(RequestBody.create(JSON, body))
                        .build();
                try (Response response = engine.client.newCall(request).execute()) {
                    code = response.code();
                    // Any non-2xx status counts as failure; the answer body is read only on
                    // success.
                    ok = response.isSuccessful();
                    if (ok && response.body() != null) {
                        readAnswer(engine, response.body().string());
                    }
                }
            } catch (Exception e) {
                AppLogger.getInstance().log(AppLogger.WARN, "send to " + url + " failed", e);
            }
        }
        // Listeners are told of every attempt, including one without a URL, with the batch size
        // and status code.
        JSONObject extra = new JSONObject();
        try {
            extra.put("count", rows.size());
            extra.put("code", code);
        } catch (JSONException ignored) {
            // keys are non-null
        }
        for (StatsListener l : statsListeners) {
            l.onEventSent(ok, extra);
            l.onEventSentOptional(ok, extra);
        }
        return ok;
    }

    /**
     * An answer may name events not to log any more ("blacklist": [names]); they are kept for
     * later starts too.
     */
    public void readAnswer(Engine engine, String text) {
        try {
            // An answer with no "blacklist" array leaves the filter unchanged. A received list
            // replaces the stored set as a whole, and the filter's dict is carried over.
            JSONArray blocked = new JSONObject(text).optJSONArray("blacklist");
            if (blocked == null) {
                return;
            }
            HashSet<String> names = new HashSet<>();
            for (int i = 0; i < blocked.length(); i++) {
                names.add(blocked.optString(i));
            }
            // Stored so the Engine constructor loads it on a later start.
            engine.config.store.putStringSet("event_blacklist", names);
            engine.filter = new BlacklistFilter(names, engine.filter.dict);
        } catch (JSONException ignored) {
            // not JSON: nothing to read
        }
    }

    public JSONObject buildHeader(Engine engine) {
        applog.api.AppConfig api = engine.config.api;
        JSONObject h = new JSONObject();
        try {
            h.put("app_id", api.getAppId());
            JsonUtil.put(h, "app_key", api.getAppKey());
            JsonUtil.put(h, "channel", api.getChannel());
            // The version name is used when set; otherwise the app version is used.
            JsonUtil.put(h, "app_version", api.getVersionName() != null ? api.getVersionName() : api.getAppVersion());
            h.put("package", context.getPackageName());
            h.put("sdk_version", SDK_VERSION);
            h.put("os", "Android");
            h.put("os_version", Build.VERSION.RELEASE);
            h.put("device_model", Build.MODEL);
            h.put("device_brand", Build.BRAND);
            JsonUtil.put(h, "cdid", DeviceIdManager.getDeviceId(context));
            JsonUtil.put(h, "device_id", getDid());
            JsonUtil.put(h, "user_unique_id", userUniqueId);
            JsonUtil.put(h, "language", api.getLanguage());
            JsonUtil.put(h, "region", api.getRegion());
            JsonUtil.put(h, "ab_version", api.getAbVersion());
            // Template values are written after the config's, so a non-null template region
            // replaces the config region.
            HeaderConfig template = api.getHeader();
            if (template != null) {
                JsonUtil.put(h, "platform", template.getPlatform());
                JsonUtil.put(h, "app_name", template.getAppName());
                JsonUtil.put(h, "locale", template.getLocale());
                JsonUtil.put(h, "region", template.getRegion());
            }
            Map<String, Object> custom = api.getCustomParams();
            if (custom != null && !custom.isEmpty()) {
                h.put("custom", new JSONObject(custom));
            }
            new NetworkInfoField(context).populate(h);
        } catch (JSONException e) {
            AppLogger.getInstance().log(AppLogger.WARN, "header incomplete", e);
        }
        return h;
    }

    public void notifyInit(applog.api.AppConfig appConfig) {
        for (StatsListener l : statsListeners) {
            try {
                // A JSONException from one listener's onInit is logged, and that listener still
                // receives onSessionInfo.
                l.onInit(true, null, SDK_VERSION, String.valueOf(System.currentTimeMillis()),
                        TextUtils.isEmpty(appConfig.getVersionName()) ? "" : appConfig.getVersionName(),
                        TextUtils.isEmpty(appConfig.getRegion()) ? "" : appConfig.getRegion(), appConfig.getAppId());
            } catch (JSONException e) {
                AppLogger.getInstance().log(AppLogger.WARN, "stats listener failed", e);
            }
            l.onSessionInfo(sessionId, "start", "init");
        }
    }

    /**
     * When the last started activity stops, the background listeners (BackgroundSendTask) run.
     */
    public void watchBackground(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities.incrementAndGet();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The count can go below zero when activities started before registration stop;
                // for example, one such stop gives -1, which is reset to 0 and treated as the app
                // going to the background.
                if (startedActivities.decrementAndGet() <= 0) {
                    startedActivities.set(0);
                    Callbacks.onBackground(Session.this);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
