/*
 * Shows a one-page highlight guide over an activity. It plays a sound, highlights a button with a
 * rounded rectangle and inflates a guide layout whose finger image is placed relative to a target
 * view and pulses. The controller is stored in a static field. Tapping the highlight removes the
 * guide through that stored controller; dismissing reports onSuccess(true) to the caller's
 * callback, and skipping reports onError(null).
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.ViewAnimations;

import listener.GuideDismissListener;

import app.media.MusicPlayer;
import app.util3.ActivityTracker;
import app.util3.ClickThrottle;
import analytics.Analytics;
import app.guide.GuideBuilder;
import app.guide.listener.GuideShowListener;

/**
 * 微信引导弹框
 */
public class WxGuideHelper {

    public static boolean guideShowing = false;
    public static Controller guideController;
    public static boolean guideVisible = false;

    /**
     * Show WeChat guide dialog
     */
    public static void showWxGuide(final Activity activity, View btn, final View targetView, SimpleCallBack simpleCallBack) {
        MusicPlayer.getInstance().playEffect(activity, com.dalvobex.bwgw.R.raw.dialog_show);
        final int[] wxLocation = new int[2];
        // The screen position is read once before showing, so the finger is placed where the
        // target was at that moment; index 1 holds the y coordinate.
        targetView.getLocationOnScreen(wxLocation);
        // Overwrites any earlier controller, so getGuideController and the highlight click refer
        // to the most recent guide.
        guideController = GuideBuilder.newInstance(activity)
                .setLabel("wxWithGuide")
                .setCancelable(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(btn, HighLight.Shape.ROUND_RECTANGLE, DensityUtils.dpToPx(activity, 10.0F), 0, new HighlightOptions.Builder()
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Taps that ClickThrottle reports as repeats for this view
                                        // id are ignored.
                                        if (ClickThrottle.checkRepeatKey(v.getId())) {
                                            return;
                                        }
                                        MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), com.dalvobex.bwgw.R.raw.click);
                                        Analytics.trackEvent("u_click_wx_guide", null);
                                        // Read from the static field at click time and skipped
                                        // when it is null.
                                        if (WxGuideHelper.getGuideController() != null) {
                                            WxGuideHelper.getGuideController().remove();
                                        }
                                    }
                                })
                                .build()).setEverywhereCancelable(true)
                        .setLayoutRes(com.dalvobex.bwgw.R.layout.dialog_wx_guide).setOnLayoutInflatedListener(new GuideShowListener() {
                            @Override
                            public void onShow(View view, Controller easyGuide) {
                                Analytics.trackEvent("u_show_wx_guide", null);
                                ImageView finger_iv = view.findViewById(com.dalvobex.bwgw.R.id.finger_iv);
                                // Finger y is the target's screen y plus the x300 dimension in
                                // pixels, set when the layout is inflated.
                                finger_iv.setY(wxLocation[1] + activity.getResources().getDimensionPixelSize(com.dalvobex.bwgw.R.dimen.x300));
                                ViewAnimations.pulse(finger_iv, false);
                            }
                        })
                ).setDismissListener(new GuideDismissListener() {
                    @Override
                    public void onDismiss(Controller easyGuide) {
                        // The caller is told of success only on dismiss; a skip (back key) calls onError.
                        if (simpleCallBack != null) {
                            simpleCallBack.onSuccess(true);
                        }
                    }

                    @Override
                    public void onSkip(Controller easyGuide) {
                        if (simpleCallBack != null) {
                            // null is passed as the exception, so callbacks whose onError reads it
                            // must handle null.
                            simpleCallBack.onError(null);
                        }
                    }
                }).show();

    }

    /**
     * Returns the controller from the latest showWxGuide call, or null before any call.
     */
    public static Controller getGuideController() {
        return guideController;
    }
}
