/*
 * Stand-in support shared by the ad network SDK stand-ins in stubs/ (Pangle/CSJ, GDT, Kuaishou, Baidu,
 * Sigmob, Noah, Huawei, Heytap, Pinduoduo), whose SDKs are not served. No network: loads answer on the
 * main looper, ads are plain placeholder views. Settings (System properties):
 *   adnet.fail          comma-separated network names whose loads fail: csj,gdt,ks,baidu,sigmob,noah,hms,heytap,pdd
 *   adnet.ecpm.<name>   the price a network's SDK reports for its ads, in fen (hundredths of a yuan) per mille;
 *                       default 1000. The app takes it only for bidding sources (wf_switch 2); waterfall layers
 *                       carry the cpm of the ad configuration.
 * Full-screen videos play for VIDEO_MILLIS of the main looper's clock before they end.
 */
package adnet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class AdNetworks {
    public static final int DEFAULT_ECPM = 1000;
    public static final int NO_AD_CODE = 20001;
    /** How long a full-screen video plays, ms. */
    public static final long VIDEO_MILLIS = 15000;

    private static Context appContext;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (topActivity.get() == activity) {
                topActivity = new WeakReference<>(null);
            }
        }
    };

    private AdNetworks() {
    }

    public static boolean shouldFail(String network) {
        for (String name : System.getProperty("adnet.fail", "").split(",")) {
            if (name.trim().equalsIgnoreCase(network)) {
                return true;
            }
        }
        return false;
    }

    public static String failMessage(String network) {
        return "no ad: network " + network + " is named in adnet.fail";
    }

    public static int ecpm(String network) {
        return Integer.getInteger("adnet.ecpm." + network, DEFAULT_ECPM);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    // Remembers the application context and the latest activity seen (from then on the resumed one,
    // for shows that name none); returns the given context, or the remembered one for null.
    public static Context context(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (app != appContext) {
                appContext = app;
                if (app instanceof Application) {
                    ((Application) app).registerActivityLifecycleCallbacks(TRACKER);
                }
            }
            if (context instanceof Activity) {
                topActivity = new WeakReference<>((Activity) context);
            }
        }
        return context != null ? context : appContext;
    }

    // A coloured frame with the text "广告"; onShown runs the first time it is attached to a window.
    public static View placeholder(Context context, final Runnable onShown) {
        Context c = context(context);
        FrameLayout frame = new FrameLayout(c);
        frame.setBackgroundColor(0xFF3F51B5);
        TextView text = new TextView(c);
        text.setText("广告");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onShown != null) {
            frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    onShown.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return frame;
    }

    // A splash placeholder: it fills the container it is added to, as a splash ad does.
    public static View splash(Context context, Runnable onShown) {
        View view = placeholder(context, onShown);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    // Covers the activity (null: the resumed one, if any) with a placeholder; remove it with remove().
    public static View cover(Activity activity) {
        if (activity == null) {
            activity = topActivity.get();
        }
        if (activity == null) {
            return null;
        }
        View view = placeholder(activity, null);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static Activity activity(Context context) {
        return context instanceof Activity ? (Activity) context : null;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
