package event;

import bus.MessageBus;

/**
 * Another name for the app's one event bus (bus.MessageBus).
 */
public final class EventBus {

    private EventBus() {
    }

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return MessageBus.getDefault();
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return MessageBus.getDefault();
    }
}
