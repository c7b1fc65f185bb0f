/*
 * Plays a coin-burst effect inside a RelativeLayout overlay. populateCoinIcons clears the layout
 * and stacks eight ImageView coins on a source view; startCoinAnimation then scatters them by
 * fixed dp offsets, flies them onto a destination view, or does both with the flight 500 ms later,
 * as coinAnim2 selects. The animations act on the children present at that moment, so populating
 * comes first. Each flown coin removes itself on arrival, and the last one, when coinAmount is
 * positive, plays alpha_in on the fade view and calls onSuccess(true).
 */
package com.dalnora.pack.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.dalnora.pack.R;

public class AnimationHelper {

    /**
     * Calls onSuccess(true) right after starting the fade, without waiting for it to end, and
     * still calls it when view is null and no animation runs.
     */
    public static void playViewAnimation(Context context, View view, int coinAnim, double coinAmount,
            SimpleCallBack simpleCallBack) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_in);
        if (view != null) {
            view.startAnimation(animation);
        }
        if (simpleCallBack != null) {
            simpleCallBack.onSuccess(true);
        }
    }

    /**
     * Passes view2 as null; following the parameter order below, the coins fly to view and the
     * fade step gets null, so only the callback runs. With coinAnim2 0 nothing flies and the
     * callback never runs.
     */
    public static void showAndStartCoins(Context context, RelativeLayout relativeLayout, View view, int coinAnim,
            int coinId, double coinAmount, int coinAnim2, SimpleCallBack simpleCallBack) {
        relativeLayout.setVisibility(View.VISIBLE);
        startCoinAnimation(context, relativeLayout, view, null, coinId, coinAnim, coinAmount, coinAnim2,
                simpleCallBack);
    }

    public static void populateCoinIcons(Context context, View view, RelativeLayout relativeLayout, int coinId,
            int coinAnim, boolean isBubble) {
        // Clearing first keeps repeated calls from piling up more than eight coins.
        relativeLayout.removeAllViews();
        int[] location = new int[2];
        // coinId 1 measures the source on screen, any other value in its window. setX and setY
        // position a child relative to relativeLayout, so the coins land on the source only if the
        // layout's origin matches that coordinate space.
        if (coinId == 1) {
            view.getLocationOnScreen(location);
        } else {
            view.getLocationInWindow(location);
        }
        for (int i = 0; i < 8; i++) {
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams;
            if (coinAnim == 1) {
                layoutParams = new RelativeLayout.LayoutParams(
                        context.getResources().getDimensionPixelSize(R.dimen.dp_56),
                        context.getResources().getDimensionPixelSize(R.dimen.dp_44));
                imageView.setBackgroundResource(R.drawable.game_coin_gif_new);
            } else if (coinAnim == 2) {
                layoutParams = new RelativeLayout.LayoutParams(
                        context.getResources().getDimensionPixelSize(R.dimen.dp_20),
                        context.getResources().getDimensionPixelSize(R.dimen.dp_36));
                imageView.setBackgroundResource(R.drawable.red_envelope_coin_gif);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(
                        context.getResources().getDimensionPixelSize(R.dimen.dp_28),
                        context.getResources().getDimensionPixelSize(R.dimen.dp_28));
                imageView.setBackgroundResource(R.drawable.my_coin_gif);
            }

            // Offsets apply only for coinId 1 with isBubble; each inner branch sets X again, so
            // the coin ends dp_24 right and dp_50 down for coinAnim 1, and dp_63 right and dp_18
            // down otherwise.
            if (coinId == 1) {
                if (isBubble) {
                    imageView.setX(location[0] + context.getResources().getDimensionPixelSize(R.dimen.dp_91));
                    if (coinAnim == 1) {
                        imageView.setY(location[1] + context.getResources().getDimensionPixelSize(R.dimen.dp_50));
                        imageView.setX(location[0] + context.getResources().getDimensionPixelSize(R.dimen.dp_24));
                    } else {
                        imageView.setY(location[1] + context.getResources().getDimensionPixelSize(R.dimen.dp_18));
                        imageView.setX(location[0] + context.getResources().getDimensionPixelSize(R.dimen.dp_63));
                    }
                } else {
                    imageView.setX(location[0]);
                    imageView.setY(location[1]);
                }
            } else {
                imageView.setX(location[0]);
                imageView.setY(location[1]);
            }

            relativeLayout.addView(imageView, layoutParams);
        }
        relativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * coinAnim2 0 only scatters, 1 scatters and then flies after 500 ms, and any other value flies
     * with no scatter and zero delay. A null layout does nothing, and exceptions thrown while
     * starting are swallowed.
     */
    public static void startCoinAnimation(Context context, RelativeLayout relativeLayout, View view, View view2,
            int coinId, int coinAnim, double coinAmount, int coinAnim2, SimpleCallBack simpleCallBack) {
        if (relativeLayout == null) {
            return;
        }
        try {
            if (coinAnim2 == 0) {
                animateAllCoins(context, relativeLayout, coinAnim);
            } else if (coinAnim2 == 1) {
                animateAllCoins(context, relativeLayout, coinAnim);
                startCoinAnimationDelayed(context, relativeLayout, view, view2, coinId, coinAnim, coinAmount, true,
                        simpleCallBack);
            } else {
                startCoinAnimationDelayed(context, relativeLayout, view, view2, coinId, coinAnim, coinAmount, false,
                        simpleCallBack);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Stops at the first null child. Each child is cast to ImageView, so any other view type
     * throws, is printed, and leaves the remaining coins unanimated.
     */
    public static void animateAllCoins(Context context, RelativeLayout relativeLayout, int coinAnim) {
        try {
            for (int i = 0; i < relativeLayout.getChildCount(); i++) {
                View childAt = relativeLayout.getChildAt(i);
                if (childAt == null) {
                    return;
                }
                ImageView imageView = (ImageView) childAt;
                animateCoinToTarget(context, imageView, i, coinAnim);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scatters one coin: both translations start at its screen position and shift by the dp
     * offsets, with Y subtracted so a positive offset moves up. Durations by index are 200, 250,
     * 150 and 300 ms, then 275 ms from index 4 on. Example: coinAnim 1, index 0 gets (-20, 20),
     * moving 20 dp left and 20 dp up in 200 ms.
     */
    public static void animateCoinToTarget(Context context, ImageView imageView, int i, int coinAnim) {
        try {
            int[] location = getScreenLocation(imageView);
            int[] coinOffsets = getCoinOffsets(i, coinAnim);
            int animDuration = (i == 0) ? 200 : (i == 1) ? 250 : (i == 2) ? 150 : (i == 3) ? 300 : 275;
            ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(imageView, "translationX", location[0],
                    location[0] + DensityUtils.dpToPx(context, coinOffsets[0]));
            scaleAnim.setDuration(animDuration);
            ObjectAnimator scaleAnim2 = ObjectAnimator.ofFloat(imageView, "translationY", location[1],
                    location[1] - DensityUtils.dpToPx(context, coinOffsets[1]));
            scaleAnim2.setDuration(animDuration);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleAnim, scaleAnim2);
            animatorSet.start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns {x, y} in dp. Indices 4 and up share (20, 12), so the last four of eight coins move
     * together; for coinAnim other than 1, indices 0 to 2 have X mirrored while Y stays the same.
     */
    public static int[] getCoinOffsets(int i, int coinAnim) {
        int[] coinOffsets = new int[2];

        if (coinAnim == 1) {
            if (i == 0) {
                coinOffsets[0] = -20;
                coinOffsets[1] = 20;
            } else if (i == 1) {
                coinOffsets[0] = 4;
                coinOffsets[1] = -20;
            } else if (i == 2) {
                coinOffsets[0] = 28;
                coinOffsets[1] = -36;
            } else if (i == 3) {
                coinOffsets[0] = 20;
                coinOffsets[1] = -20;
            } else {
                coinOffsets[0] = 20;
                coinOffsets[1] = 12;
            }
        } else
            if (i == 0) {
            coinOffsets[0] = 20;
            coinOffsets[1] = 20;
        } else if (i == 1) {
            coinOffsets[0] = -4;
            coinOffsets[1] = -20;
        } else if (i == 2) {
            coinOffsets[0] = -28;
            coinOffsets[1] = -36;
        } else if (i == 3) {
            coinOffsets[0] = 20;
            coinOffsets[1] = -20;
        } else {
            coinOffsets[0] = 20;
            coinOffsets[1] = 12;
        }

        return coinOffsets;
    }

    /**
     * Hands begin to animateChildrenSequentially as its target and view as its begin, so the coins
     * fly to view and begin is the one faded in at the end.
     */
    public static void startCoinAnimationDelayed(Context context, RelativeLayout relativeLayout, View view,
            View begin, int coinId, int coinAnim, double coinAmount, boolean isBubble,
            SimpleCallBack simpleCallBack) {
        // new Handler() uses the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread. The 500 ms delay for isBubble exceeds the longest 300 ms
        // scatter, so coins fly only after spreading.
        Handler handler = new Handler();
        handler.postDelayed(
                () -> animateChildrenSequentially(relativeLayout, context, begin, view, coinId, coinAnim, coinAmount,
                        simpleCallBack),

                isBubble ? 500 : 0
        );
    }

    /**
     * Only the last index gets isEnd true, so the fade and callback run once, when that coin
     * lands; removals happen at each animation's end, so the child count holds during this loop.
     */
    public static void animateChildrenSequentially(RelativeLayout relativeLayout, Context context,
                                                    View target, View begin, int coinId, int coinAnim, double coinAmount, SimpleCallBack simpleCallBack) {
        try {
            for (int i = 0; i < relativeLayout.getChildCount(); i++) {
                View childAt = relativeLayout.getChildAt(i);
                if (childAt == null) {
                    return;
                }
                ImageView imageView = (ImageView) childAt;
                animateCoinFlyTo(context, target, relativeLayout, imageView, begin, coinId, coinAnim, i, coinAmount,
                        i == relativeLayout.getChildCount() - 1, simpleCallBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centers the coin on view: the end translation is view's position plus half its size minus
     * half the coin's. coinId 2 uses window coordinates, others screen coordinates. Index
     * durations 600, 700, 500, 800 and 750 ms are scaled by 0.75 and truncated to 450, 525, 375,
     * 600 and 562 ms.
     */
    public static void animateCoinFlyTo(Context context, View target, RelativeLayout relativeLayout,
            ImageView imageView, View view, int coinId, int coinAnim, int i, double coinAmount, boolean isEnd,
            SimpleCallBack simpleCallBack) {
        try {
            int[] location = getScreenLocation(imageView);
            int[] location2 = getScreenLocation(view);
            if (coinId == 2) {
                location = getWindowLocation(imageView);
                location2 = getWindowLocation(view);
            }
            int animDuration = (i == 0) ? 600 : (i == 1) ? 700 : (i == 2) ? 500 : (i == 3) ? 800 : 750;
            int animDurationInt = (int) (animDuration * 0.75);

            ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(imageView, "translationX", location[0],
                    location2[0] + view.getWidth() / 2 - imageView.getWidth() / 2);
            scaleAnim.setDuration(animDurationInt);
            ObjectAnimator scaleAnim2 = ObjectAnimator.ofFloat(imageView, "translationY", location[1],
                    location2[1] + view.getHeight() / 2 - imageView.getHeight() / 2);
            scaleAnim2.setDuration(animDurationInt);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleAnim, scaleAnim2);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (relativeLayout != null) {
                        relativeLayout.removeView(imageView);
                    }
                    // Non-last coins stop here, as does the last one when coinAmount is 0 or less,
                    // in which case the callback never runs.
                    if (coinAmount <= 0.0 || !isEnd) {
                        return;
                    }
                    fadeInAndCallback(context, target, coinAnim, coinAmount, simpleCallBack);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    public static void fadeInAndCallback(Context context, View target, int coinAnim, double coinAmount,
            SimpleCallBack simpleCallBack) {
        playViewAnimation(context, target, coinAnim, coinAmount, simpleCallBack);
    }

    public static int[] getScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return location;
    }

    /**
     * Window coordinates differ from screen coordinates when the window itself is offset on the
     * display, as with a dialog.
     */
    public static int[] getWindowLocation(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        return location;
    }
}
