/*
 * Checks review mode, which setUp turns on through the backend's reviewer flag. It covers launcher
 * routing by channel, the quiz pages and their note counts, and the tip and star detail pages.
 * launch writes the manifest's channel meta-data, starts WelcomeActivity and builds whichever home
 * it starts. build records every controller in screens, so tearDown can destroy them newest first
 * before freshInstall resets the static login, reviewer and channel state. open, openTile and
 * started turn a tap into the activity it starts; answer and rightAnswer read the quiz asset the
 * app reads and give a right or wrong reply.
 */
package com.dalnora.pack.fragment.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.retrofithttp.GsonUtils;
import com.dalnora.pack.HomeMActivity;
import com.dalnora.pack.HomeVVActivity;
import com.dalnora.pack.WelcomeActivity;
import com.dalvobex.bwgw.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.report.ChannelInfo;
import app.util3.ChannelUtil;
import app.util3.ClickThrottle;
import app.util3.MmkvUtil;
import login.UserLoginManager;
import server.BackendServer;
import testutil.Screen;
import testutil.Waiter;

/**
 * Review mode (the backend's is_reviewer): the launcher opens the offline homes instead of the cash
 * game, whose tabs hold the song quizzes, singing tips, star singers and the personal centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ReviewModeTest {

    private BackendServer server;
    /**
     * Every controller that build makes, in creation order, so tearDown can destroy them in
     * reverse.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // A value of 1 makes the backend report the user as a reviewer, which sends the launcher
        // to the offline homes.
        server.reviewer = 1;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Stored before any launcher runs.
        MmkvUtil.putBoolean("is_first_enter", false);
        // The statics are reset before each test as well as after it.
        freshInstall();
    }

    @After
    public void tearDown() {
        // closed as the user leaves them, so no page of theirs hears the next test's sign-in
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper(); // the pages drop their account listeners on the main thread
        server.stop();
        freshInstall();
        // Only the skip test sets this property; clearing it keeps ad loading normal for other
        // tests.
        System.clearProperty("adnet.fail");
    }

    /** The process-wide state a new install starts with: no review flag, channel or signed-in account. */
    private static void freshInstall() {
        UserLoginManager.isReviewer = 0;
        UserLoginManager.yid = "yid_not_init";
        ChannelUtil.channel = ChannelInfo.NO_CHANNEL;
    }

    @Test
    public void xiaomiChannelLandsOnTheMHomeWithTipsStarsAndPersonalCentre() throws Exception {
        // The xiaomi channel makes the launcher start HomeMActivity, which the cast relies on.
        HomeMActivity home = (HomeMActivity) launch("xiaomi");
        // Three tabs and no quiz tab on the M home.
        assertEquals(Arrays.asList("百万技巧", "百万巨星", "个人中心"), Screen.texts(home.binding.bottomNavigation));
        Waiter.until("the tips tab", () -> shownTexts(home).contains("听前奏"));

        home.binding.bottomNavigation.getChildAt(1).performClick();
        Waiter.until("the stars tab", () -> shownTexts(home).contains("林晓风"));

        home.binding.bottomNavigation.getChildAt(2).performClick();
        // The centre shows the tourist's id after "ID:" and two spaces.
        String userId = UserLoginManager.getInstance().getUserId();
        Waiter.until("the personal centre", () -> shownTexts(home).contains("微信登录"));
        assertTrue(shownTexts(home).toString(), shownTexts(home).contains("ID:  " + userId));
        assertTrue(server.requests.contains("config"));
        // The backend saw the config request and marks the account as a tourist.
        assertTrue(server.user(userId).tourist);
    }

    @Test
    public void otherChannelsLandOnTheVVHomeWithTheStoredNotes() throws Exception {
        // Seven notes stored before launch, which the quiz tab must show.
        MmkvUtil.putInt("key_music_num", 7);
        // past the two hours between permission prompts (the test clock starts near 0)
        ShadowSystemClock.advanceBy(Duration.ofHours(3));
        HomeVVActivity home = (HomeVVActivity) launch(null);
        Waiter.until("the permission request", () -> shadowOf(home).getLastRequestedPermission() != null);
        // The VV home asks for permissions with its basic request code once the prompt interval
        // has passed.
        assertEquals(HomeVVActivity.BASIC_PERMISSION_REQUEST_CODE, shadowOf(home).getLastRequestedPermission().requestCode);
        // Four tabs, with the quiz first.
        assertEquals(Arrays.asList("猜歌", "百万技巧", "百万巨星", "个人中心"), Screen.texts(home.binding.bottomNavigation));
        Waiter.until("the quiz tab", () -> shownTexts(home).contains("7"));

        home.binding.bottomNavigation.getChildAt(3).performClick();
        Waiter.until("the personal centre", () -> shownTexts(home).contains("个人中心"));
    }

    @Test
    public void quizAnswersMoveTheNotesWhichSurviveARestart() throws Exception {
        // Built directly, without going through the launcher.
        HomeVVActivity home = build(HomeVVActivity.class, null);
        Activity quiz = open(home, R.id.music_iv1, ActivityMusic1.class);
        TextView notes = quiz.findViewById(R.id.yinfuTv);
        // A fresh install starts with 0 notes.
        assertEquals("0", notes.getText().toString());

        answer(quiz, rightAnswer(quiz, "xmvv1.json", 0), true);
        // A right answer adds 5 notes.
        Waiter.until("5 notes for a right answer", () -> notes.getText().toString().equals("5"));
        // A wrong answer then leaves 2, so it cost 3.
        answer(quiz, rightAnswer(quiz, "xmvv1.json", 1), false);
        assertEquals("2", notes.getText().toString());
        // Two answers have moved the quiz on to question 3.
        assertEquals("第3题", ((TextView) quiz.findViewById(R.id.questionTv2)).getText().toString());

        // a new process: the counts come back from storage when the home opens
        MusicScore.musicNum = 0;
        MusicScore.music1QuestionNum = 0;
        HomeVVActivity again = build(HomeVVActivity.class, null);
        Waiter.until("the stored notes", () -> shownTexts(again).contains("2"));

        // a skip paid with two notes moves to the next question
        Activity next = open(again, R.id.music_iv1, ActivityMusic1.class);
        click(next.findViewById(R.id.skip_tv));
        // The left button pays for the skip: 2 notes drop to 0 and question 3 moves to 4.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_left));
        assertEquals("0", ((TextView) next.findViewById(R.id.yinfuTv)).getText().toString());
        assertEquals("第4题", ((TextView) next.findViewById(R.id.questionTv2)).getText().toString());

        // the mixed quiz alternates song titles (xmvv1.json) and singers (xmvv2.json)
        Activity mixed = open(again, R.id.music_iv3, ActivityMusic3.class);
        TextView title = mixed.findViewById(R.id.choice_title_tv);
        // The first question asks for a song title, answered from index 0 of xmvv1.json.
        assertTrue(title.getText().toString(), title.getText().toString().endsWith("歌曲名称"));
        answer(mixed, rightAnswer(mixed, "xmvv1.json", 0), false);
        assertTrue(title.getText().toString(), title.getText().toString().endsWith("歌手"));
        // The second asks for a singer, answered from index 0 of xmvv2.json.
        answer(mixed, rightAnswer(mixed, "xmvv2.json", 0), false);
        assertTrue(title.getText().toString(), title.getText().toString().endsWith("歌曲名称"));
    }

    @Test
    public void aSkipWhoseAdFailsToLoadLeavesTheQuestionToTimeOut() throws Exception {
        HomeVVActivity home = build(HomeVVActivity.class, null);
        Activity mixed = open(home, R.id.music_iv3, ActivityMusic3.class);
        TextView question = mixed.findViewById(R.id.question_tv2);
        String first = question.getText().toString();
        // Every listed ad network is made to fail through the adnet.fail property before the skip.
        System.setProperty("adnet.fail", "csj,gdt,ks,baidu,sigmob,noah,hms,heytap,pdd");
        click(mixed.findViewById(R.id.skip_tv));
        // The right button takes the skip that needs an ad, which cannot load now.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        // no ad to watch: the countdown goes on and its timeout moves to the next question
        Waiter.until("the timeout's next question", () -> !question.getText().toString().equals(first));
    }

    @Test
    public void tipsTileOpensItsDetail() throws Exception {
        HomeMActivity home = build(HomeMActivity.class, null);
        // Tile 0 of the tips tab, which opens first.
        Activity detail = openTile(home, 0, JqDetailActivity.class);
        List<String> texts = Screen.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("听前奏", "三秒内抓住歌曲特征",
                "先听鼓点和节奏", "留意第一句旋律", "记住乐器的音色", "每天听十首歌的前奏")));
    }

    @Test
    public void starTileOpensItsDetail() throws Exception {
        HomeMActivity home = build(HomeMActivity.class, null);
        home.binding.bottomNavigation.getChildAt(1).performClick();
        // Tile 1 of the stars tab, opened after switching to it.
        Activity detail = openTile(home, 1, EqipDetailActivity.class);
        List<String> texts = Screen.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("陈星河", "流行唱作人。",
                "星河序曲   青春回响   远方的约定   ", "从酒吧驻唱一路走到大舞台。")));
    }

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        // The controller is listed before setup, so tearDown destroys it even if setup throws.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** The launcher as Android starts it, with the manifest's CHANNEL meta-data (null: none). */
    private Activity launch(String channel) throws Exception {
        if (channel != null) {
            Application app = RuntimeEnvironment.getApplication();
            // The channel is written into the package manager's stored application info before the
            // launcher reads it.
            ApplicationInfo info = shadowOf(app.getPackageManager())
                    .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
            if (info.metaData == null) {
                // A Bundle is created when the manifest has no meta-data.
                info.metaData = new Bundle();
            }
            info.metaData.putString(ChannelInfo.META_KEY, channel);
        }
        WelcomeActivity welcome = build(WelcomeActivity.class, null);
        Intent[] next = new Intent[1];
        Waiter.until("a home screen", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        // The launcher's choice of home is read from the started intent and built as that class.
        Class<? extends Activity> home = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        return build(home, next[0]);
    }

    /** Texts of the page that the home's pager shows. */
    private static List<String> shownTexts(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The pager marks the page it shows with the user-visible hint; the first such
            // fragment that has a view is taken.
            if (f.getUserVisibleHint() && f.getView() != null) {
                return Screen.texts(f.getView());
            }
        }
        // An empty list when no page is shown yet, so a contains check fails and the wait tries
        // again.
        return Arrays.asList();
    }

    private Activity open(FragmentActivity home, int viewId, Class<? extends Activity> expected) {
        View[] button = new View[1];
        // Waits for the button to exist, since the quiz page's views may not be laid out yet.
        Waiter.until("the quiz tab", () -> (button[0] = home.findViewById(viewId)) != null);
        click(button[0]);
        return started(home, expected);
    }

    private Activity openTile(FragmentActivity home, int position, Class<? extends Activity> expected) {
        RecyclerView[] list = new RecyclerView[1];
        Waiter.until("the tiles", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Unlike shownTexts, the last visible fragment with a view wins here.
                if (f.getUserVisibleHint() && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recycler_view);
                }
            }
            // Done once the list holds more children than position, so the child at position can
            // be tapped.
            return list[0] != null && list[0].getChildCount() > position;
        });
        click(list[0].getChildAt(position));
        return started(home, expected);
    }

    private Activity started(Activity from, Class<? extends Activity> expected) {
        // Read straight after the tap, because the started intent is recorded at once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return build(expected, intent);
    }

    /** The right title of question index in a quiz asset, read as the quizzes read it. */
    private static String rightAnswer(Activity quiz, String asset, int index) {
        // Parsed with the app's Gson and asset reader, so the answer matches what the quiz shows.
        XMVVEntry entry = GsonUtils.getGson().fromJson(JqResourceUtils.readAssetText(quiz, asset), XMVVEntry.class);
        return entry.getRightAnswer().get(index);
    }

    /** Answers right or wrong in whichever form the quiz shows: three options or a text box. */
    private static void answer(Activity quiz, String right, boolean correct) {
        EditText input = quiz.findViewById(R.id.edit_msg);
        // ActivityMusic3 uses different ids for the same confirm button and input box.
        View sure = quiz.findViewById(quiz instanceof ActivityMusic3 ? R.id.tv_sure : R.id.tvSure);
        View inputBox = quiz.findViewById(quiz instanceof ActivityMusic3 ? R.id.music_input_ll : R.id.musicInputLl);
        if (inputBox.getVisibility() == View.VISIBLE) {
            // A wrong reply is the right one with a suffix appended.
            input.setText(correct ? right : right + "吗");
            click(sure);
            return;
        }
        for (int id : new int[]{R.id.tv_answer1, R.id.tv_answer2, R.id.tv_answer3}) {
            TextView option = quiz.findViewById(id);
            // Taps the first option whose match with right equals correct: the right option for
            // true, the first other option for false.
            if (option.getText().toString().equals(right) == correct) {
                click(option);
                return;
            }
        }
    }

    /** A tap a while after the last one, past the app's double-tap guard. */
    private static void click(View view) {
        // A lastTime of 0 makes the throttle treat every tap as far from the one before.
        ClickThrottle.lastTime = 0;
        view.performClick();
    }
}
