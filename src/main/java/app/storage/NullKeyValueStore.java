/*
 * No-op KeyValueStore: every get returns null and put discards its arguments, so callers always
 * see a miss.
 */
package app.storage;

import cache.CacheValue;

public class NullKeyValueStore implements KeyValueStore {

    @Override
    public CacheValue get(String key) {
        return null;
    }

    @Override
    public void put(String key, CacheValue value) {

    }

}
