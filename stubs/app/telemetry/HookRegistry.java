// Stand-in for the metasec SDK's bridge between its Java hooks and its native library (not in the
// tree). Java hooks are kept by id and run when invoked. Of the native calls, the two ReportSdk
// needs to run are done here in Java: 0x4000001 registers an app (the JSON array ReportSdk
// builds; element 0 is the app id) and answers whether it was new; 0x4000002 answers a session
// id for a registered app, or null. Other ids answer null.
package app.telemetry;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;

public final class HookRegistry {

    public abstract static class HookBase {
        public abstract Object invoke(int hookId, long longArg, String strArg, Object objArg) throws Throwable;
    }

    public static final Map<Integer, HookBase> hooks = new ConcurrentHashMap<>();
    public static final Map<String, Long> apps = new ConcurrentHashMap<>();
    private static final AtomicLong nextSession = new AtomicLong(1);

    public static void register(int id, HookBase hook) {
        hooks.put(id, hook);
    }

    public static Object invoke(int id, Object arg) {
        HookBase hook = hooks.get(id);
        if (hook != null) {
            try {
                return hook.invoke(id, 0L, arg instanceof String ? (String) arg : null, arg);
            } catch (Throwable t) {
                Log.w("HookRegistry", "hook " + Integer.toHexString(id) + " failed", t);
                return null;
            }
        }
        if (id == 0x4000001) {
            return registerApp(String.valueOf(arg));
        }
        if (id == 0x4000002) {
            return arg == null ? null : apps.get(arg.toString());
        }
        return null;
    }

    private static Boolean registerApp(String data) {
        try {
            String appId = new JSONArray(data).optString(0, "");
            if (appId.isEmpty() || apps.containsKey(appId)) {
                return Boolean.FALSE;
            }
            apps.put(appId, nextSession.getAndIncrement());
            return Boolean.TRUE;
        } catch (JSONException e) {
            return Boolean.FALSE;
        }
    }
}
