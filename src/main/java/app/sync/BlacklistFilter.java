package app.sync;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Black list filter: accepts only items not contained in the set.
 */
public class BlacklistFilter extends SetFilter {

    public BlacklistFilter(HashSet<String> set, HashMap<String, HashSet<String>> dict) {
        super(set, dict);
    }

    @Override
    public boolean accept(String item) {
        // dict is not consulted here.
        return !set.contains(item);
    }

    @Override
    public boolean acceptIn(HashSet<String> items, String item) {
        // Checks the given set, not the field.
        return !items.contains(item);
    }
}
