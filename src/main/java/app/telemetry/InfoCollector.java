package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds one group of device fields to a JSON object.
 */
abstract class InfoCollector {
    public final boolean required;
    public final boolean cacheable;

    InfoCollector(boolean required, boolean cacheable) {
        this.required = required;
        this.cacheable = cacheable;
    }

    /**
     * Returns whether the fields were added.
     */
    public abstract boolean collect(JSONObject obj) throws JSONException, SecurityException;
}
