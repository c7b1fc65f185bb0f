/*
 * Holds the application Context and a debug flag for the rest of the package. init stores a
 * context explicitly. Otherwise getContext obtains one through reflection on ActivityThread the
 * first time it is asked. The singleton instance carries the debug flag that Logger reads, while
 * the context itself is static.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 主要用来获取应用上下文
 *
 */
public class GlobalContext {
    public static GlobalContext instance;
    public static Context appContext;
    public boolean debug = true;

    public static GlobalContext getInstance() {
        if (instance == null) instance = new GlobalContext();
        return instance;
    }

    public void init(Context context, boolean isDebug) {
        synchronized (GlobalContext.class) {
            appContext = context;
            setDebug(isDebug);
        }
    }

    /**
     * Looks up ActivityThread.currentApplication by reflection and invokes it with a null
     * receiver, as for a static method. Any reflection failure is printed and null is returned.
     */
    public static Context loadApplication() {
        @SuppressLint("PrivateApi") Class<?> classApplication = null;
        try {
            classApplication = Class.forName("android.app.ActivityThread");
            Method getApplication = classApplication.getDeclaredMethod("currentApplication");
            return (Context) getApplication.invoke(null);
        } catch (ClassNotFoundException | SecurityException | IllegalArgumentException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Double-checked: the unlocked path returns an already stored context, and the locked re-check
     * lets only one thread run loadApplication.
     */
    public static Context getContext() {
        if (appContext != null) return appContext;
        synchronized (GlobalContext.class) {//同步
            if (appContext == null) {
                appContext = loadApplication();
            }
        }
        return appContext;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

}
