// Stand-in for the DataRangers AppLog SDK's key-value store settings (not on Maven Central):
// only the shared default settings object is used by the project's code.
package com.bytedance.applog.store.kv;

public final class KVStoreConfig {

    public static final KVStoreConfig DEFAULT_CONFIG = new KVStoreConfig();
}
