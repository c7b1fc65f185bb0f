package install;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ms.bz.bd.common.PrefsHelper;

/**
 * Key-value store of the install SDK (kept in PrefsHelper's file) with listeners per key; a value
 * may also be registered as a generator that runs on first read.
 */
public final class AppKeyProvider {

    /**
     * Told when a value for the key it registered for arrives.
     */
    public interface Listener {
        void onTokenReceived(String token, UrlConfig config);

        void onFailure(String error);
    }

    private static volatile AppKeyProvider instance;

    public final Context context;
    public final SharedPreferences prefs;
    public final Map<String, IdGenerator> lazies = new ConcurrentHashMap<>();
    public final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();

    private AppKeyProvider(Context context) {
        this.context = context;
        this.prefs = PrefsHelper.getPrefs(context);
    }

    public static AppKeyProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (AppKeyProvider.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new AppKeyProvider(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    public static AppKeyProvider getPrefs(Context context) {
        return getInstance(context);
    }

    public AppKeyProvider putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public AppKeyProvider putLazy(String key, IdGenerator generator) {
        lazies.put(key, generator);
        return this;
    }

    /**
     * The stored value, else the registered generator's value (then stored), else null.
     */
    public String getString(String key) {
        String value = prefs.getString(key, null);
        IdGenerator generator = lazies.get(key);
        if (value == null && generator != null) {
            value = generator.generate(context);
            if (value != null) {
                lazies.remove(key);
                putString(key, value);
            }
        }
        return value;
    }

    public void register(String key, Listener listener) {
        List<Listener> list = listeners.get(key);
        if (list == null) {
            listeners.putIfAbsent(key, new CopyOnWriteArrayList<Listener>());
            list = listeners.get(key);
        }
        list.add(listener);
    }

    /**
     * Stores the value and tells the key's listeners.
     */
    public void put(String key, String value) {
        putString(key, value);
        dispatch(key, value);
    }

    public void dispatch(String key, String value) {
        List<Listener> list = listeners.get(key);
        if (list == null) {
            return;
        }
        for (Listener listener : list) {
            if (value != null) {
                listener.onTokenReceived(value, UrlConfig.current);
            } else {
                listener.onFailure("no value for " + key);
            }
        }
    }

    /**
     * A change reported for content://…/KEY: the key's listeners get the stored value.
     */
    public static void handleChange(AppKeyProvider owner, Uri uri) {
        String key = uri == null ? null : uri.getLastPathSegment();
        if (key != null) {
            owner.dispatch(key, owner.getString(key));
        }
    }
}
