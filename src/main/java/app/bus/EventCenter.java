package app.bus;

import org.greenrobot.eventbus.EventBus;

import bus.MessageBus;

/**
 * Another name for the app's one event bus (bus.MessageBus).
 */
public final class EventCenter {

    private EventCenter() {
    }

    public static EventBus getDefault() {
        return MessageBus.getDefault();
    }
}
