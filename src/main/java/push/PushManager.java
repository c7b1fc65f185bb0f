package push;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one PushChannel per app code, the same one on every call.
 */
public final class PushManager {

    private static final Map<String, PushChannel> CLIENTS = new HashMap<>();

    private PushManager() {
    }

    public static synchronized PushChannel getClient(String appCode) {
        PushChannel client = CLIENTS.get(appCode);
        if (client == null) {
            client = new PushChannel(appCode);
            CLIENTS.put(appCode, client);
        }
        return client;
    }
}
