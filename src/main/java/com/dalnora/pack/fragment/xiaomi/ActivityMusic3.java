/*
 * Runs a timed music quiz: each question plays a clip from a URL and asks for a song title or a
 * singer, either by picking one of three buttons or by typing the answer. initViews loads two
 * asset question sets into four parallel lists. playMusic then builds the current question from
 * the counters in MusicScore and starts a 10-second CountDownTimer. Answering, timing out or
 * skipping each bump the stored question number and call playMusic again, so MusicScore holds the
 * question number, correct count and note balance that every path reads and writes. onPause stops
 * audio and the timer, and onResume restarts both.
 */
package com.dalnora.pack.fragment.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.utils.AnimationHelper;
import com.dalnora.pack.utils.NumberUtils;
import com.dalnora.pack.utils.TimeUtils;
import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.ActivityMusic3Binding;

import java.util.ArrayList;
import java.util.List;

import app.dialog.GameDialogs;

import app.ads.AdLoader;

import app.media.MusicPlayer;

import app.media.UrlAudioPlayer;

import app.util3.ClickThrottle;

import immersion.ImmersionBarHelper;

public class ActivityMusic3 extends AppBaseActivity implements View.OnClickListener {


    private Context mContext;
    private ActivityMusic3Binding binding;



    /**
     * Launches the quiz; no extras are needed because all progress comes from MusicScore.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ActivityMusic3.class));
    }



    /**
     * Handles a tap on choice button index (0, 1 or 2, matching rightIndex as set by playMusic).
     * The question counter is advanced and the audio released before scoring, then playMusic shows
     * the next question. A right answer increments the correct count and flies three coins from
     * the tapped button toward infoIv; the +5 notes are credited only in the animation callback,
     * whereas a wrong answer takes 3 notes at once. Example: with rightIndex 1, a tap on tvAnswer2
     * gives index 1, so it counts as right.
     */
    private void answerQuestion(int index) {
        // Stops the running countdown so its onFinish cannot also charge this question.
        if (countDownTimer != null) countDownTimer.cancel();
        int xxsNum = MusicScore.getMusic3QuestionNum();
        xxsNum += 1;
        MusicScore.setMusic3QuestionNum(xxsNum);
        binding.questionTv2.setText("第" + (xxsNum + 1) + "题");

        UrlAudioPlayer.getInstance().release();

        if (rightIndex == index) {
            // correct-answer sound
            MusicPlayer.getInstance().playEffect(mContext, 2131755023);

            int xxbNum = MusicScore.getMusic3RightNum();
            xxbNum += 1;
            MusicScore.setMusic3RightNum(xxbNum);
            binding.questionTv1.setText("已答对" + xxbNum + "题");


            // Maps index to the tapped button so the coins start where the user tapped: 0 stays
            // tvAnswer1, 1 is tvAnswer2, 2 is tvAnswer3.
            TextView startView = binding.tvAnswer1;

            if (index == 1) {
                startView = binding.tvAnswer2;
            } else if (index == 2) {
                startView = binding.tvAnswer3;
            }
            AnimationHelper.populateCoinIcons(mContext, startView, binding.rlCashAnim, 1, 3, true);
            AnimationHelper.showAndStartCoins(mContext, binding.rlCashAnim, binding.infoIv, 3, 1, 5.0, 1,
                    new SimpleCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            int hbNum = MusicScore.getMusicNum();
                            hbNum += 5;
                            MusicScore.setMusicNum(hbNum);
                            updateHbTv();
                        }
                    });
        } else {
            // wrong-answer sound
            MusicPlayer.getInstance().playEffect(mContext, 2131755013);

            int hbNum = MusicScore.getMusicNum();
            hbNum -= 3;
            MusicScore.setMusicNum(hbNum);
            updateHbTv();
        }

        playMusic();
    }

    /**
     * Typed-answer counterpart of answerQuestion: the caller decides correctness, and the coin
     * animation starts from the confirm button tvSure; scoring, counters and the move to the next
     * question work the same way.
     */
    private void answerQuestionEdit(boolean isRight) {
        if (countDownTimer != null) countDownTimer.cancel();
        int xxsNum = MusicScore.getMusic3QuestionNum();
        xxsNum += 1;
        MusicScore.setMusic3QuestionNum(xxsNum);
        binding.questionTv2.setText("第" + (xxsNum + 1) + "题");

        UrlAudioPlayer.getInstance().release();

        if (isRight) {
            // correct-answer sound
            MusicPlayer.getInstance().playEffect(mContext, 2131755023);

            int xxbNum = MusicScore.getMusic3RightNum();
            xxbNum += 1;
            MusicScore.setMusic3RightNum(xxbNum);
            binding.questionTv1.setText("已答对" + xxbNum + "题");


            TextView startView = binding.tvSure;
            AnimationHelper.populateCoinIcons(mContext, startView, binding.rlCashAnim, 1, 3, true);
            AnimationHelper.showAndStartCoins(mContext, binding.rlCashAnim, binding.infoIv, 3, 1, 5.0, 1,
                    new SimpleCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            int hbNum = MusicScore.getMusicNum();
                            hbNum += 5;
                            MusicScore.setMusicNum(hbNum);
                            updateHbTv();
                        }
                    });
        } else {
            // wrong-answer sound
            MusicPlayer.getInstance().playEffect(mContext, 2131755013);

            int hbNum = MusicScore.getMusicNum();
            hbNum -= 3;
            MusicScore.setMusicNum(hbNum);
            updateHbTv();
        }

        playMusic();
    }



    /**
     * Resumes the countdown from the seconds currently displayed, e.g. a label of "7" restarts a
     * 7000 ms timer; if the text does not parse as an integer, a full 10000 ms is used instead.
     * Used after a pause, after the skip dialog is dismissed, and when a skip cannot go ahead.
     */
    private void continueTimer() {
        long time = 10000;
        try {
            int tt = Integer.parseInt(binding.music3TimeTv.getText().toString());
            time = tt * 1000L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        startTimer(time, binding.music3TimeTv);
    }

    private void initViews() {
        TouchEffect.addScaleTouchListener(binding.topTitleTv);
        binding.topTitleTv.setOnClickListener(this);
        binding.skipTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        TouchEffect.addScaleTouchListener(binding.skipTv);
        binding.skipTv.setOnClickListener(this);
        TouchEffect.addScaleTouchListener(binding.tvAnswer1);
        TouchEffect.addScaleTouchListener(binding.tvAnswer2);
        TouchEffect.addScaleTouchListener(binding.tvAnswer3);
        binding.tvAnswer1.setOnClickListener(this);
        binding.tvAnswer2.setOnClickListener(this);
        binding.tvAnswer3.setOnClickListener(this);
        TouchEffect.addScaleTouchListener(binding.tvSure);
        binding.tvSure.setOnClickListener(this);


        // Both asset files must parse into XMVVEntry objects whose four lists each hold at least
        // 100 items, since the loop below reads indices 0 to 99 from every one of them.
        String json = JqResourceUtils.readAssetText(mContext, "xmvv1.json");
        String json2 = JqResourceUtils.readAssetText(mContext, "xmvv2.json");
        XMVVEntry entry = GsonUtils.getGson().fromJson(json, XMVVEntry.class);
        XMVVEntry entry2 = GsonUtils.getGson().fromJson(json2, XMVVEntry.class);


        // interleave the two question sets
        for (int i = 0; i < 100; i++) {
            // After interleaving, index 2i holds item i of xmvv1.json and index 2i+1 holds item i
            // of xmvv2.json, so the four lists stay parallel and 200 long; e.g. question 5 uses
            // item 2 of xmvv2.json.
            musicList.add(entry.getMusicFiles().get(i));
            musicList.add(entry2.getMusicFiles().get(i));

            rightList.add(entry.getRightAnswer().get(i));
            rightList.add(entry2.getRightAnswer().get(i));

            wrongList.add(entry.getWrongAnswer().get(i));
            wrongList.add(entry2.getWrongAnswer().get(i));

            wrong2List.add(entry.getWrong2Answer().get(i));
            wrong2List.add(entry2.getWrong2Answer().get(i));

        }


        // Shows the first question only after the lists are filled, because playMusic indexes
        // them.
        playMusic();

    }

    /**
     * Builds the question for the stored question number: updates both counter labels, picks the
     * clip and answers, starts playback, resets the button backgrounds and the typed text, chooses
     * choice or input mode, and starts a fresh 10-second countdown. It is the shared last step of
     * every way a question ends.
     */
    private void playMusic() {
        int questionNum = MusicScore.getMusic3QuestionNum();
        int rightNum = MusicScore.getMusic3RightNum();

        binding.questionTv1.setText("已答对" + rightNum + "题");
        binding.questionTv2.setText("第" + (questionNum + 1) + "题");

        cPlayUrl = "http://music-cdn.example/";
        // Wraps past the end of the 200-item lists, e.g. question 205 becomes index 5; smaller
        // numbers are used as they are.
        if (questionNum >= musicList.size() - 1) {
            questionNum = questionNum % musicList.size();
        }
        cPlayUrl += musicList.get(questionNum);


        // place the right answer on a random button
        int random = NumberUtils.randomInt(0, 100);
        if (random <= 33) {
            binding.tvAnswer1.setText(rightList.get(questionNum));
            binding.tvAnswer2.setText(wrongList.get(questionNum));
            binding.tvAnswer3.setText(wrong2List.get(questionNum));
            rightIndex = 0;
        } else if (random <= 66) {
            binding.tvAnswer2.setText(rightList.get(questionNum));
            binding.tvAnswer1.setText(wrongList.get(questionNum));
            binding.tvAnswer3.setText(wrong2List.get(questionNum));
            rightIndex = 1;
        } else {
            binding.tvAnswer3.setText(rightList.get(questionNum));
            binding.tvAnswer1.setText(wrongList.get(questionNum));
            binding.tvAnswer2.setText(wrong2List.get(questionNum));
            rightIndex = 2;
        }

        UrlAudioPlayer.getInstance().playUrl(cPlayUrl);

        binding.tvAnswer1.setBackgroundResource(2131232410);
        binding.tvAnswer2.setBackgroundResource(2131232410);
        binding.tvAnswer3.setBackgroundResource(2131232410);

        // Clears any earlier typed answer so input mode starts empty.
        binding.editMsg.setText("");

        // randomly switch between multiple choice and text input; even questions come from
        // xmvv1.json (song titles), odd ones from xmvv2.json (singers)
        if (NumberUtils.randomInt(0, 100) <= 50) {
            binding.musicChoiceLl.setVisibility(View.VISIBLE);
            binding.musicInputLl.setVisibility(View.GONE);
            if (questionNum % 2 == 0) {
                binding.choiceTitleTv.setText("选择歌曲名称");
            } else {
                binding.choiceTitleTv.setText("选择歌手");
            }
        } else {
            binding.musicChoiceLl.setVisibility(View.GONE);
            binding.musicInputLl.setVisibility(View.VISIBLE);
            if (questionNum % 2 == 0) {
                binding.choiceTitleTv.setText("输入歌曲名称");
            } else {
                binding.choiceTitleTv.setText("输入歌手");
            }
        }
        // startTimer cancels any earlier countdown, so only one timer drives the label.
        startTimer(10000, binding.music3TimeTv);
    }

    /**
     * Refreshes the note count label from MusicScore; called after each change to the balance.
     */
    private void updateHbTv() {
        int hbNum = MusicScore.getMusicNum();
        binding.yinfuTv.setText("" + hbNum);
    }

    /**
     * Current question countdown, kept so the answer paths, onPause and the skip button can cancel
     * it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Full URL of the current clip; null until playMusic first runs, which onResume checks before
     * replaying.
     */
    private String cPlayUrl;
    /**
     * Parallel lists indexed by question number: clip path, right answer and two wrong answers.
     */
    private List<String> musicList = new ArrayList<>();
    private List<String> rightList = new ArrayList<>();
    private List<String> wrongList = new ArrayList<>();
    private List<String> wrong2List = new ArrayList<>();

    /**
     * Choice button (0 to 2) holding the right answer for the current question, set by playMusic
     * and read by answerQuestion.
     */
    private int rightIndex = 0;

    /**
     * Counts down from time in 1-second ticks, writing the remaining seconds to timeTv.
     */
    private void startTimer(long time, TextView timeTv) {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(time, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (timeTv != null) {
                    // Integer division truncates, e.g. 9400 ms left passes 9 to
                    // TimeUtils.getSeconds.
                    timeTv.setText(String.valueOf(TimeUtils.getSeconds(millisUntilFinished / 1000L)));
                }
            }

            @Override
            public void onFinish() {
                // A timeout is scored like a wrong answer: 3 notes are taken and the question
                // advances, but the correct count is not touched.
                timeTv.setText("0");

                // wrong-answer sound
                MusicPlayer.getInstance().playEffect(mContext, 2131755013);

                int hbNum = MusicScore.getMusicNum();
                hbNum -= 3;
                MusicScore.setMusicNum(hbNum);
                updateHbTv();

                int xxsNum = MusicScore.getMusic3QuestionNum();
                xxsNum += 1;
                MusicScore.setMusic3QuestionNum(xxsNum);

                playMusic();
            }
        }.start();
    }

    @Override
    public String getPageId() {
        return "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityMusic3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

        updateHbTv();

    }


    /**
     * Releases audio and cancels the countdown so neither runs while the quiz is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        UrlAudioPlayer.getInstance().release();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        // Replays the current clip and resumes the countdown after a pause, undoing what onPause
        // stopped; on the first resume nothing happens here, since onCreate has already started
        // the first question through initViews.
        if (!isFirstResume && !TextUtils.isEmpty(cPlayUrl)) {
            UrlAudioPlayer.getInstance().playUrl(cPlayUrl);
            continueTimer();
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickThrottle reports a repeated tap on the same view id, so the
        // repeat is ignored.
        if (ClickThrottle.checkRepeatKey(v.getId())) return;

        int id = v.getId();
        if (id == R.id.top_title_tv) {
            finish();
        } else if (id == R.id.tv_answer1) {
            answerQuestion(0);
        } else if (id == R.id.tv_answer2) {
            answerQuestion(1);
        } else if (id == R.id.tv_answer3) {
            answerQuestion(2);
        } else if (id == R.id.tv_sure) {
            // The typed text must match the right answer exactly (String.equals, so case and
            // spaces count), and the index uses the same modulo as playMusic so it points at the
            // question on screen.
            String userInput = binding.editMsg.getText().toString();
            if (TextUtils.isEmpty(userInput)) {
                GameDialogs.showCenterToast("请输入答案");
                return;
            }
            int questionNum = MusicScore.getMusic3QuestionNum();
            answerQuestionEdit(userInput.equals(rightList.get(questionNum % rightList.size())));
        } else if (id == R.id.skip_tv) {
            // Pauses the countdown while the skip dialog is open; the dialog and ad callbacks
            // below either resume it through continueTimer or move on through playMusic, which
            // starts a new one.
            if (countDownTimer != null) countDownTimer.cancel();
            GameDialogs.showSkipDialog(mContext, new GameDialogs.SkipCallback() {
                @Override
                public void onLeftButton() {
                    continueTimer();
                }

                @Override
                public void onRightButton() {
                    AdLoader.getInstance().showRewardVideo(new AdLoader.RewardListener() {
                        @Override
                        public void onVideoComplete(String slotId) {

                        }

                        @Override
                        public void onError(String error) {
                            // If the reward video fails, the question continues with the time that
                            // was left.
                            continueTimer();
                        }

                        @Override
                        public void onAdShow(String slotId) {

                        }

                        @Override
                        public void onAdClosed(String tag, boolean hasReward, String cpmo, String sourceId, String source, boolean isClosed, boolean isApp) {
                            // The question advances only when the ad's reward was verified. No
                            // notes are charged.
                            if (!hasReward) {
                                continueTimer();
                                return;
                            }
                            int xxsNum = MusicScore.getMusic3QuestionNum();
                            xxsNum += 1;
                            MusicScore.setMusic3QuestionNum(xxsNum);
                            playMusic();
                        }
                    }, AdLoader.pickSlotId(false), false, "", "");
                }

                @Override
                public void onCancel() {
                    // skipping costs 2 notes
                    if (MusicScore.getMusicNum() < 2) {
                        // Example: with 1 note a toast is shown and the same question continues;
                        // with 5 notes the balance drops to 3 and the next question starts.
                        GameDialogs.showCenterToast("音符不够2个");
                        continueTimer();
                    } else {
                        int hbNum = MusicScore.getMusicNum();
                        hbNum -= 2;
                        MusicScore.setMusicNum(hbNum);
                        updateHbTv();

                        int xxsNum = MusicScore.getMusic3QuestionNum();
                        xxsNum += 1;
                        MusicScore.setMusic3QuestionNum(xxsNum);

                        playMusic();
                    }
                }
            });
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this)
                .statusBarDarkFont(true)
                .init();
    }
}
