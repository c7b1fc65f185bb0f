package u466;

import bus.MessageBus;

/**
 * The app's obfuscated handle on its one event bus (bus.MessageBus): ϭ() gives the handle,
 * ᜠ(event) posts the event to every subscriber.
 */
public final class u3ed_2 {

    private static final u3ed_2 INSTANCE = new u3ed_2();

    private u3ed_2() {
    }

    public static u3ed_2 ϭ() {
        return INSTANCE;
    }

    public void ᜠ(Object event) {
        MessageBus.getDefault().post(event);
    }
}
