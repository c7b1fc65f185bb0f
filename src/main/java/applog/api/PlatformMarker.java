package applog.api;

/**
 * Marker type for platform configuration.
 */
public interface PlatformMarker {
}
