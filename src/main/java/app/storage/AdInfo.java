/*
 * Backs the key-value store interface with one private SharedPreferences file, wrapping each
 * stored string in a CacheValue on reading and unwrapping it on writing.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import cache.CacheValue;

/**
 * KeyValueStore kept in the shared preferences file "kv_store".
 */
public class AdInfo implements KeyValueStore {

    public final SharedPreferences prefs;

    public AdInfo(Context context) {
        prefs = context.getSharedPreferences("kv_store", Context.MODE_PRIVATE);
    }

    @Override
    public CacheValue get(String key) {
        // A key that is absent reads as null, not as an empty CacheValue.
        String value = prefs.getString(key, null);
        return value == null ? null : new CacheValue(value);
    }

    /**
     * A null value removes the key.
     */
    @Override
    public void put(String key, CacheValue value) {
        // Both branches use apply, so the change reaches disk asynchronously.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value.value).apply();
        }
    }
}
