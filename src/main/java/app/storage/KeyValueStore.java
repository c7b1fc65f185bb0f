/*
 * Contract for a string-keyed store of CacheValue entries.
 */
package app.storage;

import cache.CacheValue;

public interface KeyValueStore {

    CacheValue get(String key);

    void put(String key, CacheValue value);
}
