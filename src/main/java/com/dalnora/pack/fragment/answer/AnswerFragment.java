/*
 * Runs a two-choice music quiz screen. startGame fetches the level and first question, and
 * doSuccessData renders the level, progress and question. showQuestion puts the right and wrong
 * answers into two items in random order. A tap goes through clickAnswer, submitAnswer and
 * submitAnswerDoData, which write shared state into UserLoginManager, DialogState, ApiConfig and
 * ExtractHelper. isGoNextStep then either shows a countdown reward button or calls goNextQuestion.
 * Several flags (stateCode, txRatio, adAllowed, extract_flag, withGuide) decide when the song may
 * start, so pending dialogs and the cash-out highlight guide come first. Event-bus messages
 * restart the game, advance questions, show reward toasts and control audio and the barrage.
 */
package com.dalnora.pack.fragment.answer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.dialog.SettingDialog;
import com.dalnora.pack.entity.AnswerModule;
import com.dalnora.pack.entity.ExtractInfoEntity;
import com.dalnora.pack.entity.LuckListBean;
import com.dalnora.pack.entity.LuckyDrawBean;
import com.dalnora.pack.fragment.answer.entry.AnswerEntry;
import com.dalnora.pack.fragment.answer.entry.AssistantEntry;
import com.dalnora.pack.fragment.answer.entry.SubmitAnswerEntry;
import com.dalnora.pack.fragment.answer.entry.TgProgressInfoDTO;
import com.dalnora.pack.message.BarrageMessageEvent;
import com.dalnora.pack.message.ControlVideoMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.AnswerProgressHelper;
import com.dalnora.pack.utils.BrandUtils;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.DialogState;
import com.dalnora.pack.utils.ExtractHelper;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.NotificationHelper;
import com.dalnora.pack.utils.NumberUtils;
import com.dalnora.pack.utils.RedPacketAnimUtils;
import com.dalnora.pack.utils.StringCallback;
import com.dalnora.pack.utils.VideoRewardHelper;
import com.dalnora.pack.utils.ViewAnimations;
import com.dalnora.pack.view.AnswerItemView;
import com.dalnora.pack.view.TouchEffect;
import com.google.gson.Gson;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.FragmentAnswerBinding;

import app.bus.EventCenter;
import org.greenrobot.eventbus.Subscribe;
import app.config.ApiConfig;
import app.dialog.AssistantEntryFinder;
import app.dialog.GameDialogs;
import app.dialog.ViewAnimHelper;
import app.dialog.WxGuideHelper;
import app.guide.GuideBuilder;
import app.guide.listener.GuideShowListener;
import immersion.ImmersionBarHelper;
import app.media.MusicPlayer;
import app.media.SoundPlayer;
import app.media.UrlAudioPlayer;
import app.pkg.NetworkUtils;
import analytics.Analytics;
import app.util3.ActivityTracker;
import app.util3.ClickThrottle;
import app.util3.ImageLoader;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import login.RedAssistant;
import login.UserLoginManager;

/**
 * Acts as the click listener for the tappable views wired in initViews and updateSpeedPop. It also
 * acts as a UserLoginManager login-state listener, so account and title updates reach
 * updateAccountInfo and updateTitlePopMsg.
 */
public class AnswerFragment extends BaseFragment
        implements View.OnClickListener, UserLoginManager.LoginStateListener {

    private static final String TAG = "AnswerFragment";

    /**
     * Created in onCreateView and null before it, which is why updateAccountInfo and
     * updateTitlePopMsg check it first.
     */
    private FragmentAnswerBinding binding;

    private Context mContext;

    /**
     * Data of the last start_game response. setMusicData and startGameAnimation read its
     * extract_flag, and submitAnswerDoData reads its per-level question count. extract_flag is set
     * to 0 once the cash-out guide is launched from it, so the same response does not launch the
     * guide twice.
     */
    private AnswerEntry.DataDTO answerEntryData;
    /**
     * Modules bound to item1 and item2, rebuilt by each showQuestion call; wrong_status 1 marks
     * the module holding the right answer.
     */
    private AnswerModule answerModule1;
    private AnswerModule answerModule2;

    /**
     * Data of the last clear_submit response. It is null until the first answer comes back, and
     * goNextQuestion then falls back to showing the current song again.
     */
    private SubmitAnswerEntry.DataDTO currentSubmitData;

    /**
     * Five-second countdown for the reward button; startAnswerTimer cancels any previous one
     * before creating a new one.
     */
    private CountDownTimer answerTimer;
    /**
     * Last lottery dialog shown; getLotteryList checks it before and after the request so two
     * dialogs are not stacked.
     */
    private Dialog lotteryDialog;
    /**
     * Controllers for the first-run overlay and the first-answer overlay, kept so their click
     * handlers can remove them.
     */
    private Controller startGuide;
    private Controller answerGuide;
    /**
     * Blocks a second answer tap between clickAnswer and the next showQuestion; it is also reset
     * when the submit cannot be sent or fails.
     */
    private boolean isSubmitAnswer = false;
    /**
     * Main-looper handler used for the delayed lottery opening and the delayed move to the next
     * question.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    //答题后自动弹出抽奖
    private boolean isAutoShowDrawDialog;
    //当前题目
    private AnswerEntry.DataDTO.ProfileDTO.SongInfoDTO.CSongInfoDTO currentSong;
    //下一题目
    private AnswerEntry.DataDTO.ProfileDTO.SongInfoDTO.CSongInfoDTO cNextSong;

    /**
     * Non-null while the cash-out highlight guide is on screen. goWithGuide returns early while it
     * is set, and setMusicData holds back the song.
     */
    private Controller withGuide;
    /**
     * URL of the song for the current question, set in setMusicData and replayed by playAudio and
     * playPauseAudio(true).
     */
    private String cPlayUrl;
    /**
     * Result of the last submitted answer. It picks the colours of the reward button and whether
     * reward ad type 3 or 4 is loaded.
     */
    private boolean currentQuestionIsRight = false;

    /**
     * Callback run once the extract flow started from goWithGuide finishes, used to resume the
     * song or continue the start animation.
     */
    public interface GuideCloseListener {
        void onClose();
    }

         //开始游戏-开始动画
    private void startGame() {
        // Calls start_game on creation, on MessageEvent 102, on 106 with fromType 1 and after some
        // reward toasts. Level 1 with zero progress opens the first-run guide; any other response
        // goes straight to doSuccessData with the start animation allowed.
        RetrofitHttpManager.post("http://api.app.example/game/start_game")
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Parse errors, including a missing data or progress object, are caught
                        // and printed, leaving the screen as it was.
                        try {
                            AnswerEntry answerEntry = GsonUtils.getGson().fromJson(s, AnswerEntry.class);
                            // Example: game_level 1 and current 0 opens startFirstGuide, while
                            // game_level 1 with current 3, or game_level 2 with current 0, goes to
                            // doSuccessData.
                            if (answerEntry.getData().getGame_level() == 1
                                    && answerEntry.getData().getTg_progress_info().getCurrent() == 0) {
                                //新手引导
                                startFirstGuide(answerEntry);
                            } else {
                                doSuccessData(answerEntry, true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }

    //加载数据
    private void doSuccessData(AnswerEntry answerEntry, boolean isFinishAniMation) {
        // Applies a start_game response to the screen and to global state, then decides whether a
        // dialog, the start animation or the cash-out guide runs before the song. A null response
        // or null data returns before anything changes.
        if (answerEntry == null || answerEntry.getData() == null) {
            return;
        }
        // Kept for setMusicData, submitAnswerDoData and startGameAnimation, which run after this
        // method returns.
        answerEntryData = answerEntry.getData();

        // The level number is stored globally; updateSpeedPop, updateTxTarget and isGoNextStep all
        // branch on ApiConfig.requestVersion.
        ApiConfig.requestVersion = answerEntryData.getGame_level();
        binding.progressLevelTv.setText(
                Html.fromHtml("第<font color=#FFE70F>" + answerEntryData.getGame_level() + "</font>关"));

        // Reaching level 3 posts MessageEvent 39 for other subscribers.
        if (ApiConfig.requestVersion == 3) {
            //第三关
            EventCenter.getDefault()
                    .post(new MessageEvent(39));
        }

        // jssx is true on level 11 when no question of the level has been answered and
        // extract_flag is 1. In that case the target strip is not refreshed here.
        boolean jssx =
                ApiConfig.requestVersion == 11 && answerEntryData.getCurrent_level_xc_count() == 0 &&
                        answerEntryData.getExtract_flag() == 1;

        if (!jssx) {
            updateTxTarget();
        }
        // Re-evaluated after requestVersion changes, because the speed button is hidden below
        // level 3.
        updateSpeedPop();

        //游戏关卡
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("level", answerEntryData.getGame_level() + "");
        Analytics.event("show_game_level", eventParams);

        // Pushes the gold bubble flag into UserLoginManager and asks it to post the title pop
        // message.
        UserLoginManager.getInstance().setRewardCount(answerEntryData.getGold_bubble_flag());
        UserLoginManager.getInstance().postTitlePopMsg();

        //更新进度
        updateLevelProgress(answerEntryData.getTg_progress_info(), false);

        //题目设置
        AnswerEntry.DataDTO.ProfileDTO.SongInfoDTO songInfo =
                answerEntry.getData().getProfile().getSong_info();
        // showQuestion reopens answering, binds both items and hands the song URL to setMusicData,
        // which may hold the song back.
        showQuestion(songInfo.getCurrent_song_info(), songInfo.getNext_song_info());

        // adAllowed is true only when is_extract is 1 and the level has no answered questions yet.
        // It is read by the branches below, by setMusicData and by startGameAnimation as one of
        // the triggers for the cash-out guide.
        if (answerEntryData.getIs_extract() == 1 && answerEntryData.getCurrent_level_xc_count() <= 0) {
            ApiConfig.adAllowed = true;
        } else {
            ApiConfig.adAllowed = false;
        }

        //有助手或提现比例弹窗时，关闭弹窗后再继续
        boolean haveEffect =
                DialogState.stateCode != 0 || DialogState.txRatio != null
                        && !TextUtils.isEmpty(DialogState.txRatio.getNew_tx_ratio());

        // Because && binds tighter than ||, haveEffect is true when stateCode is non-zero, or when
        // txRatio exists with a non-empty new ratio. Either way a dialog is shown first, and the
        // rest of the flow runs from its dismiss listener.
        if (haveEffect) {
            // stateCode 0 here means haveEffect came from txRatio, so the level-up dialog is
            // shown; a non-zero stateCode shows the assistant dialog for that code.
            if (DialogState.stateCode == 0) {
                GameDialogs.showUpLevelDialog(mContext)
                        .setOnDismissListener((dialog) -> {
                            // Clearing txRatio on dismiss stops setMusicData from holding back the
                            // song for this reason again.
                            DialogState.txRatio = null;
                            // After the dialog closes, the same choice as the no-dialog branch is
                            // made. The first question of a level with animation allowed gets the
                            // start animation; otherwise the cash-out guide runs when adAllowed or
                            // extract_flag calls for it.
                            if (isFinishAniMation && answerEntry.getData().getTg_progress_info()
                                    .getCurrent() == 0) {
                                startGameAnimation(null);
                            } else {
                                boolean adPlaying = ApiConfig.adAllowed || answerEntryData.getExtract_flag() == 1;
                                if (adPlaying) {
                                    // extract_flag is cleared before the guide starts so later
                                    // checks on this response do not launch it again; the song
                                    // restarts when the extract flow closes.
                                    answerEntryData.setExtract_flag(0);
                                    goWithGuide(() -> {
                                        playPauseAudio(true);
                                    });
                                }
                            }
                        });
            } else {
                // The assistant dialog's result callback plays the current song.
                GameDialogs.showLockAssistantDialog(mContext, DialogState.stateCode, new StringCallback() {
                            @Override
                            public void onResult(String result) {
                                playAudio();
                            }
                        })
                        .setOnDismissListener((dialog) -> {
                            // Resetting stateCode on dismiss lets setMusicData play songs again.
                            DialogState.stateCode = 0;
                            if (isFinishAniMation && answerEntry.getData().getTg_progress_info()
                                    .getCurrent() == 0) {
                                startGameAnimation(null);
                            } else {
                                boolean adPlaying = ApiConfig.adAllowed || answerEntryData.getExtract_flag() == 1;
                                if (adPlaying) {
                                    answerEntryData.setExtract_flag(0);
                                    goWithGuide(() -> {
                                        playPauseAudio(true);
                                    });
                                }
                            }
                        });
            }
        } else if (isFinishAniMation && answerEntry.getData().getTg_progress_info().getCurrent() == 0) {
            // No dialog is pending: the first question of a level, when animation is allowed, gets
            // the start banner.
            startGameAnimation(null);
        } else {
            // In every other case the song is started only by the cash-out guide's close callback,
            // and only when adAllowed or extract_flag is 1; otherwise setMusicData has already
            // decided about playback.
            boolean adPlaying = ApiConfig.adAllowed || answerEntryData.getExtract_flag() == 1;
            if (adPlaying) {
                answerEntryData.setExtract_flag(0);
                goWithGuide(() -> {
                    playPauseAudio(true);
                });
            }
        }

        //预加载彩带动画
        if (DialogState.svgaPlayerTwo == null) {
            // Preloads the streamer animation once, while its player in DialogState is still null.
            GameDialogs.preloadCaidaiSvga(mContext);
        }

        //预加载微信提现动画
        if (ApiConfig.requestVersion == 1
                && DialogState.svgaPlayerFour == null) {
            // On level 1 only, preloads the cash-out animation once.
            GameDialogs.preloadWxShowSvga(mContext);
        }

        //碎钞金额
        double w = ApiConfig.requestVersion == 1
                ? Double.parseDouble(UserLoginManager.getInstance().getParaValue("merge_cash_1"))
                :
                ApiConfig.requestVersion == 2 ? Double.parseDouble(
                        UserLoginManager.getInstance().getParaValue("merge_cash_2")) :
                        Double.parseDouble(UserLoginManager.getInstance().getParaValue("progress_cash"));
        // The amount beside the progress bar comes from parameter merge_cash_1 on level 1,
        // merge_cash_2 on level 2 and progress_cash on any other level. For example,
        // requestVersion 2 reads merge_cash_2. Double.parseDouble throws if the parameter is
        // absent or not numeric.
        binding.answerProgressTv2.setText(MoneyFormatter.formatCash(w, true));
    }

    /**
     * Returns without playing when the activity is gone or finishing, the view is not created, or
     * no song URL has been set yet.
     */
    private void playAudio() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (binding == null) {
            return;
        }
        if (TextUtils.isEmpty(cPlayUrl)) {
            return;
        }
        String sb = "playAudio: " +
                cPlayUrl;
        UrlAudioPlayer.getInstance().playUrl(cPlayUrl);
    }

    /**
     * true plays cPlayUrl through UrlAudioPlayer and false releases the player. Exceptions are
     * swallowed so lifecycle and event callers are not interrupted.
     */
    private void playPauseAudio(boolean z) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        try {
            if (z) {
                UrlAudioPlayer.getInstance().playUrl(cPlayUrl);
            } else {
                UrlAudioPlayer.getInstance().release();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a question: it stores the song pair, builds the two answer modules in random order,
     * animates the options in and passes the song URL to setMusicData, possibly after the cash-out
     * guide.
     */
    private void showQuestion(
            AnswerEntry.DataDTO.ProfileDTO.SongInfoDTO.CSongInfoDTO current,
            AnswerEntry.DataDTO.ProfileDTO.SongInfoDTO.CSongInfoDTO next) {
        // next is kept so goNextQuestion can move on to it; current is kept so a redisplay after
        // the big image shows the same question again.
        cNextSong = next;
        currentSong = current;
        // Reopens answering for the new question.
        isSubmitAnswer = false;
        String musicUrl = current.getUrl();
        String rightName = current.getRight();
        String wrongName = current.getWrong();

        answerModule1 = new AnswerModule();
        answerModule2 = new AnswerModule();

        int randomInt = NumberUtils.randomInt(0, 100);

        // While the first-run guide is showing, the roll is forced to 0 so the right answer lands
        // in item1, which answerGuide highlights and answers.
        if (WxGuideHelper.guideShowing) {
            randomInt = 0;
        }

        // Example: a roll of 37 puts the right name in item1 (wrong_status 1) and the wrong name
        // in item2; a roll of 73 swaps them.
        if (randomInt <= 50) {
            answerModule1.setAnswer_name(rightName);
            answerModule1.setWrong_status(1);
            answerModule2.setAnswer_name(wrongName);
            answerModule2.setWrong_status(0);
        } else {
            answerModule1.setAnswer_name(wrongName);
            answerModule1.setWrong_status(0);
            answerModule2.setAnswer_name(rightName);
            answerModule2.setWrong_status(1);
        }

        refreshAnswerModule(binding.item1, answerModule1);
        refreshAnswerModule(binding.item2, answerModule2);
        // The entry animation of the options is scheduled again for every question.
        triggerLayoutAnimation(binding.bottomContentView);

        //提现引导
        ExtractInfoEntity extractInfo = UserLoginManager.getInstance().getExtractInfo();
        // Without extract info there is no guide to check, so the song is set up at once.
        if (extractInfo == null) {
            setMusicData(musicUrl);
            return;
        }

        // The guide runs when the cached extract flag is 1 and the extract status is 4. The flag
        // is reset first so the guide fires once, and the song is set up only after the extract
        // flow closes.
        boolean playing = ExtractHelper.cachedExtractStatus == 1
                && extractInfo.getExtractStatus() == 4;

        if (playing) {
            ExtractHelper.cachedExtractStatus = 0;
            goWithGuide(() -> {
                setMusicData(musicUrl);
            });
            return;
        }

        setMusicData(musicUrl);
    }

    private void refreshAnswerModule(AnswerItemView item, AnswerModule module) {
        item.bindModule(module);
    }

     //底部选项入场动画
    private void triggerLayoutAnimation(RelativeLayout relativeLayout) {
        if (relativeLayout == null) {
            return;
        }
        // Makes the options container visible before scheduling, so its children can run the
        // layout animation.
        binding.bottomContentView.setVisibility(View.VISIBLE);
        // A fresh controller is loaded and scheduled on each call, so the children animate again
        // on the next layout pass.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                relativeLayout.getContext(), 2130772040);
        relativeLayout.setLayoutAnimation(controller);
        relativeLayout.scheduleLayoutAnimation();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for dialogs, sounds and resource lookups made after attachment.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers with the event bus as soon as the view exists, so the Subscribe methods below
        // receive events from the first request onwards.
        binding = FragmentAnswerBinding.inflate(getLayoutInflater());
        EventCenter.getDefault()
                .register(this);
        initViews();
        // startGame runs after initViews because its response handlers write into the bound views
        // and rely on the listeners set there.
        startGame();
        return binding.getRoot();
    }

    /**
     * Wires clicks and touch feedback, sets the background and title, fills the home amount, and
     * sets up the lottery, speed and target widgets.
     */
    private void initViews() {
        //答题背景图
        setPosterBg();

        //监听登录状态
        UserLoginManager.getInstance()
                .addListener(this);

        //答题布局点击事件
        binding.item1.setOnClickListener(this);
        binding.item2.setOnClickListener(this);

        //标题栏设置
        binding.titleView.setTitleBg(false);

        //调用点击效果
        TouchEffect.addScaleTouchListener(binding.assistantTv);
        TouchEffect.addScaleTouchListener(binding.gradeIv);
        TouchEffect.addScaleTouchListener(binding.setTv);

        //调用点击
        binding.assistantTv.setOnClickListener(this);
        binding.gradeIv.setOnClickListener(this);
        binding.setTv.setOnClickListener(this);

        //赚钱控件
        binding.rlAnswerVideo.setOnClickListener(this);

        //触摸效果
        binding.item1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing dims item1 slightly; UP or CANCEL restores full opacity.
                        binding.item1.setAlpha(0.9f);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        binding.item1.setAlpha(1.f);
                        break;
                }
                // Returning false leaves the touch unconsumed, so the click listener still
                // receives the tap.
                return false;
            }
        });

        //触摸效果
        binding.item2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // item2 dims a little more than item1 on press; it is restored the same
                        // way on UP or CANCEL.
                        binding.item2.setAlpha(0.8f);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        binding.item2.setAlpha(1.f);
                        break;
                }
                return false;
            }
        });


        //首页金额赋值
        String song_cash_show = UserLoginManager.getInstance()
                .getParaValue("song_cash_show");
        // Stays 0.0 when the song_cash_show parameter is empty.
        double sonCash = 0.0;
        if (!TextUtils.isEmpty(song_cash_show)) {
            sonCash = Double.parseDouble(song_cash_show);
        }
        binding.rlAnswerMoney.setText(MoneyFormatter.formatCash(sonCash, false));

        updateHomeRedAssistant();

        setReviewer();

        // With the brand flag off, the lottery button is shown, wired and given its pop bubble.
        if (!BrandUtils.isFlagEnabled()) {
            binding.choujiangRl.setVisibility(View.VISIBLE);
            binding.choujiangTv.setOnClickListener(this);
            TouchEffect.addScaleTouchListener(binding.choujiangTv);
            updateTurnTablePop();
        } else {
            // INVISIBLE keeps the lottery area's space in the layout, unlike GONE.
            binding.choujiangRl.setVisibility(View.INVISIBLE);
        }

        updateSpeedPop();

        // Runs again in doSuccessData once the level is known, since both calls depend on
        // requestVersion.
        updateTxTarget();
    }

    public void updateHomeRedAssistant() {
    }

    //加速
    private boolean updateSpeedPop() {
        // Returns true only when the speed button is shown and uses remain today; onClick relies
        // on this to choose between the speed dialog and a toast. The brand flag, or jsAb other
        // than s1, hides the button entirely.
        if (BrandUtils.isFlagEnabled() || !"s1".equals(UserLoginManager.getInstance().jsAb)) {
            binding.speedRl.setVisibility(View.GONE);
            binding.speedPopTv.setVisibility(View.GONE);
            return false;
        }
        binding.speedRl.setOnClickListener(this);
        TouchEffect.addScaleTouchListener(binding.speedRl);

        // The tag marks that the star blink has started, so later calls do not start it again.
        if (binding.starIv.getTag() == null) {
            ViewAnimHelper.blinkView(binding.starIv);
            binding.starIv.setTag("1");
        }

        if (DialogState.svgaPlayerOne == null) {
            GameDialogs.preloadJstxSvgaSecond(mContext);
        }

        // Levels below 3 hide the button, because requestVersion starts at the level number.
        if (ApiConfig.requestVersion < 3) {// 显示条件 3关或者用户通过第三关
            binding.speedRl.setVisibility(View.GONE);
            binding.speedPopTv.setVisibility(View.GONE);
            return false;
        } else {
            binding.speedRl.setVisibility(View.VISIBLE);
            binding.speedPopTv.setVisibility(View.VISIBLE);
        }

        // Example: accelerate_num 5.0 and jsVideoCount 2 shows 今日可加速3次 and returns true; with
        // jsVideoCount 5 it shows 请明日再来 and returns false.
        int jsVideoCount = UserLoginManager.getInstance().jsVideoCount;
        int allowTimes =
                (int) Double.parseDouble(UserLoginManager.getInstance().getParaValue("accelerate_num"));
        if (jsVideoCount >= allowTimes) {
            binding.speedPopTv.setText("请明日再来");
            return false;
        }

        binding.speedPopTv.setText("今日可加速" + (allowTimes - jsVideoCount) + "次");
        // The bubble animation starts only if none is attached; setFillAfter keeps its end state.
        if (binding.speedPopTv.getAnimation() == null) {
            Animation popAnimIn =
                    AnimationUtils.loadAnimation(mContext, 2130772048);
            popAnimIn.setFillAfter(true);
            binding.speedPopTv.startAnimation(popAnimIn);
        }
        return true;
    }

    /**
     * Shows or hides the withdraw-target strip and moves the top money row and the barrage view to
     * match, by changing the top margins on their existing layout params.
     */
    private void updateTxTarget() {
        RelativeLayout.LayoutParams ll =
                (RelativeLayout.LayoutParams) binding.answerTopWwLl.getLayoutParams();
        RelativeLayout.LayoutParams rl =
                (RelativeLayout.LayoutParams) binding.barrageView.getLayoutParams();
        // The brand flag, or txAb other than s1, hides the strip and uses the smaller top margin.
        if (BrandUtils.isFlagEnabled() || !"s1".equals(UserLoginManager.getInstance().txAb)) {
            binding.txTargetRl.setVisibility(View.GONE);
            ll.topMargin = (int) mContext.getResources()
                    .getDimension(2131166149);
            rl.topMargin = 0;
            return;
        }

        // Above level 10 the strip is hidden. Levels 10 and below show it with the larger margins
        // and refresh its progress through AnswerProgressHelper.
        if (ApiConfig.requestVersion > 10) {// 10关以后
            binding.txTargetRl.setVisibility(View.GONE);
            ll.topMargin = (int) mContext.getResources()
                    .getDimension(2131166149);
            rl.topMargin = 0;
        } else {
            binding.txTargetRl.setVisibility(View.VISIBLE);
            ll.topMargin = (int) mContext.getResources()
                    .getDimension(2131166188);
            rl.topMargin = (int) mContext.getResources()
                    .getDimension(2131166161);
            AnswerProgressHelper.updateTargetProgress(mContext, binding);
        }
    }

    @Override
    public void onResume() {
        // The song resumes only when the page is visible, it is not the first entry, no dialog
        // state flag is set and no guide is visible; the first entry relies on startGame instead.
        if (getUserVisibleHint() && !isFirstEnter && DialogState.stateFlag == 0 &&
                !WxGuideHelper.guideVisible) {
            playAudio();
        }
        if (!isFirstEnter) {
            // Restarts the barrage that onPause cleared.
            binding.barrageView.startScroll();
        }
        super.onResume();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    //设置背景图
    private void setPosterBg() {
        // The background is taken from the active assistant's picture and is left unchanged when
        // there is none or it has no picture.
        AssistantEntry activeBgEntry = AssistantEntryFinder.getActiveAssistant();

        if (activeBgEntry != null && !TextUtils.isEmpty(activeBgEntry.getPic())) {
            ImageLoader.loadImageSimple(binding.bgImageView, activeBgEntry.getPic());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ControlVideoMessageEvent event) {
        // Code 1 resumes the song only when this page is visible and no dialog flag or guide is
        // active; code 2 releases the player.
        switch (event.messageCode) {
            case 1:
                if (!getUserVisibleHint()) {
                    return;
                }
                if (DialogState.stateFlag == 0 && !WxGuideHelper.guideVisible) {
                    playPauseAudio(true);
                }
                break;
            case 2:
                playPauseAudio(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 102 restarts the game. 106 restarts when fromType is 1, otherwise advances, with
        // fromType 4 meaning the current question is shown again after the big image. 103 shows a
        // reward, 110 reloads the background and 109 starts or clears the barrage.
        switch (event.messageCode) {
            case 102:
                startGame();
                break;
            case 106:
                if (event.fromType == 1) {
                    startGame();
                } else {
                    goNextQuestion(0, event.fromType == 4);
                }
                break;
            case 103:
                //获取奖励
                final int fromType = event.fromType;
                // fromType 8 refreshes the remaining speed count.
                if (fromType == 8) {
                    updateSpeedPop();
                }
                // param1 carries the cash amount and param2 the gold amount. Each toast row is
                // shown only when its amount is above zero; for example, "0" and "120" show only
                // the gold row.
                double cashReward = Double.parseDouble(event.param1);
                double goldCash = Double.parseDouble(event.param2);
                SoundPlayer.getInstance()
                        .playEffect(mContext, 2131755008);

                //提示UI展示
                if (cashReward > 0) {
                    binding.rewardCashToast.rlWxMoney.setVisibility(View.VISIBLE);
                    binding.rewardCashToast.tvToastCash.setText(
                            "+" + MoneyFormatter.formatCash(cashReward, true));
                } else {
                    binding.rewardCashToast.rlWxMoney.setVisibility(View.GONE);
                }
                if (goldCash > 0) {
                    binding.rewardCashToast.rlGold.setVisibility(View.VISIBLE);
                    binding.rewardCashToast.tvToastGold.setText(
                            "+" + MoneyFormatter.formatCash(goldCash, true));
                } else {
                    binding.rewardCashToast.rlGold.setVisibility(View.GONE);
                }
                // onStart plays particles and a flying icon toward the title bar for each positive
                // amount; onSuccess decides how the game continues.
                RedPacketAnimUtils.showAndAutoHide(mContext, binding.rewardCashToast.getRoot(),
                        new SimpleCallBack() {
                            @Override
                            public void onStart() {
                                if (cashReward > 0) {
                                    RedPacketAnimUtils.createParticles(mContext,
                                            binding.rewardCashToast.ivCashIcon, binding.rlCashAnim, 1, 1,
                                            false);
                                    RedPacketAnimUtils.showRedPacketIcon(mContext, binding.rlCashAnim,
                                            binding.titleView.binding, 1, 1, cashReward,
                                            1, true);
                                }
                                if (goldCash > 0) {
                                    RedPacketAnimUtils.createParticles(mContext,
                                            binding.rewardCashToast.ivGoldIcon, binding.rlGoldAnim, 1,
                                            2, false);
                                    RedPacketAnimUtils.showRedPacketIcon(mContext, binding.rlGoldAnim,
                                            binding.titleView.binding, 2, 1,
                                            goldCash, 1, true);
                                }

                            }

                            @Override
                            public void onSuccess(Object result) {
                                // fromType 10 comes from the lottery. The cash-out guide runs only
                                // when the cached flag is 1, which is reset so it fires once, and
                                // the song resumes after the extract flow.
                                if (fromType == 10) {
                                    // 提现
                                    final boolean playing = ExtractHelper.cachedExtractStatus == 1;
                                    if (playing) {
                                        ExtractHelper.cachedExtractStatus = 0;
                                        goWithGuide(() -> {
                                            resumeAudio();
                                        });
                                    }
                                } else if (fromType == 2 && !"s0".equals(
                                        UserLoginManager.getInstance().dcpcAb)) {
                                    // Rewards from fromType 2, unless dcpcAb is s0, continue
                                    // through isGoNextStep, passing whether gold was above zero as
                                    // the revive flag.
                                    boolean result1 = goldCash > 0;
                                    isGoNextStep(result1);
                                } else {
                                    // Every other reward source reloads the level from start_game.
                                    startGame();
                                }
                            }

                            private void resumeAudio() {
                                playPauseAudio(true);
                            }

                        });
                break;
            case 110:
                setPosterBg();
                break;
            case 109:
                // param1 "1" starts the barrage scroll; any other value clears its messages.
                boolean controlType = event.param1.equals("1");
                if (controlType) {
                    binding.barrageView.startScroll();
                } else {
                    binding.barrageView.clearMessages();
                }
                break;
        }
    }

    /**
     * Highlights tvGuideView for the very first question. Tapping the highlight clears
     * guideShowing, removes the overlay and answers item1, which showQuestion filled with the
     * right answer while guideShowing was true.
     */
    private void answerGuide() {
        final int[] location = new int[2];
        binding.tvGuideView.getLocationOnScreen(location);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxGuideHelper.guideShowing = false;
                if (answerGuide != null) {
                    answerGuide.remove();
                }
                clickAnswer(binding.item1, answerModule1);
            }
        };

        HighlightOptions options = new HighlightOptions.Builder().setOnClickListener(clickListener)
                .build();
        // Always shown and not cancelable by tapping elsewhere, so the highlight click is the only
        // way past this step.
        answerGuide = GuideBuilder.newInstance(getActivity()) //这里传入依赖的activity
                .setLabel("answerGuide")
                .setAlwaysShow(true)
                .addGuidePage(GuidePage.newInstance().addHighLight(binding.tvGuideView,
                        HighLight.Shape.ROUND_RECTANGLE, 55, 0, options).setEverywhereCancelable(false)
                        .setLayoutRes(2131558469)
                        .setOnLayoutInflatedListener(new GuideShowListener() {
                            @Override
                            public void onShow(View view, Controller controller) {
                                Analytics.event("u_click_first_question_guide", null);

                                ImageView ivUp = view.findViewById(R.id.iv_up);
                                int[] location = new int[2];
                                // The pointing arrow is placed 10 dp below the top of item1 on
                                // screen.
                                binding.item1.getLocationOnScreen(location);
                                ivUp.setY(
                                        location[1] + DensityUtils.dpToPx(mContext, 10.0F));
                                ViewAnimations.pulse(ivUp, false);
                            }
                        })).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is released only when this page is the visible one; the barrage is cleared either
        // way and restarted in onResume.
        if (getUserVisibleHint()) {
            playPauseAudio(false);
        }

        binding.barrageView.clearMessages();
    }

    /**
     * Stores the song URL, then either plays it, hands off to the lottery, or leaves playback to
     * whatever dialog or guide is pending.
     */
    private void setMusicData(String url) {
        cPlayUrl = url;
        // A pending ratio dialog or assistant dialog (non-zero stateCode) owns playback; its
        // dismiss listener in doSuccessData starts the song.
        boolean currentScene =
                DialogState.txRatio != null && !TextUtils.isEmpty(DialogState.txRatio.getNew_tx_ratio());

        // 播放时机不能影响其他场景的播放
        if (currentScene || DialogState.stateCode != 0) {
            return;
        }

        // An open cash-out guide, adAllowed or extract_flag 1 means the guide's close callback
        // starts the song, so it is not played here.
        boolean isDrawSceneActive =
                withGuide != null || ApiConfig.adAllowed || answerEntryData.getExtract_flag() == 1;
        if (isDrawSceneActive) {
            return;
        }

        if (isAutoShowDrawDialog) {

            // The lottery opens after 0 ms when dcpcAb is s0 and after 2000 ms otherwise. The flag
            // is cleared before opening so it triggers once, and the song is not played in this
            // branch.
            long callHelperDelayHintSpeed =
                    "s0".equals(UserLoginManager.getInstance().dcpcAb) ? 0 : 2000;

            mHandler.postDelayed(() -> {
                isAutoShowDrawDialog = false;
                getLotteryList();
            }, callHelperDelayHintSpeed);
        } else {
            playAudio();
        }
    }

    /**
     * Shows the reward button for five seconds, styled by currentQuestionIsRight. isRight here is
     * isGoNextStep's revive flag: when it is true, or when dcpcAb is s0, the next question follows
     * after 1200 ms; otherwise the game waits for a reward event.
     */
    private void startAnswerTimer(boolean isRight) {
        cancelAnswerTime();
        binding.rlAnswerVideo.setVisibility(View.VISIBLE);
        if (currentQuestionIsRight) {
            binding.rlAnswerVideo.setBackgroundResource(2131231250);
            binding.rlAnswerMoney.setStrokeColor(Color.parseColor("#FF4400"));
            binding.rlAnswerUnit.setStrokeColor(Color.parseColor("#FF4400"));
            binding.maxAnswerIv.setTextColor(Color.parseColor("#80FFF5BC"));
        } else {
            binding.rlAnswerVideo.setBackgroundResource(2131231251);
            binding.rlAnswerMoney.setStrokeColor(Color.parseColor("#7F00AD"));
            binding.rlAnswerUnit.setStrokeColor(Color.parseColor("#7F00AD"));
            binding.maxAnswerIv.setTextColor(Color.parseColor("#80E9C9FF"));
        }

        // Ticks are ignored; when the countdown finishes, the button is hidden through
        // cancelAnswerTime.
        answerTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                cancelAnswerTime();
            }
        }.start();
        if ("s0".equals(UserLoginManager.getInstance().dcpcAb) || isRight) {
            mHandler.postDelayed(() -> goNextQuestion(0, false), 1200);
        }
    }

    /**
     * Stops any countdown and hides the reward button; it is called at the start of
     * startAnswerTimer and when the button is tapped.
     */
    private void cancelAnswerTime() {
        if (answerTimer != null) {
            answerTimer.cancel();
            answerTimer = null;
        }
        binding.rlAnswerVideo.setVisibility(View.GONE);
    }

    //幸运抽奖气泡
    private void updateTurnTablePop() {
        // turntablePop is HTML text. If it is empty, the bubble is hidden and its animation
        // cleared; otherwise the text is shown, and the animation plays only while turntableRed is
        // above zero.
        String turntable_pop = UserLoginManager.getInstance().turntablePop;
        if (TextUtils.isEmpty(turntable_pop)) {
            binding.choujiangPopTv.clearAnimation();
            binding.choujiangPopTv.setVisibility(View.INVISIBLE);
            return;
        }
        binding.choujiangPopTv.setVisibility(View.VISIBLE);
        binding.choujiangPopTv.setText(Html.fromHtml(turntable_pop));

        if (UserLoginManager.getInstance().turntableRed > 0) {
            Animation popAnimIn =
                    AnimationUtils.loadAnimation(mContext, 2130772048);
            popAnimIn.setFillAfter(true);
            binding.choujiangPopTv.startAnimation(popAnimIn);
        } else {
            binding.choujiangPopTv.clearAnimation();
        }
    }

    /**
     * When the BrandUtils device check returns true, the assistant button is hidden but keeps its
     * space.
     */
    private void setReviewer() {
        if (BrandUtils.isOppoHuaweiVivoAllowed(mContext)) {
            binding.assistantTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        final int vId = v.getId();
        // ClickThrottle returns true for a repeated tap on the same view id, and such taps are
        // dropped.
        if (ClickThrottle.checkRepeatKey(vId)) {
            return;
        }

        switch (vId) {
            case R.id.setTv:
                SettingDialog.isShowDialog(mContext);
                break;
            case R.id.assistantTv:
                GameDialogs.showGuessAssistantDialog(mContext);
                break;
            case R.id.grade_iv:
                GameDialogs.showGuessGradeDialog(mContext);
                break;
            case R.id.choujiang_tv: //幸运抽奖
                getLotteryList();
                break;
            case R.id.speed_rl:
                Analytics.event("u_click_speed_btn", null);
                // The speed state is evaluated again at click time, so a count used up elsewhere
                // shows the toast instead of the dialog.
                if (updateSpeedPop()) {
                    GameDialogs.showSpeedDialog(mContext);
                } else {
                    GameDialogs.showCenterToast("请明日再来吧～");
                }
                break;
            case R.id.item1:
                AnswerModule currentModule = answerModule1;
                // The modules are null until the first showQuestion, so early taps are ignored.
                if (currentModule == null) {
                    return;
                }
                clickAnswer(binding.item1, currentModule);
                break;
            case R.id.item2:
                AnswerModule anotherModule = answerModule2;
                if (anotherModule == null) {
                    return;
                }
                clickAnswer(binding.item2, anotherModule);
                break;
            case R.id.rl_answer_video: // 赚钱动作
                // Tapping stops the countdown. Ad type 3 with the double-reward text is loaded
                // after a right answer, and type 4 with the revive text after a wrong one.
                cancelAnswerTime();
                binding.rlAnswerVideo.setVisibility(View.GONE);
                if (currentQuestionIsRight) {
                    Analytics.event("u_click_double_btn", null);
                } else {
                    Analytics.event("u_click_revive_btn", null);
                }
                VideoRewardHelper.loadAndShowRewardAd(mContext,
                        currentQuestionIsRight ? 3 : 4, 0,
                        currentQuestionIsRight ? "看完视频<br>奖励翻倍" : "看完视频<br>复活领奖",
                        null);
                break;
        }
    }

    //查询幸运抽奖
    private void getLotteryList() {
        // Fetches turntable_info and opens the lottery dialog; it returns if a dialog is already
        // open or the network is down.
        if (lotteryDialog != null && lotteryDialog.isShowing()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            GameDialogs.showCenterToast("请检查网络");
            return;
        }
        RetrofitHttpManager.post("http://api.app.example/task/turntable_info")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            // Checked again because a dialog may have opened while the request was
                            // in flight.
                            if (lotteryDialog != null && lotteryDialog.isShowing()) {
                                return;
                            }

                            LuckListBean luckListBean =
                                    GsonUtils.getGson().fromJson(s, LuckListBean.class);
                            LuckListBean.DataDTO data = luckListBean.getData();
                            //展示抽奖弹窗
                            lotteryDialog = GameDialogs.showLotteryDialog(mContext, data, (drawInfoDTO) -> {
                                handleDrawInfo(drawInfoDTO);
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Stores the new bubble text, red count, extract flag and bubble balance, then
                    // turns the reward type into a toast event or a cash-out dialog. Example:
                    // envelope with rewardNum 50 posts MessageEvent 103 with fromType 10, param1
                    // "0" and param2 "50". Reward types not matched below post nothing.
                    private void handleDrawInfo(LuckyDrawBean.DataDTO dataDTO) {
                        UserLoginManager.getInstance().turntablePop = dataDTO.getTurntable_pop();
                        UserLoginManager.getInstance().turntableRed = dataDTO.getTurntableRed();
                        updateTurnTablePop();
                        LuckyDrawBean.DataDTO.DrawInfoDTO drawInfo = dataDTO.getDrawInfo();
                        String rewardType = drawInfo.getRewardType();

                        // Read later by the fromType 10 branch of the reward toast and by the
                        // cash_out branch below.
                        ExtractHelper.cachedExtractStatus = dataDTO.getExtract_flag();
                        UserLoginManager.getInstance()
                                .updateBubbleCash(dataDTO.getBubbleCashBalance(), false);

                        MessageEvent event = new MessageEvent(103);
                        event.fromType = 10;
                        if ("envelope".equals(rewardType)) {
                            //如果是红包雨-----------
                            event.param1 = "0";
                            event.param2 = String.valueOf(drawInfo.getRewardNum());
                            EventCenter.getDefault()
                                    .post(event);
                        } else if ("cash".equals(rewardType)) {
                            event.param1 = String.valueOf(drawInfo.getRewardNum());
                            event.param2 = "0";
                            EventCenter.getDefault()
                                    .post(event);
                        } else if ("cash_out".equals(rewardType)) {
                            //刮刮卡提现--------------
                            UserLoginManager.getInstance()
                                    .addCashBalance(drawInfo.getRewardNum(), true);
                            // For cash_out the balance is added and the bubble cash is refreshed
                            // with the second argument true, then the reward dialog is shown.
                            UserLoginManager.getInstance()
                                    .updateBubbleCash(dataDTO.getBubbleCashBalance(), true);
                            //刮刮卡动画
                            GameDialogs.showZpRewardDialog(mContext, drawInfo.getRewardNum(),
                                    dataDTO.getTurntable_bubble());

                            //气泡提现引导
                            final boolean b = ExtractHelper.cachedExtractStatus == 1;

                            // The cash-out guide fires once if the cached flag is 1, resuming the
                            // song after the extract flow.
                            if (b) {
                                ExtractHelper.cachedExtractStatus = 0;
                                goWithGuide(this::resumeAudio);
                            }
                        }
                    }

                    private void resumeAudio() {
                        playPauseAudio(true);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    //提现引导
    private void goWithGuide(GuideCloseListener closeListener) {
        // Only one guide at a time: a call made while it is shown returns at once, and its
        // closeListener is not kept.
        if (withGuide != null) {
            return;
        }
        ExtractInfoEntity extractInfo = UserLoginManager.getInstance().getExtractInfo();
        if (extractInfo != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("extract_status", extractInfo.getExtractStatus() + "");
            // The extract status is logged when extract info exists.
            Analytics.event("u_with_guide", params);
        }
        // Sets the bind hint, stops the song and plays a cue before the overlay appears.
        UserLoginManager.getInstance().setBindHint("<font color = #FF0000>目标达成 点击提现</font>", true);
        playPauseAudio(false);
        MusicPlayer.getInstance()
                .playEffect(ActivityTracker.getInstance().getActivity(), 2131755029);
        // Tapping the highlight removes the guide, refreshes the target strip and starts the
        // extract flow. When that flow ends, closeListener runs and the bind hint is cleared.
        HighlightOptions options = new HighlightOptions.Builder().setOnClickListener((v) -> {
            if (withGuide != null) {
                withGuide.remove();
                withGuide = null;
            }
            updateTxTarget();
            ExtractHelper.goExtract(mContext, () -> {
                if (closeListener != null) {
                    closeListener.onClose();
                }
                UserLoginManager.getInstance().setBindHint("", true);
            }, true);
        }).build();
        // Highlights the cash area of the title bar; it cannot be cancelled by tapping elsewhere.
        withGuide = GuideBuilder.newInstance(getActivity())
                .setLabel("withGuide")
                .setAlwaysShow(true)
                .addGuidePage(GuidePage.newInstance().addHighLight(binding.titleView.binding.rlWxCash,
                        HighLight.Shape.ROUND_RECTANGLE, 0, 0, options).setEverywhereCancelable(false)
                        .setLayoutRes(2131559073)
                        .setOnLayoutInflatedListener(new GuideShowListener() {
                            @Override
                            public void onShow(View view, Controller controller) {
                                // The whole overlay gets the same click handling as the highlight,
                                // so a tap anywhere moves on to the extract flow.
                                view.setOnClickListener((v) -> {
                                    if (withGuide != null) {
                                        withGuide.remove();
                                        withGuide = null;
                                    }
                                    updateTxTarget();
                                    ExtractHelper.goExtract(mContext, () -> {
                                        if (closeListener != null) {
                                            closeListener.onClose();
                                        }
                                        UserLoginManager.getInstance().setBindHint("", true);
                                    }, true);
                                });
                                ((TextView) view.findViewById(2131364210)).setText(Html.fromHtml(
                                        "恭喜完成提现目标，<font color='#EB7400'>点击现金</font><br>全部提现到微信!"));
                                ImageView ivUp = view.findViewById(R.id.iv_up);
                                int[] location = new int[2];
                                binding.titleView.binding.rlWxCash.getLocationOnScreen(location);
                                // The arrow sits 18 dp left of the right edge of the cash area and
                                // 10 dp below its top.
                                ivUp.setX(location[0] + binding.titleView.binding.rlWxCash.getWidth()
                                        - DensityUtils.dpToPx(getActivity(), 18.0F));
                                ivUp.setY(location[1] + DensityUtils.dpToPx(getActivity(), 10.0F));
                                ViewAnimations.pulse(ivUp, false);
                            }
                        })).show();
    }


    //用户点击事件
    private void clickAnswer(AnswerItemView view, AnswerModule module) {
        // Ignores taps until the next question, or until a failed submit reopens answering.
        if (isSubmitAnswer) {
            return;
        }

        // Stops the song and plays the right or wrong cue according to wrong_status.
        playPauseAudio(false);
        int wrong_status = module.getWrong_status();
        if (wrong_status == 1) {
            MusicPlayer.getInstance()
                    .playEffect(mContext, 2131755023);
        } else {
            MusicPlayer.getInstance()
                    .playEffect(mContext, 2131755013);
        }
        // isSubmit is set to 1 for a right answer and 2 for a wrong one; rebinding the item shows
        // that result.
        module.setIsSubmit(wrong_status == 1 ? 1 : 2);
        refreshAnswerModule(view, module);
        // Set before the request so a second tap during the request is rejected.
        isSubmitAnswer = true;
        submitAnswer(view, wrong_status);
    }

    //答题后提交
    private void submitAnswer(AnswerItemView view, int isRight) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            GameDialogs.showCenterToast("请检查网络");
            isSubmitAnswer = false; // not sent: the question can be answered again
            return;
        }
        String submitString;
        HashMap<String, Object> map = new HashMap<>();
        // The body is {"is_right":1} or {"is_right":0}, AES-encrypted through AesUtils when
        // ApiConfig.encrypted is set.
        map.put("is_right", isRight);
        if (ApiConfig.encrypted) {
            submitString = AesUtils.encrypt((new Gson()).toJson(map));
        } else {
            submitString = (new Gson()).toJson(map);
        }
        ((PostRequest) RetrofitHttpManager.post("http://api.app.example/game/clear_submit").params("business_data",
                submitString))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            //解析提现信息
                            UserLoginManager.getInstance().parseExtractInfo(s);
                            SubmitAnswerEntry submitAnswerEntry =
                                    GsonUtils.getGson().fromJson(s, SubmitAnswerEntry.class);
                            submitAnswerDoData(isRight, view, submitAnswerEntry);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed request reopens answering so the player can tap again.
                        isSubmitAnswer = false;
                    }
                });
    }

    /**
     *答题结果
     */
    private void submitAnswerDoData(int isRight, AnswerItemView view,
                                    SubmitAnswerEntry submitAnswerEntry) {
        // Stores the submit result globally, updates counters and analytics, and decides between
        // the reward dialog, the countdown button and the next question; wrong answers stop after
        // that decision.
        if (submitAnswerEntry == null || submitAnswerEntry.getData() == null) {
            return;
        }
        currentSubmitData = submitAnswerEntry.getData();

        ExtractHelper.cachedExtractStatus = currentSubmitData.getExtract_flag();
        UserLoginManager.getInstance().activeLevel = currentSubmitData.getActive_level();
        //第三次红包亲求
        int startNum = currentSubmitData.getCurrent_level_xc_count();
        // Example: with current_level_xc_count 2, a right answer and turntable_red 3, the lottery
        // opens automatically when setMusicData handles the next song.
        isAutoShowDrawDialog = startNum == 2 && isRight == 1 &&
                currentSubmitData.getTurntable_red() > 0;

        //更新气泡引导
        UserLoginManager.getInstance().turntablePop = currentSubmitData.getTurntable_pop();
        UserLoginManager.getInstance().turntableRed = currentSubmitData.getTurntable_red();

        // Only right answers update the speed count, the right-answer count, the target strip and
        // the lottery bubble.
        if (isRight == 1) {
            UserLoginManager.getInstance().jsVideoCount =
                    currentSubmitData.getJs_video_count();
            UserLoginManager.getInstance().rightXcCount = currentSubmitData.getRight_xc_count();
            updateSpeedPop();

            // Same level-11 check as in doSuccessData, but against the start_game count and
            // without the extract_flag condition.
            boolean jssx =
                    ApiConfig.requestVersion == 11 && answerEntryData.getCurrent_level_xc_count() == 0;

            if (!jssx) {
                updateTxTarget();
            }
            updateTurnTablePop();
        }

        // The brand flag turns off the automatic lottery.
        if (BrandUtils.isFlagEnabled()) {
            isAutoShowDrawDialog = false;
        }

        try {
            UserLoginManager.getInstance().activeLevelVideoCount =
                    currentSubmitData.getActive_level_video_count();
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserLoginManager.getInstance().finishNum = currentSubmitData.getFinishNum();
        UserLoginManager.getInstance()
                .updateBubbleCash(currentSubmitData.getBubble_cash_balance(), false);

        UserLoginManager.getInstance()
                .setGoldBubble(currentSubmitData.getGold_extract_bubble(), false);
        UserLoginManager.getInstance().setRewardCount(currentSubmitData.getGold_bubble_flag());

        // When the BrandUtils device check returns true, stateCode is forced to 0, so no assistant
        // dialog is queued.
        if (BrandUtils.isOppoHuaweiVivoAllowed(mContext)) {
            DialogState.stateCode = 0;
        } else {
            DialogState.stateCode = currentSubmitData.getAssistant_level_flag();
        }

        // stateCode and txRatio are consumed by the dialog choice in doSuccessData and by the
        // playback check in setMusicData.
        DialogState.txRatio = currentSubmitData.getTx_ratio();
        currentQuestionIsRight = isRight == 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("qus_num", currentSubmitData.getXc_count() + "");
        if (isRight == 1) {
            Analytics.event("u_answer_right", params);
        } else {
            Analytics.event("u_answer_error", params);
        }

        //答对且需要弹窗时，由弹窗关闭后进入下一题
        boolean c =
                currentSubmitData.getIs_tg() == 0 && currentSubmitData.getXc_count_popup_flag() == 1 &&
                        isRight == 1;
        // c means a right answer, the level not yet passed and the popup flag set; in that case
        // the reward dialog's success callback advances instead. Otherwise isGoNextStep runs with
        // the revive flag true for a wrong answer, or for any answer when dcpcAb is s2.
        if (!c) {
            isGoNextStep(isRight == 0 || "s2".equals(UserLoginManager.getInstance().dcpcAb));
        }
        // Wrong answers stop here: no progress, big-image count or reward animations.
        if (isRight == 0) {
            return;
        }

        // Counts right answers within a level. When the count reaches bigScrollXcCount it is reset
        // and MessageEvent 104 is posted; for example, with bigScrollXcCount 5, every fifth right
        // answer posts it.
        if (currentSubmitData.getIs_tg() == 0) {
            ApiConfig.getCount++;
            if (ApiConfig.getCount >= UserLoginManager.getInstance().bigScrollXcCount) {
                ApiConfig.getCount = 0;
                //刷新大图
                EventCenter.getDefault()
                        .post(new MessageEvent(104));
            }
        }

        // needRight true lets the progress text change to the level-passed message when is_tg is
        // 1.
        updateLevelProgress(currentSubmitData.getTg_progress_info(), true);
        if (c) {
            GameDialogs.showGuessRewardDialogWithLog(mContext, currentSubmitData,
                    new SimpleCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            goNextQuestion(0, false);
                        }
                    });
        }

        //微信提现动画
        if ("s0".equals(UserLoginManager.getInstance().dcpcAb)
                || ("s2".equals(UserLoginManager.getInstance().dcpcAb) && !c)) {
            // The cash fly-in runs when dcpcAb is s0, or when it is s2 and no reward dialog was
            // shown.
            flyWxMoney(view, true);
        }

        // A positive speed gold reward animates gold from the tapped item to the title bar.
        if (currentSubmitData.getSpeed_gold_reward() > 0) {
            double gold = currentSubmitData.getSpeed_gold_reward();
            RedPacketAnimUtils.createParticles(mContext, view, binding.rlGoldAnim, 1,
                    2, true);
            RedPacketAnimUtils.showRedPacketIcon(mContext, binding.rlGoldAnim,
                    binding.titleView.binding, 2, 1, gold, 1, true);
        }

    }

    private void flyWxMoney(View view, boolean isRight) {
        // Animates only when the speed cash reward is above zero; isRight is passed through to the
        // particle effect.
        if (currentSubmitData.getSpeed_cash_reward() > 0) {
            double cash = currentSubmitData.getSpeed_cash_reward();
            RedPacketAnimUtils.createParticles(mContext, view, binding.rlCashAnim, 1,
                    1, isRight);
            RedPacketAnimUtils.showRedPacketIcon(mContext, binding.rlCashAnim,
                    binding.titleView.binding, 1, 1, cash, 1, true);
        }
    }

         //新手指引-金币点击提示
    private void startFirstGuide(AnswerEntry answerEntry) {
        // Shows the first-run overlay on rlStartGame. onShow sets guideShowing, which forces the
        // right answer into item1, then plays a sound and the banner animation. After 800 ms the
        // cash label appears, and tapping it or the guide area removes the overlay, renders the
        // level and opens answerGuide.
        startGuide = GuideBuilder.newInstance(getActivity()) //这里传入依赖的activity
                .setLabel("startGuide")
                .setAlwaysShow(true)
                .addGuidePage(GuidePage.newInstance().addHighLight(binding.rlStartGame)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(2131558600)
                        .setOnLayoutInflatedListener(new GuideShowListener() {
                            @Override
                            public void onShow(View view, Controller controller) {
                                Analytics.event("u_start_level", null);

                                WxGuideHelper.guideShowing = true;
                                MusicPlayer.getInstance()
                                        .playEffect(ActivityTracker.getInstance().getActivity(),
                                                2131755014);
                                Animation animation =
                                        AnimationUtils.loadAnimation(getActivity(), 2130772059);
                                binding.rlStartGame.startAnimation(animation);
                                binding.rlStartGame.setVisibility(View.VISIBLE);
                                binding.rlStartGame.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        RelativeLayout rlGuide = view.findViewById(2131362418);
                                        TextView tvGuideCash = view.findViewById(R.id.tv_guide_cash);
                                        ImageView ivUp = view.findViewById(R.id.iv_up);
                                        Animation animation =
                                                AnimationUtils.loadAnimation(getActivity(), 2130772053);
                                        tvGuideCash.setVisibility(View.VISIBLE);
                                        tvGuideCash.startAnimation(animation);
                                        ViewAnimations.pulse(ivUp, false);
                                        TouchEffect.addScaleTouchListener(tvGuideCash);
                                        View.OnClickListener clickListener = (vv) -> {
                                            //第一关引导点击发送第一题
                                            ViewAnimations.hideView(ivUp);
                                            binding.rlStartGame.setVisibility(View.GONE);
                                            if (startGuide != null) {
                                                startGuide.remove();
                                            }
                                            // false skips the start banner, because the first-run
                                            // overlay has already played it.
                                            doSuccessData(answerEntry, false);
                                            answerGuide();
                                        };
                                        tvGuideCash.setOnClickListener(clickListener);
                                        rlGuide.setOnClickListener(clickListener);
                                    }
                                }, 800);

                            }
                        })).show();
    }

    //开始答题动画
    private void startGameAnimation(final StringCallback callback) {
        // If the cash-out guide is needed, both flags are cleared and the guide runs first; its
        // close callback resumes the song and calls this method again. The second pass finds both
        // flags cleared and goes on to the banner.
        boolean adPlaying = ApiConfig.adAllowed || answerEntryData.getExtract_flag() == 1;

        if (adPlaying) {
            answerEntryData.setExtract_flag(0);
            ApiConfig.adAllowed = false;
            goWithGuide(() -> {
                //播放音效
                playPauseAudio(true);
                startGameAnimation(callback);
            });
            return;
        }

        // The answer items are disabled for the 1800 ms the banner is shown, then re-enabled
        // before the callback receives "true".
        binding.item1.setEnabled(false);
        binding.item2.setEnabled(false);
        //播放音效
        MusicPlayer.getInstance()
                .playEffect(ActivityTracker.getInstance().getActivity(), 2131755027);
        Animation animation =
                AnimationUtils.loadAnimation(getActivity(), 2130772059);
        binding.rlStartGame.startAnimation(animation);
        binding.rlStartGame.setVisibility(View.VISIBLE);
        binding.tvStartDec.setText(Html.fromHtml(ExtractHelper.getExtractStatusText(true)));
        binding.rlStartGame.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.item1.setEnabled(true);
                binding.item2.setEnabled(true);
                binding.rlStartGame.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onResult("true");
                }
            }
        }, 1800); //延时
    }

    private void isGoNextStep(boolean isRevive) {
        // Level 3 or higher with the level not yet passed shows the countdown button; otherwise it
        // moves on at once. Example: level 2 always moves on, and level 5 with is_tg 0 shows the
        // button.
        if (ApiConfig.requestVersion >= 3 && currentSubmitData.getIs_tg() == 0
        ) {
            startAnswerTimer(isRevive);
        } else {
            goNextQuestion(0, false);
        }
    }

    private void goNextQuestion(int delayMillis, boolean bigScroll) {
        // Posted on the root view, with every call here passing 0 ms. With is_tg 0 it advances so
        // cNextSong becomes current and the submit's next_song_info becomes next, or shows the
        // current question again after the big image. With is_tg 1 it shows the pass dialog, which
        // opens the cash-out guide. Without submit or profile data the current question is shown
        // again.
        binding.getRoot()
                .postDelayed(() -> {
                    if (currentSubmitData != null &&
                            answerEntryData != null && answerEntryData.getProfile() != null) {
                        if (currentSubmitData.getIs_tg() == 0) {
                            if (bigScroll) {
                                //大图关闭之后，重新显示当前题目
                                showQuestion(currentSong, cNextSong);
                            } else {
                                showQuestion(cNextSong, currentSubmitData.getNext_song_info());
                            }
                        } else {
                            //过关弹窗
                            GameDialogs.showPassLevelDialog(mContext, currentSubmitData,
                                    () -> goWithGuide(null));
                        }
                    } else {
                        showQuestion(currentSong, cNextSong);
                    }

                }, delayMillis);
    }

    private void updateLevelProgress(TgProgressInfoDTO tgProgressInfoDTO, boolean needRight) {
        int count = tgProgressInfoDTO.getNeed();
        int current = tgProgressInfoDTO.getCurrent();
        // Max is need × 10 and progress is current × 9. Example: need 10 and current 10 give max
        // 100 and progress 90, with the text 10/10.
        binding.answerProgress.setMax(count * 10);
        binding.answerProgress.setProgress(current * 9);
        binding.answerProgressTv.setText(current + "/" + count);
        // Only after a passing answer (needRight with is_tg 1) does the text change to the
        // level-passed message.
        if (currentSubmitData != null && currentSubmitData.getIs_tg() == 1 && needRight) {
            //通过
            binding.answerProgressTv.setText("恭喜通关");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Playback follows page visibility: the song is replayed when the page becomes visible and
        // the player is released when it is hidden.
        playPauseAudio(isVisibleToUser);
    }

    @Override
    public void addWxListener(String type, boolean force) {
        // Both listener hooks hand this fragment, the type and the force flag to RedAssistant.
        RedAssistant.attachWx(this, type, force);
    }

    @Override
    public void addRedListener(String type, boolean force) {
        RedAssistant.attachRed(this, type, force);
    }

    @Override
    public void updateAccountInfo() {
        //通知栏
        if (binding == null) {
            return;
        }
        // Both account and title updates post the same fixed notification text, once the view
        // exists.
        NotificationHelper.updateProgressNotification(getNotificationDec());
    }

    private String getNotificationDec() {
        return "你有1次提现机会，赶紧去提现吧";
    }

    @Override
    public void updateTitlePopMsg() {
        //通知栏
        if (binding == null) {
            return;
        }
        NotificationHelper.updateProgressNotification(getNotificationDec());
    }

    @Override
    public String getPageId() {
        return "p_answer";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BarrageMessageEvent event) {
        // Only barrage events with code 1 are added to the barrage view.
        if (event.code == 1) {
            if (binding.barrageView != null) {
                binding.barrageView.addEventMessage(event);
            }
        }
    }
}
