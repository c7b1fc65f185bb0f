/*
 * Turns the result of a runtime permission request into a call on the target object.
 * handlePermissionResult sorts the outcome into granted, denied or never-ask-again. The matching
 * on* method then asks PermissionUtils for the public method carrying that annotation with the
 * same request code and invokes it by reflection with no arguments. If no method matches, nothing
 * is called.
 */
package permission.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import annotation.PermissionDenied;
import annotation.PermissionGranted;
import annotation.PermissionNeverAskAgain;
import app.util3.Logger;

public class PermissionDispatcher {


    /**
     * Any exception from the dispatch is logged rather than thrown, for example an
     * IllegalArgumentException when the annotated method expects parameters.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        try {
            handlePermissionResult(activity, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Logger.logEvent("applog", "onRequestPermissionsResult error:" + e.getMessage());
        }
    }


    /**
     * The two arrays are parallel by index. An empty grantResults means the request was
     * interrupted or cancelled, so the denied callback runs.
     */
    public static void handlePermissionResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        // permissions must be at least as long as grantResults, since each index read here is also
        // read in permissions.
        final List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        Logger.logEvent("applog", "deniedPermissions.size()=" + deniedPermissions.size());

        if (deniedPermissions.size() > 0) {
            // target may be a Fragment or an Activity; for any other object no Activity is found,
            // hasNeverAskAgain returns false and the denied callback runs. A single permanently
            // refused permission is enough to choose the never-ask-again callback.
            if (PermissionUtils.hasNeverAskAgain(PermissionUtils.getActivityFrom(target), deniedPermissions)) {
                onNeverAskAgain(target, requestCode);
            } else {
                onPermissionDenied(target, requestCode);
            }

        } else if (grantResults.length == 0) {
            onPermissionDenied(target, requestCode);
        } else {
            // Reached only when there is at least one result and every result is granted.
            onPermissionGranted(target, requestCode);
        }
    }


    public static void onPermissionGranted(Object target, int requestCode) {
        Method method = PermissionUtils.findAnnotatedMethod(target.getClass(),
                PermissionGranted.class, requestCode);
        callMethod(target, method);
    }


    public static void onNeverAskAgain(Object target, int requestCode) {
        Method method = PermissionUtils.findAnnotatedMethod(target.getClass(),
                PermissionNeverAskAgain.class, requestCode);
        callMethod(target, method);
    }

    public static void onPermissionDenied(Object target, int requestCode) {
        Method method = PermissionUtils.findAnnotatedMethod(target.getClass(),
                PermissionDenied.class, requestCode);
        callMethod(target, method);
    }


    /**
     * Passes no arguments, so the annotated method must take none.
     */
    public static void callMethod(Object target, Method method) {
        executeMethod(target, method);
    }


    public static void executeMethod(final Object target, final Method method, final Object... params) {
        try {
            if (method != null) {
                Logger.logEvent("applog", "executeMethodWithParam:" + method.getName() + "activity=" + target.getClass().getName());
                // Turns off access checks so the call succeeds even when the method's class is not
                // accessible from here.
                if (!method.isAccessible()) method.setAccessible(true);
                method.invoke(target, params);
            }
        } catch (IllegalAccessException e) {
            // An exception thrown inside the callback arrives wrapped in
            // InvocationTargetException; both kinds are printed and swallowed.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
