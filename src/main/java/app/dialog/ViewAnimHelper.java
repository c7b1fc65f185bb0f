/*
 * Static Android property-animation helpers: scale-in, scale-and-fade-in, an endless blink and a
 * counting text animation for cash values. Each method builds and starts its own animators at once
 * and keeps no reference to them, so callers cannot cancel them through this class. The reward
 * flow uses animateCashText to count the balance up and then call back, so the caller can store
 * the final value.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.dalnora.pack.utils.MoneyFormatter;

public class ViewAnimHelper {
    /**
     * Grows the view from zero to full size on both axes over 300 ms. The outer set wraps a single
     * inner set, so the result matches playing both scales together.
     */
    public static void scaleInView(View view) {

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(scaleX, scaleY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorSet1);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Like scaleInView, but also fades alpha from 0 to 1, with all three running at once over 300
     * ms.
     */
    public static void scaleFadeIn(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    public static void blinkView(View view) {
        Animator alphaIn = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        Animator alphaOut = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        LinearInterpolator LinearInterpolator = new LinearInterpolator();
        alphaIn.setInterpolator(LinearInterpolator);
        alphaOut.setInterpolator(LinearInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        // setDuration on the set applies 1000 ms to each child, so one fade-in and fade-out cycle
        // takes about 2 seconds.
        animatorSet.playSequentially(alphaIn, alphaOut);

        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(LinearInterpolator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting the set each time it ends makes the blink repeat; nothing in this
                // class stops it.
                animation.start();
            }
        });

        animatorSet.start();
    }

    public static void animateCashText(TextView textView, double from, double to, boolean is_whole, SimpleCallBack callback) {
        // Animates from and to as floats over 500 ms. Each frame formats the value as whole or
        // not, according to is_whole.
        ValueAnimator animator = ValueAnimator.ofFloat((float) from, (float) to);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private String lastText = null;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                String formattedText = is_whole ?
                        MoneyFormatter.formatCashWhole(value, false) :
                        MoneyFormatter.formatCash(value, false);
                // setText runs only when the formatted text changes, so frames that format to the
                // same string skip the view update.
                if (!formattedText.equals(lastText)) {
                    if (textView == null) {
                        return;
                    }
                    textView.setText(formattedText);
                    lastText = formattedText;
                }
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The final text is set from the target with formatCash regardless of is_whole, so
                // the last shown value matches the target even if frames skipped it. Then the
                // callback gets onSuccess(true).
                if (textView == null) {
                    return;
                }
                // 保证最终值准确
                textView.setText(MoneyFormatter.formatCash(to, false));
                // 动画结束回调
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // 不需要实现
            }
        });
        animator.start();
    }
}
