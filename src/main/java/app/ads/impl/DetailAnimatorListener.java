/*
 * Drives the detail panel of a draw video ad while its detail animator runs: on start it schedules
 * the detail action button to appear and later be selected, and on end it slides the card panel
 * into view. Each callback reads the ad's viewHolder afresh, because destroy() sets it to null.
 */
package app.ads.impl;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

public final class DetailAnimatorListener implements Animator.AnimatorListener {

    public final DrawVideoAdImpl drawVideoAd;

    public DetailAnimatorListener(DrawVideoAdImpl drawVideoAd) {
        this.drawVideoAd = drawVideoAd;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Both delays count from animation start, so the button shows at 3000 ms and is selected
        // 2000 ms after that. A plain Handler posts to the looper of the thread that calls
        // onAnimationStart.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                // The ad may have been destroyed in the meantime.
                if (drawVideoAd.viewHolder != null) {
                    drawVideoAd.viewHolder.detailAction.setVisibility(View.VISIBLE);
                }
            }
        }, 3000);
        new Handler().postDelayed(new Runnable() {

            public void run() {
                if (drawVideoAd.viewHolder != null) {
                    drawVideoAd.viewHolder.detailAction.setSelected(true);
                }
            }
        }, 5000);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Also called when destroy() cancels the animation after clearing the views.
        if (drawVideoAd.viewHolder == null) {
            return;
        }
        drawVideoAd.viewHolder.cardLayout.setVisibility(View.VISIBLE);
        // startDetailAnimation parks the card at translationX -1000, so this slides it back to 0
        // over 300 ms.
        drawVideoAd.viewHolder.cardLayout.animate().translationX(0.0f).setDuration(300).start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
