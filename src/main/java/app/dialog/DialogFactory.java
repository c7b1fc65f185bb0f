/*
 * Builds and shows the app's modal dialogs through static helpers, each creating a BaseDialog or
 * plain Dialog, inflating its layout, wiring its buttons and calling show. Most of them stretch
 * the window to full screen through its layout attributes. Callers get results through small
 * listener interfaces, a DialogInterface dismiss listener, or MessageEvents posted on the
 * MessageBus singleton, and several builders return the shown dialog so the caller can close it
 * later. consumeKey, handleNoNetOk, dismissSafely and exitApp are shared helpers referenced from
 * the builders' lambdas. The anti-addiction and game-tip dialogs need a tracked top Activity and
 * report false when there is none.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.TimeFormatUtils;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.VideoRewardHelper;
import com.dalnora.pack.utils.YsdkAntiAddictHelper;
import com.dalnora.pack.view.TouchEffect;
import com.kwad.sdk.R;
import com.dalvobex.bwgw.databinding.DialogBanBinding;
import com.dalvobex.bwgw.databinding.DialogNoNetBinding;
import com.dalvobex.bwgw.databinding.DialogNoticeContentDialogBinding;
import com.dalvobex.bwgw.databinding.DialogRobCashBinding;
import com.dalvobex.bwgw.databinding.DialogShowLeftAndRightBtnBinding;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import login.UserLoginManager;

import immersion.ImmersionBarHelper;

import bus.MessageBus;

import app.util3.ActivityTracker;
import app.util3.ImageLoader;

import analytics.Analytics;

/**
 * 对话框工厂类
 * 统一创建各种对话框
 */
public class DialogFactory {

    /**
     * 左右按钮对话框的回调接口
     */
    public interface OnLeftRightClickListener {
        /**
         * Each callback runs only after the button handler has dismissed the dialog; a null
         * listener makes both buttons just close it.
         */
        void onLeftClick();
        void onRightClick();
    }

    /** 红包开启成功回调 */
    public interface OnCashOpenedListener {
        /**
         * Invoked from the final button of the cash dialog, after the amount event has been posted
         * and before the dialog is dismissed.
         */
        void onCashOpened();
    }

    /**
     * 结束当前 Activity 并退出进程
     */
    public static void exitApp(Context context, View v) {
        // The activity is finished only when the context is an Activity that is not yet destroyed,
        // but the process is ended whatever the context is. The View parameter lets this be called
        // straight from a click listener.
        try {
            if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                ((Activity) context).finish();
            }
            // System.exit stops the process, so nothing after this line runs and any exception
            // thrown before it is caught and ignored.
            System.exit(0);
        } catch (Exception e) {
        }
    }

    public interface OnAgreeListener {
        void onAgree();
    }

    /**
     * 拦截所有按键（包括返回键）
     */
    public static boolean consumeKey(DialogInterface di, int keyCode, KeyEvent event) {
        // Returning true marks every key as handled, back included, so the default handling that
        // would cancel the dialog never runs; the notice dialog uses this so it closes only by its
        // timer or its exit button.
        return true;
    }

    /**
     * 显示左右按钮对话框
     * 支持通过 dismissListener 监听对话框关闭
     *
     * @param activity         宿主 Activity
     * @param title            标题文本（可为空，隐藏标题）
     * @param contentText      内容描述（可为空）
     * @param leftText         左按钮文本
     * @param rightText        右按钮文本
     * @param iconResId        图标资源 ID（0 或 -1 表示隐藏）
     * @param dismissListener  对话框关闭回调（可为 null）
     * @param listener         左右按钮点击回调
     * @return 创建的 BaseDialog
     */
    public static BaseDialog showLeftAndRightDialog(final Context activity, String title, String contentText,
                                                    String leftText, String rightText, int iconResId,
                                                    DialogInterface.OnDismissListener dismissListener,
                                                    final OnLeftRightClickListener listener) {
        // Every builder passes this same constructor argument. Inflating through the dialog's own
        // LayoutInflater builds the views with the dialog's context.
        final BaseDialog dialog = new BaseDialog(activity, 2131886307);
        DialogShowLeftAndRightBtnBinding binding = DialogShowLeftAndRightBtnBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // 标题
        if (TextUtils.isEmpty(title)) {
            binding.contentText.setVisibility(View.GONE);
        } else {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(title);
        }

        // 左右按钮文本
        binding.btnLeft.setText(leftText);
        binding.btnRight.setText(rightText);

        // 描述
        if (TextUtils.isEmpty(contentText)) {
            binding.desc.setVisibility(View.GONE);
        } else {
            binding.desc.setVisibility(View.VISIBLE);
            binding.desc.setText(contentText);
        }

        // 图标
        if (iconResId != -1 && iconResId != 0) {
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setImageResource(iconResId);
        } else {
            binding.icon.setVisibility(View.GONE);
        }

        // 设置关闭监听
        if (dismissListener != null) {
            // Registered on the dialog itself, so it fires for every dismiss, including the one
            // each button does before its click callback.
            dialog.setOnDismissListener(dismissListener);
        }

        // 左按钮
        binding.btnLeft.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onLeftClick();
            }
        });

        // 右按钮
        binding.btnRight.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onRightClick();
            }
        });

        // The dialog is shown before it is returned, so callers get a live dialog they may dismiss
        // themselves.
        dialog.show();
        return dialog;
    }

    /**
     * 显示无网络对话框
     */
    public static BaseDialog showNoNetDialog(Context activity, DialogInterface.OnDismissListener dismissListener) {
        BaseDialog dialog = new BaseDialog(activity, 2131886307);
        DialogNoNetBinding binding = DialogNoNetBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // Width and height are set to MATCH_PARENT after setContentView, making the window fill
        // the screen.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);

        // Back and outside touches also close this dialog but skip dismissListener, because only
        // handleNoNetOk calls it; the caller handles that cancel on the returned dialog.
        binding.layOk.setOnClickListener(v -> handleNoNetOk(dialog, dismissListener, v));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Darkens whatever is behind the window to 0.8 on the 0 to 1 dim scale.
        dialog.getWindow().setDimAmount(0.8f);
        dialog.show();
        return dialog;
    }

    /**
     * 显示公告对话框（不可取消）
     */
    public static void showNoticeDialog(Context activity, String content, long durationSeconds) {
        BaseDialog dialog = new BaseDialog(activity, 2131886307);
        DialogNoticeContentDialogBinding binding = DialogNoticeContentDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        // Not cancelable, and with consumeKey as key listener even the back key is ignored.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(DialogFactory::consumeKey);

        binding.tvNotice.setText(content);
        // A positive duration hides the exit button and closes the dialog after durationSeconds *
        // 1000 ms, so 5 gives 5000 ms; the long literal keeps the product in long range. Zero or a
        // negative value shows the exit button instead, whose click finishes the activity and ends
        // the process.
        if (durationSeconds > 0) {
            binding.dialogExist.setVisibility(View.GONE);
            binding.dialogExist.postDelayed(() -> dismissSafely(activity, dialog), durationSeconds * 1000L);
        } else {
            binding.dialogExist.setVisibility(View.VISIBLE);
            binding.dialogExist.setOnClickListener(v -> exitApp(activity, v));
        }
        dialog.show();
    }

    /**
     * Calls the listener itself right after dismiss, because showNoNetDialog never registers it on
     * the dialog; it receives the dialog as its DialogInterface. A null listener just closes the
     * dialog.
     */
    public static void handleNoNetOk(BaseDialog dialog, DialogInterface.OnDismissListener dismissListener, View v) {
        dialog.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Dismisses only when the context is an Activity that is not destroyed; with any other context
     * or a destroyed activity the dialog is left untouched, and exceptions from dismiss are caught
     * and ignored.
     */
    public static void dismissSafely(final Context activity, final BaseDialog dialog) {
        try {
            if (activity instanceof Activity && !((Activity) activity).isDestroyed()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示红包派发对话框（全屏，含头像和动画）
     *
     * @param activity        Activity
     * @param defaultHeadUrl  发红包者头像 URL
     * @param userName        发红包者名称
     * @param cashListener    红包开启成功回调（可传 null）
     * @return 创建的 BaseDialog
     */
    public static Dialog showRobCashDialog(final Activity activity, String defaultHeadUrl,String userName, final OnCashOpenedListener cashListener) {
        // The show event is tracked before the dialog is built.
        Analytics.trackEvent("b_show_rob_cash", null);
        final BaseDialog dialog = new BaseDialog(activity, 2131886307);
        final DialogRobCashBinding binding = DialogRobCashBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        ImmersionBarHelper.with(activity, dialog).init();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        // Not cancelable, so the only ways out are the close button, an ad with no reward, or the
        // final claim button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // The same sender URL and name fill both the header pair and the second head and name
        // pair, each name with the same suffix appended.
        ImageLoader.loadImageSimple(binding.ivHead, defaultHeadUrl);
        binding.tvName.setText(userName+"发出的红包");
        ImageLoader.loadImageSimple(binding.ivBelleHead, defaultHeadUrl);
        binding.tvBelleName.setText(userName+"发出的红包");
        // 加载用户头像
        UserLoginManager userLoginManager = UserLoginManager.getInstance();
        // The current user's avatar and name come from the UserLoginManager singleton.
        ImageLoader.loadImage(binding.ivUserHead, userLoginManager.getHeadImgUrl(), 2131230918);
        binding.tvUserName.setText(userLoginManager.getUserName());

        TouchEffect.addScaleTouchListener(binding.ivOpen);
        // 开红包按钮：先看视频，获得奖励后展示金额动画
        binding.ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button is hidden as soon as opening starts, so the user cannot close
                // the dialog during the ad or the animation; INVISIBLE keeps its layout space.
                binding.ivClose.setVisibility(View.INVISIBLE);
                Analytics.trackEvent("b_click_open_cash", null);
                // The ad result arrives in onRewardResult: only a rewarded result moves on to the
                // amount, and any other outcome dismisses the dialog.
                VideoRewardHelper.loadAndShowRewardAd(activity, 5, 0, "看完视频<br>领大额奖励", new VideoRewardHelper.RewardCallback() {
                    @Override
                    public void onRewardResult(boolean rewarded, double money) {
                        if (rewarded) {
                            revealReward(money);
                        } else {
                            // 未获得奖励，关闭弹窗
                            dialog.dismiss();
                        }
                    }
                });
            }

            /** 展示金额动画 */
            private void revealReward(double money) {
                // The static open button is swapped for the Lottie view, which plays
                // data_open.json with its images read from the images_open assets folder.
                binding.ivOpen.setVisibility(View.INVISIBLE);
                binding.ivOpenLottie.setVisibility(View.VISIBLE);
                binding.ivOpenLottie.setImageAssetsFolder("images_open");
                binding.ivOpenLottie.setAnimation("data_open.json");
                binding.ivOpenLottie.playAnimation();
                // After a fixed 1300 ms delay the amount screen replaces the opening one: time,
                // the amount in both formats (flag false and true), lay hidden and layOpen shown.
                binding.ivOpen.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvTime.setText(TimeFormatUtils.formatHourMinute());
                        binding.tvMoney.setText(MoneyFormatter.formatCash(money, false));
                        binding.tvCash.setText(MoneyFormatter.formatCash(money, true));
                        binding.lay.setVisibility(View.INVISIBLE);
                        binding.layOpen.setVisibility(View.VISIBLE);

                        // The info block moves up 100 px in 300 ms and back down in 300 ms, played
                        // in sequence for a 600 ms bounce.
                        ObjectAnimator animUp = ObjectAnimator.ofFloat(binding.rlOpenInfo, "translationY", 0f, -100f);
                        animUp.setDuration(300);
                        ObjectAnimator animDown = ObjectAnimator.ofFloat(binding.rlOpenInfo, "translationY", -100f, 0f);
                        animDown.setDuration(300);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playSequentially(animUp, animDown);
                        animatorSet.start();

                        TouchEffect.addScaleTouchListener(binding.tvBtn);
                        binding.tvBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // param1 carries the amount as text, e.g. 1.5 becomes "1.5"; the
                                // event is posted first, then the listener runs, then the dialog
                                // closes.
                                MessageEvent event = new MessageEvent(105);
                                event.param1 = String.valueOf(money);
                                MessageBus.getInstance().post(event);
                                if (cashListener != null) {
                                    cashListener.onCashOpened();
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }, 1300);
            }
        });

        TouchEffect.addScaleTouchListener(binding.ivClose);
        // 关闭按钮
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way posts no event and calls no listener.
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /** 显示防沉迷对话框 */
    public static boolean showAntiAddictDialog(final AntiAddictRet antiAddictRet) {
        // Without a tracked top Activity nothing is shown and false is returned, so the caller
        // knows the dialog did not appear.
        Activity topActivity = ActivityTracker.getInstance().getActivity();
        if (topActivity == null) return false;
        // A plain Dialog with a layout resource id; its title, content and button are looked up by
        // view id after setContentView.
        final Dialog dialog = new Dialog(topActivity, 2131886307);
        dialog.setContentView(2131558552);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.title)).setText(antiAddictRet.title);
        ((TextView) dialog.findViewById(R.id.content)).setText(antiAddictRet.content);
        // The only way to close this dialog, since it ignores outside touches and back.
        dialog.findViewById(com.lannevel.union.sdk.R.id.tv_btn).setOnClickListener(v -> {
            dialog.dismiss();
            // Closed: the next limit notice may show again.
            YsdkAntiAddictHelper.setAntiAddictWindowShown(false);
            // Only type 2 also tracks the close event and posts MessageEvent(3); every other type
            // just closes the dialog and resets the flag.
            if (antiAddictRet.type == 2) {
                Analytics.trackEvent("u_close_app", null);
                MessageBus.getInstance().post(new MessageEvent(3));
            }
        });
        dialog.show();
        return true;
    }

    /** 显示游戏温馨提示 */
    public static boolean showGameTipDialog() {
        Activity topActivity = ActivityTracker.getInstance().getActivity();
        if (topActivity == null) return false;
        final Dialog dialog = new Dialog(topActivity, 2131886307);
        dialog.setContentView(2131558552);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.title)).setText("游戏温馨提示");
        ((TextView) dialog.findViewById(R.id.content)).setText("根据国家防沉迷通知的相关要求，所有用户必须使用真实有效身份信息进行实名认证，建议您完成实名认证再登录游戏");
        // Unlike the anti-addiction dialog, this button always tracks the close event and posts
        // MessageEvent(3).
        dialog.findViewById(com.lannevel.union.sdk.R.id.tv_btn).setOnClickListener(v -> {
            dialog.dismiss();
            Analytics.trackEvent("u_close_app", null);
            MessageBus.getInstance().post(new MessageEvent(3));
        });
        dialog.show();
        return true;
    }

    /** 显示封禁对话框（全屏，不可关闭） */
    public static Dialog showBanDialog(final Context activity) {
        // The ban dialog has no buttons wired here and cannot be cancelled, so only the caller,
        // holding the returned dialog, can dismiss it.
        Analytics.trackEvent("b_ban_dialog_show", null);
        final BaseDialog dialog = new BaseDialog(activity, 2131886307);
        DialogBanBinding binding = DialogBanBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

}
