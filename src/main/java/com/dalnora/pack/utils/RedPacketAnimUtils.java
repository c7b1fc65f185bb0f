/*
 * Animates particle ImageViews inside a RelativeLayout overlay. createParticles clears the layout
 * and adds eight particles at an icon's position, and animateParticles spreads them by fixed
 * per-index offsets. flyAllIcons moves each particle onto the centre of a target view and removes
 * it on arrival. When the last particle lands with a positive amount, playRewardAnim animates the
 * amount view and adds to the cash or gold balance. playRedPacketAnim picks the phases from
 * animType and works on whatever children the layout already holds, so particles must be added
 * first. showAndAutoHide is a separate show, wait, hide sequence for a popup.
 */
package com.dalnora.pack.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.dalvobex.bwgw.databinding.TitleViewBinding;

import login.UserLoginManager;

/**
 * 红包动画工具类
 */
public class RedPacketAnimUtils {

    /**
     * 播放红包动画
     * @param context 上下文
     * @param parentLayout 红包动画容器
     * @param targetView 目标View（粒子飞向的图标）
     * @param moneyTextView 现金文本View（用于动画回调）
     * @param targetType 目标位置类型
     * @param fundType 资金类型：1为现金，2为金币
     * @param randomAmount 随机金额
     * @param animType 动画类型：0为只散开，1为先散开再统一移动，其他为只统一移动
     * @param autoHideTitle 是否在最后一个粒子到达后播放奖励动画
     */
    public static void playRedPacketAnim(Context context, RelativeLayout parentLayout,
                                         View targetView, View moneyTextView,
                                         int targetType, int fundType, double randomAmount,
                                         int animType, final boolean autoHideTitle) {
        // A null container ends the call silently. Exceptions while starting the animations are
        // swallowed below, but the delayed fly step runs later, outside this try.
        if (parentLayout == null) return;

        try {
            // animType 0 only spreads; 1 spreads and then flies after 500 ms; any other value
            // flies with no delay. Spread animations last at most 300 ms, so in type 1 they have
            // finished before the fly starts.
            if (animType == 0) {
                // 动画类型0：只散开
                animateParticles(context, parentLayout, fundType);
            } else if (animType == 1) {
                // 动画类型1：先散开，再统一移动
                animateParticles(context, parentLayout, fundType);
                flyAllIconsWithDelay(context, parentLayout, targetView, moneyTextView,
                        targetType, fundType, randomAmount, true, autoHideTitle);
            } else {
                // 其他类型：只统一移动
                flyAllIconsWithDelay(context, parentLayout, targetView, moneyTextView,
                        targetType, fundType, randomAmount, false, autoHideTitle);
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 创建红包粒子
     * @param context 上下文
     * @param iconView 参考View
     * @param parentLayout 父容器
     * @param targetType 目标类型
     * @param fundType 资金类型
     * @param isRandomType 是否是随机类型（影响定位）
     */
    public static void createParticles(Context context, View iconView, RelativeLayout parentLayout,
                                       int targetType, int fundType, boolean isRandomType) {
        // Removes every existing child first, so afterwards the layout holds exactly these eight
        // particles.
        parentLayout.removeAllViews();

        // 获取图标位置
        int[] location = new int[2];
        // targetType 1 uses screen coordinates and any other value uses window coordinates; the
        // numbers are then applied as x and y inside parentLayout.
        if (targetType == 1) {
            iconView.getLocationOnScreen(location);
        } else {
            iconView.getLocationInWindow(location);
        }

        // 创建8个粒子
        for (int i = 0; i < 8; i++) {
            ImageView particle = new ImageView(context);
            RelativeLayout.LayoutParams particleParams;

            // fundType 1 selects one size and background pair from resources; every other value,
            // not only 2, selects the other pair.
            if (fundType == 1) {
                // 现金类型
                particleParams = new RelativeLayout.LayoutParams(
                        context.getResources().getDimensionPixelSize(2131166136),
                        context.getResources().getDimensionPixelSize(2131166133));
                particle.setBackgroundResource(2131231365);
            } else {
                // 金币类型
                particleParams = new RelativeLayout.LayoutParams(
                        context.getResources().getDimensionPixelSize(2131166044),
                        context.getResources().getDimensionPixelSize(2131166135));
                particle.setBackgroundResource(2131231363);
            }

            // 不同类型有不同的定位逻辑
            if (targetType == 1) {
                if (isRandomType) {
                    // 随机类型的粒子位置偏移
                    particle.setX(location[0] + context.getResources().getDimensionPixelSize(2131165885));

                    // 根据资金类型调整位置
                    if (fundType == 1) {
                        particle.setY(location[1] + context.getResources().getDimensionPixelSize(2131166160));
                        particle.setX(location[0] + context.getResources().getDimensionPixelSize(2131165846));
                    } else {
                        particle.setY(location[1] + context.getResources().getDimensionPixelSize(2131166142));
                        particle.setX(location[0] + context.getResources().getDimensionPixelSize(2131165925));
                    }
                } else {
                    // 非随机类型直接定位到图标位置
                    particle.setX(location[0]);
                    particle.setY(location[1]);
                }
            } else {
                // 其他目标类型直接定位
                particle.setX(location[0]);
                particle.setY(location[1]);
            }

            parentLayout.addView(particle, particleParams);
        }

        // The container becomes visible only after all particles are in it.
        parentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 动画所有粒子移动到目标位置
     */
    public static void flyAllIcons(RelativeLayout parentLayout, Context context,
                                    final View moneyTextView, View targetView,
                                    int targetType, int fundType, double randomAmount,
                                    final boolean autoHideTitle) {
        try {
            // Removals happen only in animation-end callbacks, after this loop finishes, so every
            // child gets an animator. A child that is not an ImageView throws ClassCastException,
            // which ends the loop at that child and is printed. Only the highest index is flagged
            // as last.
            for (int i = 0; i < parentLayout.getChildCount(); i++) {
                ImageView particle = (ImageView) parentLayout.getChildAt(i);
                if (particle == null) return;

                final boolean isLastParticle = (i == parentLayout.getChildCount() - 1);
                flyIconToTarget(context, moneyTextView, parentLayout, particle, targetView,
                        targetType, fundType, i, randomAmount, isLastParticle, autoHideTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 飞行动画
     */
    public static void flyIconToTarget(final Context context, final View moneyTextView,
                                        final RelativeLayout parentLayout, final ImageView particle,
                                        final View targetView, int targetType, int fundType,
                                        int position, final double randomAmount,
                                        final boolean isLastParticle, final boolean autoHideTitle) {
        try {
            // Both ends use screen coordinates unless targetType is 2, in which case both use
            // window coordinates.
            int[] startPos = getLocationOnScreen(particle);
            int[] endPos = getLocationOnScreen(targetView);

            if (targetType == 2) {
                startPos = getLocationInWindow(particle);
                endPos = getLocationInWindow(targetView);
            }

            // 根据粒子位置设置动画时长
            int delay = 0;
            // Durations by index: 0→600, 1→700, 2→500, 3→800 and 750 ms for the rest, each scaled
            // by 0.75 and truncated. For example, index 3 gives 600 ms and index 5 gives 750*0.75
            // = 562.5, which becomes 562.
            switch (position) {
                case 0: delay = 600; break;
                case 1: delay = 700; break;
                case 2: delay = 500; break;
                case 3: delay = 800; break;
                default: delay = 750; break;
            }

            // 统一减少25%时间
            delay = (int)(delay * 0.75);

            // X轴移动
            ObjectAnimator translationX = ObjectAnimator.ofFloat(particle, "translationX",
                    startPos[0], endPos[0] + targetView.getWidth() / 2 - particle.getWidth() / 2);
            translationX.setDuration(delay);

            // Y轴移动
            ObjectAnimator translationY = ObjectAnimator.ofFloat(particle, "translationY",
                    startPos[1], endPos[1] + targetView.getHeight() / 2 - particle.getHeight() / 2);
            translationY.setDuration(delay);

            // Both axes run together with equal durations. The X end is targetX + targetWidth/2 -
            // particleWidth/2, using int division, which centres the particle. For example, a
            // target at x=300 that is 80 wide and a 40-wide particle end at 300+40-20 = 320.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translationX, translationY);
            animatorSet.start();

            // On end the particle is removed from the layout. The reward plays only for the last
            // particle, with autoHideTitle true and an amount that is not at or below zero.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // 删除粒子
                    if (parentLayout != null) {
                        parentLayout.removeView(particle);
                    }

                    // 最后一个粒子到达后播放奖励动画
                    if (!(randomAmount <= 0) && isLastParticle && autoHideTitle) {
                        playRewardAnimOnEnd(context, moneyTextView, fundType, randomAmount);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } catch (Exception e) {
            // 忽略动画异常
        }
    }

    /**
     * 播放奖励获取动画效果
     */
    public static void playRewardAnim(Context context, View moneyTextView, int fundType, double amount) {
        // The view animation needs a non-null moneyTextView, but the balance update and title pop
        // message run regardless. fundType 1 adds to cash; any other value adds to gold.
        Animation rewardAnim = AnimationUtils.loadAnimation(context, 2130772052);
        if (moneyTextView != null) {
            moneyTextView.startAnimation(rewardAnim);
        }

        // 更新金额
        if (fundType == 1) {
            UserLoginManager.getInstance().addCashBalance(amount, true);
        } else {
            UserLoginManager.getInstance().addGoldBalance(amount, true);
        }
        UserLoginManager.getInstance().postTitlePopMsg();
    }

    /**
     * 播放动画后延迟自动隐藏视图
     * @param popView 要显示/隐藏的父视图
     * @param callBack 回调接口
     */
    public static void showAndAutoHide(Context context, ViewGroup popView, SimpleCallBack<Boolean> callBack) {
        // Sequence: the view is made visible and the animation plays. When it ends, onStart is
        // called and hideAndCallBack is posted 1500 ms later.
        popView.setVisibility(View.VISIBLE); // 确保初始可见

        Animation rewardAnim = AnimationUtils.loadAnimation(context, 2130772051);
        popView.startAnimation(rewardAnim);
        rewardAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null) callBack.onStart();
                // new Handler() binds to the Looper of the thread that delivers the animation-end
                // callback.
                new Handler().postDelayed(() -> hideAndCallBack(popView, callBack), 1500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * INVISIBLE keeps the view's layout space. onSuccess(true) is the final callback of the
     * sequence.
     */
    private static void hideAndCallBack(ViewGroup popView, SimpleCallBack<Boolean> callBack) {
        popView.setVisibility(View.INVISIBLE);
        if (callBack != null) callBack.onSuccess(true);
    }

    /**
     * 播放动画结束时的奖励动画
     */
    public static void playRewardAnimOnEnd(Context context, View moneyTextView, int fundType, double amount) {
        // Forwards its arguments unchanged to playRewardAnim.
        playRewardAnim(context, moneyTextView, fundType, amount);
    }

    /**
     * 获取View在屏幕中的位置
     */
    public static int[] getLocationOnScreen(View view) {
        // Returns a new {x, y} array in screen pixels.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * 获取View在窗口中的位置
     */
    public static int[] getLocationInWindow(View view) {
        // Returns a new {x, y} array relative to the view's window.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    /**
     * 播放粒子散开效果
     * @param context 上下文
     * @param parentLayout 父容器
     * @param fundType 资金类型
     */
    public static void animateParticles(Context context, RelativeLayout parentLayout, int fundType) {
        try {
            // Like flyAllIcons, each child must be an ImageView, or the cast throws and the loop
            // stops at that child.
            for (int i = 0; i < parentLayout.getChildCount(); i++) {
                ImageView particle = (ImageView) parentLayout.getChildAt(i);
                if (particle == null) return;

                animateParticle(context, particle, i, fundType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 单个粒子散开动画
     */
    public static void animateParticle(Context context, ImageView particle, int position, int fundType) {
        try {
            // Starts from the particle's screen position. X adds the dp offset converted to pixels
            // and Y subtracts it, so a positive offset[1] moves up. For example, cash index 2 with
            // {28, -36} moves 28 dp right and 36 dp down.
            int[] startPos = getLocationOnScreen(particle);
            int[] offset = getParticleOffset(position, fundType);

            int delay = 0;
            // Spread durations are 200, 250, 150 and 300 ms for indices 0–3 and 275 ms for the
            // rest, with no 0.75 scaling here.
            switch (position) {
                case 0: delay = 200; break;
                case 1: delay = 250; break;
                case 2: delay = 150; break;
                case 3: delay = 300; break;
                default: delay = 275; break;
            }

            // 散开动画
            ObjectAnimator translationX = ObjectAnimator.ofFloat(particle, "translationX",
                    startPos[0], startPos[0] + DensityUtils.dpToPx(context, offset[0]));
            translationX.setDuration(delay);

            ObjectAnimator translationY = ObjectAnimator.ofFloat(particle, "translationY",
                    startPos[1], startPos[1] - DensityUtils.dpToPx(context, offset[1]));
            translationY.setDuration(delay);

            AnimatorSet separateSet = new AnimatorSet();
            separateSet.playTogether(translationX, translationY);
            separateSet.start();
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 获取粒子偏移量
     */
    public static int[] getParticleOffset(int position, int fundType) {
        // Offsets are {x, y} in dp for indices 0–3. Every higher index, including 4–7 of the eight
        // created particles, shares the default {20, 12} and lands on the same spot. The cash and
        // gold tables mirror x for indices 0–2 and agree on index 3 and the default.
        int[] offset = new int[2];

        if (fundType == 1) {
            // 现金类型偏移
            switch (position) {
                case 0:
                    offset[0] = -20; offset[1] = 20;
                    break;
                case 1:
                    offset[0] = 4; offset[1] = -20;
                    break;
                case 2:
                    offset[0] = 28; offset[1] = -36;
                    break;
                case 3:
                    offset[0] = 20; offset[1] = -20;
                    break;
                default:
                    offset[0] = 20; offset[1] = 12;
                    break;
            }
        } else {
            // 金币类型偏移
            switch (position) {
                case 0:
                    offset[0] = 20; offset[1] = 20;
                    break;
                case 1:
                    offset[0] = -4; offset[1] = -20;
                    break;
                case 2:
                    offset[0] = -28; offset[1] = -36;
                    break;
                case 3:
                    offset[0] = 20; offset[1] = -20;
                    break;
                default:
                    offset[0] = 20; offset[1] = 12;
                    break;
            }
        }

        return offset;
    }

    /**
     * 延迟后飞行所有粒子
     */
    public static void flyAllIconsWithDelay(final Context context, final RelativeLayout parentLayout,
                                            final View targetView, final View moneyTextView,
                                            final int targetType, final int fundType, final double randomAmount,
                                            boolean isRandomType, final boolean autoHideTitle) {
        // 飞行动画开始的延迟时间
        int startDelay = isRandomType ? 500 : 0;

        // The isRandomType flag only chooses the start delay: 500 ms when true, 0 otherwise. new
        // Handler() needs the calling thread to have a Looper, such as the main thread.
        new Handler().postDelayed(() -> {
            flyAllIcons(parentLayout, context, moneyTextView, targetView, targetType, fundType, randomAmount, autoHideTitle);
        }, startDelay);
    }

    /**
     * Targets the ivWxIcon/tvWxCash pair unless cashOrNot is 2, which switches to
     * ivRedIcon/tvRedCash. cashOrNot becomes fundType, bonusPointsType becomes targetType and
     * isRetry becomes autoHideTitle, so with isRetry false no reward is applied.
     */
    public static void showRedPacketIcon(Context context, RelativeLayout bonusPointsFly, TitleViewBinding binding, int cashOrNot, int bonusPointsType, double bonusPoints, int animationMode, boolean isRetry) {
        bonusPointsFly.setVisibility(View.VISIBLE);
        ImageView redPacketIcon = binding.ivWxIcon;
        TextView moneyText = binding.tvWxCash;
        // 根据资金类型设置目标View
        if (cashOrNot == 2) { // 如果是金币
            redPacketIcon = binding.ivRedIcon;
            moneyText = binding.tvRedCash;
        }

        playRedPacketAnim(context, bonusPointsFly, redPacketIcon, moneyText,
                bonusPointsType, cashOrNot, bonusPoints, animationMode, isRetry);
    }

}
