/*
 * Event that carries a single immutable on/off flag.
 */
package install;

import app.telemetry.EventBase;

public final class ToggleEvent extends EventBase {
    public final boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
