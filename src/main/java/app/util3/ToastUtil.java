/*
 * Reuses one static Toast so a new message replaces the one shown instead of queuing behind it.
 * The toast is built from the application context.
 */
package app.util3;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static Toast toast;
    public static void showToast(Context context,String message,int duration){
        if(context == null){
            return;
        }
        // A toast last shown centered is rebuilt, so ordinary toasts do not inherit CENTER
        // gravity; otherwise only text and duration change.
        if(toast==null || toast.getGravity()==Gravity.CENTER){
            toast = Toast.makeText(context.getApplicationContext(), message, duration);
        }else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void showCenteredToast(Context context,String message,int duration){
        if(context == null){
            return;
        }
        if(toast==null){
            toast = Toast.makeText(context.getApplicationContext(), message, duration);
        }else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        // Applied on every call because the reused toast may have been built with default gravity.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
