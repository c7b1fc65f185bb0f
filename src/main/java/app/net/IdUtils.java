/*
 * Holds process-wide static mutable collections, two integer lists and a string-to-string map,
 * shared by any code that uses this class.
 */
package app.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IdUtils {
    public static List<Integer> pendingIds = new ArrayList();
    public static List<Integer> doneIds = new ArrayList();
    public static HashMap<String, String> stringCache = new HashMap<>();
}
