package app.telemetry;

/**
 * Base of the SDK's event objects.
 */
public abstract class EventBase {
}
