/*
 * Displays feed and splash ads as full-screen video by rendering them into a black full-screen
 * Dialog. open builds the dialog and its container and stores it in the static current, first
 * dismissing any earlier one, so one dialog at a time is tracked. opener makes the
 * AdRenderListener: on success it attaches a returned express view and shows the dialog, and on
 * failure it dismisses and may report onVideoError. showFeedDialog and showSplashFullDialog use
 * the first network object present on the ad and wire its listeners. show posts the actual display
 * to the UI thread.
 */
package com.lannevel.union.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import ad.feed.AdInfo2;
import ad.feed.KsFeedInteractionListener;
import ad.feed.KsSplashInteractionListener;
import ad.feed.SspFeedInteractionListener;
import ad.feed.TtFeedDislikeCallback;
import ad.feed.TtFeedDownloadListener;
import ad.feed.TtFeedInteractionListener;
import ad.feed.TtSplashAdListener;
import ad.feed.TtSplashDownloadListener;
import ad.feed.UnionFullScreenAd;

/**
 * Shows feed and splash ads that a waterfall serves as a full-screen video: the ad is rendered
 * into a full-screen dialog over the activity, which opens when the render succeeds and closes
 * when the ad ends, fails or is closed (AdRenderListener). Also closes a rewarded video.
 */
public class FeedDialogUtils {
    /**
     * The single tracked dialog; open and dismissFeedDialog change it under the class lock, while
     * show and onRenderFail read it without the lock.
     */
    private static Dialog current;

    /** Render outcome of an ad shown in the dialog; a failure also means "finished, close". */
    public interface AdRenderListener {
        void onRenderSuccess();

        void onRenderFail(String reason);
    }

    /**
     * The end of a rewarded video: the listener hears onAdClose (the SDK offers no "watch again"
     * here).
     */
    public static void showAgainDialog(UnionRewardVideoAd.UnionRewardAdInteractionListener listener, AdInfo2 info) {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public static synchronized void dismissFeedDialog() {
        // current is cleared before dismissing, so a nested call made during dismiss sees null and
        // does nothing.
        Dialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            // dismiss may throw a RuntimeException, for example once the owning window is gone; it
            // is logged and swallowed so closing never propagates an error.
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                BLogger.e("UAD_LOG", "feed dialog dismiss: " + e.getMessage());
            }
        }
    }

    private static synchronized FrameLayout open(Activity activity) {
        // Closes the previous dialog first, so a second ad replaces the first instead of stacking
        // over it.
        dismissFeedDialog();
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // FEATURE_NO_TITLE must be requested before setContentView, which Android enforces by
        // throwing.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(activity);
        container.setBackgroundColor(Color.BLACK);
        dialog.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // getWindow can return null; the black window background is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        // Back does not cancel it; closing goes through dismissFeedDialog.
        dialog.setCancelable(false);
        // Stored but not shown: the dialog appears only when a render succeeds and show runs.
        current = dialog;
        return container;
    }

    private static void show(final Activity activity) {
        // Dialog.show must run on the UI thread, and render success may be reported from
        // elsewhere, so showing is posted.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // current is read when the task runs, so a dialog dismissed or replaced meanwhile
                // is not revived. It is also skipped if already showing, or if the activity is
                // finishing, since a dialog cannot open over a finishing activity.
                Dialog dialog = current;
                if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
                    dialog.show();
                }
            }
        });
    }

    private static void add(FrameLayout container, View view) {
        if (view == null) {
            return;
        }
        // A view may have only one parent; an SDK view still attached elsewhere is detached first,
        // or addView throws IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Full width, own height, centered in the black container.
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    /** A render listener that opens the dialog on success (after attaching view, if any) and closes it on failure. */
    private static AdRenderListener opener(final Activity activity, final FrameLayout container,
                                           final UnionFullScreenAd ad,
                                           final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener) {
        return new AdRenderListener() {
            @Override
            public void onRenderSuccess() {
                // Only the TT express view and the ExpressResponse view are attached here. The
                // other branches attach their view before reporting success (native express, KS
                // feed, CSJ and KS splash), and GDT splash draws into the container itself.
                TTNativeExpressAd tt = UnionFullScreenAd.getTtNativeExpressAd(ad);
                ExpressResponse ssp = UnionFullScreenAd.getExpressResponse(ad);
                if (tt != null) {
                    add(container, tt.getExpressAdView());
                } else if (ssp != null) {
                    add(container, ssp.getExpressAdView());
                }
                show(activity);
            }

            @Override
            public void onRenderFail(String reason) {
                BLogger.d("UAD_LOG", "full-screen feed ends: " + reason);
                // Captured before dismissing. If the dialog was already visible, the ad had been
                // showing and this is its end, so onVideoError goes out only when the ad failed
                // before it ever showed.
                boolean shown = current != null && current.isShowing();
                dismissFeedDialog();
                if (!shown && listener != null) {
                    listener.onVideoError();
                }
            }
        };
    }

    /** Shows a feed (template) ad as a full-screen ad. */
    public static void showFeedDialog(Activity activity, UnionFullScreenAd ad,
                                      UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener) {
        // With no activity or ad nothing opens, and the listener hears onVideoError at once.
        if (activity == null || ad == null) {
            if (listener != null) {
                listener.onVideoError();
            }
            return;
        }
        FrameLayout container = open(activity);
        AdRenderListener renderListener = opener(activity, container, ad, listener);
        ad.renderListener = renderListener;
        // Network objects are tried in a fixed order: TT express, native express view, KS feed,
        // then ExpressResponse. If none exists, onRenderFail dismisses the unshown dialog and
        // sends onVideoError.
        TTNativeExpressAd tt = UnionFullScreenAd.getTtNativeExpressAd(ad);
        if (tt != null) {
            tt.setExpressInteractionListener(new TtFeedInteractionListener(ad, listener, renderListener));
            tt.setDislikeCallback(activity, new TtFeedDislikeCallback(ad));
            tt.setDownloadListener(new TtFeedDownloadListener(ad));
            // Asynchronous: TtFeedInteractionListener holds renderListener, so the render outcome,
            // and with it the dialog, arrives through that listener.
            tt.render();
            return;
        }
        // The view is attached before render, and no listener here is handed renderListener;
        // ad.renderListener, set above, is its only link to it.
        if (UnionFullScreenAd.getNativeExpressView(ad) != null) {
            add(container, UnionFullScreenAd.getNativeExpressView(ad));
            UnionFullScreenAd.getNativeExpressView(ad).render();
            return;
        }
        if (UnionFullScreenAd.getKsFeedAd(ad) != null) {
            // A KS feed view needs no render step: it is attached and success is reported straight
            // away.
            UnionFullScreenAd.getKsFeedAd(ad).setAdInteractionListener(new KsFeedInteractionListener(ad, listener));
            add(container, UnionFullScreenAd.getKsFeedAd(ad).getFeedView(activity));
            renderListener.onRenderSuccess();
            return;
        }
        ExpressResponse ssp = UnionFullScreenAd.getExpressResponse(ad);
        if (ssp != null) {
            // Like the TT branch, SspFeedInteractionListener holds renderListener and the dialog
            // waits for its outcome.
            ssp.setInteractionListener(new SspFeedInteractionListener(ad, listener, renderListener));
            ssp.render();
            return;
        }
        renderListener.onRenderFail("no feed view");
    }

    /** Shows a splash ad as a full-screen ad. */
    public static void showSplashFullDialog(Activity activity, UnionFullScreenAd ad,
                                            UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener) {
        if (activity == null || ad == null) {
            if (listener != null) {
                listener.onVideoError();
            }
            return;
        }
        FrameLayout container = open(activity);
        AdRenderListener renderListener = opener(activity, container, ad, listener);
        ad.renderListener = renderListener;
        // Splash sources are tried as CSJ, then GDT, then KS; a splash with none of them fails
        // through onRenderFail.
        CSJSplashAd csj = UnionFullScreenAd.getCsjSplashAd(ad);
        if (csj != null) {
            csj.setSplashAdListener(new TtSplashAdListener(ad, listener, renderListener));
            csj.setDownloadListener(new TtSplashDownloadListener(ad));
            add(container, csj.getSplashView());
            renderListener.onRenderSuccess();
            return;
        }
        if (UnionFullScreenAd.getGdtSplashAd(ad) != null) {
            // Unlike the other branches, success is reported before the ad fills the container,
            // because showAd draws into the container instead of returning a view for add.
            renderListener.onRenderSuccess();
            UnionFullScreenAd.getGdtSplashAd(ad).showAd(container);
            return;
        }
        if (UnionFullScreenAd.getKsSplashAd(ad) != null) {
            // KsSplashInteractionListener is given renderListener for the splash's later events,
            // and the returned view is attached before success is reported.
            add(container, UnionFullScreenAd.getKsSplashAd(ad).getView(activity, new KsSplashInteractionListener(ad, renderListener)));
            renderListener.onRenderSuccess();
            return;
        }
        renderListener.onRenderFail("no splash view");
    }
}
