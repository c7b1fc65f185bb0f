package applog.api;

import androidx.annotation.Nullable;

/**
 * The provider for an ID passed as a string.
 */
public interface UdidProvider {

    /**
     * Implementations may return null when no ID is available.
     */
    @Nullable
    String getUdid();
}
