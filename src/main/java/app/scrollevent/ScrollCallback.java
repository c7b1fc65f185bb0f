package app.scrollevent;

/**
 * Told by a nested-scrolling container which ends of the content may start a pull.
 */
public interface ScrollCallback {
    void setScrollEnabled(boolean up, boolean down);
}
