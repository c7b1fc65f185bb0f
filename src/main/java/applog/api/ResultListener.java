/*
 * Listener for a Result, callable from any thread.
 */
package applog.api;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives a {@link Result}.
 */
public interface ResultListener {

    @AnyThread
    void onResult(@NonNull Result result);

    /**
     * Immutable value object; userId is final and may be null.
     */
    final class Result {

        @Nullable
        public final String userId;

        public Result(@Nullable String userId) {
            this.userId = userId;
        }
    }
}
