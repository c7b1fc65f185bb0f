package app.scrollapi;

import android.view.View;

/**
 * Decides whether the content lets the refresh layout take a pull at either end.
 */
public interface ScrollInterceptor {

    /** Pull-up (load more) allowed: the content is at its bottom. */
    boolean canScrollDown(View content);

    /** Pull-down (refresh) allowed: the content is at its top. */
    boolean canScrollUp(View content);
}
