package applog.api;

/**
 * Marker type for internal configuration.
 */
public interface ConfigMarker {
}
