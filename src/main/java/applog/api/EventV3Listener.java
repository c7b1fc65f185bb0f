package applog.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * A listener to receive events.
 */
public interface EventV3Listener {

    /**
     * Receive an event.
     *
     * @param event The event string.
     * @param params Some tags of the event.
     */
    void onEventV3(@NonNull String event, @Nullable JSONObject params);
}
