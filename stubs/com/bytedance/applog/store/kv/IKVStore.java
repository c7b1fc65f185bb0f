// Stand-in for the DataRangers AppLog SDK's key-value store interface (not on Maven Central):
// the members the project's engine (app.sync) calls; app.sync.SpStore implements it.
package com.bytedance.applog.store.kv;

import java.util.Set;

public interface IKVStore {

    boolean getBoolean(String key, boolean def);

    int getInt(String key, int def);

    long getLong(String key, long def);

    String getString(String key, String def);

    Set<String> getStringSet(String key);

    IKVStore putInt(String key, int value);

    IKVStore putLong(String key, long value);

    IKVStore putString(String key, String value);

    IKVStore putStringSet(String key, Set<String> value);

    IKVStore remove(String key);
}
