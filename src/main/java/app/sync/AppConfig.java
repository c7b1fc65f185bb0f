package app.sync;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.store.kv.IKVStore;

/**
 * The engine's side of a started config: its key-value store and switches.
 */
public final class AppConfig {
    public final Context context;
    public final applog.api.AppConfig api;
    public final IKVStore store;
    /**
     * Set by AppLogInstance.setEnabled(false): nothing is queued or sent.
     */
    public volatile boolean disabled;
    /**
     * Whether send back-off (DowngradeState) may change level.
     */
    public final Gate gate = new Gate();

    public AppConfig(Context context, applog.api.AppConfig api) {
        this.context = context;
        this.api = api;
        String name = TextUtils.isEmpty(api.getStatsName()) ? "applog_stats" : api.getStatsName();
        this.store = new SpStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static final class Gate {
        public volatile boolean active = true;

        public boolean isActive() {
            return active;
        }
    }
}
