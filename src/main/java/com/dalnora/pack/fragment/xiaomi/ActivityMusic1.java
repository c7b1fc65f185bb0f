/*
 * Runs a song-title quiz. initViews parses the asset xmvv1.json into four index-aligned lists:
 * track file names, right titles and two sets of wrong titles. It then calls playMusic, which
 * builds the question for the stored question number, streams its track, and randomly shows either
 * three shuffled choice buttons or a text box. The question number and right count are only read
 * and written through MusicScore, so every answer or skip path first advances the stored number
 * and then calls playMusic. A right answer earns 5 notes after the coin animation, a wrong one
 * costs 3, and a skip costs 2 notes or a rewarded ad.
 */
package com.dalnora.pack.fragment.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ads.AdLoader;
import app.util3.ClickThrottle;
import app.dialog.GameDialogs;
import app.media.MusicPlayer;
import app.media.UrlAudioPlayer;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.utils.AnimationHelper;
import com.dalnora.pack.utils.NumberUtils;
import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.ActivityMusic1Binding;

import java.util.List;

import immersion.ImmersionBarHelper;

public class ActivityMusic1 extends AppBaseActivity implements View.OnClickListener {
    private ActivityMusic1Binding binding;
    /**
     * Track file names, where position i is question i. rightList, wrongList and wrong2List hold
     * that question's texts at the same position, so each must be at least as long as this list.
     */
    private List<String> musicList;
    private List<String> rightList;
    private List<String> wrongList;
    private List<String> wrong2List;
    //当前播放音乐
    private String cPlayUrl;
    //0,1,2 对应正确答案的位置 tvAnswer1 // 2 // 3 任一
    private int rightIndex = 0;
    /**
     * Set to this activity in onCreate and passed to the sound, animation, dialog and asset
     * helpers.
     */
    private Context mContext;

    /**
     * Launches the quiz with no extras, since all progress comes from MusicScore.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ActivityMusic1.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must exist before initViews, which reaches every view through it.
        binding = ActivityMusic1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initViews also plays the first question, so the lists are filled before any click can
        // call playMusic again.
        initViews();

        // Shows the note balance at start; later changes refresh the label through the same
        // method.
        updateHbTv();
    }

    /**
     * 选择题作答
     */
    private void answerQuestion(int index) {

        // The stored number is advanced before grading, so the playMusic call at the end builds
        // the next question; playMusic also rewrites this label from the same stored value.
        int currentQNum = MusicScore.getMusic1QuestionNum();
        MusicScore.setMusic1QuestionNum(currentQNum + 1);
        binding.questionTv2.setText("第" + (currentQNum + 1 + 1) + "题");
        // Stops the current track before the result sound plays.
        UrlAudioPlayer.getInstance().release();
        //当前题目回答 正确
        if (rightIndex == index) {
            // 答对音效
            MusicPlayer.getInstance().playEffect(mContext, 2131755023);
            // The right count lives in MusicScore; for example, a stored 4 becomes 5 and the label
            // reads 已答对5题.
            int rightNum = MusicScore.getMusic1RightNum();
            rightNum = rightNum + 1;
            MusicScore.setMusic1RightNum(rightNum);
            binding.questionTv1.setText("已答对" + rightNum + "题");

            // The coin animation starts from the tapped button: index 0 keeps tvAnswer1, 1 picks
            // tvAnswer2 and 2 picks tvAnswer3.
            TextView animTv = binding.tvAnswer1;
            if (index == 1) {
                animTv = binding.tvAnswer2;
            } else if (index == 2) {
                animTv = binding.tvAnswer3;
            }
            AnimationHelper.populateCoinIcons(mContext, animTv, binding.rlCashAnim, 1, 3, true);
            // The 5 notes are added inside onSuccess, so the balance and its label change only
            // when AnimationHelper reports success, not at the tap.
            AnimationHelper.showAndStartCoins(mContext, binding.rlCashAnim, binding.infoIv, 3, 1, 5.0, 1, new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    MusicScore.setMusicNum(MusicScore.getMusicNum() + 5);
                    updateHbTv();
                }
            });

        } else {
            // 答错音效
            MusicPlayer.getInstance().playEffect(mContext, 2131755013);
            // A wrong choice takes 3 notes at once with no animation; for example, 10 becomes 7.
            MusicScore.setMusicNum(MusicScore.getMusicNum() - 3);
            updateHbTv();
        }

        // Moves on to the next question whether the answer was right or wrong.
        playMusic();
    }

    /**
     * Same flow as answerQuestion for the typed-answer mode, but the caller decides correctness by
     * comparing text, and the coins start from tvSure.
     */
    private void answerQuestionEdit(boolean right) {

        int currentQNum = MusicScore.getMusic1QuestionNum();
        MusicScore.setMusic1QuestionNum(currentQNum + 1);
        binding.questionTv2.setText("第" + (currentQNum + 1 + 1) + "题");
        UrlAudioPlayer.getInstance().release();
        //当前题目回答 正确
        if (right) {
            // 答对音效
            MusicPlayer.getInstance().playEffect(mContext, 2131755023);
            int rightNum = MusicScore.getMusic1RightNum();
            rightNum = rightNum + 1;
            MusicScore.setMusic1RightNum(rightNum);
            binding.questionTv1.setText("已答对" + rightNum + "题");

            TextView animTv = binding.tvSure;
            AnimationHelper.populateCoinIcons(mContext, animTv, binding.rlCashAnim, 1, 3, true);
            AnimationHelper.showAndStartCoins(mContext, binding.rlCashAnim, binding.infoIv, 3, 1, 5.0, 1, new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    MusicScore.setMusicNum(MusicScore.getMusicNum() + 5);
                    updateHbTv();
                }
            });

        } else {
            // 答错音效
            MusicPlayer.getInstance().playEffect(mContext, 2131755013);
            MusicScore.setMusicNum(MusicScore.getMusicNum() - 3);
            updateHbTv();
        }

        playMusic();
    }

    /**
     * Wires touch effects and click listeners, loads the question data and starts the first
     * question; it must run after the binding is inflated.
     */
    private void initViews() {
        TouchEffect.addScaleTouchListener(binding.topTitleTv);
        binding.topTitleTv.setOnClickListener(this);

        binding.lottieMusicTop.setAnimation("main1.json");
        binding.lottieMusicTop.playAnimation();

        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // to it.
        binding.skipTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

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

        //加载音乐和歌名
        String json = JqResourceUtils.readAssetText(mContext, "xmvv1.json");
        // Gson maps the asset JSON onto XMVVEntry; its four getters supply the lists that
        // playMusic and onClick index by question number.
        XMVVEntry loginEntry = GsonUtils.getGson().fromJson(json, XMVVEntry.class);
        musicList = loginEntry.getMusicFiles();
        rightList = loginEntry.getRightAnswer();
        wrongList = loginEntry.getWrongAnswer();
        wrong2List = loginEntry.getWrong2Answer();

        // Shows the question for the number held in MusicScore, rather than always starting from
        // zero here.
        playMusic();
    }

    /**
     * Rebuilds the whole question from MusicScore: labels, track URL, button texts, rightIndex,
     * backgrounds and answer mode.
     */
    private void playMusic() {
        int currentQNum = MusicScore.getMusic1QuestionNum();
        int musicRightNum = MusicScore.getMusic1RightNum();
        binding.questionTv1.setText("已答对" + musicRightNum + "题");
        binding.questionTv2.setText("第" + (currentQNum + 1) + "题");
        // Wraps the number into the list range. With 10 tracks, 5 stays 5, 9 gives 9 % 10 = 9 and
        // 12 gives 2; the label above still shows the unwrapped number plus one.
        if (currentQNum >= musicList.size() - 1) {
            //循环去除
            currentQNum = currentQNum % musicList.size();
        }
        // The track URL is a fixed prefix plus the file name at the wrapped index.
        cPlayUrl = "http://audio.example/" + musicList.get(currentQNum);
        //开始选择怪项
        int ran = NumberUtils.randomInt(0, 100);
        if (ran <= 33) {
            binding.tvAnswer1.setText(rightList.get(currentQNum));
            binding.tvAnswer2.setText(wrongList.get(currentQNum));
            binding.tvAnswer3.setText(wrong2List.get(currentQNum));
            rightIndex = 0;
        } else if (ran <= 66) {
            binding.tvAnswer2.setText(rightList.get(currentQNum));
            binding.tvAnswer1.setText(wrongList.get(currentQNum));
            binding.tvAnswer3.setText(wrong2List.get(currentQNum));
            rightIndex = 1;
        } else {
            binding.tvAnswer3.setText(rightList.get(currentQNum));
            binding.tvAnswer1.setText(wrongList.get(currentQNum));
            binding.tvAnswer2.setText(wrong2List.get(currentQNum));
            rightIndex = 2;
        }

        // Starts streaming; answerQuestion and onPause release this player.
        UrlAudioPlayer.getInstance().playUrl(cPlayUrl);
        // Resets all three buttons to the same background for the new question.
        binding.tvAnswer1.setBackgroundResource(2131232410);
        binding.tvAnswer2.setBackgroundResource(2131232410);
        binding.tvAnswer3.setBackgroundResource(2131232410);
        // Clears the previous typed answer so it is not submitted against the new question.
        binding.editMsg.setText("");

        // Picks the mode per question: a roll up to 50 shows the choice buttons, otherwise the
        // text box, and the other layout is set GONE so only one way to answer is visible.
        if (NumberUtils.randomInt(0, 100) <= 50) {
            binding.musicChoiceLl.setVisibility(View.VISIBLE);
            binding.musicInputLl.setVisibility(View.GONE);
            binding.choiceTitleTv.setText("选择歌曲名称");
        } else {
            binding.musicChoiceLl.setVisibility(View.GONE);
            binding.musicInputLl.setVisibility(View.VISIBLE);
            binding.choiceTitleTv.setText("输入歌曲名称");
        }
    }


    /**
     * Supplies an empty string as this page's id.
     */
    @Override
    public String getPageId() {
        return "";
    }

    /**
     * Makes the status bar use dark icons and text.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this)
                .darkStatusBarFont(true)
                .init();
    }

    @Override
    public void onClick(View v) {
        // When ClickThrottle reports a repeat for this view id, the tap is ignored, which keeps a
        // double tap from grading twice.
        if (ClickThrottle.checkRepeatKey(v.getId())) {
            // 快速点击事件，不执行
            return;
        }
        switch (v.getId()) {
            case R.id.topTitleTv:
                finish();
                break;
            case R.id.tv_answer1:
                answerQuestion(0);
                break;
            case R.id.tv_answer2:
                answerQuestion(1);
                break;
            case R.id.tv_answer3:
                answerQuestion(2);
                break;
            case R.id.tvSure:
                // In typed-answer mode, empty input only shows a toast and leaves the question
                // unchanged.
                String msg = binding.editMsg.getText().toString();
                if (TextUtils.isEmpty(msg)) {
                    GameDialogs.showCenterToast("请输入答案");
                    return;
                }

                // Finds the right title with the same wrapped index as playMusic (number modulo
                // list size). String.equals makes the check exact and case-sensitive with no
                // trimming, so a trailing space counts as wrong.
                int currentQNum = MusicScore.getMusic1QuestionNum();
                answerQuestionEdit(msg.equals(rightList.get(currentQNum % musicList.size())));
                break;
            case R.id.skip_tv:
                // The skip dialog offers two ways on: a rewarded video or spending notes; the left
                // button does nothing.
                GameDialogs.showSkipDialog(mContext, new GameDialogs.SkipCallback() {
                    @Override
                    public void onLeftButton() {

                    }

                    @Override
                    public void onRightButton() {
                        // Shows a rewarded video; only onAdClosed acts, and the other listener
                        // methods are empty.
                        AdLoader.getInstance().showRewardVideo(new AdLoader.RewardListener() {
                            @Override
                            public void onAdShow(String s) {

                            }

                            @Override
                            public void onAdClosed(String tag, boolean hasReward, String cpmo, String sourceId, String source, boolean isClosed, boolean isApp) {
                                // The question is skipped only when the ad's reward was verified.
                                if (!hasReward) {
                                    return;
                                }
                                // Advances the question without changing the right count or the
                                // balance.
                                MusicScore.setMusic1QuestionNum(MusicScore.getMusic1QuestionNum() + 1);
                                playMusic();
                            }

                            @Override
                            public void onError(String s) {
                            }

                            @Override
                            public void onVideoComplete(String s) {

                            }
                        }, AdLoader.pickSlotId(false), false, "", "");
                    }

                    @Override
                    public void onCancel() {
                        // Paying to skip needs at least 2 notes; with fewer, a toast shows and the
                        // question stays.
                        if (MusicScore.getMusicNum() < 2) {
                            GameDialogs.showCenterToast("音符不够2个");
                            return;
                        }
                        // Takes 2 notes and refreshes the label, then advances as the reward-ad
                        // skip does.
                        MusicScore.setMusicNum(MusicScore.getMusicNum() - 2);
                        updateHbTv();

                        MusicScore.setMusic1QuestionNum(MusicScore.getMusic1QuestionNum() + 1);
                        playMusic();
                    }
                });
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player so the track stops while the screen is hidden.
        UrlAudioPlayer.getInstance().release();
    }

    @Override
    public void onResume() {
        // On later resumes, starts the track that onPause released again. The first resume is
        // skipped because initViews already started playback, and an empty cPlayUrl means no
        // question has been built.
        if (!isFirstResume && !TextUtils.isEmpty(cPlayUrl)) {
            UrlAudioPlayer.getInstance().playUrl(cPlayUrl);
        }
        super.onResume();
    }

    /**
     * Shows the MusicScore note balance; each change to the balance in this class calls this
     * afterwards.
     */
    private void updateHbTv() {
        binding.yinfuTv.setText(MusicScore.getMusicNum() + "");
    }
}
