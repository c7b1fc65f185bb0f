package app.sync;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One field group of the AppLog header.
 */
public abstract class JsonField {
    public final boolean required;
    public final boolean cacheable;

    public JsonField(boolean required, boolean cacheable) {
        this.required = required;
        this.cacheable = cacheable;
    }

    /**
     * Adds the group's fields to detail; returns whether it worked.
     */
    public abstract boolean populate(JSONObject detail) throws JSONException;

    public abstract String getName();
}
