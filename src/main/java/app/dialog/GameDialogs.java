/*
 * Builds and shows the game's full-screen dialogs and custom toasts from static helpers: rewards,
 * withdrawal progress, the lottery grid, login and consent prompts, and assistants. Most show
 * methods inflate a binding into a BaseDialog, stretch its window to MATCH_PARENT, fill text from
 * UserLoginManager and the arguments, and wire taps to the small on*Click helpers. Those helpers
 * dismiss the dialog and return control through the callback interfaces at the end, or post
 * MessageBus events. Progress dialogs post their steps with postDelayed on one view, 500 ms apart
 * or all at 0 ms. Shared static state holds the lottery position and lap count, the single toast,
 * and SVGA animations cached in DialogState.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.entity.LuckListBean;
import com.dalnora.pack.entity.LuckyDrawBean;
import com.dalnora.pack.entity.PlayWithEntry;
import com.dalnora.pack.fragment.answer.adapter.GuessAssistantAdapter;
import com.dalnora.pack.fragment.answer.entry.AssistantEntry;
import com.dalnora.pack.fragment.answer.entry.SubmitAnswerEntry;
import com.dalnora.pack.fragment.task.SpacesItemDecoration;
import com.dalnora.pack.fragment.withdraw.HbWithActivity;
import com.dalnora.pack.fragment.withdraw.adapter.RedRecordAdapter;
import com.dalnora.pack.fragment.withdraw.entry.RedRecordEntity;
import com.dalnora.pack.fragment.withdraw.setting.PersonalSettingsActivity;
import com.dalnora.pack.message.BarrageMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.AppUrlBuilder;
import com.dalnora.pack.utils.BrandUtils;
import com.dalnora.pack.utils.DialogState;
import com.dalnora.pack.entity.ExtractInfoEntity;
import com.dalnora.pack.utils.ExtractHelper;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.StringCallback;
import com.dalnora.pack.utils.TimeFormatUtils;
import com.dalnora.pack.utils.TimeUtils;
import com.dalnora.pack.utils.VideoRewardHelper;
import com.dalnora.pack.utils.VideoTagState;
import com.dalnora.pack.utils.ViewAnimations;
import com.dalnora.pack.utils.WithdrawUtils;
import com.dalnora.pack.utils.WxApiHelper;
import com.dalnora.pack.view.TouchEffect;
import com.dalnora.pack.web.WebViewActivity;
import com.dalnora.pack.web.X5WebViewActivity;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvobex.bwgw.databinding.ActivityGuessAssistantBinding;
import com.dalvobex.bwgw.databinding.ActivityGuessGradeBinding;
import com.dalvobex.bwgw.databinding.CenterToastBinding;
import com.dalvobex.bwgw.databinding.DialogDzTipBinding;
import com.dalvobex.bwgw.databinding.DialogLockAssitantBinding;
import com.dalvobex.bwgw.databinding.DialogLotteryBinding;
import com.dalvobex.bwgw.databinding.DialogOpenInfoProtectedLayoutBinding;
import com.dalvobex.bwgw.databinding.DialogPlayWithAnimBinding;
import com.dalvobex.bwgw.databinding.DialogSkipBinding;
import com.dalvobex.bwgw.databinding.DialogSpeedRewardAdBinding;
import com.dalvobex.bwgw.databinding.DialogUpLevelBinding;
import com.dalvobex.bwgw.databinding.DialogWithAnimBinding;
import com.dalvobex.bwgw.databinding.DialogWithConfirmAmountBinding;
import com.dalvobex.bwgw.databinding.DialogWithIngAnimBinding;
import com.dalvobex.bwgw.databinding.DialogWithRecordBinding;
import com.dalvobex.bwgw.databinding.DialogWithReviewBinding;
import com.dalvobex.bwgw.databinding.DialogWithTaskBinding;
import com.dalvobex.bwgw.databinding.DialogWithdrawSuccessBinding;
import com.dalvobex.bwgw.databinding.DialogWxTxRuleBinding;
import com.dalvobex.bwgw.databinding.DialogZpRewardBinding;
import com.dalvobex.bwgw.databinding.GuessSongAnswerDialog2Binding;
import com.dalvobex.bwgw.databinding.GuessSongTgDialog1Binding;
import com.dalvobex.bwgw.databinding.GuessSongTgDialog2Binding;
import com.dalvobex.bwgw.databinding.LayoutToastBinding;
import com.dalvobex.bwgw.databinding.WxLoginCheckDialogBinding;
import com.dalvobex.bwgw.databinding.WxLoginDialogFullBinding;
import com.dalvobex.bwgw.databinding.WxMyGradeBinding;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import analytics.Analytics;

import app.media.DualAudioPlayer;
import app.media.MusicPlayer;
import app.media.MusicPlayer2;
import app.media.SoundPlayer;
import app.media.SoundPlayer2;

import bus.MessageBus;

import app.config.ApiConfig;
import app.event.LoginStateEvent;
import config.LoginState;

import immersion.ImmersionBarHelper;

import login.UserLoginManager;

import app.util3.ActivityTracker;
import app.util3.ClickThrottle;
import app.util3.GlobalContext;
import app.util3.ImageLoader;
import app.util3.Logger;
import app.util3.MmkvUtil;
import app.util3.ToastUtil;

/**
 * Every member is static, so the lottery fields and the toast are shared by all dialogs opened
 * from here: only one lottery spin position and one custom toast are tracked at a time.
 */
public class GameDialogs {
    /**
     * Position within turntableOrder, not within viewList, of the cell lit by the latest spin
     * step. runLotterySpin keeps it in 0..7 between steps by wrapping 8 back to 0, and both a win
     * and onLotteryDismiss reset it to 0.
     */
    public static int turntableIndex;
    /**
     * Changed here only through setLotteryRunning and onLotteryDismiss, which clears it; read
     * through isLotteryRunning.
     */
    public static boolean lotteryRunning;
    /**
     * The one toast made by showToast or showCenterToast. Each call cancels the previous toast
     * before building a new one, so a new message replaces the old one instead of queueing behind
     * it.
     */
    public static Toast toast;
    /**
     * Raised each time the highlight wraps past the eighth outer cell. A spin may stop only once
     * this reaches 5, which means at least 40 steps of 75 ms.
     */
    public static int lotteryRound; //抽奖轮数
    // 转盘外圈 8 个格子按顺时针排列的下标
    public static int[] turntableOrder = {0, 1, 2, 4, 7, 6, 5, 3};

    /**
     * Result handler that onWithdrawAnimDismiss passes to WithdrawUtils.requestWxWithdraw. It runs
     * the caller's doneCallback first and then posts MessageEvent 102 for MessageBus subscribers.
     */
    public static void onWithdrawRequested(DoneCallback doneCallback, double cash) {
        if (doneCallback != null) {
            doneCallback.onDone();
        }
        MessageBus.getInstance().post(new MessageEvent(102));
    }

    /**
     * showZpRewardDialog step at 2000 ms. It switches lottieThree to the with_ing animation and
     * sets it to repeat with no end, restarting from the first frame each time, at half speed.
     */
    public static void playLottieThreeIngLoop(DialogZpRewardBinding binding) {
        binding.lottieThree.setImageAssetsFolder("images_with_ing");
        binding.lottieThree.setAnimation("data_with_ing.json");
        binding.lottieThree.setRepeatCount(ValueAnimator.INFINITE);
        binding.lottieThree.setRepeatMode(ValueAnimator.RESTART);
        binding.lottieThree.setSpeed(0.5f);
        binding.lottieThree.playAnimation();
    }

    /**
     * Window setup shared by many dialogs here. The immersion bar is applied only when context is
     * an Activity, and the immersive flag only chooses dark status-bar text. The window is
     * stretched to MATCH_PARENT in both directions. The cancelable flag sets back-key cancel and
     * outside-touch cancel together.
     */
    public static void setupDialogWindow(Context context, BaseDialog dialog, boolean cancelable, boolean immersive) {
        if (context instanceof Activity) {
            ImmersionBarHelper.with((Activity) context, dialog).statusBarDarkFont(immersive).init();
        }
        // Edits to the window parameters take effect only after they are passed back through
        // setAttributes.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
    }

    /**
     * Decodes 1caidai.svga from assets and stores the result in DialogState.svgaPlayerTwo, which
     * playCaidaiSvgaAndFade then plays instead of decoding again. A decode error or a thrown
     * exception leaves that field as it was.
     */
    public static void preloadCaidaiSvga(Context context) {
        try {
            SVGAParser svgaParser = new SVGAParser(context);
            svgaParser.init(context);
            svgaParser.decodeFromAssets("1caidai.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {

                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    DialogState.svgaPlayerTwo = svgaVideoEntity;
                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> files) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Secondary button of showUpLevelDialog. It logs the tap, hides the breathing main button and
     * closes the dialog, without opening the withdraw screen that onUpLevelClick opens.
     */
    public static void onUpLevelOnlyClick(DialogUpLevelBinding binding, BaseDialog dialog, View view) {
        Analytics.trackEvent("u_click_up_level_only", null);
        ViewAnimations.hideView(binding.tgBottomLl);
        dialog.dismiss();
    }

    /**
     * Starts and returns a CountDownTimer that writes the remaining time into tvTime once a second
     * as HH:MM:SS. The caller owns the returned timer and must cancel it, as showLotteryDialog
     * does from its dismiss listener.
     */
    public static CountDownTimer startCountdown(long totalTime, TextView tvTime) {
        CountDownTimer mCountDownTimer = new CountDownTimer(totalTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvTime != null) {
                    // Converts to whole seconds, rounding down: 5400999 ms gives 5400 s.
                    long time = millisUntilFinished / 1000L;
                    String formattedHour, formattedMinute, formattedSecond;
                    long hours = TimeUtils.getHours(time);
                    String hoursStr = String.valueOf(hours);
                    // Each part below 10 gets a leading zero, so parts 1, 2 and 5 read 01:02:05.
                    // Hours of 100 or more print all their digits.
                    formattedHour = hours < 10L ? "0" + hoursStr : hoursStr;
                    long minutes = TimeUtils.getMinutes(time);
                    String minutesStr = String.valueOf(minutes);
                    formattedMinute = minutes < 10L ? "0" + minutesStr : minutesStr;
                    long seconds = TimeUtils.getSeconds(time);
                    String secondsStr = String.valueOf(seconds);
                    formattedSecond = seconds < 10L ? "0" + secondsStr : secondsStr;
                    tvTime.setText(formattedHour + ":" + formattedMinute + ":" + formattedSecond);
                }
            }

            @Override
            public void onFinish() {
                // The last onTick can arrive with time still above zero, so the finish writes the
                // final all-zero value.
                tvTime.setText("00:00:00");
            }
        };
        mCountDownTimer.start();
        return mCountDownTimer;
    }

    /**
     * showCashSuccessDialog step at 500 ms, or 0 ms when not animated. With isWxPlay it runs
     * animation 2130772066 on tvOne and tvWithTime and plays the with_line animation. Otherwise it
     * makes both texts visible and jumps the line to its last frame, reaching the same end state
     * with no motion.
     */
    public static void animateOneLinePlay(DialogPlayWithAnimBinding binding, boolean isWxPlay, Activity mActivity) {
        binding.lottieOneLine.setImageAssetsFolder("images_with_line");
        binding.lottieOneLine.setAnimation("data_with_line.json");
        if (isWxPlay) {
            Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772066);
            binding.tvOne.startAnimation(ani_three);
            binding.tvWithTime.startAnimation(ani_three);
            binding.lottieOneLine.playAnimation();
        } else {
            binding.tvOne.setVisibility(View.VISIBLE);
            binding.tvWithTime.setVisibility(View.VISIBLE);
            binding.lottieOneLine.setProgress(1f);
        }
    }

    /**
     * showZpRewardDialog step at 1000 ms. It plays the with_end animation once on lottieTwo at
     * half speed.
     */
    public static void playLottieTwoEnd(DialogZpRewardBinding binding) {
        binding.lottieTwo.setImageAssetsFolder("images_with_end");
        binding.lottieTwo.setAnimation("data_with_end.json");
        binding.lottieTwo.setSpeed(0.5f);
        binding.lottieTwo.playAnimation();
    }

    /**
     * Close icon of showAccountVerifyDialog. It behaves the same as the main button
     * (onWithdrawClick), so closing still continues the caller's flow through doneCallback.
     */
    public static void onCloseDialogClick(BaseDialog dialog, DoneCallback doneCallback, View view) {
        dialog.dismiss();
        if (doneCallback != null) {
            doneCallback.onDone();
        }
    }

    /**
     * One 75 ms step of the lottery spin. It moves the highlight one cell clockwise, plays a tick,
     * and 75 ms later either stops on the drawn prize or calls continueLotterySpin, which comes
     * back here. If the drawn id is on the board, a spin lasts 40 to 47 steps, about 3 to 3.5 s.
     * If no cell carries that id, stepping goes on.
     */
    public static void runLotterySpin(Context context, ArrayList<View> viewList, DialogLotteryBinding binding,
            LuckyDrawBean luckList, LotteryCallback callback, BaseDialog dialog,
            List<LuckListBean.DataDTO.DrawListDTO> list, Dialog lotteryDialog) {
        turntableIndex = turntableIndex + 1;
        // Restores the normal background, 2131232457, on the cell lit by the previous step;
        // 2131232459 is the background of the current cell.
        viewList.get(turntableOrder[turntableIndex - 1]).setBackgroundResource(2131232457);
        // At index 8 a lookup in turntableOrder would run past its end, so cell 0 is chosen
        // directly here, before the index itself wraps below. turntableOrder[0] is 0, so this is
        // the same cell the next lap starts from.
        final View nextView = viewList.get(turntableIndex >= viewList.size() ? 0 : turntableOrder[turntableIndex]);
        nextView.setBackgroundResource(2131232459);
        // Wrap: index 8 becomes 0 and a lap is counted. For example, the eighth step lights cell 0
        // again and raises lotteryRound from 0 to 1.
        if (turntableIndex >= viewList.size()) {
            turntableIndex = 0;
            lotteryRound = lotteryRound + 1;
        }
        // The same tick, 2131755024, is spread over three player singletons by index. Index 1 uses
        // DualAudioPlayer, 2 uses MusicPlayer2, and 0 (including right after a wrap) uses
        // SoundPlayer2.
        switch (turntableIndex % 3) {
            case 0:
                SoundPlayer2.getInstance().playEffect(context, 2131755024);
                break;
            case 1:
                DualAudioPlayer.getInstance().playEffect(context, 2131755024);
                break;
            case 2:
                MusicPlayer2.getInstance().playEffect(context, 2131755024);
                break;
        }

        // The stop check waits 75 ms, so the new highlight stays on screen for one step before the
        // spin stops on it or moves on.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                LuckyDrawBean.DataDTO.DrawInfoDTO drawInfo = luckList.getData().getDrawInfo();
                // list and viewList share indices because both skip the centre cell, so
                // turntableOrder[turntableIndex] names the prize under the cell just lit. Example:
                // index 3 refers to list item 4, the cell right of the centre.
                if (getLotteryRound() >= 5
                        && list.get(getTurntableOrder()[getTurntableIndex()]).getId() == drawInfo.getId()) {
                    // Shows the same child view on the winning cell that addPrizeCell shows on
                    // prizes whose status is 2.
                    nextView.findViewById(2131364400).setVisibility(View.VISIBLE);
                    // Resetting here lets the next spin start at index 0 on lap 0 without waiting
                    // for the dialog to close.
                    setTurntableIndex(0);
                    setLotteryRound(0);

                    // The bottom bar gets cupNeed minus currentCount as the levels still needed;
                    // 10 and 7 give 3. Here the count is used whatever turntableIsLast holds.
                    LuckyDrawBean.DataDTO.TurntableLimitDTO turnLimit = luckList.getData().getTurntableLimit();
                    int num = turnLimit.getCupNeed() - turnLimit.getCurrentCount();
                    updateLotteryBottom(luckList.getData().getTurntableRed(), num, binding);

                    // Once the spin has stopped, the close icon is shown and the dialog becomes
                    // cancelable. One second later the result goes to the callback and the dialog
                    // closes.
                    binding.lotteryOffIv.setVisibility(View.VISIBLE);
                    dialog.setCancelable(true);
                    binding.getRoot().postDelayed(() -> finishLottery(callback, luckList, lotteryDialog), 1000L);
                    return;
                }
                continueLotterySpin(context, viewList, binding, luckList, callback, dialog, list, lotteryDialog);
            }
        }, 75L);
    }

    /**
     * Hands the draw result to the caller before dismissing, so the callback runs while the
     * lottery dialog is still attached. Either callback or dialog may be null.
     */
    public static void finishLottery(LotteryCallback callback, LuckyDrawBean luckList, Dialog dialog) {
        if (callback != null) {
            callback.onRewardReceived(luckList.getData());
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * btnRight of showSkipDialog: closes the dialog, then calls onRightButton.
     */
    public static void onSkipRightClick(BaseDialog dialog, SkipCallback callback, View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.onRightButton();
        }
    }

    /**
     * Flips the consent flag in the one-element array that onWxLoginBtnClick reads, so the login
     * button sees the change. It then swaps the checkbox image: 2131231724 when the flag is true,
     * 2131231723 when it is false.
     */
    public static void onAgreeCheckClick(boolean[] ckXy, WxLoginDialogFullBinding binding, View view) {
        MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), 2131755009);
        ckXy[0] = !ckXy[0];
        if (ckXy[0]) {
            binding.checkBox.setImageResource(2131231724);
        } else {
            binding.checkBox.setImageResource(2131231723);
        }
    }

    /**
     * showWithdrawAnimDialog step at 1500 ms. It runs animation 2130772053 on tvTwo and plays the
     * second with_line animation with no speed change.
     */
    public static void animateTwoLineWithAnim(Activity mActivity, DialogWithAnimBinding binding) {
        Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772053);
        binding.tvTwo.startAnimation(ani_three);
        binding.lottieTwoLine.setImageAssetsFolder("images_with_line");
        binding.lottieTwoLine.setAnimation("data_with_line.json");
        binding.lottieTwoLine.playAnimation();
    }

    /**
     * Decodes wx_show.svga into DialogState.svgaPlayerFour for other code to read. Failures leave
     * the field unchanged.
     */
    public static void preloadWxShowSvga(Context context) {
        try {
            SVGAParser svgaParser = new SVGAParser(context);
            svgaParser.init(context);
            svgaParser.decodeFromAssets("wx_show.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {

                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    DialogState.svgaPlayerFour = svgaVideoEntity;
                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> files) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * showAccountVerifyDialog step at 1500 ms, or 0 ms. It has the same two paths as the helpers
     * for showCashSuccessDialog, but uses animation 2130772053 instead of 2130772066.
     */
    public static void animateTwoLineIng(DialogWithIngAnimBinding binding, boolean isWxApply, Activity mActivity) {
        binding.lottieTwoLine.setImageAssetsFolder("images_with_line");
        binding.lottieTwoLine.setAnimation("data_with_line.json");
        if (isWxApply) {
            Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772053);
            binding.tvTwo.startAnimation(ani_three);
            binding.lottieTwoLine.playAnimation();
        } else {
            binding.tvTwo.setVisibility(View.VISIBLE);
            binding.lottieTwoLine.setProgress(1f);
        }
    }

    /**
     * Withdrawal record dialog. With noRecord it shows the empty image and never contacts the
     * server. Otherwise it is shown first, and the list is filled when the extract_cash_record
     * reply arrives. It is not cancelable, so the close icon is the only way out.
     */
    public static Dialog showRecordDialog(Context context, boolean noRecord) {
        BaseDialog dialog = new BaseDialog(context, 2131886307);
        DialogWithRecordBinding binding = DialogWithRecordBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(context, dialog, false, false);
        dialog.show();

        TouchEffect.addScaleTouchListener(binding.dialogCloseIv);
        binding.dialogCloseIv.setOnClickListener(view -> onRecordCloseClick(dialog, view));
        if (noRecord) {
            binding.ivNoRecord.setVisibility(View.VISIBLE);
            binding.recyclerRecord.setVisibility(View.GONE);
            return dialog;
        }
        RetrofitHttpManager.post("http://api.example/extract/extract_cash_record")
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    // Only code 1 counts as success. Any other code, a null data block or a parse
                    // error leaves both views in their layout defaults.
                    if (new JSONObject(response).optInt("code") == 1) {
                        RedRecordEntity.DataDTO data = GsonUtils.getGson().fromJson(response, RedRecordEntity.class).getData();
                        if (data != null) {
                            List<RedRecordEntity.DataDTO.InfoDTO> info = data.getInfo();
                            // A non-empty info list shows the RecyclerView. An empty or missing
                            // list shows the empty image instead.
                            if (info != null && info.size() > 0) {
                                binding.ivNoRecord.setVisibility(View.GONE);
                                binding.recyclerRecord.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                // Rows are spaced by the size of dimension 2131166149.
                                binding.recyclerRecord.addItemDecoration(new SpacesItemDecoration((int) context.getResources()
                                        .getDimension(2131166149)));
                                binding.recyclerRecord.setLayoutManager(layoutManager);
                                RedRecordAdapter adapter = new RedRecordAdapter(context, info);
                                binding.recyclerRecord.setAdapter(adapter);
                            } else {
                                binding.ivNoRecord.setVisibility(View.VISIBLE);
                                binding.recyclerRecord.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(ApiException e) {
                Logger.logException(e);
            }
        });
        return dialog;
    }

    /**
     * showWithdrawAnimDialog step at 1000 ms. It plays the with_end animation once on lottieTwo at
     * half speed.
     */
    public static void playEndLottieTwo(DialogWithAnimBinding binding) {
        binding.lottieTwo.setImageAssetsFolder("images_with_end");
        binding.lottieTwo.setAnimation("data_with_end.json");
        binding.lottieTwo.setSpeed(0.5f);
        binding.lottieTwo.playAnimation();
    }

    /**
     * showWithdrawAnimDialog step at 500 ms. It runs animation 2130772053 on tvOne and plays the
     * first with_line animation.
     */
    public static void animateOneLineWithAnim(Activity mActivity, DialogWithAnimBinding binding) {
        Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772053);
        binding.tvOne.startAnimation(ani_three);
        binding.lottieOneLine.setImageAssetsFolder("images_with_line");
        binding.lottieOneLine.setAnimation("data_with_line.json");
        binding.lottieOneLine.playAnimation();
    }

    /**
     * First reveal of showSpeedDialog, at 333 ms. Both light images become visible,
     * ViewAnimHelper.scaleFadeIn runs on each, then ViewAnimations.startLinearAnimation starts on
     * both.
     */
    public static void showRewardLights(DialogSpeedRewardAdBinding binding, Context context) {
        binding.wxLightIv.setVisibility(View.VISIBLE);
        binding.hbLightIv.setVisibility(View.VISIBLE);

        ViewAnimHelper.scaleFadeIn(binding.wxLightIv);
        ViewAnimHelper.scaleFadeIn(binding.hbLightIv);

        ViewAnimations.startLinearAnimation(context, binding.wxLightIv);
        ViewAnimations.startLinearAnimation(context, binding.hbLightIv);
    }

    /**
     * Order-progress dialog for a withdrawal. It shows the balance, time, order number, account
     * name and extract status, then reveals its rows. With isWxApply each step runs 500 ms after
     * the last, from 0 to 5000 ms. Without it every step is posted at 0 ms and each helper jumps
     * to its final frame, so the full state appears at once. The button goes through
     * onCashBtnClick.
     */
    public static Dialog showCashSuccessDialog(Activity mActivity, String withTime, String orderNo, String tipTop,
            String tipEnd, boolean isWxApply, final DoneCallback doneCallback) {
        BaseDialog dialog = new BaseDialog(mActivity, 2131886307, !isWxApply);
        DialogPlayWithAnimBinding binding = DialogPlayWithAnimBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        ImmersionBarHelper.with(mActivity, dialog).init();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Not cancelable: from the UI only btnWith closes it, so doneCallback cannot be skipped by
        // back or an outside tap.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // tvAmount starts as the current balance. showNotifyServerDialog then overwrites it with
        // the balance read before its request.
        binding.tvAmount.setText(MoneyFormatter.formatCash(UserLoginManager.getInstance().getCashBalance(), false));
        binding.tvWithTime.setText(withTime);
        // orderNo and the user name are placed inside font tags and parsed as HTML without
        // escaping, so any markup characters they contain are read as markup.
        binding.tvThree.setText(Html.fromHtml("生成订单号：<font color='#222222'>" + orderNo + "</font>"));
        binding.tvFour.setText(Html.fromHtml("确认账户信息：<font color='#FD2020'>"
                + UserLoginManager.getInstance().getUserName() + "</font>"));
        binding.tvSix.setText(Html.fromHtml("微信大额审核条件：<font color='#FD2020'>"
                + ExtractHelper.getExtractStatusText(false) + "</font>"));
        binding.lottieOne.setImageAssetsFolder("images_with_end");
        binding.lottieOne.setAnimation("data_with_end.json");
        if (isWxApply) {
            binding.lottieOne.setSpeed(0.5f);
            binding.lottieOne.playAnimation();
        } else {
            binding.lottieOne.setProgress(1f);
        }
        // Runnables posted to lottieOne run on the main thread in delay order, and runnables with
        // equal 0 ms delays run in the order they were posted. The non-animated path therefore
        // still builds the rows top to bottom.
        binding.lottieOne.postDelayed(() -> animateOneLinePlay(binding, isWxApply, mActivity), isWxApply ? 500L : 0L);
        binding.lottieOne.postDelayed(() -> playLottieTwoAnim(binding, isWxApply), isWxApply ? 1000L : 0L);
        binding.lottieOne.postDelayed(() -> animateTwoLinePlay(binding, isWxApply, mActivity), isWxApply ? 1500L : 0L);
        binding.lottieOne.postDelayed(() -> playLottieThreeEnd(binding, isWxApply), isWxApply ? 2000L : 0L);
        binding.lottieOne.postDelayed(() -> animateThreeLine(binding, isWxApply, mActivity), isWxApply ? 2500L : 0L);
        binding.lottieOne.postDelayed(() -> playLottieFourEnd(binding, isWxApply), isWxApply ? 3000L : 0L);
        binding.lottieOne.postDelayed(() -> animateFourLine(binding, isWxApply, mActivity), isWxApply ? 3500L : 0L);
        binding.lottieOne.postDelayed(() -> playLottieFiveEnd(binding, isWxApply), isWxApply ? 4000L : 0L);
        binding.lottieOne.postDelayed(() -> animateFiveLine(binding, isWxApply, mActivity), isWxApply ? 4500L : 0L);
        // The last step starts the looping marker, reveals the final rows and starts the button
        // pulse.
        binding.lottieOne.postDelayed(() -> playLottieSixLoop(binding), isWxApply ? 5000L : 0L);

        TouchEffect.addScaleTouchListener(binding.btnWith);
        binding.btnWith.setOnClickListener(view -> onCashBtnClick(dialog, isWxApply, mActivity, tipTop, tipEnd, doneCallback, view));
        return dialog;
    }

    /**
     * Decodes hg_00.svga on every call, since no cache is read or written, and plays it in svgaIv
     * from frame 0 with loops set to -1. svgaIv changes only after decoding completes, and errors
     * are ignored.
     */
    public static void playHgSvga(Context context, SVGAImageView svgaIv) {
        try {
            SVGAParser svgaParser = new SVGAParser(context);
            svgaParser.init(context);
            svgaParser.decodeFromAssets("hg_00.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgaIv.setVideoItem(svgaVideoEntity);
                    svgaIv.setLoops(-1);
                    svgaIv.stepToFrame(0, true);
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> files) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * showCashSuccessDialog step at 2500 ms, or 0 ms. It shows tvThree and its connecting line
     * through the same two paths as animateOneLinePlay.
     */
    public static void animateThreeLine(DialogPlayWithAnimBinding binding, boolean isWxApply, Activity mActivity) {
        binding.lottieThreeLine.setImageAssetsFolder("images_with_line");
        binding.lottieThreeLine.setAnimation("data_with_line.json");
        if (isWxApply) {
            Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772066);
            binding.tvThree.startAnimation(ani_three);
            binding.lottieThreeLine.playAnimation();
        } else {
            binding.tvThree.setVisibility(View.VISIBLE);
            binding.lottieThreeLine.setProgress(1f);
        }
    }

    /**
     * Adds one lottery cell to a row. The prize id picks the layout, the price is formatted as
     * cash, and status 2 shows the marker child. The background shows whether this cell starts
     * highlighted.
     */
    public static void addPrizeCell(Context context, int mNextId, ViewGroup parent, int type, double price, int status,
            ArrayList<View> viewList) {
        View item = null;
        // Layout by prize id: 0 is the centre button; 1, 3 and 5 share one layout; 2 and 4 share
        // another; 6, 7 and 8 have one each. Any other id inflates nothing, and item stays null.
        if (type == 0) {
            item = LayoutInflater.from(context).inflate(2131558611, null);
        } else if (type == 1 || type == 3 || type == 5) {
            item = LayoutInflater.from(context).inflate(2131558612, null);
        } else if (type == 2 || type == 4) {
            item = LayoutInflater.from(context).inflate(2131558614, null);
        } else if (type == 6) {
            item = LayoutInflater.from(context).inflate(2131558615, null);
        } else if (type == 7) {
            item = LayoutInflater.from(context).inflate(2131558613, null);
        } else if (type == 8) {
            item = LayoutInflater.from(context).inflate(2131558616, null);
        }
        if (item != null) {
            TextView tvAmount = item.findViewById(2131362486);
            if (tvAmount != null) {
                tvAmount.setText(MoneyFormatter.formatCash(price, true));
            }
            View view = item.findViewById(2131364400);
            if (view != null) {
                view.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
            }
            // Only outer cells, meaning every id except 0, join viewList, in the order added. This
            // keeps viewList indices equal to draw-list indices in showLotteryDialog. The tag
            // stores the prize id.
            if (type != 0) {
                item.setTag(type);
                viewList.add(item);
                // Only the cell whose id equals mNextId starts with the highlight background.
                // Every other outer cell gets the normal one.
                if (type == mNextId) {
                    item.setBackgroundResource(2131232459);
                } else {
                    item.setBackgroundResource(2131232457);
                }
            }
        }

        // Each cell has weight 1 in its row, so the three cells of a row share the width equally.
        // Their height is dimension 2131166191.
        float height = context.getResources().getDimension(2131166191);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) height);
        params.weight = 1f;
        parent.addView(item, params);
    }

    /**
     * Level-pass reward dialog, used by showPassLevelDialog once requestVersion is above 2. It
     * shows the pass_envelope_show amount, tg_reward and only_reward, with a watch-video button
     * (onTgAllClick) and a smaller button (onTgOnlyClick). Back and outside taps close it. Both
     * sound players are released whenever it closes.
     */
    public static BaseDialog showGuessRewardDialog2(Context context, SubmitAnswerEntry.DataDTO data) {
        BaseDialog dialog = new BaseDialog(context, 2131886307, false);
        GuessSongTgDialog2Binding binding = GuessSongTgDialog2Binding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(context, dialog, true, false);

        // 设置按钮的触摸效果
        TouchEffect.addScaleTouchListener(binding.tgBottomLl);
        TouchEffect.addScaleTouchListener(binding.tgOnlyLl);

        ViewAnimations.startLinearAnimation(context, binding.wxLightIv);
        ViewAnimations.startLinearAnimation(context, binding.hbLightIv);

        // 设置红包和微信金额信息
        double hbAmount = Double.parseDouble(UserLoginManager.getInstance().getParaValue("pass_envelope_show"));
        binding.contentHbTv.setText(MoneyFormatter.formatCash(hbAmount, false));
        binding.contentWxTv.setText(MoneyFormatter.formatCash(data.getTg_reward(), false));
        binding.tgOnlyMoneyTv2.setText(MoneyFormatter.formatCash(data.getOnly_reward(), true));

        binding.tgOnlyMoneyTv1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tgOnlyMoneyTv2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // xc_step_force_flag 为 1 时需看完视频才能领取
        boolean mIsXcStepForceFlag = data.getXc_step_force_flag() == 1;

        // The dismiss listener is set before show, so the sound players are released however the
        // dialog ends.
        dialog.setOnDismissListener(dialogInterface -> releaseAdResources(dialogInterface));
        binding.tgBottomLl.setOnClickListener(view -> onTgAllClick(dialog, context, view));
        binding.tgOnlyLl.setOnClickListener(view -> onTgOnlyClick(dialog, mIsXcStepForceFlag, context, view));

        // The ribbon animation and its sound start just before show, and the animation is hidden
        // again 2 s later.
        playCaidaiSvgaAndFade(context, binding.lottieShow, binding.contentView);
        dialog.show();
        return dialog;
    }

    /**
     * showCashSuccessDialog step at 2000 ms, or 0 ms. It plays the third with_end marker at half
     * speed when animated, or jumps it to its last frame.
     */
    public static void playLottieThreeEnd(DialogPlayWithAnimBinding binding, boolean isWxPlay) {
        binding.lottieThree.setImageAssetsFolder("images_with_end");
        binding.lottieThree.setAnimation("data_with_end.json");
        if (isWxPlay) {
            binding.lottieThree.setSpeed(0.5f);
            binding.lottieThree.playAnimation();
        } else {
            binding.lottieThree.setProgress(1f);
        }
    }

    /**
     * Account-check progress dialog. It shows the balance, the extract status and a title saying
     * the withdrawal progress beats percent% of people; 98 reads 98%. It then reveals three rows
     * 500 ms apart, or all at 0 ms when isWxApply is false. Both the button and the close icon
     * dismiss it and run doneCallback.
     */
    public static Dialog showAccountVerifyDialog(Activity mActivity, int percent, boolean isWxApply, final DoneCallback doneCallback) {
        BaseDialog dialog = new BaseDialog(mActivity, 2131886307, false);
        DialogWithIngAnimBinding binding = DialogWithIngAnimBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        ImmersionBarHelper.with(mActivity, dialog).init();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        binding.tvAmount.setText(MoneyFormatter.formatCash(UserLoginManager.getInstance().getCashBalance(), false));
        binding.tvThree.setText(Html.fromHtml("账户验证：<font color='#FF8800'>" + ExtractHelper.getExtractStatusText(false)
                + "</font>"));
        binding.tvTopTitle.setText(Html.fromHtml("提现进度超过<font color='#FFCC00'>" + percent
                + "%</font>的人"));
        binding.lottieOne.setImageAssetsFolder("images_with_end");
        binding.lottieOne.setAnimation("data_with_end.json");

        if (isWxApply) {
            binding.lottieOne.setSpeed(0.5f);
            binding.lottieOne.playAnimation();
        } else {
            binding.lottieOne.setProgress(1f);
        }
        binding.lottieOne.postDelayed(() -> animateOneLineIng(binding, isWxApply, mActivity), isWxApply ? 500L : 0L);
        binding.lottieOne.postDelayed(() -> playLottieTwoIngEnd(binding, isWxApply), isWxApply ? 1000L : 0L);
        binding.lottieOne.postDelayed(() -> animateTwoLineIng(binding, isWxApply, mActivity), isWxApply ? 1500L : 0L);
        binding.lottieOne.postDelayed(() -> playEndThreeLoop(binding), isWxApply ? 2000L : 0L);
        binding.lottieOne.postDelayed(() -> animateThreeIng(isWxApply, mActivity, binding), isWxApply ? 2500L : 0L);

        TouchEffect.addScaleTouchListener(binding.btnWith);
        binding.btnWith.setOnClickListener(view -> onWithdrawClick(dialog, doneCallback, view));
        TouchEffect.addScaleTouchListener(binding.ivClose);
        binding.ivClose.setOnClickListener(view -> onCloseDialogClick(dialog, doneCallback, view));
        return dialog;
    }

    /**
     * Main button of showGuessRewardDialog. It dismisses the dialog and asks VideoRewardHelper for
     * a reward video with arguments 2 and 0. The secondary buttons use 2 and 1.
     */
    public static void onWatchAllClick(BaseDialog dialog, Context context, View view) {
        dialog.dismiss();
        VideoRewardHelper.loadAndShowRewardAd(context, 2, 0, "看完视频<br>领大额奖励", null);
        Analytics.trackEvent("u_guess_reward_click_all", null);
    }

    /**
     * Main button of showAccountVerifyDialog: dismisses the dialog, then runs doneCallback when
     * one is set.
     */
    public static void onWithdrawClick(BaseDialog dialog, DoneCallback doneCallback, View view) {
        dialog.dismiss();
        if (doneCallback != null) {
            doneCallback.onDone();
        }
    }

    /**
     * Turntable reward dialog showing the reward, the HTML text in amount and the current balance.
     * The context is cast to Activity without a check, so it must be one. Five steps follow every
     * 500 ms from 500 to 2500 ms. Both buttons only dismiss.
     */
    public static BaseDialog showZpRewardDialog(Context mContext, double reward, String amount) {
        SoundPlayer.getInstance().playEffect(mContext, 2131755012);
        BaseDialog dialog = new BaseDialog(mContext, 2131886307, true);
        DialogZpRewardBinding binding = DialogZpRewardBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        ImmersionBarHelper.with((Activity) mContext, dialog).init();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        binding.zpRewardTv.setText(MoneyFormatter.formatCash(reward, false));
        binding.tvTwo.setText(Html.fromHtml(amount));
        binding.tvAmount.setText(MoneyFormatter.formatCash(UserLoginManager.getInstance().getCashBalance(), true));

        binding.lottieOne.setImageAssetsFolder("images_with_end");
        binding.lottieOne.setAnimation("data_with_end.json");
        binding.lottieOne.setSpeed(0.5f);
        binding.lottieOne.playAnimation();

        binding.lottieOne.postDelayed(() -> animateOneLineZp(binding, mContext), 500L);
        binding.lottieOne.postDelayed(() -> playLottieTwoEnd(binding), 1000L);
        binding.lottieOne.postDelayed(() -> animateTwoLineZp(binding, mContext), 1500L);
        binding.lottieOne.postDelayed(() -> playLottieThreeIngLoop(binding), 2000L);
        binding.lottieOne.postDelayed(() -> animateThreeTextZp(mContext, binding), 2500L);

        TouchEffect.addScaleTouchListener(binding.btnWith);
        binding.btnWith.setOnClickListener(view -> onDismissClick(dialog, view));
        TouchEffect.addScaleTouchListener(binding.zpOffIv);
        binding.zpOffIv.setOnClickListener(view -> onZpOffClick(dialog, view));
        return dialog;
    }

    /**
     * Agree button of showWxLoginCheckDialog. It closes the check dialog and sends a WeChat auth
     * request without reading the consent flag of showWxLoginDialog.
     */
    public static void onWxLoginClick(BaseDialog dialog, Context context, View view) {
        dialog.dismiss();
        Analytics.trackEvent("login_dialog_wx_click", null);
        Logger.logEvent("WXTest", "dialog show");
        // Recorded before the request is sent, so it stays set even if sendReq fails.
        LoginState.loginType = "login_weChat";
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is "state" followed by the hex form of a fresh SecureRandom long, so it
        // differs on every request.
        req.state = "state" + Long.toHexString(new SecureRandom().nextLong());
        // When sendReq returns false, a centred toast asks the user to check that WeChat is
        // installed.
        if (!new WxApiHelper(context).getWxApi().sendReq(req)) {
            ToastUtil.showCenteredToast(GlobalContext.getContext(), "打开微信失败，请检查微信是否安装！", 0);
        }
    }

    /**
     * Task-progress dialog. It shows the amount, the user name, the HTML title and tip, and
     * progress out of maxProgress. The task line depends on type. Its button only dismisses, and
     * back also closes it.
     */
    public static Dialog showTaskDialog(Context context, int type, double amount, String mTaskPrizesDes,
            int progress, int maxProgress, String actTip, boolean isActNotify) {
        // 开始播放任务音效
        MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), 2131755025);

        // 创建对话框基础配置
        BaseDialog dialog = new BaseDialog(context, 2131886307, false);
        DialogWithTaskBinding binding = DialogWithTaskBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // 设置沉浸式状态栏
        if (context instanceof Activity) {
            ImmersionBarHelper.with((Activity) context, dialog).init();
        }

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(windowParams);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

        // 更新文字内容
        binding.tvAmount.setText(MoneyFormatter.formatCash(amount, true));
        // Type 1 gets the login-task line; any other type gets the level-task line.
        if (type == 1) {
            binding.tvFour.setText("完成登录任务，立即打款");
        } else {
            binding.tvFour.setText("完成等级任务，立即打款");
        }

        binding.tvName.setText(UserLoginManager.getInstance().getUserName());
        binding.tvTitle.setText(Html.fromHtml(mTaskPrizesDes));
        binding.tvDec.setText(Html.fromHtml(actTip));
        binding.taskProgress.setMax(maxProgress);
        binding.taskProgress.setProgress(progress);
        // The text reads progress/max and the bar uses the same pair; for example, 3 and 5 give
        // 3/5.
        binding.tvProgress.setText(progress + "/" + maxProgress);

        // 播放入场动画序列
        if (isActNotify) {
            // 延迟300ms显示第一项
            binding.tvBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvOne.setVisibility(View.VISIBLE);
                    binding.ivOneFinish.setVisibility(View.VISIBLE);
                    // Each step loads its own Animation and starts it on every view of that step,
                    // so those views move together.
                    Animation firstAnimation = AnimationUtils.loadAnimation(context, 2130772036);
                    binding.tvOne.startAnimation(firstAnimation);
                    binding.ivOneFinish.startAnimation(firstAnimation);
                }
            }, 300L);

            // 延迟900ms显示第二项
            binding.tvBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvTwo.setVisibility(View.VISIBLE);
                    binding.ivTwoFinish.setVisibility(View.VISIBLE);
                    binding.ivTwoFinishLine.setVisibility(View.VISIBLE);
                    Animation secondAnimation = AnimationUtils.loadAnimation(context, 2130772036);
                    binding.tvTwo.startAnimation(secondAnimation);
                    binding.ivTwoFinish.startAnimation(secondAnimation);
                    binding.ivTwoFinishLine.startAnimation(secondAnimation);
                }
            }, 900L);

            // 延迟1500ms显示第三项
            binding.tvBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvThree.setVisibility(View.VISIBLE);
                    binding.ivThreeFinish.setVisibility(View.VISIBLE);
                    binding.ivThreeFinishLine.setVisibility(View.VISIBLE);
                    Animation thirdAnimation = AnimationUtils.loadAnimation(context, 2130772036);
                    binding.tvThree.startAnimation(thirdAnimation);
                    binding.ivThreeFinish.startAnimation(thirdAnimation);
                    binding.ivThreeFinishLine.startAnimation(thirdAnimation);
                }
            }, 1500L);

            // 延迟2100ms显示第四项文字
            binding.tvBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvFour.setVisibility(View.VISIBLE);
                    Animation fourthAnimation = AnimationUtils.loadAnimation(context, 2130772036);
                    binding.tvFour.startAnimation(fourthAnimation);
                }
            }, 2100L);

            // 延迟2700ms显示底部按钮和任务条
            binding.tvBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvBtn.setVisibility(View.VISIBLE);
                    binding.rlTask.setVisibility(View.VISIBLE);
                    Animation final_animation = AnimationUtils.loadAnimation(context, 2130772036);
                    binding.tvBtn.startAnimation(final_animation);
                    binding.rlTask.startAnimation(final_animation);
                }
            }, 2700L);
        } else {
            // 非动画模式，直接显示所有元素
            binding.tvOne.setVisibility(View.VISIBLE);
            binding.ivOneFinish.setVisibility(View.VISIBLE);
            binding.tvTwo.setVisibility(View.VISIBLE);
            binding.ivTwoFinish.setVisibility(View.VISIBLE);
            binding.ivTwoFinishLine.setVisibility(View.VISIBLE);
            binding.tvThree.setVisibility(View.VISIBLE);
            binding.ivThreeFinish.setVisibility(View.VISIBLE);
            binding.ivThreeFinishLine.setVisibility(View.VISIBLE);
            binding.tvFour.setVisibility(View.VISIBLE);
            binding.tvBtn.setVisibility(View.VISIBLE);
            binding.rlTask.setVisibility(View.VISIBLE);
        }

        // 设置按钮点击事件
        TouchEffect.addScaleTouchListener(binding.tvBtn);
        // No callback is passed to this dialog; the button only dismisses it.
        binding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * showCashSuccessDialog step at 3500 ms, or 0 ms. It shows tvFour and its line through the
     * same two paths as animateOneLinePlay.
     */
    public static void animateFourLine(DialogPlayWithAnimBinding binding, boolean isWxApply, Activity mActivity) {
        binding.lottieFourLine.setImageAssetsFolder("images_with_line");
        binding.lottieFourLine.setAnimation("data_with_line.json");
        if (isWxApply) {
            Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772066);
            binding.tvFour.startAnimation(ani_three);
            binding.lottieFourLine.playAnimation();
        } else {
            binding.tvFour.setVisibility(View.VISIBLE);
            binding.lottieFourLine.setProgress(1f);
        }
    }

    /**
     * Last reveal of showSpeedDialog, at 1500 ms. It shows the secondary button, and only from now
     * on can back or an outside tap close the dialog, which setupDialogWindow had made
     * non-cancelable.
     */
    public static void showSpeedTgOnly(DialogSpeedRewardAdBinding binding, BaseDialog dialog) {
        binding.tgOnlyLl.setVisibility(View.VISIBLE);
        ViewAnimHelper.scaleInView(binding.tgOnlyLl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Button of showWithdrawSuccessDialog. It posts a BarrageMessageEvent with type 1, the amount
     * and the label "WeChat payout", then closes the dialog.
     */
    public static void onWxPayClick(double amount, BaseDialog dialog, View view) {
        MessageBus.getInstance().post(new BarrageMessageEvent(1, amount, "微信打款"));
        dialog.dismiss();
    }

    /**
     * Plays 1gg_00.svga in svgaIv with loops set to -1, taking it from DialogState.svgaPlayerThree
     * when that is set. Otherwise it decodes the asset, and the result is not stored back, so each
     * uncached call decodes again.
     */
    public static void playGgSvga(Context context, SVGAImageView svgaIv) {
        try {
            SVGAVideoEntity cached = DialogState.svgaPlayerThree;
            if (cached == null) {
                SVGAParser svgaParser = new SVGAParser(context);
                svgaParser.init(context);
                svgaParser.decodeFromAssets("1gg_00.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        svgaIv.setVideoItem(svgaVideoEntity);
                        svgaIv.setLoops(-1);
                        svgaIv.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {

                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NonNull List<? extends File> files) {

                    }
                });
            } else {
                svgaIv.setVideoItem(cached);
                svgaIv.setLoops(-1);
                svgaIv.stepToFrame(0, true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the short centred custom toast. It runs only while a tracked activity is alive and not
     * finishing; otherwise nothing happens, and any exception is swallowed.
     */
    public static void showToast(String tip) {
        try {
            if (ActivityTracker.getInstance().getActivity() != null
                    && !ActivityTracker.getInstance().getActivity().isDestroyed()
                    && !ActivityTracker.getInstance().getActivity().isFinishing()) {
                Toast oldToast = toast;
                if (oldToast != null) {
                    oldToast.cancel();
                    toast = null;
                }
                // The toast is built on the application context, but its layout is inflated from
                // the current activity.
                toast = new Toast(BaseApplication.getAppContext());
                LayoutToastBinding binding = LayoutToastBinding.inflate(LayoutInflater.from(ActivityTracker.getInstance().getActivity()));

                // Each full-width comma in tip becomes a line break, so "A，B" shows A and B on two
                // lines; the result is then parsed as HTML.
                String replaceStr = tip.replace("，", "<br>");
                binding.tvDesc.setText(Html.fromHtml(replaceStr));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(binding.getRoot());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tip shown after the cash-success button when isWxApply is set. Both lines are HTML, and the
     * built-in 98.7% and ten-minute lines are used unless both texts are non-empty; txtTop set
     * with txTwo empty still gives both defaults. A tap anywhere on the root closes it and runs
     * callback.
     */
    public static Dialog showTxTipDialog(Activity mActivity, String txtTop, String txTwo, DoneCallback callback) {
        BaseDialog dialog = new BaseDialog(mActivity, 2131886307, false);
        DialogDzTipBinding binding = DialogDzTipBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        ImmersionBarHelper.with(mActivity, dialog).init();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        if (!TextUtils.isEmpty(txtTop) && !TextUtils.isEmpty(txTwo)) {
            binding.tvTip.setText(Html.fromHtml(txtTop));
            binding.tvTipEnd.setText(Html.fromHtml(txTwo));
        } else {
            binding.tvTip.setText(Html.fromHtml("<font color='#FD2020'>98.7%</font>的用户在10分钟内完成大额审核"));
            binding.tvTipEnd.setText(Html.fromHtml("预计您在<font color='#FD2020'>10分钟内</font>将提现到账"));
        }

        binding.root.setOnClickListener(view -> onRootClick(dialog, callback, view));
        return dialog;
    }

    /**
     * OK button of showOpenInfoProtectedDialog: logs b_click_enter with an empty map and
     * dismisses.
     */
    public static void onEnterClick(BaseDialog dialog, View view) {
        Analytics.trackEvent("b_click_enter", new HashMap<>());
        dialog.dismiss();
    }

    /**
     * Dismiss listener of showGuideDialog. It releases both SoundPlayer singletons, then runs
     * doneCallback. It fires however the guide closes, including back or an outside tap, since the
     * guide is cancelable.
     */
    public static void onRewardDismiss(DoneCallback doneCallback, DialogInterface dialogInterface) {
        SoundPlayer2.getInstance().release();
        SoundPlayer.getInstance().release();
        if (doneCallback != null) {
            doneCallback.onDone();
        }
    }

    /**
     * Right button of showLockAssistantDialog. It reports an empty string before closing, the same
     * value the dialog reports for an unknown id, so stringCallback must not be null.
     */
    public static void onCancelClick(StringCallback stringCallback, BaseDialog dialog, View view) {
        stringCallback.onResult("");
        dialog.dismiss();
    }

    /**
     * showCashSuccessDialog step at 4000 ms, or 0 ms: the fifth with_end marker, at half speed or
     * jumped to its end.
     */
    public static void playLottieFiveEnd(DialogPlayWithAnimBinding binding, boolean isWxPlay) {
        binding.lottieFive.setImageAssetsFolder("images_with_end");
        binding.lottieFive.setAnimation("data_with_end.json");
        if (isWxPlay) {
            binding.lottieFive.setSpeed(0.5f);
            binding.lottieFive.playAnimation();
        } else {
            binding.lottieFive.setProgress(1f);
        }
    }

    /**
     * Speed-reward dialog. It shows the accelerate_cash and accelerate_envelope_show amounts,
     * reveals its parts in four timed steps and plays a title animation once. The main button
     * starts reward video type 8; the secondary button only closes.
     */
    public static BaseDialog showSpeedDialog(Context context) {
        Analytics.trackEvent("u_show_speed_dialog", null);

        BaseDialog dialog = new BaseDialog(context, 2131886307, true);
        DialogSpeedRewardAdBinding binding = DialogSpeedRewardAdBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(context, dialog, false, false);

        binding.tgOnlyMoneyTv1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Both parameters must parse as doubles. Otherwise parseDouble throws and the dialog is
        // never shown.
        double mWxAmount = Double.parseDouble(UserLoginManager.getInstance().getParaValue("accelerate_cash"));
        binding.contentWxTv.setText(MoneyFormatter.formatCash(mWxAmount, false));
        double mHbAmount = Double.parseDouble(UserLoginManager.getInstance().getParaValue("accelerate_envelope_show"));
        binding.contentHbTv.setText(MoneyFormatter.formatCash(mHbAmount, false));

        // 设置按钮的触摸效果
        TouchEffect.addScaleTouchListener(binding.tgBottomLl);
        binding.tgBottomLl.setOnClickListener(view -> onNeedSpeedClick(dialog, context, view));
        TouchEffect.addScaleTouchListener(binding.tgOnlyLl);
        binding.tgOnlyLl.setOnClickListener(view -> onTgOnlyDismiss(dialog, view));

        dialog.show();

        // The dismiss listener is set after show. Closing hides the breathing bottom button
        // through onSpeedDismiss.
        dialog.setOnDismissListener(dialogInterface -> onSpeedDismiss(binding, dialogInterface));

        // The title plays once and then holds on its last frame (see playJstxSvga).
        playJstxSvga(context, binding.svgaTitle);

        // Reveal schedule: lights at 333 ms, content at 666 ms, main button at 1000 ms, and the
        // secondary button with cancelability at 1500 ms.
        binding.getRoot().postDelayed(() -> showRewardLights(binding, context), 333L);
        binding.getRoot().postDelayed(() -> animateSpeedContent(binding), 666L);
        binding.getRoot().postDelayed(() -> animateSpeedBottom(binding), 1000L);
        binding.getRoot().postDelayed(() -> showSpeedTgOnly(binding, dialog), 1500L);

        return dialog;
    }

    /**
     * Level-withdraw dialog. It is shown at once and filled by GuessGradeCallback when
     * level_extract_info replies. Close dismisses it. The settings icon opens personal settings
     * behind a repeat-tap guard. Back and outside taps also close it, with dark status-bar text.
     */
    public static Dialog showGuessGradeDialog(Context context) {
        Analytics.trackEvent("u_dialog_guess_grade_show", null);

        BaseDialog dialog = new BaseDialog(context, 2131886307, true);
        ActivityGuessGradeBinding binding = ActivityGuessGradeBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(context, dialog, true, true);
        dialog.show();

        TouchEffect.addScaleTouchListener(binding.ivClose);
        binding.ivClose.setOnClickListener(view -> onGradeCloseClick(dialog, view));
        TouchEffect.addScaleTouchListener(binding.ivSetting);
        binding.ivSetting.setOnClickListener(view -> onSettingsClick(context, view));

        RetrofitHttpManager.post("http://api.example/extract/level_extract_info")
                .execute(new GuessGradeCallback(binding, context));
        return dialog;
    }

    /**
     * showWithdrawAnimDialog step at 2000 ms: the third with_end animation, once, at half speed.
     */
    public static void playEndLottieThree(DialogWithAnimBinding binding) {
        binding.lottieThree.setImageAssetsFolder("images_with_end");
        binding.lottieThree.setAnimation("data_with_end.json");
        binding.lottieThree.setSpeed(0.5f);
        binding.lottieThree.playAnimation();
    }

    /**
     * Dismiss listener of showGuessRewardDialog2: releases SoundPlayer2, then SoundPlayer.
     */
    public static void releaseAdResources(DialogInterface dialogInterface) {
        SoundPlayer2.getInstance().release();
        SoundPlayer.getInstance().release();
    }

    /**
     * Dismiss listener of showGuessRewardDialog. It hides the breathing button and releases
     * SoundPlayer2 only, leaving SoundPlayer as it is.
     */
    public static void onGuessAnswerDismiss(GuessSongAnswerDialog2Binding binding, DialogInterface dialogInterface) {
        ViewAnimations.hideView(binding.tgBottomLl);
        SoundPlayer2.getInstance().release();
    }

    /**
     * Final step of showCashSuccessDialog, at 5000 ms or 0 ms. It loops the with_ing animation on
     * lottieSix, reveals the sixth and seventh rows and starts the button pulse. Both paths run
     * it, so the loop always plays.
     */
    public static void playLottieSixLoop(DialogPlayWithAnimBinding binding) {
        binding.lottieSix.setImageAssetsFolder("images_with_ing");
        binding.lottieSix.setAnimation("data_with_ing.json");
        binding.lottieSix.setRepeatCount(ValueAnimator.INFINITE);
        binding.lottieSix.setRepeatMode(ValueAnimator.RESTART);
        binding.lottieSix.playAnimation();

        binding.tvSix.setVisibility(View.VISIBLE);
        binding.lottieSixLine.setVisibility(View.VISIBLE);
        binding.tvSix.setVisibility(View.VISIBLE);
        binding.lottieSeven.setVisibility(View.VISIBLE);
        binding.tvSeven.setVisibility(View.VISIBLE);
        ViewAnimations.pulse(binding.btnWith, false);
    }

    /**
     * Root tap of showTxTipDialog: dismisses the tip, then runs callback when one is set.
     */
    public static void onRootClick(BaseDialog dialog, DoneCallback callback, View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.onDone();
        }
    }

    /**
     * Appends four pieces to textView in order: lead text, the user-agreement link, the joining
     * text, and the privacy link. Each link plays the click sound and opens X5WebViewActivity with
     * a URL built with false and its own title. Because the text is appended, a second call on the
     * same view doubles it.
     */
    public static void setUserAgreementLinks(Context context, TextView textView) {
        SpannableString spannableStringOne = new SpannableString(context.getResources().getString(2131820800));
        SpannableString spannableStringAnd = new SpannableString(context.getResources().getString(2131820622));
        SpannableString spannableStringTwo = new SpannableString(context.getResources().getString(2131820762));
        spannableStringTwo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), 2131755009);
                Logger.logEvent("dev_log", "close openPop");
                X5WebViewActivity.startWebViewActivity(context, AppUrlBuilder.buildRequestUrl(false), new X5WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("key_title_color_black", false);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF2929")); // 设置链接颜色
                ds.setUnderlineText(false); // 不添加下划线
            }
        }, 0, spannableStringTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableStringThree = new SpannableString(context.getResources().getString(2131820749));
        spannableStringThree.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), 2131755009);
                Logger.logEvent("dev_log", "close openPop");
                X5WebViewActivity.startWebViewActivity(context, AppUrlBuilder.buildRequestUrlWithFd(false), new X5WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("key_title_color_black", false);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF2929")); // 设置链接颜色
                ds.setUnderlineText(false); // 不添加下划线
            }
        }, 0, spannableStringThree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(spannableStringOne);
        textView.append(spannableStringTwo);
        textView.append(spannableStringAnd);
        textView.append(spannableStringThree);
        textView.setMovementMethod(LinkMovementMethod.getInstance()); // 设置 TextView 可点击
        // Consuming the long press keeps it from reaching the view's default long-click handling,
        // while single taps still reach the links.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true; // 返回 true 表示事件被处理
            }
        });
    }

    /**
     * Level-up dialog. It plays two sounds, shows the old and new withdraw ratios from
     * DialogState.txRatio, and explains the next ratio. The main button opens the withdraw screen;
     * the secondary button only closes. It is not cancelable.
     */
    public static Dialog showUpLevelDialog(Context mActivity) {
        Analytics.trackEvent("u_show_up_level", null);
        MusicPlayer.getInstance().playEffect(mActivity, 2131755015);
        SoundPlayer.getInstance().playEffect(mActivity, 2131755019);

        BaseDialog dialog = new BaseDialog(mActivity, 2131886307, true);
        DialogUpLevelBinding binding = DialogUpLevelBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(mActivity, dialog, false, false);
        dialog.show();

        binding.tgOnlyMoneyTv1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        TouchEffect.addScaleTouchListener(binding.tgOnlyLl);
        binding.tgOnlyLl.setOnClickListener(view -> onUpLevelOnlyClick(binding, dialog, view));
        ViewAnimations.breathe(binding.tgBottomLl, false);
        // DialogState.txRatio must already be set when this dialog opens.
        SubmitAnswerEntry.DataDTO.TxRatioDTO data = DialogState.txRatio;

        binding.oldRatioTv.setText(data.getOld_tx_ratio());
        binding.newRatioTv.setText(data.getNew_tx_ratio());

        // With no levels left, the tip becomes INVISIBLE, not GONE, so the layout keeps its space.
        // Otherwise it reads that a new ratio is unlocked and that passing N more levels allows
        // withdrawing at the next ratio.
        if (data.getSurplus_success_count() <= 0) {
            binding.dialogUpLevelTv.setVisibility(View.INVISIBLE);
        } else {
            binding.dialogUpLevelTv.setVisibility(View.VISIBLE);
            binding.dialogUpLevelTv.setText(Html.fromHtml("恭喜解锁新的提现比例<br>再闯 <font color = #FF291F>"
                    + data.getSurplus_success_count() + "</font> 关, 可按<font color = #FF291F>"
                    + data.getNext_tx_ratio() + "提现</font>"));
        }

        TouchEffect.addScaleTouchListener(binding.tgBottomLl);
        binding.tgBottomLl.setOnClickListener(view -> onUpLevelClick(binding, dialog, mActivity, view));

        ViewAnimations.startLinearAnimation(mActivity, binding.dialogLightIv1);
        ViewAnimations.startLinearAnimation(mActivity, binding.dialogLightIv2);

        playCaidaiSvgaAndFade(mActivity, binding.lottieShow, binding.rootView);
        return dialog;
    }

    /**
     * Ids are 1-based positions in assistantEntries: id n is assistantEntries.get(n - 1). The old
     * current entry goes to state 1 and the new one to state 2. The choice is then saved and event
     * 110 is posted.
     */
    public static void onSwitchVideoClick(BaseDialog dialog, int id, View view) {
        dialog.dismiss();
        // Falls back to VideoTagState.currentVideoTag when nothing is stored. Both ids are
        // 1-based, so the stored tag must be at least 1.
        int currentTag = MmkvUtil.getInt("key_current_video_tag", VideoTagState.currentVideoTag);
        UserLoginManager.getInstance().assistantEntries.get(currentTag - 1).setState(1);
        UserLoginManager.getInstance().assistantEntries.get(id - 1).setState(2);
        MmkvUtil.putInt("key_current_video_tag", id);
        MessageBus.getInstance().post(new MessageEvent(110));
    }

    /**
     * Secondary button of showGuessRewardDialog2. With the force flag it starts reward video type
     * 1 with argument 1; otherwise it reports activity reward 1 directly.
     */
    public static void onTgOnlyClick(BaseDialog dialog, boolean mIsXcStepForceFlag, Context context, View view) {
        // When ClickThrottle.checkRepeatKey returns true for this view id, the handler ends
        // without dismissing or starting anything.
        if (ClickThrottle.checkRepeatKey(view.getId())) {
            return;
        }

        dialog.dismiss();
        Analytics.trackEvent("u_tg_click_only", null);

        if (mIsXcStepForceFlag) {
            VideoRewardHelper.loadAndShowRewardAd(context, 1, 1, "看完视频<br>领大额奖励", null);
        } else {
            VideoRewardHelper.reportActivityReward(1, null);
        }
    }

    /**
     * WeChat login dialog with a consent checkbox and agreement links. cancel controls back and
     * outside taps. A WxLoginCloser closes it when login state 1 arrives on MessageBus.
     */
    public static BaseDialog showWxLoginDialog(Context mContext, boolean cancel) {
        Analytics.trackEvent("show_wx_login", null);

        BaseDialog dialog = new BaseDialog(mContext, 2131886307);
        WxLoginDialogFullBinding binding = WxLoginDialogFullBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(mContext, dialog, cancel, true);

        // A one-element array, so the click lambdas below can change and read the same consent
        // flag.
        boolean[] ckXy = {false};

        binding.checkBox.setImageResource(2131231723);
        if (BrandUtils.isNotHuawei(mContext) && !BrandUtils.isHonorAllowed(mContext)) {
            binding.splashRlEnd.setVisibility(View.VISIBLE);
        }
        ckXy[0] = false;
        // When BrandUtils.isFlagEnabled is false, consent starts checked, and the login button
        // goes straight to the auth request.
        if (!BrandUtils.isFlagEnabled()) {
            ckXy[0] = true;
            binding.checkBox.setImageResource(2131231724);
        }

        binding.checkBox.setOnClickListener(view -> onAgreeCheckClick(ckXy, binding, view));
        TouchEffect.addScaleTouchListener(binding.ibWxLoginBtn);
        binding.ibWxLoginBtn.setOnClickListener(view -> onWxLoginBtnClick(ckXy, mContext, view));

        setUserAgreementLinks(mContext, binding.tvUserRules);

        // The closer lives only as long as the dialog: it is registered now and unregistered by
        // the dismiss listener, so a later login event cannot reach a closed dialog.
        WxLoginCloser closer = new WxLoginCloser(dialog);
        MessageBus.getInstance().register(closer);
        dialog.setOnDismissListener(d -> MessageBus.getInstance().unregister(closer));

        // A newly built dialog is not showing yet, so the first condition holds and the dialog is
        // shown.
        if (!dialog.isShowing() || !UserLoginManager.getInstance().isUserLogin()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Dismiss listener of the lottery dialog. It resets the spin position, the lap count and the
     * running flag, so the next dialog starts fresh, and stops the midnight countdown.
     */
    public static void onLotteryDismiss(CountDownTimer countDownTimer, DialogInterface dialogInterface) {
        turntableIndex = 0;
        lotteryRound = 0;
        lotteryRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Confirm button of showWxTxRuleDialog. It closes the dialog before calling confirmCallback,
     * so the next dialog in showNotifyServerDialog opens on its own.
     */
    public static void onRuleConfirmClick(BaseDialog dialog, ConfirmCallback confirmCallback, View view) {
        dialog.dismiss();
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        }
    }

    /**
     * Posts tx_id to cash_extract as business_data. confirmCallback runs only after the server
     * replies with code 1 and a non-null data block.
     */
    public static void requestCashExtract(String txId, ConfirmCallback confirmCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("tx_id", txId);
        String paramsJsonStr;
        // With ApiConfig.encrypted set, the JSON (for example {"tx_id":"42"}) is encrypted by
        // AesUtils before sending; otherwise it goes as plain JSON.
        if (ApiConfig.encrypted) {
            paramsJsonStr = AesUtils.encrypt(new Gson().toJson(params));
        } else {
            paramsJsonStr = new Gson().toJson(params);
        }

        PostRequest r = (PostRequest) RetrofitHttpManager.post("http://api.example/extract/cash_extract")
                .params("business_data", paramsJsonStr);
        r.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    // Any other code, a null data block, a parse error or a network error calls
                    // nothing, so confirmCallback runs at most once and only on success.
                    if (new JSONObject(response).optInt("code") == 1
                            && GsonUtils.getGson().fromJson(response, PlayWithEntry.class).getData() != null) {
                        // Starts an account reload with no listener, then runs confirmCallback at
                        // once. In showNotifyServerDialog that callback starts a second reload,
                        // whose listener opens the order dialog.
                        UserLoginManager.getInstance().updateUserInfo(null);
                        if (confirmCallback != null) {
                            confirmCallback.onConfirm();
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(ApiException e) {
                Logger.logException(e);
            }
        });
    }

    /**
     * Sets the lottery bottom bar. A red of 0 shows "continue playing levels" with levels still
     * needed; num 3 reads "pass 3 more levels to draw", and num 0 or less reads "today's draws are
     * used up". Any other red shows "tap to draw" and the red count, e.g. "2".
     */
    public static void updateLotteryButton(int red, int num, DialogLotteryBinding binding) {
        if (red == 0) {
            binding.lotteryBottomBt.setText("继续闯关");
            binding.lotteryBottomBt.setStrokeColor(Color.parseColor("#4C4C4C"));
            binding.bottomLl.setBackgroundResource(2131231727);
            binding.lotteryBotomTv.setVisibility(View.VISIBLE);
            if (num <= 0) {
                binding.lotteryBotomTv.setText("今日已抽完，明日再来吧");
            } else {
                binding.lotteryBotomTv.setText("再闯" + num + "关可抽奖");
            }
            binding.lotteryNumTv.setVisibility(View.GONE);
        } else {
            binding.lotteryBottomBt.setText("点击抽奖");
            binding.lotteryBottomBt.setStrokeColor(Color.parseColor("#88280B"));
            binding.bottomLl.setBackgroundResource(2131231728);
            binding.lotteryBotomTv.setVisibility(View.GONE);
            binding.lotteryNumTv.setVisibility(View.VISIBLE);
            binding.lotteryNumTv.setText("" + red);
        }
    }

    /**
     * Bound to the close icon zpOffIv of showSkipDialog, not to btnLeft. It closes the dialog,
     * then calls onLeftButton.
     */
    public static void onSkipLeftClick(BaseDialog dialog, SkipCallback callback, View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.onLeftButton();
        }
    }

    /**
     * Withdraw animation dialog. It shows amount and reveals five steps every 500 ms. Its button
     * only dismisses; the dismiss listener then starts the WeChat withdraw request.
     */
    public static Dialog showWithdrawAnimDialog(Activity mActivity, double amount, DoneCallback onDoneCallback) {
        Analytics.trackEvent("u_show_withdraw_anim_dialog", null);
        MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), 2131755030);
        BaseDialog dialog = new BaseDialog(mActivity, 2131886307, false);
        DialogWithAnimBinding binding = DialogWithAnimBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        ImmersionBarHelper.with(mActivity, dialog).init();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Because the request comes from the dismiss listener, any dismissal starts it. The dialog
        // is not cancelable, so from the UI that means btnWith.
        dialog.setOnDismissListener(dialogInterface -> onWithdrawAnimDismiss(mActivity, onDoneCallback, dialogInterface));

        binding.tvAmount.setText(MoneyFormatter.formatCash(amount, false));
        binding.lottieOne.setImageAssetsFolder("images_with_end");
        binding.lottieOne.setAnimation("data_with_end.json");
        binding.lottieOne.setSpeed(0.5f);
        binding.lottieOne.playAnimation();

        binding.lottieOne.postDelayed(() -> animateOneLineWithAnim(mActivity, binding), 500L);
        binding.lottieOne.postDelayed(() -> playEndLottieTwo(binding), 1000L);
        binding.lottieOne.postDelayed(() -> animateTwoLineWithAnim(mActivity, binding), 1500L);
        binding.lottieOne.postDelayed(() -> playEndLottieThree(binding), 2000L);
        binding.lottieOne.postDelayed(() -> animateThreeText(mActivity, binding), 2500L);

        TouchEffect.addScaleTouchListener(binding.btnWith);
        binding.btnWith.setOnClickListener(view -> onWithdrawDismissClick(dialog, view));
        return dialog;
    }

    /**
     * showWithdrawAnimDialog step at 2500 ms. It runs animation 2130772053 on tvThree and starts
     * the button pulse.
     */
    public static void animateThreeText(Activity mActivity, DialogWithAnimBinding binding) {
        Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772053);
        binding.tvThree.startAnimation(ani_three);
        ViewAnimations.pulse(binding.btnWith, false);
    }

    /**
     * showCashSuccessDialog step at 4500 ms, or 0 ms. It shows tvFive and its line through the
     * same two paths as animateOneLinePlay.
     */
    public static void animateFiveLine(DialogPlayWithAnimBinding binding, boolean isWxApply, Activity mActivity) {
        binding.lottieFiveLine.setImageAssetsFolder("images_with_line");
        binding.lottieFiveLine.setAnimation("data_with_line.json");
        if (isWxApply) {
            Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772066);
            binding.tvFive.startAnimation(ani_three);
            binding.lottieFiveLine.playAnimation();
        } else {
            binding.tvFive.setVisibility(View.VISIBLE);
            binding.lottieFiveLine.setProgress(1f);
        }
    }

    /**
     * Button of showCashSuccessDialog. With isWxApply, the tip dialog comes between this tap and
     * doneCallback, and its root tap runs the callback. Otherwise doneCallback runs at once.
     */
    public static void onCashBtnClick(BaseDialog dialog, boolean isWxApply, Activity mActivity, String tipTop,
            String tipEnd, final DoneCallback doneCallback, View view) {
        dialog.dismiss();
        if (isWxApply) {
            showTxTipDialog(mActivity, tipTop, tipEnd, () -> invokeDoneCallback(doneCallback));
        } else {
            dialog.dismiss();
            if (doneCallback != null) {
                doneCallback.onDone();
            }
        }
    }

    /**
     * Secondary button of showGuessRewardDialog in the s0 case. With xc_step_force_flag 1, it
     * sends the user to reward video 2 with argument 1 and does not call callBack. Otherwise it
     * reports activity reward 2 and passes Boolean.TRUE to callBack.
     */
    public static void onGuessOnlyClick(BaseDialog dialog, SubmitAnswerEntry.DataDTO data, Context context,
            SimpleCallBack callBack, View view) {
        Analytics.trackEvent("u_guess_reward_click_only", null);
        dialog.dismiss();
        if (data.getXc_step_force_flag() == 1) {
            VideoRewardHelper.loadAndShowRewardAd(context, 2, 1, "看完视频<br>领大额奖励", null);
        } else {
            VideoRewardHelper.reportActivityReward(2, null);
            if (callBack != null) {
                callBack.onSuccess(Boolean.TRUE);
            }
        }
    }

    /**
     * Main button of showUpLevelDialog. It hides the breathing button, closes the dialog and opens
     * HbWithActivity with false.
     */
    public static void onUpLevelClick(DialogUpLevelBinding binding, BaseDialog dialog, Context mActivity, View view) {
        Analytics.trackEvent("u_click_up_level", null);
        ViewAnimations.hideView(binding.tgBottomLl);
        dialog.dismiss();
        HbWithActivity.startActivity(mActivity, false);
    }

    /**
     * Bound to btnLeft of showSkipDialog. It closes the dialog, then calls onCancel.
     */
    public static void onCancelRightClick(BaseDialog dialog, SkipCallback callback, View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Guess-reward dialog. It shows guess_reward and the guess_envelope_show amount, offers a
     * watch-video button, and shows one of two secondary buttons depending on dcpcAb.
     * guess_envelope_show must parse as a double. Dismissal hides the breathing button and
     * releases SoundPlayer2.
     */
    public static BaseDialog showGuessRewardDialog(Context context, SubmitAnswerEntry.DataDTO data, SimpleCallBack callBack) {
        Analytics.trackEvent("u_guess_reward_show", null);

        BaseDialog dialog = new BaseDialog(context, 2131886307, true);
        GuessSongAnswerDialog2Binding binding = GuessSongAnswerDialog2Binding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(context, dialog, false, false);
        ViewAnimations.startLinearAnimation(context, binding.wxLightIv);
        ViewAnimations.startLinearAnimation(context, binding.hbLightIv);

        binding.tgOnlyMoneyTv1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        double mWxAmount = data.getGuess_reward();
        binding.contentWxTv.setText(MoneyFormatter.formatCash(mWxAmount, false));
        double wxAmountTwo = Double.parseDouble(UserLoginManager.getInstance().getParaValue("guess_envelope_show"));
        binding.contentHbTv.setText(MoneyFormatter.formatCash(wxAmountTwo, false));

        // 设置点击事件
        TouchEffect.addScaleTouchListener(binding.tgBottomLl);
        binding.tgBottomLl.setOnClickListener(view -> onWatchAllClick(dialog, context, view));

        // dcpcAb "s0" shows the plain secondary button. Any other value, null included, shows the
        // S1 variant with the speed_cash_reward amount.
        if (!"s0".equals(UserLoginManager.getInstance().dcpcAb)) {
            binding.tgOnlyLl.setVisibility(View.GONE);
            binding.tgOnlyLlS1.setVisibility(View.VISIBLE);
            binding.tgOnlyMoneyTx1S1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.tgOnlyMoneyTv2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.tgOnlyMoneyTv2.setText(MoneyFormatter.formatCash(data.getSpeed_cash_reward(), true));
        } else {
            binding.tgOnlyLl.setVisibility(View.VISIBLE);
            binding.tgOnlyLlS1.setVisibility(View.GONE);
        }

        binding.tgOnlyLl.setOnClickListener(view -> onGuessOnlyClick(dialog, data, context, callBack, view));
        // Has the same result as onGuessOnlyClick, with a repeat-tap guard first.
        binding.tgOnlyLlS1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.checkRepeatKey(view.getId())) {
                    return;
                }
                Analytics.trackEvent("u_guess_reward_click_only", null);
                dialog.dismiss();
                if (data.getXc_step_force_flag() == 1) {
                    VideoRewardHelper.loadAndShowRewardAd(context, 2, 1, "看完视频<br>领大额奖励", null);
                } else {
                    VideoRewardHelper.reportActivityReward(2, null);
                    if (callBack != null) {
                        callBack.onSuccess(Boolean.TRUE);
                    }
                }
            }
        });

        dialog.show();
        ViewAnimations.breathe(binding.tgBottomLl, false);
        dialog.setOnDismissListener(dialogInterface -> onGuessAnswerDismiss(binding, dialogInterface));

        playCaidaiSvgaAndFade(context, binding.lottieShow, binding.contentView);

        return dialog;
    }

    /**
     * showCashSuccessDialog step at 1500 ms, or 0 ms. It shows tvTwo and its line through the same
     * two paths as animateOneLinePlay.
     */
    public static void animateTwoLinePlay(DialogPlayWithAnimBinding binding, boolean isWxApply, Activity mActivity) {
        binding.lottieTwoLine.setImageAssetsFolder("images_with_line");
        binding.lottieTwoLine.setAnimation("data_with_line.json");
        if (isWxApply) {
            Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772066);
            binding.tvTwo.startAnimation(ani_three);
            binding.lottieTwoLine.playAnimation();
        } else {
            binding.tvTwo.setVisibility(View.VISIBLE);
            binding.lottieTwoLine.setProgress(1f);
        }
    }

    /**
     * Plays the ribbon once with sound 2131755017. It uses DialogState.svgaPlayerTwo when
     * preloadCaidaiSvga has filled it, and otherwise decodes 1caidai.svga without storing the
     * result. Exceptions are swallowed, so the hide below is still scheduled.
     */
    public static void playCaidaiSvgaAndFade(Context context, final SVGAImageView svgaIv, View rootView) {
        try {
            SoundPlayer2.getInstance().playEffect(context, 2131755017);

            SVGAVideoEntity cached = DialogState.svgaPlayerTwo;
            if (cached == null) {
                SVGAParser svgaParser = new SVGAParser(context);
                svgaParser.init(context);
                svgaParser.decodeFromAssets("1caidai.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        svgaIv.setVideoItem(svgaVideoEntity);
                        svgaIv.setLoops(1);
                        svgaIv.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {

                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NonNull List<? extends File> files) {

                    }
                });
            } else {
                svgaIv.setVideoItem(cached);
                svgaIv.setLoops(1);
                svgaIv.stepToFrame(0, true);
            }

        } catch (Exception e) {
        }

        // Hidden 2 s after the call whether or not decoding has finished; nothing here makes the
        // view visible again.
        rootView.postDelayed(() -> hideSvg(svgaIv), 2000L);
    }

    /**
     * Plays effect 2131755025 and then shows showGuessRewardDialog with the same arguments.
     */
    public static BaseDialog showGuessRewardDialogWithLog(Context context, SubmitAnswerEntry.DataDTO data, SimpleCallBack callBack) {
        SoundPlayer.getInstance().playEffect(context, 2131755025);
        return showGuessRewardDialog(context, data, callBack);
    }

    /**
     * Cancel button of showOpenInfoProtectedDialog. It logs b_click_cancel and calls
     * onAgreeListener.onAgree without dismissing, so the dialog stays open unless that listener
     * closes it.
     */
    public static void onDialogCancelClick(DialogFactory.OnAgreeListener onAgreeListener, View view) {
        Analytics.trackEvent("b_click_cancel", new HashMap<>());
        if (onAgreeListener != null) {
            onAgreeListener.onAgree();
        }
    }

    /**
     * Main button of showGuessRewardDialog2. Behind a repeat-tap guard, it logs, closes and starts
     * reward video 1 with argument 0.
     */
    public static void onTgAllClick(BaseDialog dialog, Context context, View view) {
        if (ClickThrottle.checkRepeatKey(view.getId())) {
            return;
        }
        Analytics.trackEvent("u_tg_click_all", null);
        dialog.dismiss();
        VideoRewardHelper.loadAndShowRewardAd(context, 1, 0, "看完视频<br>领大额奖励", null);
    }

    /**
     * showCashSuccessDialog step at 1000 ms, or 0 ms: the second with_end marker, at half speed or
     * jumped to its end.
     */
    public static void playLottieTwoAnim(DialogPlayWithAnimBinding binding, boolean isWxPlay) {
        binding.lottieTwo.setImageAssetsFolder("images_with_end");
        binding.lottieTwo.setAnimation("data_with_end.json");
        if (isWxPlay) {
            binding.lottieTwo.setSpeed(0.5f);
            binding.lottieTwo.playAnimation();
        } else {
            binding.lottieTwo.setProgress(1f);
        }
    }

    /**
     * Plays jstx_01.svga once in svgaIv and holds it on its last frame. It takes the animation
     * from DialogState.svgaPlayerOne when set, and otherwise decodes it and stores it there.
     */
    public static void playJstxSvga(Context context, SVGAImageView svgaIv) {
        try {
            // The callback is set before the video so it is in place when the single loop ends. It
            // reads DialogState.svgaPlayerOne, which both branches below make the animation on
            // screen.
            svgaIv.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    // 播放结束后停在最后一帧
                    svgaIv.stepToFrame(DialogState.svgaPlayerOne.getFrames() - 1, true);
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });

            SVGAVideoEntity cached = DialogState.svgaPlayerOne;
            if (cached == null) {
                SVGAParser svgaParser = new SVGAParser(context);
                svgaParser.init(context);
                svgaParser.decodeFromAssets("jstx_01.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        DialogState.svgaPlayerOne = svgaVideoEntity;
                        svgaIv.setVideoItem(svgaVideoEntity);
                        svgaIv.setLoops(1);
                        svgaIv.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {

                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NonNull List<? extends File> files) {

                    }
                });
            } else {
                svgaIv.setVideoItem(cached);
                svgaIv.setLoops(1);
                svgaIv.stepToFrame(0, true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Login button of showWxLoginDialog. Without consent, it opens the cancelable check dialog and
     * sends nothing. With consent, it sends the same auth request as onWxLoginClick but leaves the
     * login dialog open, for WxLoginCloser to close on login state 1.
     */
    public static void onWxLoginBtnClick(boolean[] ckXy, Context mContext, View view) {
        if (!ckXy[0]) {
            showWxLoginCheckDialog(mContext, true, true);
            return;
        }
        Analytics.trackEvent("login_dialog_wx_click", null);
        Logger.logEvent("WXTest", "dialog show");
        LoginState.loginType = "login_weChat";
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "state" + Long.toHexString(new SecureRandom().nextLong());
        if (!new WxApiHelper(mContext).getWxApi().sendReq(req)) {
            ToastUtil.showCenteredToast(GlobalContext.getContext(), "打开微信失败，请检查微信是否安装！", 0);
        }
    }

    /**
     * Builds the personal-info consent dialog but does not show it; the caller must call show. The
     * text reads lead, privacy link, joining text, agreement link and tail. Its links open
     * WebViewActivity with URLs built with true and store those URLs in ApiConfig first.
     */
    public static BaseDialog showOpenInfoProtectedDialog(final Context context, final DialogFactory.OnAgreeListener onAgreeListener) {
        final BaseDialog dialog = new BaseDialog(context, 2131886307);
        DialogOpenInfoProtectedLayoutBinding binding = DialogOpenInfoProtectedLayoutBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(context, dialog, false, true);
        // agreeing reports the two agreements this dialog links to (ApiConfig.reportAgreements)
        ApiConfig.pendingReportUrl = AppUrlBuilder.buildRequestUrlWithFd(true);
        ApiConfig.reportUrl = AppUrlBuilder.buildRequestUrl(true);

        // 设置触摸效果
        TouchEffect.addScaleTouchListener(binding.dialogCancel);
        TouchEffect.addScaleTouchListener(binding.dialogOk);

        // 设置按钮点击事件
        binding.dialogOk.setOnClickListener(view -> onEnterClick(dialog, view));
        binding.dialogCancel.setOnClickListener(view -> onDialogCancelClick(onAgreeListener, view));

        // 创建带点击事件的文本
        SpannableString spannableStringOne = new SpannableString(context.getResources().getString(2131820760));
        SpannableString spannableStringTwo = new SpannableString(context.getResources().getString(2131820749));
        spannableStringTwo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), 2131755009);
                // The privacy URL is stored in ApiConfig before the page opens. The agreement span
                // does the same with userUrl.
                ApiConfig.privacyUrl = AppUrlBuilder.buildRequestUrlWithFd(true);
                // Logs u_watch_rule with rule_type privacy; the agreement link logs agreement.
                Map<String, String> map = new HashMap<>();
                map.put("rule_type", "privacy");
                Analytics.trackEvent("u_watch_rule", map);
                Logger.logEvent("dev_log", "close openPop");
                WebViewActivity.startWebViewActivity(context, AppUrlBuilder.buildRequestUrlWithFd(true), new WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        Analytics.trackEvent("u_click_show_privacy", null);
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("key_title_color_black", false);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF2A2A")); // 设置链接颜色
                // Links here are red and bold and keep the default underline, while
                // setUserAgreementLinks turns the underline off.
                ds.setFakeBoldText(true);
            }
        }, 0, spannableStringTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableStringAnd = new SpannableString(context.getResources().getString(2131820622));
        SpannableString spannableStringThree = new SpannableString(context.getResources().getString(2131820762));
        spannableStringThree.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), 2131755009);
                ApiConfig.userUrl = AppUrlBuilder.buildRequestUrl(true);
                Map<String, String> map = new HashMap<>();
                map.put("rule_type", "agreement");
                Analytics.trackEvent("u_watch_rule", map);
                Logger.logEvent("dev_log", "close openPop");
                WebViewActivity.startWebViewActivity(context, AppUrlBuilder.buildRequestUrl(true), new WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        Analytics.trackEvent("u_click_show_agreement", null);
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("key_title_color_black", false);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF2A2A")); // 设置链接颜色
                ds.setFakeBoldText(true);
            }
        }, 0, spannableStringThree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableStringFour = new SpannableString(context.getResources().getString(2131820751));

        // Pieces are appended in reading order, so the two links sit between the lead text and the
        // tail.
        binding.dialogDescription9.append(spannableStringOne);
        binding.dialogDescription9.append(spannableStringTwo);
        binding.dialogDescription9.append(spannableStringAnd);
        binding.dialogDescription9.append(spannableStringThree);
        binding.dialogDescription9.append(spannableStringFour);
        binding.dialogDescription9.setMovementMethod(LinkMovementMethod.getInstance());
        binding.dialogDescription9.setOnLongClickListener(view -> onLongClickConsume(view));

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Settings icon of showGuessGradeDialog. A repeat tap is ignored; otherwise personal settings
     * open while the grade dialog stays up.
     */
    public static void onSettingsClick(Context context, View view) {
        if (ClickThrottle.checkRepeatKey(view.getId())) {
            return;
        }
        PersonalSettingsActivity.Companion.start(context);
    }

    /**
     * Withdraw-confirm dialog. It shows amount, the user name and the expected-arrival time, then
     * reveals three rows and the button, 600 ms apart from 300 ms. The button only dismisses, and
     * back also closes the dialog.
     */
    public static Dialog showWithConfirmDialog(Activity mActivity, double amount) {
        Analytics.trackEvent("u_show_with_confirm", null);
        MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), 2131755025);

        // 创建对话框基础配置
        BaseDialog dialog = new BaseDialog(mActivity, 2131886307);
        DialogWithConfirmAmountBinding binding = DialogWithConfirmAmountBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // 设置沉浸式状态栏
        if (mActivity instanceof Activity) {
            ImmersionBarHelper.with(mActivity, dialog).init();
        }

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(windowParams);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

        binding.tvAmount.setText(MoneyFormatter.formatCash(amount, true));
        binding.tvName.setText(UserLoginManager.getInstance().getUserName());
        // The expected-arrival line uses TimeFormatUtils.formatMonthDayTime and appears with the
        // second row at 900 ms.
        binding.tvTime.setText("预计" + TimeFormatUtils.formatMonthDayTime() + "前到账");

        // 延迟300ms显示第一个节点
        binding.tvBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tvOne.setVisibility(View.VISIBLE);
                binding.ivOneFinish.setVisibility(View.VISIBLE);
                Animation ani_one = AnimationUtils.loadAnimation(mActivity, 2130772036);
                binding.tvOne.startAnimation(ani_one);
                binding.ivOneFinish.startAnimation(ani_one);
            }
        }, 300L);

        // 延迟900ms显示第二个节点
        binding.tvBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tvTwo.setVisibility(View.VISIBLE);
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.ivTwoFinish.setVisibility(View.VISIBLE);
                binding.ivTwoFinishLine.setVisibility(View.VISIBLE);
                Animation ani_two = AnimationUtils.loadAnimation(mActivity, 2130772036);
                binding.tvTwo.startAnimation(ani_two);
                binding.tvTime.startAnimation(ani_two);
                binding.ivTwoFinish.startAnimation(ani_two);
                binding.ivTwoFinishLine.startAnimation(ani_two);
            }
        }, 900L);

        // 延迟1500ms显示第三个节点
        binding.tvBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tvThree.setVisibility(View.VISIBLE);
                binding.ivThreeFinish.setVisibility(View.VISIBLE);
                binding.ivThreeFinishLine.setVisibility(View.VISIBLE);
                Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772036);
                binding.tvThree.startAnimation(ani_three);
                binding.ivThreeFinish.startAnimation(ani_three);
                binding.ivThreeFinishLine.startAnimation(ani_three);
            }
        }, 1500L);

        // 延迟2100ms显示底部按钮
        binding.tvBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tvBtn.setVisibility(View.VISIBLE);
                Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772036);
                binding.tvBtn.startAnimation(ani_three);
            }
        }, 2100L);

        // 设置按钮点击事件
        TouchEffect.addScaleTouchListener(binding.tvBtn);
        binding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Asks to pay out withdraw target txId over the current activity (without one nothing
     * happens): the WeChat withdraw rules first, whose close sends nothing; then the account check,
     * whose button or close sends the request (requestCashExtract calls back only on success).
     * After the account reload the new order shows with its number, time and the amount withdrawn
     * (the balance before the request: a cash target takes all of it), then the arrival tip, and
     * confirmCallback runs.
     */
    public static Dialog showNotifyServerDialog(String txId, ConfirmCallback confirmCallback) {
        Activity mActivity = ActivityTracker.getInstance().getActivity();
        // Needs a live foreground activity. Without one it returns null and logs no event.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return null;
        }
        Analytics.trackEvent("u_show_notify_server", null);
        return showWxTxRuleDialog(mActivity, () -> showAccountVerifyDialog(mActivity, 98, true, () -> {
            double amount = UserLoginManager.getInstance().getCashBalance();
            requestCashExtract(txId, () -> UserLoginManager.getInstance().updateUserInfo(success -> {
                ExtractInfoEntity info = UserLoginManager.getInstance().getExtractInfo();
                // Empty tips make showTxTipDialog fall back to its default lines. confirmCallback
                // is read when this method reference is built, so it must not be null.
                Dialog order = showCashSuccessDialog(mActivity, info.getCreate_time(), info.getOrderNum(), "", "", true,
                        confirmCallback::onConfirm);
                ((TextView) order.findViewById(com.dalvobex.bwgw.R.id.tv_amount)).setText(MoneyFormatter.formatCash(amount, false));
            }));
        }));
    }

    /**
     * Returns null without logging while activeLevelVideoCount is not loaded. Otherwise it shows
     * the level as "my level: N" and ad progress as ad_num/need_ad_num, e.g. 4/10. Both buttons
     * only close, and back or an outside tap does nothing.
     */
    public static BaseDialog showMyGradeDialog(Context context) {
        SubmitAnswerEntry.DataDTO.ActiveLevelVideoCountDTO countData = UserLoginManager.getInstance().activeLevelVideoCount;
        if (countData == null) {
            return null;
        }
        Analytics.trackEvent("u_show_my_grade", null);

        BaseDialog dialog = new BaseDialog(context, 2131886307, true);
        WxMyGradeBinding binding = WxMyGradeBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(context, dialog, false, false);
        dialog.show();

        binding.tvTitle1.setText("我的等级：" + UserLoginManager.getInstance().activeLevel + "级");

        int max = countData.getNeed_ad_num();
        int progress = countData.getAd_num();
        binding.gradeProgress.setMax(max);
        binding.gradeProgress.setProgress(progress);
        binding.gradeProgressTv.setText(progress + "/" + max);

        TouchEffect.addScaleTouchListener(binding.dialogCloseIv);
        TouchEffect.addScaleTouchListener(binding.layOk);
        binding.dialogCloseIv.setOnClickListener(view -> onCloseIconClick(dialog, view));
        binding.layOk.setOnClickListener(view -> onLayOkClick(dialog, view));

        return dialog;
    }

    /**
     * Like showToast, but without the comma-to-break rule, and with a text size picked from the
     * text length.
     */
    public static void showCenterToast(String title) {
        try {
            if (ActivityTracker.getInstance().getActivity() != null
                    && !ActivityTracker.getInstance().getActivity().isDestroyed()
                    && !ActivityTracker.getInstance().getActivity().isFinishing()) {
                Toast oldToast = toast;
                if (oldToast != null) {
                    oldToast.cancel();
                    toast = null;
                }
                toast = new Toast(BaseApplication.getAppContext());
                CenterToastBinding binding = CenterToastBinding.inflate(LayoutInflater.from(ActivityTracker.getInstance().getActivity()));
                CharSequence sequence = Html.fromHtml(title);
                // Length is counted after HTML parsing, so tags do not count. Twelve characters
                // get 22 sp; ten or fewer get 26 sp.
                if (sequence.length() > 10) {
                    binding.tvDesc.setTextSize(22f);
                } else {
                    binding.tvDesc.setTextSize(26f);
                }
                binding.tvDesc.setText(sequence);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(binding.getRoot());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Main button of showSpeedDialog: closes the dialog, logs, and starts reward video type 8 with
     * argument 0.
     */
    public static void onNeedSpeedClick(BaseDialog dialog, Context context, View view) {
        dialog.dismiss();
        Analytics.trackEvent("u_click_need_speed", null);
        VideoRewardHelper.loadAndShowRewardAd(context, 8, 0, "看完视频<br>领大额奖励", null);
    }

    /**
     * Lottery dialog: a 3x3 grid of eight shuffled prizes around a centre cell, a countdown to
     * midnight and a bottom bar. The bar's listener gets the data, the shuffled list and viewList
     * for runLotterySpin. Dismissal resets the spin state and stops the timer.
     */
    public static Dialog showLotteryDialog(Context context, LuckListBean.DataDTO data, LotteryCallback callback) {
        // 开始播放任务音效
        MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), 2131755025);
        SoundPlayer.getInstance().playEffect(context, 2131755010);

        // 创建对话框基础配置
        BaseDialog dialog = new BaseDialog(context, 2131886307, true);
        DialogLotteryBinding binding = DialogLotteryBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // 设置沉浸式状态栏
        if (context instanceof Activity) {
            ImmersionBarHelper.with((Activity) context, dialog).init();
        }

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(2131886861);
        WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(windowParams);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

        List<LuckListBean.DataDTO.DrawListDTO> list = data.getDrawList();
        // Shuffled so prize positions change each time the dialog opens. The same list goes to
        // LotteryClickListener, which keeps its indices in step with viewList.
        Collections.shuffle(list);

        ArrayList<View> viewList = new ArrayList<>();
        int mNextId = 0;

        // 3x3 宫格，第 5 格（下标 4）为中心按钮
        for (int i = 0; i < 9; i++) {
            int status;
            double num;
            int id;

            // Cells 0 to 3 take list items 0 to 3, and cells 5 to 8 take items 4 to 7, skipping
            // the centre (i 4, id 0); cell 6, for example, shows item 5. The list needs at least
            // eight entries.
            if (i <= 3) {
                id = list.get(i).getId();
                num = list.get(i).getDrawInfo().getRewardNum();
                status = list.get(i).getDrawInfo().getStatus();
            } else if (i == 4) {
                num = 0.0;
                id = 0;
                status = 0;
            } else {
                id = list.get(i - 1).getId();
                num = list.get(i - 1).getDrawInfo().getRewardNum();
                status = list.get(i - 1).getDrawInfo().getStatus();
            }

            LinearLayout ll;
            // Rows: cells 0 to 2 go in the top row, 3 to 5 in the middle, 6 to 8 in the bottom.
            if (i <= 2) {
                ll = binding.lotteryLl1;
            } else if (i <= 5) {
                ll = binding.lotteryLl2;
            } else {
                ll = binding.lotteryLl3;
            }
            // mNextId becomes the id of the first cell in grid order whose status is not 2. The
            // centre's id 0 leaves it unchanged, and that cell starts highlighted.
            if (mNextId == 0 && status != 2) {
                mNextId = id;
            }
            addPrizeCell(context, mNextId, ll, id, num, status, viewList);
        }

        // The countdown target is the next midnight. At 22:30 the timer gets 1.5 h (5400000 ms),
        // and its first tick shows about 01:30:00.
        Calendar currentTime = Calendar.getInstance();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        if (currentTime.after(midnight)) {
            midnight.add(Calendar.DATE, 1);
        }
        CountDownTimer timer = startCountdown(midnight.getTimeInMillis() - currentTime.getTimeInMillis(), binding.lotteryTimeTv);
        dialog.setOnDismissListener(dialogInterface -> onLotteryDismiss(timer, dialogInterface));

        LuckListBean.DataDTO.TurntableLimitDTO turntableLimit = data.getTurntableLimit();
        int nextLevelNum;
        // On the last turntable, the bar gets 0 levels needed. Otherwise it gets cupNeed minus
        // currentCount, e.g. 10 and 7 give 3.
        if (turntableLimit.getTurntableIsLast() == 0) {
            nextLevelNum = turntableLimit.getCupNeed() - turntableLimit.getCurrentCount();
        } else {
            nextLevelNum = 0;
        }
        updateLotteryButton(data.getTurntableRed(), nextLevelNum, binding);

        TouchEffect.addScaleTouchListener(binding.bottomLl);
        binding.bottomLl.setOnClickListener(new LotteryClickListener(data, dialog, binding, context, nextLevelNum, viewList, callback, list));
        TouchEffect.addScaleTouchListener(binding.lotteryOffIv);
        binding.lotteryOffIv.setOnClickListener(view -> onLotteryOffClick(dialog, view));
        return dialog;
    }

    /**
     * showAccountVerifyDialog step at 2000 ms, or 0 ms. It switches lottieThree to the with_ing
     * animation and loops it at half speed on both paths.
     */
    public static void playEndThreeLoop(DialogWithIngAnimBinding binding) {
        binding.lottieThree.setImageAssetsFolder("images_with_ing");
        binding.lottieThree.setAnimation("data_with_ing.json");
        binding.lottieThree.setRepeatCount(ValueAnimator.INFINITE);
        binding.lottieThree.setRepeatMode(ValueAnimator.RESTART);
        binding.lottieThree.setSpeed(0.5f);
        binding.lottieThree.playAnimation();
    }

    /**
     * Logs the pass with requestVersion as its level and plays a sound. Versions 2 and below get
     * the guide dialog; later versions get showGuessRewardDialog2. Only the guide receives
     * doneCallback.
     */
    public static BaseDialog showPassLevelDialog(Context context, SubmitAnswerEntry.DataDTO data, DoneCallback doneCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("level", "" + ApiConfig.requestVersion);
        Analytics.trackEvent("pass_game_level", params);
        SoundPlayer.getInstance().playEffect(context, 2131755025);
        if (ApiConfig.requestVersion <= 2) {
            return showGuideDialog(context, data, doneCallback);
        }
        return showGuessRewardDialog2(context, data);
    }

    /**
     * Guide reward dialog for the first levels. It sets ApiConfig.adAllowed, picks the heading
     * image for level 1 or 2 and pulses the hand image. Its button only closes it; the dismiss
     * listener releases sound and runs doneCallback.
     */
    public static BaseDialog showGuideDialog(Context context, SubmitAnswerEntry.DataDTO data, DoneCallback doneCallback) {
        ApiConfig.adAllowed = true;

        BaseDialog dialog = new BaseDialog(context, 2131886307, false);
        GuessSongTgDialog1Binding binding = GuessSongTgDialog1Binding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(context, dialog, true, false);
        TouchEffect.addScaleTouchListener(binding.tgBottomLl);
        ViewAnimations.startLinearAnimation(context, binding.wxLightIv);

        Analytics.trackEvent("guide_3", null);
        int level = ApiConfig.requestVersion;
        // Only levels 1 and 2 change fontIv; any other level keeps the layout's image.
        if (level == 1) {
            binding.fontIv.setImageResource(2131232365);
        } else if (level == 2) {
            binding.fontIv.setImageResource(2131232366);
        }

        ViewAnimations.pulse(binding.handGuideIv, false);
        // The only_reward amount is added to the balance as soon as the guide opens, before any
        // tap.
        UserLoginManager.getInstance().addCashBalance(data.getOnly_reward(), true);

        dialog.setOnDismissListener(dialogInterface -> onRewardDismiss(doneCallback, dialogInterface));
        binding.tgBottomLl.setOnClickListener(view -> onTgAllOnlyClick(dialog, view));

        playCaidaiSvgaAndFade(context, binding.lottieShow, binding.contentView);
        dialog.show();
        return dialog;
    }

    /**
     * WeChat withdraw-rule notice. It needs an Activity, since the context is cast without a
     * check, and is not cancelable. Confirm closes it and runs confirmCallback.
     */
    public static BaseDialog showWxTxRuleDialog(Context context, ConfirmCallback confirmCallback) {
        BaseDialog dialog = new BaseDialog(context, 2131886307, false);
        DialogWxTxRuleBinding binding = DialogWxTxRuleBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        ImmersionBarHelper.with((Activity) context, dialog).init();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // The notice is string 2131821014, parsed as HTML.
        binding.noticeTv.setText(Html.fromHtml(context.getString(2131821014)));

        TouchEffect.addScaleTouchListener(binding.btnWith);
        binding.btnWith.setOnClickListener(view -> onRuleConfirmClick(dialog, confirmCallback, view));
        TouchEffect.addScaleTouchListener(binding.zpOffIv);
        // The close icon only dismisses and never calls confirmCallback, so closing here ends the
        // flow.
        binding.zpOffIv.setOnClickListener(view -> onSkipDismiss(dialog, view));

        return dialog;
    }

    /**
     * showCashSuccessDialog step at 3000 ms, or 0 ms: the fourth with_end marker, at half speed or
     * jumped to its end.
     */
    public static void playLottieFourEnd(DialogPlayWithAnimBinding binding, boolean isWxPlay) {
        binding.lottieFour.setImageAssetsFolder("images_with_end");
        binding.lottieFour.setAnimation("data_with_end.json");
        if (isWxPlay) {
            binding.lottieFour.setSpeed(0.5f);
            binding.lottieFour.playAnimation();
        } else {
            binding.lottieFour.setProgress(1f);
        }
    }

    /**
     * Consent prompt shown when login is tapped without agreeing. Its text reads agreement link,
     * joining text and privacy link, opened in X5WebViewActivity. The agree button starts auth
     * through onWxLoginClick. The underlined disagree button and the close icon only dismiss.
     * cancel controls back and outside taps.
     */
    public static void showWxLoginCheckDialog(Context context, boolean cancel, boolean sqbx) {
        Analytics.trackEvent("login_dialog_check_show", null);

        BaseDialog dialog = new BaseDialog(context, 2131886307);
        WxLoginCheckDialogBinding binding = WxLoginCheckDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(context, dialog, cancel, false);

        SpannableString spannableStringAnd = new SpannableString(context.getResources().getString(2131820622));
        SpannableString spannableStringTwo = new SpannableString(context.getResources().getString(2131820762));
        spannableStringTwo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), 2131755009);
                Logger.logEvent("dev_log", "close openPop");
                X5WebViewActivity.startWebViewActivity(context, AppUrlBuilder.buildRequestUrl(false), new X5WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("key_title_color_black", false);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0000")); // 设置链接颜色
                ds.setUnderlineText(false); // 不添加下划线
            }
        }, 0, spannableStringTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableStringThree = new SpannableString(context.getResources().getString(2131820749));
        spannableStringThree.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), 2131755009);
                Logger.logEvent("dev_log", "close openPop");
                X5WebViewActivity.startWebViewActivity(context, AppUrlBuilder.buildRequestUrlWithFd(false), new X5WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("key_title_color_black", false);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0000")); // 设置链接颜色
                ds.setUnderlineText(false); // 不添加下划线
            }
        }, 0, spannableStringThree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTitle.append(spannableStringTwo);
        binding.tvTitle.append(spannableStringAnd);
        binding.tvTitle.append(spannableStringThree);
        binding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance()); // 设置 TextView 可点击
        binding.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true; // 返回 true 表示事件被处理
            }
        });

        TouchEffect.addScaleTouchListener(binding.dialogCloseIv);
        binding.dialogCloseIv.setOnClickListener(view -> onWxCheckCloseClick(dialog, view));
        TouchEffect.addScaleTouchListener(binding.layOk);
        binding.layOk.setOnClickListener(view -> onWxLoginClick(dialog, context, view));
        TouchEffect.addScaleTouchListener(binding.btyTv);
        binding.btyTv.setText(Html.fromHtml("<u>不同意</u>"));
        binding.btyTv.setOnClickListener(view -> onDisagreeClick(dialog, view));

        dialog.show();
    }

    /**
     * Queue-progress dialog. It shows reward, a line "queue: number, pass rate passRate%" (120 and
     * 95 give 120 and 95%), the name and bottomTip. isWxApply reveals rows 600 ms apart from 300
     * ms; otherwise all are visible at once. The button only dismisses.
     */
    public static Dialog showReviewDialog(Context mActivity, double reward, int number, int passRate, String bottomTip, boolean isWxApply) {
        MusicPlayer.getInstance().playEffect(ActivityTracker.getInstance().getActivity(), 2131755025);
        BaseDialog dialog = new BaseDialog(mActivity, 2131886307, false);
        DialogWithReviewBinding binding = DialogWithReviewBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        if (mActivity instanceof Activity) {
            ImmersionBarHelper.with((Activity) mActivity, dialog).init();
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

        binding.tvAmount.setText(MoneyFormatter.formatCash(reward, true));
        binding.tvFourTip.setText("排队人数：" + number + "，通过率" + passRate + "%");
        binding.tvName.setText(UserLoginManager.getInstance().getUserName());
        binding.tvFinishRate.setText(Html.fromHtml(bottomTip));

        if (isWxApply) {
            binding.tvBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvOne.setVisibility(View.VISIBLE);
                    binding.ivOneFinish.setVisibility(View.VISIBLE);
                    Animation ani_one = AnimationUtils.loadAnimation(mActivity, 2130772036);
                    binding.tvOne.startAnimation(ani_one);
                    binding.ivOneFinish.startAnimation(ani_one);
                }
            }, 300L);

            binding.tvBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvTwo.setVisibility(View.VISIBLE);
                    binding.ivTwoFinish.setVisibility(View.VISIBLE);
                    binding.ivTwoFinishLine.setVisibility(View.VISIBLE);

                    Animation ani_two = AnimationUtils.loadAnimation(mActivity, 2130772036);
                    binding.tvTwo.startAnimation(ani_two);
                    binding.ivTwoFinish.startAnimation(ani_two);
                    binding.ivTwoFinishLine.startAnimation(ani_two);
                }
            }, 900L);

            binding.tvBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvThree.setVisibility(View.VISIBLE);
                    binding.ivThreeFinish.setVisibility(View.VISIBLE);
                    binding.ivThreeFinishLine.setVisibility(View.VISIBLE);
                    Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772036);
                    binding.tvThree.startAnimation(ani_three);
                    binding.ivThreeFinish.startAnimation(ani_three);
                    binding.ivThreeFinishLine.startAnimation(ani_three);
                }
            }, 1500L);

            binding.tvBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvFour.setVisibility(View.VISIBLE);
                    binding.tvFourTip.setVisibility(View.VISIBLE);
                    Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772036);
                    binding.tvFour.startAnimation(ani_three);
                    binding.tvFourTip.startAnimation(ani_three);
                }
            }, 2100L);

            binding.tvBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // tvEndTip appears with the last step but is not animated.
                    binding.tvBtn.setVisibility(View.VISIBLE);
                    binding.rlFinishRate.setVisibility(View.VISIBLE);
                    binding.tvEndTip.setVisibility(View.VISIBLE);
                    Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772036);
                    binding.tvBtn.startAnimation(ani_three);
                    binding.rlFinishRate.startAnimation(ani_three);
                }
            }, 2700L);
        } else {
            binding.tvOne.setVisibility(View.VISIBLE);
            binding.ivOneFinish.setVisibility(View.VISIBLE);
            binding.tvTwo.setVisibility(View.VISIBLE);
            binding.ivTwoFinish.setVisibility(View.VISIBLE);
            binding.ivTwoFinishLine.setVisibility(View.VISIBLE);
            binding.tvThree.setVisibility(View.VISIBLE);
            binding.ivThreeFinish.setVisibility(View.VISIBLE);
            binding.ivThreeFinishLine.setVisibility(View.VISIBLE);
            binding.tvFour.setVisibility(View.VISIBLE);
            binding.tvFourTip.setVisibility(View.VISIBLE);
            binding.tvBtn.setVisibility(View.VISIBLE);
            binding.rlFinishRate.setVisibility(View.VISIBLE);
            binding.tvEndTip.setVisibility(View.VISIBLE);
        }

        TouchEffect.addScaleTouchListener(binding.tvBtn);
        binding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Root tap of showWithdrawSuccessDialog, the same as its button's onWxPayClick: it posts
     * BarrageMessageEvent 1 with the amount and the "WeChat payout" label, then closes.
     */
    public static void onWxPayDoneClick(double amount, BaseDialog dialog, View view) {
        MessageBus.getInstance().post(new BarrageMessageEvent(1, amount, "微信打款"));
        dialog.dismiss();
    }

    /**
     * showZpRewardDialog step at 1500 ms. It runs animation 2130772053 on tvTwo and plays the
     * second with_line animation.
     */
    public static void animateTwoLineZp(DialogZpRewardBinding binding, Context mContext) {
        binding.lottieTwoLine.setImageAssetsFolder("images_with_line");
        binding.lottieTwoLine.setAnimation("data_with_line.json");
        Animation ani_three = AnimationUtils.loadAnimation(mContext, 2130772053);
        binding.tvTwo.startAnimation(ani_three);
        binding.lottieTwoLine.playAnimation();
    }

    /**
     * Assistant list dialog. It returns null when assistantEntries is null or empty. Tapping a row
     * starts reward video type 7, and a successful video marks that assistant state 1. The replace
     * button only shows a toast.
     */
    public static Dialog showGuessAssistantDialog(Context context) {
        if (UserLoginManager.getInstance().assistantEntries != null && !UserLoginManager.getInstance().assistantEntries.isEmpty()) {
            Analytics.trackEvent("u_show_guess_assistant", null);

            BaseDialog dialog = new BaseDialog(context, 2131886307, true);
            ActivityGuessAssistantBinding binding = ActivityGuessAssistantBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            setupDialogWindow(context, dialog, true, true);
            dialog.show();

            TouchEffect.addScaleTouchListener(binding.ivClose);
            binding.ivClose.setOnClickListener(view -> onGuessAssistantClose(dialog, view));

            binding.tvReplace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showCenteredToast(context, "点击了替换", 0);
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            // With no item animator, notifyItemChanged redraws the unlocked row without a change
            // animation.
            binding.recyclerView.setItemAnimator(null);

            ArrayList<AssistantEntry> assistants = UserLoginManager.getInstance().assistantEntries;
            GuessAssistantAdapter adapter = new GuessAssistantAdapter(context, assistants);
            binding.recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new GuessAssistantAdapter.AssistantClickListener() {
                @Override
                public void onItemClick(int position) {
                    // xzlId is set to the tapped assistant's id before the video request starts.
                    VideoRewardHelper.xzlId = assistants.get(position).getId();
                    VideoRewardHelper.loadAndShowRewardAd(context, 7, 0, "看完视频<br>立即解锁", (success, reward) -> {
                        // Only a successful video changes state, and it changes the entry in the
                        // shared assistantEntries list that onSwitchVideoClick also writes.
                        if (success) {
                            ToastUtil.showCenteredToast(context, "小助理解锁成功", 0);
                            assistants.get(position).setState(1);
                            adapter.notifyItemChanged(position);
                        }
                    });
                }
            });

            return dialog;
        }
        return null;
    }

    /**
     * showAccountVerifyDialog step at 1000 ms, or 0 ms: the second with_end marker, at half speed
     * or jumped to its end.
     */
    public static void playLottieTwoIngEnd(DialogWithIngAnimBinding binding, boolean isWxApply) {
        binding.lottieTwo.setImageAssetsFolder("images_with_end");
        binding.lottieTwo.setAnimation("data_with_end.json");
        if (isWxApply) {
            binding.lottieTwo.setSpeed(0.5f);
            binding.lottieTwo.playAnimation();
        } else {
            binding.lottieTwo.setProgress(1f);
        }
    }

    /**
     * showZpRewardDialog step at 2500 ms. It runs animation 2130772053 on tvThree and starts the
     * button pulse.
     */
    public static void animateThreeTextZp(Context mContext, DialogZpRewardBinding binding) {
        Animation ani_three = AnimationUtils.loadAnimation(mContext, 2130772053);
        binding.tvThree.startAnimation(ani_three);
        ViewAnimations.pulse(binding.btnWith, false);
    }

    /**
     * showAccountVerifyDialog step at 2500 ms, or 0 ms. tvThree animates in or is simply made
     * visible, and the button pulse starts on both paths.
     */
    public static void animateThreeIng(boolean isWxApply, Activity mActivity, DialogWithIngAnimBinding binding) {
        if (isWxApply) {
            Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772053);
            binding.tvThree.startAnimation(ani_three);
        } else {
            binding.tvThree.setVisibility(View.VISIBLE);
        }
        ViewAnimations.pulse(binding.btnWith, false);
    }

    /**
     * showZpRewardDialog step at 500 ms. It runs animation 2130772053 on tvOne and plays the first
     * with_line animation.
     */
    public static void animateOneLineZp(DialogZpRewardBinding binding, Context mContext) {
        binding.lottieOneLine.setImageAssetsFolder("images_with_line");
        binding.lottieOneLine.setAnimation("data_with_line.json");
        Animation ani_three = AnimationUtils.loadAnimation(mContext, 2130772053);
        binding.tvOne.startAnimation(ani_three);
        binding.lottieOneLine.playAnimation();
    }

    /**
     * Skip prompt with three exits, each closing before its callback: the close icon calls
     * onLeftButton, btnLeft calls onCancel, and btnRight calls onRightButton. context must be an
     * Activity, and the prompt is not cancelable.
     */
    public static BaseDialog showSkipDialog(Context context, SkipCallback callback) {
        BaseDialog dialog = new BaseDialog(context, 2131886307, false);
        DialogSkipBinding binding = DialogSkipBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        ImmersionBarHelper.with((Activity) context, dialog).init();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TouchEffect.addScaleTouchListener(binding.zpOffIv);
        binding.zpOffIv.setOnClickListener(view -> onSkipLeftClick(dialog, callback, view));
        TouchEffect.addScaleTouchListener(binding.btnLeft);
        binding.btnLeft.setOnClickListener(view -> onCancelRightClick(dialog, callback, view));
        TouchEffect.addScaleTouchListener(binding.btnRight);
        binding.btnRight.setOnClickListener(view -> onSkipRightClick(dialog, callback, view));
        return dialog;
    }

    /**
     * showSpeedDialog step at 666 ms. It makes the five content views visible and scales each one
     * in.
     */
    public static void animateSpeedContent(DialogSpeedRewardAdBinding binding) {
        binding.contentWxIv.setVisibility(View.VISIBLE);
        binding.rewardWxLl.setVisibility(View.VISIBLE);
        binding.contentHbIv.setVisibility(View.VISIBLE);
        binding.hbLl.setVisibility(View.VISIBLE);
        binding.contentHbMaxIv.setVisibility(View.VISIBLE);

        ViewAnimHelper.scaleInView(binding.contentWxIv);
        ViewAnimHelper.scaleInView(binding.rewardWxLl);
        ViewAnimHelper.scaleInView(binding.contentHbIv);
        ViewAnimHelper.scaleInView(binding.hbLl);
        ViewAnimHelper.scaleInView(binding.contentHbMaxIv);
    }

    /**
     * showSpeedDialog step at 1000 ms. It shows the main button, starts its breathing and scales
     * it in.
     */
    public static void animateSpeedBottom(DialogSpeedRewardAdBinding binding) {
        binding.tgBottomLl.setVisibility(View.VISIBLE);
        ViewAnimations.breathe(binding.tgBottomLl, false);
        ViewAnimHelper.scaleInView(binding.tgBottomLl);
    }

    /**
     * Assistant-unlock prompt for id. An unknown id reports an empty string and returns null
     * without showing anything. The left button switches to this assistant through
     * onSwitchVideoClick; the right button reports an empty string. The prompt is not cancelable.
     */
    public static Dialog showLockAssistantDialog(Context context, int id, final StringCallback stringCallback) {
        AssistantEntry data = AssistantEntryFinder.getAssistantById(id);
        if (data == null) {
            stringCallback.onResult("");
            return null;
        }

        Analytics.trackEvent("u_guess_zl_guide_show", null);

        BaseDialog dialog = new BaseDialog(context, 2131886307, true);
        DialogLockAssitantBinding binding = DialogLockAssitantBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(context, dialog, false, false);
        dialog.show();

        // Stores the dialog in DialogState.dialog; nothing here clears it on dismiss.
        DialogState.dialog = dialog;

        // Preloads the assistant's pic while the avatar is shown in centerIv at once.
        ImageLoader.preloadImage(context, data.getPic());
        ImageLoader.loadImageSimple(binding.centerIv, data.getAvatar());

        binding.descTv.setText("你好，我是" + data.getName() + "，想不想和我一起猜歌呢？");

        TouchEffect.addScaleTouchListener(binding.tgBottomLeftBtn);
        TouchEffect.addScaleTouchListener(binding.tgBottomRightBtn);
        binding.tgBottomLeftBtn.setOnClickListener(view -> onSwitchVideoClick(dialog, id, view));
        binding.tgBottomRightBtn.setOnClickListener(view -> onCancelClick(stringCallback, dialog, view));

        playCaidaiSvgaAndFade(context, binding.lottieShow, binding.rootView);
        return dialog;
    }

    /**
     * showAccountVerifyDialog step at 500 ms, or 0 ms. It runs animation 2130772053 on tvOne and
     * plays the line, or shows tvOne and jumps the line to its end.
     */
    public static void animateOneLineIng(DialogWithIngAnimBinding binding, boolean isWxApply, Activity mActivity) {
        binding.lottieOneLine.setImageAssetsFolder("images_with_line");
        binding.lottieOneLine.setAnimation("data_with_line.json");
        if (isWxApply) {
            Animation ani_three = AnimationUtils.loadAnimation(mActivity, 2130772053);
            binding.tvOne.startAnimation(ani_three);
            binding.lottieOneLine.playAnimation();
        } else {
            binding.tvOne.setVisibility(View.VISIBLE);
            binding.lottieOneLine.setProgress(1f);
        }
    }

    /**
     * Button of showGuideDialog. Behind a repeat-tap guard it logs and dismisses; the dismiss
     * listener then releases sound and runs doneCallback.
     */
    public static void onTgAllOnlyClick(BaseDialog dialog, View view) {
        if (ClickThrottle.checkRepeatKey(view.getId())) {
            return;
        }
        Analytics.trackEvent("u_tg_click_all", null);
        dialog.dismiss();
    }

    /**
     * Decodes jstx_01.svga into DialogState.svgaPlayerOne, so playJstxSvga can reuse it instead of
     * decoding. Failures leave the field unchanged.
     */
    public static void preloadJstxSvgaSecond(Context context) {
        try {
            SVGAParser svgaParser = new SVGAParser(context);
            svgaParser.init(context);
            svgaParser.decodeFromAssets("jstx_01.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {

                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    DialogState.svgaPlayerOne = svgaVideoEntity;
                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> files) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Withdraw-success dialog. It logs type, plays a sound, and shows amount with the user's name
     * and avatar, using 2131230918 while the avatar loads. Both the root and the button post the
     * payout barrage and close. It is not cancelable.
     */
    public static Dialog showWithdrawSuccessDialog(Context context, double amount, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        Analytics.trackEvent("wd_success_dialog_show", params);
        MusicPlayer.getInstance().playEffect(context, 2131755028);

        BaseDialog dialog = new BaseDialog(context, 2131886307);
        DialogWithdrawSuccessBinding binding = DialogWithdrawSuccessBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setupDialogWindow(context, dialog, false, false);

        binding.getRoot().setOnClickListener(view -> onWxPayDoneClick(amount, dialog, view));
        dialog.show();

        binding.tvReward.setText(MoneyFormatter.formatCash(amount, false));
        binding.tvName.setText(UserLoginManager.getInstance().getUserName());
        ImageLoader.loadImage(binding.ivImg, UserLoginManager.getInstance().getHeadImgUrl(), 2131230918);

        TouchEffect.addScaleTouchListener(binding.tvBtn);
        binding.tvBtn.setOnClickListener(view -> onWxPayClick(amount, dialog, view));

        return dialog;
    }

    /**
     * Both buttons of showZpRewardDialog lead here or to onZpOffClick, and both only dismiss.
     */
    public static void onDismissClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Re-enters runLotterySpin for the next step. Each step schedules the next through
     * postDelayed, so the spin runs on the main thread one step per message rather than recursing
     * on the stack.
     */
    public static void continueLotterySpin(Context context, ArrayList<View> viewList, DialogLotteryBinding binding,
            LuckyDrawBean luckList, LotteryCallback callback, BaseDialog dialog,
            List<LuckListBean.DataDTO.DrawListDTO> list, Dialog lotteryDialog) {
        runLotterySpin(context, viewList, binding, luckList, callback, dialog, list, lotteryDialog);
    }

    public static void onDisagreeClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onLotteryOffClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onRecordCloseClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    public static boolean isLotteryRunning() {
        return lotteryRunning;
    }

    /**
     * Setters return the value given, so they can be used inline.
     */
    public static int setTurntableIndex(int index) {
        turntableIndex = index;
        return index;
    }

    public static void updateLotteryBottom(int mRed, int nextLevelNum, DialogLotteryBinding binding) {
        updateLotteryButton(mRed, nextLevelNum, binding);
    }

    public static int[] getTurntableOrder() {
        return turntableOrder;
    }

    public static void onCloseIconClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Uses GONE, so the hidden animation also gives up its layout space.
     */
    public static void hideSvg(SVGAImageView svgaIv) {
        svgaIv.setVisibility(View.GONE);
    }

    public static void onWithdrawDismissClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Long-click handler of the consent text: returns true so the long press goes no further.
     */
    public static boolean onLongClickConsume(View view) {
        return true;
    }

    public static void onTgOnlyDismiss(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onLayOkClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    public static int setLotteryRound(int round) {
        lotteryRound = round;
        return round;
    }

    public static int getTurntableIndex() {
        return turntableIndex;
    }

    public static int getLotteryRound() {
        return lotteryRound;
    }

    public static void onGuessAssistantClose(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Starts the WeChat withdraw with true and requestVersion as a string. Its cash result goes to
     * onWithdrawRequested, which runs doneCallback and posts event 102.
     */
    public static void onWithdrawAnimDismiss(Activity activity, DoneCallback doneCallback, DialogInterface dialogInterface) {
        WithdrawUtils.requestWxWithdraw(activity, true, String.valueOf(ApiConfig.requestVersion),
                cash -> onWithdrawRequested(doneCallback, cash));
    }

    /**
     * Runs doneCallback only when one was given; it is used as the root-tap action of
     * showTxTipDialog.
     */
    public static void invokeDoneCallback(DoneCallback doneCallback) {
        if (doneCallback != null) {
            doneCallback.onDone();
        }
    }

    public static void onGradeCloseClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Dismiss listener of showSpeedDialog: hides the breathing main button.
     */
    public static void onSpeedDismiss(DialogSpeedRewardAdBinding binding, DialogInterface dialogInterface) {
        ViewAnimations.hideView(binding.tgBottomLl);
    }

    public static void onSkipDismiss(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    public static boolean setLotteryRunning(boolean running) {
        lotteryRunning = running;
        return running;
    }

    public static void onWxCheckCloseClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onZpOffClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Buttons of showSkipDialog: onLeftButton comes from the close icon, onCancel from btnLeft,
     * and onRightButton from btnRight. Each is called after the dialog closes.
     */
    public interface SkipCallback {
        void onLeftButton();

        void onRightButton();

        void onCancel();
    }

    /**
     * Receives the draw result from finishLottery, one second after the spin stops and just before
     * the lottery dialog closes.
     */
    public interface LotteryCallback {
        void onRewardReceived(LuckyDrawBean.DataDTO data);
    }

    /**
     * Continuation run when a dialog step ends; the helpers here check it for null before running
     * it.
     */
    public interface DoneCallback {
        void onDone();
    }

    /**
     * Run after the confirm button of showWxTxRuleDialog and after a successful cash_extract
     * reply.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    /** Closes a WeChat login dialog once a login or bind succeeds (LoginStateEvent 1). */
    public static final class WxLoginCloser {
        private final Dialog dialog;

        WxLoginCloser(Dialog dialog) {
            this.dialog = dialog;
        }

        /**
         * MAIN thread mode runs the dismiss on the UI thread whatever thread posts the event. Only
         * state 1 closes the dialog, and only while it is still showing.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onLoginState(LoginStateEvent event) {
            if (event.state == 1 && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
