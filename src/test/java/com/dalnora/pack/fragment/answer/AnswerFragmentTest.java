/*
 * Drives the home screen's answer tab in Robolectric against an in-process BackendServer whose
 * User record each test sets up first and reads afterwards. setUp resets the app's static state,
 * pauses the frame clock, logs in as a tourist and binds user to that account's server record.
 * restart makes the app reload the account so edited fields reach it, and openHome builds the
 * activity and waits for the level's question. Tests click views, then use Waiter.until on user
 * fields, view state or request counts from server.requests. tearDown closes the screen, drops
 * leftover animators and restores the static flags.
 */
package com.dalnora.pack.fragment.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.view.AnswerItemView;
import com.dalvobex.bwgw.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.config.ApiConfig;
import app.media.UrlAudioPlayer;
import app.util3.MmkvUtil;
import login.UserLoginManager;
import server.BackendServer;
import testutil.Screen;
import testutil.Waiter;

/**
 * The guess-the-song game on the home screen (HomeActivity tab 0, AnswerFragment) against the
 * backend stand-in: start a level, answer right and wrong, the guide, video rewards, the draw,
 * the level-passed popups and the payout barrage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AnswerFragmentTest {

    /**
     * Started anew for each test and stopped in tearDown; its requests list holds the path of each
     * request the app sent, which count reads.
     */
    private BackendServer server;
    /**
     * The server-side record of the tourist account: tests write fields such as level and progress
     * before restart/openHome, and read fields such as rightAnswers and cash to see what the app
     * submitted.
     */
    private BackendServer.User user;
    /**
     * Stays null until a test builds the activity; closeHome sets it back to null, so tearDown
     * skips closing a screen a test already closed.
     */
    private HomeActivity home;
    /**
     * Kept so tests can pause, resume and destroy the same activity that home points to.
     */
    private org.robolectric.android.controller.ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Started before any app call below, so the config and login requests have a server to
        // reach.
        server = BackendServer.start();
        // frames only as the clock is moved: the screen's endless animations (blinking star, pulsing
        // hands) would otherwise keep every idle() running
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Every media source reports a 3000 ms duration with no preparation delay, so clips and
        // sound effects prepare without real audio files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // one sandbox runs every test: the app's singletons start again as in a new process
        UserLoginManager.instance = null;
        // The banner counter starts from zero here; payoutBarrageAndBigBanner sets it relative to
        // bigScrollXcCount.
        ApiConfig.getCount = 0;
        ApiConfig.adAllowed = false;
        // Cleared so a lottery left marked as running by an earlier test can't affect a draw here.
        app.dialog.GameDialogs.lotteryRunning = false;
        MmkvUtil.putBoolean("is_first_enter", false);
        // The config request goes out before login, and the tourist login only follows it.
        ApiConfig.requestConfig(null);
        // The tourist login returns at once and finishes later, so the wait below is what makes
        // yid usable.
        UserLoginManager.getInstance().touristLogin();
        Waiter.until("the tourist login", () -> UserLoginManager.getInstance().isUserLogin());
        // The record is looked up by the id this login received, so edits to user reach the same
        // account the app uses.
        user = server.user(UserLoginManager.getInstance().getYid());
    }

    /** A later start of the app: the launcher reloads the account (behaviors/info) of the logged-in user. */
    private void restart() {
        // Setting a value other than "s1" first means the wait below passes only after
        // updateUserInfo has written jsAb again, never on a value left from the earlier load.
        UserLoginManager.getInstance().jsAb = "s0";
        UserLoginManager.getInstance().updateUserInfo(null);
        Waiter.until("the account info", () -> "s1".equals(UserLoginManager.getInstance().jsAb));
    }

    @After
    public void tearDown() throws Exception {
        // Tests that already called closeHome have home null, so the screen is not destroyed
        // twice.
        if (home != null) {
            closeHome();
        }
        // the star's blink restarts itself when it ends: stop every animator left, and leave the
        // singletons and the frame clock as the next test class expects them
        Object animations = Class.forName("android.animation.AnimationHandler").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field callbacks = animations.getClass().getDeclaredField("mAnimationCallbacks");
        callbacks.setAccessible(true);
        ((List<?>) callbacks.get(animations)).clear();
        // Dropped again so the next test's setUp builds a new login manager instead of reusing
        // this one's logged-in state.
        UserLoginManager.instance = null;
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        // Clears the property that videosDoubleARightAnswerAndReviveAWrongOne sets to make ad
        // loads fail.
        System.clearProperty("adnet.fail");
        server.stop();
    }

    /** Opens the home screen at the user's level and waits for its question. */
    private void openHome() {
        // setup() takes the activity through create, start, resume and visible before the waits
        // begin.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // All three must hold: item1 is laid out, the level label shows user.level, and item(true)
        // has a name, which requires answerModule to be set.
        Waiter.until("the question of level " + user.level, () -> home.findViewById(R.id.item1) != null
                && text(R.id.progress_level_tv).equals("第" + user.level + "关") && !item(true).getItemName().isEmpty());
    }

    /**
     * Returns item1 when its answerModule's wrong_status equals 1 exactly when right is true,
     * otherwise item2; wrong_status 1 marks the right answer. Example: item1 with wrong_status 1
     * gives item(true) = item1 and item(false) = item2. While item1 has no answerModule, both
     * calls return item2.
     */
    private AnswerItemView item(boolean right) {
        AnswerItemView one = home.findViewById(R.id.item1);
        return one.answerModule != null && (one.answerModule.getWrong_status() == 1) == right
                ? one : home.findViewById(R.id.item2);
    }

    private String cashTitle() {
        // The search stays inside the view_pager subtree, so only the cash balance shown there is
        // read.
        return ((TextView) home.findViewById(R.id.view_pager).findViewById(R.id.tv_wx_cash)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private List<String> screen(String name) throws Exception {
        // Draws the whole window to a PNG under target and returns the texts it found, which tests
        // assert on.
        return Screen.capture(home, home.getWindow().getDecorView(), "target/" + name + ".png");
    }

    /**
     * Counts exact path matches only; the list is locked because the server's threads add to it
     * while the test reads.
     */
    private int count(String path) {
        int n = 0;
        synchronized (server.requests) {
            for (String request : server.requests) {
                n += request.equals(path) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void resumedLevelShowsProgressBalancesAndTwoAnswers() throws Exception {
        user.level = 4;
        user.progress = 1;
        restart();
        openHome();

        // need(4) = min(3 + 3/2, 10) = 4 questions, so with progress 1 the label reads 1/4.
        assertEquals("1/" + 4, text(R.id.answer_progress_tv));
        // The bar has 10 steps per question: 4 questions give a maximum of 40.
        assertEquals(4 * 10, ((android.widget.ProgressBar) home.findViewById(R.id.answer_progress)).getMax());
        List<String> texts = screen("answer-level4");
        assertTrue(texts.toString(), texts.contains("第4关"));
        assertTrue(texts.toString(), texts.contains(item(true).getItemName()));
        assertTrue(texts.toString(), texts.contains(item(false).getItemName()));
        assertFalse(item(true).getItemName().equals(item(false).getItemName()));
        assertEquals(com.dalnora.pack.utils.MoneyFormatter.formatCash(user.cash, false), cashTitle());
        // Exactly one start request: opening the screen after restart must not start the level
        // twice.
        assertEquals(1, count("game/start_game"));
        Waiter.until("the clip playing", () -> app.media.UrlAudioPlayer.getInstance().url != null
                && app.media.UrlAudioPlayer.getInstance().url.endsWith(".mp3"));
    }

    @Test
    public void rightAndWrongAnswersAreSubmittedAndGoOn() throws Exception {
        user.level = 4;
        user.progress = 1;
        restart();
        openHome();

        AnswerItemView right = item(true);
        String wrongTitle = item(false).getItemName();
        click(right);
        // The tick shows right after the click, before the server has answered.
        assertEquals(View.VISIBLE, right.iconView.getVisibility());
        Waiter.until("the right answer submitted", () -> user.rightAnswers == 1);
        View card = home.findViewById(R.id.rl_answer_video);
        Waiter.until("the double card", () -> card.getVisibility() == View.VISIBLE);
        screen("answer-right");
        // The next question is only in place once progress reads 2/4, the wrong option's title has
        // changed and the tick from the last answer is hidden again.
        Waiter.until("the next question", () -> text(R.id.answer_progress_tv).equals("2/4")
                && !item(false).getItemName().equals(wrongTitle) && item(true).iconView.getVisibility() == View.GONE);

        // A wrong answer still counts: answers reaches 2 and progress 2, while rightAnswers stays
        // 1.
        click(item(false));
        Waiter.until("the wrong answer submitted", () -> user.answers == 2);
        assertEquals(1, user.rightAnswers);
        assertEquals(2, user.progress);
        // The same rl_answer_video card that offered the double now offers the revive.
        Waiter.until("the revive card", () -> card.getVisibility() == View.VISIBLE);
        screen("answer-wrong");
    }

    /** The error paths of an answer: network down (checked before sending), then a server error. */
    @Test
    public void answerThatFailsToSendCanBeGivenAgain() throws Exception {
        user.level = 4;
        restart();
        openHome();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app checks and refuses before sending: a toast and no
        // clear_submit request.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(item(true));
        assertEquals("[请检查网络]", Screen.texts(ShadowToast.getLatestToast().getView()).toString());
        assertEquals(0, count("game/clear_submit"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Only the next clear_submit fails; the one after it succeeds.
        server.failNext("game/clear_submit");
        click(item(true));
        Waiter.until("the failed submit", () -> count("game/clear_submit") == 1);
        // once the failure is back, the same question takes the answer again
        Waiter.until("the answer sent again", () -> {
            click(item(true));
            return count("game/clear_submit") == 2;
        });
        Waiter.until("the answer submitted", () -> user.rightAnswers == 1);
    }

    @Test
    public void newUserGuideLeadsToTheFirstRightAnswer() throws Exception {
        // No restart and no level set: the fresh tourist sees the new-user start guide.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // A one-slot array lets the lambda keep the view it found for the click below.
        View[] cash = new View[1];
        // Searched in the decor view, since the guide is drawn over the window and not inside the
        // fragment's layout.
        Waiter.until("the start guide", () -> (cash[0] = home.getWindow().getDecorView().findViewById(R.id.tv_guide_cash)) != null
                && cash[0].getVisibility() == View.VISIBLE && cash[0].hasOnClickListeners());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_start_game).getVisibility());
        cash[0].performClick();
        Waiter.until("the first question", () -> text(R.id.progress_level_tv).equals("第1关"));
        assertEquals(View.GONE, home.findViewById(R.id.rl_start_game).getVisibility());
        screen("answer-guide");

        // the answer guide points at the first option, which the guide makes the right one
        Screen.tapOverlay(home, home.findViewById(R.id.tvGuideView));
        Waiter.until("the guided answer", () -> user.rightAnswers == 1);
        // Level 1 needs min(3 + 0, 10) = 3 questions, so one right answer shows 1/3.
        Waiter.until("progress 1/3", () -> text(R.id.answer_progress_tv).equals("1/3"));
    }

    @Test
    public void videosDoubleARightAnswerAndReviveAWrongOne() throws Exception {
        user.level = 4;
        restart();
        openHome();
        click(item(true));
        View card = home.findViewById(R.id.rl_answer_video);
        Waiter.until("the double card", () -> card.getVisibility() == View.VISIBLE);
        // The cash after the right answer; the double video must add the same amount again.
        double before = user.cash;
        click(card);
        Waiter.until("the double video rewarded", () -> user.adsWatched == 1);
        assertEquals(2 * before, user.cash, 0.001);
        View toast = home.findViewById(R.id.reward_cash_toast);
        Waiter.until("the reward toast", () -> toast.getVisibility() == View.VISIBLE);
        // Because the reward doubles the balance, the added amount equals before, shown with a
        // plus sign.
        assertEquals("+" + com.dalnora.pack.utils.MoneyFormatter.formatCash(before, true),
                text(R.id.tv_toast_cash));
        // A second start_game request after the toast hides means the level went on after the
        // reward.
        Waiter.until("the game again", () -> toast.getVisibility() != View.VISIBLE && count("game/start_game") == 2);

        Waiter.until("a question", () -> !item(false).getItemName().isEmpty() && item(false).iconView.getVisibility() == View.GONE);
        click(item(false));
        Waiter.until("the revive card", () -> card.getVisibility() == View.VISIBLE);
        // Every ad source named in the property fails to load, so the revive video can't be shown.
        System.setProperty("adnet.fail", "csj,gdt,ks,baidu,sigmob,noah,hms,heytap,pdd");
        click(card);
        // no ad: event 106 goes on to the next question without a reward
        Waiter.until("the next question", () -> item(true).iconView.getVisibility() == View.GONE
                && item(false).iconView.getVisibility() == View.GONE);
        // Still one ad from the double: the revive without an ad gave no reward.
        assertEquals(1, user.adsWatched);
    }

    @Test
    public void luckyDrawStopsOnThePrizeTheServerDrew() throws Exception {
        user.level = 4;
        // One draw available on the server, and the server's draw returns a cash prize.
        user.turntableRed = 1;
        server.drawType = "cash_out";
        restart();
        openHome();
        click(home.findViewById(R.id.choujiang_tv));
        Dialog[] shown = new Dialog[1];
        Waiter.until("the lottery dialog", () -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.bottom_ll) != null).findFirst().orElse(null)) != null);
        Dialog lottery = shown[0];
        double cash = user.cash, gold = user.gold;
        // a failed draw leaves the wheel free to close or spin again
        server.failNext("task/lucky_draw");
        click(lottery.findViewById(R.id.bottom_ll));
        Waiter.until("the close button back", () -> lottery.findViewById(R.id.lottery_off_iv).getVisibility() == View.VISIBLE);
        assertEquals(1, user.turntableRed);
        // and so does a draw the server refuses (no draws left there: code 0 without data)
        user.turntableRed = 0;
        click(lottery.findViewById(R.id.bottom_ll));
        Waiter.until("the close button back after the refusal", () -> count("task/lucky_draw") == 2
                && lottery.findViewById(R.id.lottery_off_iv).getVisibility() == View.VISIBLE);
        // A second on the main looper lets any delayed reset run before checking that the wheel is
        // not marked as running.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(app.dialog.GameDialogs.isLotteryRunning());
        user.turntableRed = 1;
        click(lottery.findViewById(R.id.bottom_ll));
        // The server takes the draw, so turntableRed dropping to 0 means this draw succeeded.
        Waiter.until("the draw", () -> user.turntableRed == 0);
        Waiter.until("the spin's end", () -> !lottery.isShowing());
        // The prize is read as the change in cash; gold must not move because the drawn type is
        // cash.
        double won = user.cash - cash;
        assertTrue(won > 0);
        assertEquals(gold, user.gold, 0);
        // the wheel's prize is the one the server credited: the withdrawal card pops up with it
        String amount = com.dalnora.pack.utils.MoneyFormatter.formatCash(won, false);
        Dialog card = waitForDialog("the withdrawal card", R.id.zp_reward_tv);
        assertEquals(amount, ((TextView) card.findViewById(R.id.zp_reward_tv)).getText().toString());
        screen("answer-draw");
    }

    @Test
    public void passingALevelShowsTheGuideThenTheRewardAndTheNewWithdrawRatio() throws Exception {
        // Level 2 needs min(3 + 0, 10) = 3 questions, so with progress 2 the next right answer
        // passes the level.
        user.level = 2;
        user.progress = 2;
        restart();
        openHome();
        click(item(true));
        Dialog guide = waitForDialog("the level-passed guide", R.id.hand_guide_iv);
        // The server already moved the user to level 3 when the guide shows.
        assertEquals(3, user.level);
        // Closing the guide must hide it at once, without waiting.
        click(guide.findViewById(R.id.tg_bottom_ll));
        assertFalse(guide.isShowing());
        // then the withdraw guide points at the cash balance
        Waiter.until("the withdraw guide", () -> home.getWindow().getDecorView().findViewById(R.id.iv_up) != null);
        // the guide's pass reward came with the answer: the title shows it, and so does the next start
        String title = com.dalnora.pack.utils.MoneyFormatter.formatCash(user.cash, false);
        Waiter.until("the title with the pass reward", () -> title.equals(cashTitle()));

        closeHome();
        restart();
        // need(3) = min(3 + 1, 10) = 4, so progress 3 leaves one right answer to pass level 3.
        user.progress = need(3) - 1;
        openHome();
        // The balance after the restart must match the title seen before it, pass reward included.
        assertEquals(title, cashTitle());
        click(item(true));
        Dialog reward = waitForDialog("the level reward popup", R.id.tg_only_ll);
        assertEquals(4, user.level);
        double cash = user.cash;
        click(reward.findViewById(R.id.tg_only_ll));
        Waiter.until("the pass reward without a video", () -> user.cash > cash);
        // Exactly one only_reward request: the reward came without a video.
        assertEquals(1, count("game/only_reward"));
        // level 4 raises the withdrawal ratio: the next start shows it once
        Dialog upLevel = waitForDialog("the withdraw-ratio popup", R.id.new_ratio_tv);
        // The popup shows the new withdrawal ratio next to the old one.
        assertEquals("15%", ((TextView) upLevel.findViewById(R.id.new_ratio_tv)).getText().toString());
        assertEquals("10%", ((TextView) upLevel.findViewById(R.id.old_ratio_tv)).getText().toString());
        click(upLevel.findViewById(R.id.tg_only_ll));
        Waiter.until("the fourth level", () -> !upLevel.isShowing() && text(R.id.progress_level_tv).equals("第4关"));
    }

    @Test
    public void everyThirdRightAnswerOffersARewardByVideoOrWithout() throws Exception {
        user.level = 10;
        // Two right answers already, so the next is the third and brings the reward popup.
        user.rightAnswers = 2;
        restart();
        openHome();
        click(item(true));
        Dialog popup = waitForDialog("the answer reward popup", R.id.tg_only_ll_s1);
        double cash = user.cash;
        click(popup.findViewById(R.id.tg_bottom_ll));
        Waiter.until("the video reward", () -> user.adsWatched == 1 && user.cash > cash);

        // Set to 5 so the next right answer is the sixth, the next multiple of three.
        user.rightAnswers = 5;
        Waiter.until("the next question", () -> !popup.isShowing() && item(true).iconView.getVisibility() == View.GONE
                && !item(true).getItemName().isEmpty());
        click(item(true));
        Dialog second = waitForDialog("the second popup", R.id.tg_only_ll_s1);
        // The second popup must be a new dialog, not the first one shown again.
        assertTrue(second != popup);
        double cash2 = user.cash;
        click(second.findViewById(R.id.tg_only_ll));
        Waiter.until("the reward without a video", () -> count("game/only_reward") == 1 && user.cash > cash2);
        assertEquals(1, user.adsWatched);
    }

    @Test
    public void speedUpByVideo() throws Exception {
        user.level = 4;
        restart();
        openHome();
        // The speed-up label starts with five speed-ups for the day.
        assertEquals("今日可加速5次", text(R.id.speed_pop_tv));
        click(home.findViewById(R.id.speed_rl));
        Dialog speed = waitForDialog("the speed-up dialog", R.id.svga_title);
        click(speed.findViewById(R.id.tg_bottom_ll));
        Waiter.until("the speed-up video", () -> user.speedVideos == 1);
        // One video spends one speed-up: the label moves from five to four.
        Waiter.until("one speed-up less", () -> text(R.id.speed_pop_tv).equals("今日可加速4次"));
    }

    @Test
    public void payoutBarrageAndBigBanner() throws Exception {
        user.level = 4;
        restart();
        openHome();
        Waiter.until("the barrage", () -> count("behaviors/scroll_msg") >= 1
                && Screen.texts(home.findViewById(R.id.barrageView)).toString().contains("刚刚提现了"));
        // what leaving the home screen hides, coming back to it shows again
        View barrage = home.findViewById(R.id.barrageView);
        // Pausing the activity hides the barrage; resuming and idling the looper must show it
        // again.
        controller.pause();
        assertEquals(View.GONE, barrage.getVisibility());
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, barrage.getVisibility());
        // Set one below bigScrollXcCount; the test then expects a single answer to bring the big
        // banner.
        ApiConfig.getCount = UserLoginManager.getInstance().bigScrollXcCount - 1;
        // Banner requests sent so far, so the check below sees only the ones this answer caused.
        int banners = count("behaviors/big_scroll_msg");
        click(item(true));
        View banner = home.findViewById(R.id.include_big_barrage);
        Waiter.until("the big banner", () -> banner.getVisibility() == View.VISIBLE);
        assertTrue(count("behaviors/big_scroll_msg") > banners);
        assertTrue(text(R.id.barrage_top_money).endsWith("元"));
        screen("answer-banner");
    }

    /** A signed-in account whose withdrawal info (behaviors/info) isn't loaded yet, and who has withdrawn before. */
    @Test
    public void withoutWithdrawInfoTheClipPlaysAndTheWithdrawGuideLetsTheLevelStart() throws Exception {
        user.level = 4;
        // A past successful withdrawal, which makes the withdraw guide show at the level's start.
        user.records.add(new java.util.HashMap<>(java.util.Map.of("amount", "0.30", "extract_type", "cash",
                "order_id", "T1", "extract_time", "2026-01-01 12:00:00", "status", "success")));
        // A new player instance, so a url left by an earlier test can't pass the wait below.
        UrlAudioPlayer.instance = null;
        // No restart here: the account's withdrawal info has not been loaded when the screen
        // opens.
        assertNull(UserLoginManager.getInstance().getExtractInfo());
        openHome();
        Waiter.until("the clip", () -> UrlAudioPlayer.getInstance().url != null
                && UrlAudioPlayer.getInstance().url.startsWith(server.baseUrl() + "song/"));

        // a past payout at a level's start: the withdraw guide, then the level starts
        View[] tip = new View[1];
        Waiter.until("the withdraw guide", () -> (tip[0] = home.getWindow().getDecorView().findViewById(R.id.tv_guide_tip)) != null);
        ((View) tip[0].getParent()).performClick();
        Waiter.until("the level start", () -> home.findViewById(R.id.rl_start_game).getVisibility() == View.VISIBLE);
        // The level has started once the start layout hides again and both options take clicks.
        Waiter.until("the answers enabled", () -> home.findViewById(R.id.rl_start_game).getVisibility() == View.GONE
                && item(true).isEnabled() && item(false).isEnabled());
        // The guide overlay is removed from the window after its click.
        assertNull(home.getWindow().getDecorView().findViewById(R.id.tv_guide_tip));
    }

    @Test
    public void assistantUnlockedByVideoThenChosenChangesThePoster() throws Exception {
        // Level 7 with six levels finished, the state the assistant list is checked against.
        user.level = 7;
        user.finishNum = 6;
        restart();
        openHome();
        click(home.findViewById(R.id.assistantTv));
        Dialog list = waitForDialog("the assistant list", R.id.recycler_view);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recycler_view);
        Waiter.until("the rows", () -> rows.getChildCount() >= 2);
        // The first row is the assistant already in use.
        assertEquals("陪伴中", rowButton(rows, 0).getText().toString());
        click(rows.getChildAt(1).findViewById(R.id.item_btn_1));
        Waiter.until("assistant 2 unlocked", () -> user.assistants.contains(2));
        java.util.List<com.dalnora.pack.fragment.answer.entry.AssistantEntry> entries =
                UserLoginManager.getInstance().assistantEntries;
        // The app's own entries list, which the test reads directly after the unlock.
        Waiter.until("the unlocked assistant", () -> entries.get(1).getState() == 1);

        // the list as it is opened again: the unlocked one can be chosen
        if (list.isShowing()) {
            click(list.findViewById(R.id.iv_close));
        }
        click(home.findViewById(R.id.assistantTv));
        Dialog again = waitForDialog("the list again", R.id.recycler_view);
        androidx.recyclerview.widget.RecyclerView rows2 = again.findViewById(R.id.recycler_view);
        // again != list makes sure the rows come from a newly opened list, not the old one.
        Waiter.until("the unlocked row", () -> rowButton(rows2, 1) != null && again != list
                && rowButton(rows2, 1).getText().toString().equals("选我吧~"));
        click(rowButton(rows2, 1));
        // Choosing assistant 2 makes the app fetch that assistant's poster image.
        Waiter.until("the new poster", () -> server.requests.contains("img/xzl_bg_2.png"));
        // State 2 marks the chosen assistant, while the first drops back to 1 (unlocked, not
        // chosen).
        assertEquals(2, entries.get(1).getState());
        assertEquals(1, entries.get(0).getState());
    }

    @Test
    public void gradeListClaimsAReachedReward() throws Exception {
        user.level = 6;
        // Five levels finished: the row for 10 levels is five short, which the toast reports.
        user.finishNum = 5;
        restart();
        openHome();
        click(home.findViewById(R.id.grade_iv));
        Dialog grades = waitForDialog("the grade list", R.id.top_cash_money);
        androidx.recyclerview.widget.RecyclerView rows = grades.findViewById(R.id.recycler_view);
        Waiter.until("the rows", () -> rows.getChildCount() >= 3);
        // LV1 (2 levels) and LV2 (5 levels) are reached, LV3 (10 levels) is not
        click(rows.getChildAt(2).findViewById(R.id.grade_btn));
        assertEquals("[再通过5关可领取]", Screen.texts(ShadowToast.getLatestToast().getView()).toString());
        click(rows.getChildAt(1).findViewById(R.id.grade_btn));
        // The LV2 claim is stored on the server under the key lv5.
        Waiter.until("the claimed reward", () -> user.gradeClaimed.contains("lv5"));
        Waiter.until("the new grade balance", () -> ((TextView) grades.findViewById(R.id.top_cash_money)).getText()
                .toString().contains(com.dalnora.pack.utils.MoneyFormatter.formatCash(user.levelCash, false)));
    }

    @Test
    public void myGradeFromTheSettings() throws Exception {
        user.level = 2;
        // Seven ads watched, set before the grade dialog reads the account.
        user.adsWatched = 7;
        restart();
        openHome();
        click(home.findViewById(R.id.setTv));
        Dialog settings = waitForDialog("the settings", R.id.item_my_grade);
        click(settings.findViewById(R.id.item_my_grade));
        Dialog grade = waitForDialog("my grade", R.id.grade_progress_tv);
        assertEquals("我的等级：2级", ((TextView) grade.findViewById(R.id.tv_title1)).getText().toString());
        // Level 2 against the next grade's 5 gives 2/5.
        assertEquals("2/5", ((TextView) grade.findViewById(R.id.grade_progress_tv)).getText().toString());
        click(grade.findViewById(R.id.lay_ok));
        // Confirming the grade dialog closes the settings dialog too.
        Waiter.until("both closed", () -> !grade.isShowing() && !settings.isShowing());
    }

    @Test
    public void clipAndSoundEffectsFollowTheSettings() throws Exception {
        user.level = 4;
        restart();
        openHome();
        app.media.UrlAudioPlayer clip = app.media.UrlAudioPlayer.getInstance();
        Waiter.until("the clip", () -> clip.url != null && clip.url.startsWith(server.baseUrl() + "song/"));
        // The effects player is read from the app's singleton; its data source changes each time
        // an effect plays.
        android.media.MediaPlayer effects = app.media.MusicPlayer.getInstance().primaryPlayer;
        Object before = shadowOf(effects).getDataSource();
        click(item(false));
        Object wrongSound = shadowOf(effects).getDataSource();
        // The wrong-answer sound sets a new data source, compared by identity.
        assertTrue(wrongSound != null && wrongSound != before);

        click(home.findViewById(R.id.setTv));
        Dialog settings = waitForDialog("the settings", R.id.effect_iv);
        // Tapping the effect switch turns sound effects off before the dialog closes.
        click(settings.findViewById(R.id.effect_iv));
        click(settings.findViewById(R.id.dialog_close_iv));
        Waiter.until("the next question", () -> item(true).iconView.getVisibility() == View.GONE
                && item(false).iconView.getVisibility() == View.GONE && !item(true).getItemName().isEmpty());
        click(item(true));
        Waiter.until("the answer", () -> user.rightAnswers == 1);
        // Same data source after the right answer: with effects off, no sound was loaded.
        assertTrue("effects are off", shadowOf(effects).getDataSource() == wrongSound);
    }

    private static TextView rowButton(androidx.recyclerview.widget.RecyclerView rows, int position) {
        // Returns null while the row at that position is not laid out, which the waits poll
        // through.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView.findViewById(R.id.item_btn);
    }

    private Dialog waitForDialog(String what, int viewId) {
        Dialog[] d = new Dialog[1];
        // Only the newest dialog is checked; the wait passes once it is showing and contains the
        // given view.
        Waiter.until(what, () -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && d[0].findViewById(viewId) != null);
        return d[0];
    }

    /** Leaves the home screen (the fragment stops listening, as a new process would). */
    private void closeHome() {
        // Fragments still registered with the event bus would keep getting events after the
        // activity is gone, so they are unregistered first.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (app.bus.EventCenter.getDefault().isRegistered(f)) {
                app.bus.EventCenter.getDefault().unregister(f);
            }
        }
        // pause, stop and destroy in lifecycle order on the same controller.
        controller.pause().stop().destroy();
        home = null;
    }

    /**
     * Questions in a level: 3, plus one for every two levels past the first, up to 10. Examples:
     * level 1 gives 3, level 3 gives 4, level 10 gives 3 + 4 = 7, level 17 gives 11, capped at 10.
     */
    private static int need(int level) {
        return Math.min(3 + (level - 1) / 2, 10);
    }

    /** A click as the user gives it (the app drops a second click on one view within a second). */
    private static void click(View view) {
        // Resetting the throttle's last time lets two clicks on one view in the same second both
        // reach the listener.
        app.util3.ClickThrottle.lastTime = 0;
        view.performClick();
    }
}
