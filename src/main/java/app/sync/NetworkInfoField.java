/*
 * Adds one network entry, under the key "access", to a JSON detail object using the stored
 * Context.
 */
package app.sync;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.bdtracker.z4;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Obtain information like network status.
 */
public class NetworkInfoField extends JsonField {

    public final Context context;

    public NetworkInfoField(Context context) {
        super(true, true);
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean populate(JSONObject detail) throws JSONException {
        // The value is whatever z4's method returns for this context with true; populate reports
        // true regardless of that value.
        JsonUtil.put(detail, "access", z4.㙢(context, true));
        return true;
    }

    @Override
    public String getName() {
        return "Net";
    }
}
