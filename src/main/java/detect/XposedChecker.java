package detect;

import java.lang.reflect.Field;

/**
 * Finds the Xposed bridge in this process and switches its hooks off.
 */
public class XposedChecker {

    public static final XposedChecker INSTANCE = new XposedChecker();

    public static XposedChecker getInstance() {
        return INSTANCE;
    }

    /**
     * True when XposedBridge is loadable; its static disableHooks flag is then set, so hooked
     * methods run their original code.
     */
    public boolean disableIfPresent() {
        Class<?> bridge;
        try {
            bridge = ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedBridge");
        } catch (Throwable e) {
            return false;
        }
        try {
            Field field = bridge.getDeclaredField("disableHooks");
            field.setAccessible(true);
            field.set(null, true);
        } catch (Throwable ignored) {
        }
        return true;
    }
}
