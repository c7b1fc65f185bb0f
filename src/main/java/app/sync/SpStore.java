/*
 * Implements the key-value store interface over one SharedPreferences instance: each getter
 * forwards to the matching typed read with the caller's default, and each putter or remove opens
 * its own editor and applies it.
 */
package app.sync;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import com.bytedance.applog.store.kv.IKVStore;

/**
 * IKVStore kept in a SharedPreferences file.
 */
public final class SpStore implements IKVStore {
    public final SharedPreferences prefs;

    public SpStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    @Override
    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    @Override
    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    @Override
    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    @Override
    public Set<String> getStringSet(String key) {
        // The stored set is copied into a fresh HashSet, so a caller may change the result without
        // touching the instance SharedPreferences holds; a missing key yields an empty set.
        return new HashSet<>(prefs.getStringSet(key, new HashSet<String>()));
    }

    @Override
    public IKVStore putInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a chain such as
        // putInt(...).putLong(...) makes separate edits, each visible to the next read.
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    @Override
    public IKVStore putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return this;
    }

    @Override
    public IKVStore putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    @Override
    public IKVStore putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, new HashSet<>(value)).apply();
        return this;
    }

    @Override
    public IKVStore remove(String key) {
        prefs.edit().remove(key).apply();
        return this;
    }
}
