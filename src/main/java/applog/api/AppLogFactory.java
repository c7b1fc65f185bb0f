package applog.api;

import androidx.annotation.Nullable;

import app.sync.Callbacks;
import app.sync.Utils;

/**
 * Factory for creating {@link AppLogInstance}.
 */
public final class AppLogFactory {

    /**
     * Create an instance with a proper instance name.
     *
     * @param instanceName The instance name.
     * @return See {@link AppLogInstance}, or null if the name is empty.
     */
    @Nullable
    public static AppLogInstance create(String instanceName) {
        // Null or empty names return null without creating anything.
        if (Utils.isEmpty(instanceName))
            return null;
        // Every other name gets its instance from Callbacks.newInstance.
        return Callbacks.newInstance(instanceName);
    }
}
