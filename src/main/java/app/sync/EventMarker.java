package app.sync;

/**
 * Marker interface.
 */
public interface EventMarker {
}
