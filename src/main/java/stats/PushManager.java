package stats;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the {@link IdUtils} of a reporting key, one per key, once {@link StatsInit#init()} has run.
 */
public class PushManager {

    private static final Map<String, IdUtils> ID_UTILS = new HashMap<>();

    public static synchronized IdUtils getIdUtils(String key) {
        if (!StatsInit.isInited() || key == null) {
            return null;
        }
        IdUtils idUtils = ID_UTILS.get(key);
        if (idUtils == null) {
            idUtils = new IdUtils(key);
            ID_UTILS.put(key, idUtils);
        }
        return idUtils;
    }
}
