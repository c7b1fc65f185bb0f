package app.sync;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Decides on names by a set (events) and a map of sets (per-event names).
 */
public abstract class SetFilter {
    public final HashSet<String> set;
    public final HashMap<String, HashSet<String>> dict;

    public SetFilter(HashSet<String> set, HashMap<String, HashSet<String>> dict) {
        this.set = set;
        this.dict = dict;
    }

    public abstract boolean accept(String item);

    public abstract boolean acceptIn(HashSet<String> items, String item);
}
