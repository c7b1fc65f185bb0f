/*
 * Reflection and Android permission-state helpers used by PermissionDispatcher and
 * PermissionReporter. One group finds the public method annotated for a request code on a target
 * object. The other asks ContextCompat and ActivityCompat for each permission's grant state and
 * rationale flag, to sort the refused permissions. The Activity-based checks return an empty list
 * or false when the Activity is null and stop quietly on any exception.
 */
package permission.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import annotation.PermissionDenied;
import annotation.PermissionGranted;
import annotation.PermissionNeverAskAgain;
import app.util3.Logger;

public final class PermissionUtils {

    /**
     * A Fragment yields its host Activity, which is null when the fragment is not attached; any
     * type other than Fragment or Activity yields null.
     */
    public static Activity getActivityFrom(Object target) {
        if (target instanceof Fragment) {
            return ((Fragment) target).getActivity();
        } else if (target instanceof Activity) {
            return (Activity) target;
        } else {
            return null;
        }
    }


    public static <A extends Annotation> Method findAnnotatedMethod(Class targetClass,
                                                                    Class<A> annotationClass,
                                                                    int requestCode) {
        // getMethods() lists public methods only, inherited ones included, so a private or
        // protected callback is never found; the first match is returned, and since getMethods has
        // no fixed order, two methods with the same annotation and code leave the choice
        // undefined.
        for (Method method : targetClass.getMethods()) {
            if (method.isAnnotationPresent(annotationClass) &&
                    isAnnotationMatch(method, annotationClass, requestCode)) {
                return method;
            }
        }
        return null;
    }


    /**
     * Compares requestCode with the annotation's value(); each annotation type needs its own cast
     * to read it, and any other annotation class gives false.
     */
    public static boolean isAnnotationMatch(
            Method method, Class annotationClass, int requestCode) {
        if (annotationClass.equals(PermissionDenied.class)) {
            return requestCode == method.getAnnotation(PermissionDenied.class).value();
        } else if (annotationClass.equals(PermissionGranted.class)) {
            return requestCode == method.getAnnotation(PermissionGranted.class).value();
        } else if (annotationClass.equals(PermissionNeverAskAgain.class)) {
            return requestCode == method.getAnnotation(PermissionNeverAskAgain.class).value();
        }
        return false;
    }


    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> getDeniedPermissions(Activity activity, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        // Without an Activity the grant state cannot be checked, so an empty list is returned
        // rather than null.
        if (activity == null) return deniedPermissions;
        // An exception ends the loop early but keeps the permissions already collected.
        try {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
        } catch (Exception ignored) {

        }
        return deniedPermissions;
    }


    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasNeverAskAgain(final Activity activity, List<String> deniedPermissions) {
        // Returns true at the first permission that is not granted and for which no rationale
        // would be shown, which after a refusal is how Android signals never ask again; each name
        // checked up to that point is logged.
        if (activity == null) return false;
        try {
            for (String permission : deniedPermissions) {
                Logger.logEvent("applog", "hasNeverAskAgainPermission:" + permission);
                if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }


    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> getRationalePermissions(Activity activity, String... permissions) {
        List<String> rationalePermissions = new ArrayList<>();
        if (activity == null) return rationalePermissions;
        try {
            for (String permission : permissions) {
                // The reverse rationale test from hasNeverAskAgain: it selects permissions that
                // were refused but can still be requested.
                if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    rationalePermissions.add(permission);
                }
            }
        } catch (Exception ignored) {

        }
        return rationalePermissions;
    }
}
