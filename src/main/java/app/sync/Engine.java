package app.sync;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * What a started Session works with: config, event queue, back-off state, event filter, client.
 */
public final class Engine {
    public final AppConfig config;
    public final EventStore queue;
    public final DowngradeState downgrade;
    public volatile BlacklistFilter filter;
    public final OkHttpClient client;
    /**
     * No send before this time (after a failed send).
     */
    public long retryAt;

    public Engine(AppConfig config, EventStore queue) {
        this.config = config;
        this.queue = queue;
        this.downgrade = new DowngradeState("applog_", config);
        this.filter = new BlacklistFilter(new HashSet<>(config.store.getStringSet("event_blacklist")),
                new HashMap<String, HashSet<String>>());
        long timeout = config.api.getTimeoutMillis() > 0 ? config.api.getTimeoutMillis() : 2000;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
    }
}
