// Stand-in for the native library of the metasec anti-fraud SDK (the .so is not in the tree and
// cannot load under Robolectric). The Java layer calls NativeBridge.call(id, …) for values and
// work done natively (including its hidden strings, which are not decoded here): this stand-in
// keeps a count of calls per id and answers nothing (null).
package app.telemetry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class NativeBridge {

    public static final Map<Integer, AtomicInteger> calls = new ConcurrentHashMap<>();

    public static Object call(int id, int intArg, long longArg, String strArg, Object objArg) {
        AtomicInteger count = calls.get(id);
        if (count == null) {
            calls.putIfAbsent(id, new AtomicInteger());
            count = calls.get(id);
        }
        count.incrementAndGet();
        return null;
    }
}
