package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus: greenrobot's default EventBus. Every other bus name in the app
 * (event.EventBus, app.bus.EventCenter, app.bus.EventDispatcher) hands out this same
 * instance, so an event posted under any name reaches every subscriber. Subscribers mark their
 * methods with org.greenrobot.eventbus.Subscribe.
 */
public final class MessageBus {

    private MessageBus() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return getDefault();
    }
}
