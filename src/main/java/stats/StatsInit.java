package stats;

/**
 * Switches the stats module on; until then no key has ids.
 */
public class StatsInit {

    private static volatile boolean inited;

    public static void init() {
        inited = true;
    }

    static boolean isInited() {
        return inited;
    }
}
