package applog.api;

import androidx.annotation.NonNull;

/**
 * Callback when IDs changed.
 */
public interface IdChangeListener {

    /**
     * did is a primitive long while iid is declared non-null.
     */
    void onIdChanged(long did, @NonNull String iid);
}
