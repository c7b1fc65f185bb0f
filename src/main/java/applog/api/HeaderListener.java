package applog.api;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * The listener for header setter or header change.
 */
@Deprecated
public interface HeaderListener {
    /**
     * Deprecated; the header passed in is declared non-null.
     */
    void onHeaderUpdate(@NonNull JSONObject header);
}
