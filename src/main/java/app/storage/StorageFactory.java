/*
 * Static factories choosing between a context-backed store and the no-op store, both returned as
 * KeyValueStore.
 */
package app.storage;

import android.content.Context;

public class StorageFactory {

    /**
     * The Context is handed straight to AdInfo's constructor.
     */
    public static KeyValueStore createStorage(Context context) {
        return new AdInfo(context);
    }

    public static KeyValueStore createNullStorage() {
        return new NullKeyValueStore();
    }
}
