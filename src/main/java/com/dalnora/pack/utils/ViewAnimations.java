package com.dalnora.pack.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.dalvobex.bwgw.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Attention animations for buttons, fingers and light rays. The repeating animator of each view is
 * kept (weakly, by view) so hideView or a new pulse can stop it.
 */
public class ViewAnimations {

    private static final Map<View, Animator> RUNNING = new WeakHashMap<>();

    /**
     * Quick heartbeat: scales to 1.15 and back every 600 ms. once plays a single beat, otherwise
     * it repeats until hideView.
     */
    public static void pulse(View view, boolean once) {
        scaleLoop(view, 1.15F, 600L, once);
    }

    /**
     * Slow breathing: scales to 1.08 and back every 1600 ms, like pulse otherwise.
     */
    public static void breathe(View view, boolean once) {
        scaleLoop(view, 1.08F, 1600L, once);
    }

    /**
     * Stops what pulse, breathe or startLinearAnimation started and hides the view.
     */
    public static void hideView(View view) {
        if (view == null) {
            return;
        }
        Animator running = RUNNING.remove(view);
        if (running != null) {
            running.cancel();
        }
        view.clearAnimation();
        view.setScaleX(1F);
        view.setScaleY(1F);
        view.setVisibility(View.GONE);
    }

    /**
     * Runs R.anim.light_animation on the view at constant speed, for the turning light behind a
     * reward.
     */
    public static void startLinearAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.light_animation);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    private static void scaleLoop(View view, float scale, long period, boolean once) {
        if (view == null) {
            return;
        }
        Animator running = RUNNING.remove(view);
        if (running != null) {
            running.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, scale, 1F),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, scale, 1F));
        animator.setDuration(period);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        if (!once) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        RUNNING.put(view, animator);
        animator.start();
    }
}
