/*
 * Runs the withdraw flows behind the home screen's title balances with Robolectric, against an
 * in-process BackendServer. Each test first calls home, which logs a tourist in through the app,
 * writes cash, gold, passed levels and level into the backend user record, and builds
 * HomeActivity. The test then taps through the withdraw pages and dialogs, checking both the
 * screens and the backend user's records, held amounts and balances. next builds each started
 * activity from its intent and keeps its controller in controllers, so a test can destroy that
 * page later. row and dialogShowing wait for laid-out rows and newly shown dialogs; guidedPage and
 * pressBack drive the withdraw guide.
 */
package com.dalnora.pack.fragment.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.view.TitleView;
import com.dalvobex.bwgw.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.config.ApiConfig;
import app.util3.ClickThrottle;
import app.util3.MmkvUtil;
import login.UserLoginManager;
import server.BackendServer;
import testutil.Screen;
import testutil.Waiter;

/**
 * The withdraw jobs from the home screen's title balances. The balance and the passed levels are
 * put into the backend stand-in's state (playing the levels through would take minutes); every
 * step after that goes through the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WithdrawTest {

    /**
     * Created in setUp; its user records and requests list are what most assertions read.
     */
    private BackendServer server;
    /**
     * The backend record for the tourist logged in by home; tests change its fields to set up each
     * case and read them back after a payout.
     */
    private BackendServer.User user;
    /**
     * The HomeActivity built by home, kept because next and the guided page start from it.
     */
    private HomeActivity home;
    /**
     * Written into the backend user by home; the answer-screen test sets it to 2 before calling
     * home.
     */
    private int level = 1;
    /**
     * Maps each activity built by next to its controller, so a test can end one page's lifecycle
     * on its own.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // CrashHandler restarts the app by killing the process, which would end the test JVM
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        // Every media source reports a 3000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs a tourist in, gives the account cash/gold (fen) and passed levels, opens the home screen. */
    private TitleView home(double cash, double gold, int passed) {
        MmkvUtil.putBoolean("is_first_enter", false);
        UserLoginManager.instance = null; // a JVM singleton: a fresh one reads this test's empty MMKV
        boolean[] configured = new boolean[1];
        // The tourist login starts only after the config callback has run.
        ApiConfig.requestConfig(ok -> configured[0] = true);
        Waiter.until("config", () -> configured[0]);
        UserLoginManager.getInstance().touristLogin();
        Waiter.until("login", () -> UserLoginManager.getInstance().isUserLogin());
        // Looked up by the app's own user id; the fields below are then set on the backend
        // directly, not through the app.
        user = server.user(UserLoginManager.getInstance().getUserId());
        // Amounts are in fen, so 500 here shows as 5.00 in the dialogs.
        user.cash = cash;
        user.gold = gold;
        user.finishNum = passed;
        user.level = level;
        // Built last, so its first requests already see the balances and level written above.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home.findViewById(R.id.title_view);
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        // Robolectric records a started intent without launching it; this waits until from has
        // started one.
        Waiter.until(type.getSimpleName(), () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails if a screen of another type was started.
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent[0]).setup();
        // Kept so a test can drive this page's destroy later, as the hb-tier test does.
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists only once the adapter is set and the row is laid out, so the wait covers
        // both.
        Waiter.until("row " + position, () -> list.getAdapter() != null
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Dialog dialogShowing(Dialog before) {
        Dialog[] d = new Dialog[1];
        // A dialog counts only if it is showing and differs from before; passing the previous
        // dialog skips it while it is still the latest one.
        Waiter.until("a new dialog", () -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0] != before && d[0].isShowing());
        return d[0];
    }

    /** The withdraw page as the game's guide opens it, once its guide (the finger) is up. */
    private WxWithActivity guidedPage() {
        // 5 fen of cash and one passed level, below the withdrawal minimum.
        home(5, 0, 1);
        // The flag true opens the page the way the guide does, which is what puts finger_iv up.
        WxWithActivity.startActivity(home, true);
        WxWithActivity page = next(home, WxWithActivity.class);
        // Looked up from the decor view, the same place the back tests later check it is gone.
        Waiter.until("the withdraw guide", () -> page.getWindow().getDecorView().findViewById(R.id.finger_iv) != null);
        return page;
    }

    /** The system back key, down and up, as the window gets it. */
    private static void pressBack(Activity page) {
        View decor = page.getWindow().getDecorView();
        // Activity acts on back at the key-up that follows a tracked key-down, so both events are
        // sent.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // An empty string when no toast has been shown yet, so a contains check fails and the wait
        // tries again.
        return toast == null ? "" : Screen.texts(toast.getView()).toString();
    }

    @Test
    public void wxCashLadderWithdrawsTheWholeBalance() {
        // 500 fen (5.00 yuan) with three passed levels.
        TitleView title = home(500, 0, 3);
        title.findViewById(R.id.rl_wx_cash).performClick();
        WxWithActivity page = next(home, WxWithActivity.class);
        RecyclerView list = page.findViewById(R.id.rlv_list);
        View second = row(list, 1);
        // target 2's passes are met, but target 1 is still to be paid out
        assertTrue(Screen.texts(second).toString(), Screen.texts(second).toString().contains("完成提现目标1,发起打款后解锁"));
        // Row 0 is target 1, the one still to be paid out.
        row(list, 0).findViewById(R.id.tv_with).performClick();

        // A before of null lets any showing dialog count.
        Dialog confirm = dialogShowing(null);
        // The 500 fen cash shows as 5.00 in the confirm dialog.
        assertTrue(Screen.texts(confirm.getWindow().getDecorView()).toString().contains("5.00"));
        confirm.findViewById(R.id.tv_btn).performClick();
        Dialog paid = dialogShowing(confirm);
        // The backend sets cash to 0 when it processes the payout.
        Waiter.until("the payout", () -> user.cash == 0);
        List<String> texts = Screen.texts(paid.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.toString().contains("5"));
        assertEquals(1, user.records.size());
        // One record, and its extract_type marks a cash withdrawal.
        assertEquals("cash", user.records.get(0).get("extract_type"));
        paid.findViewById(R.id.tv_btn).performClick();
        // The paid dialog's button closes the withdraw page.
        Waiter.until("the page closes", page::isFinishing);
        // The app's balance follows the backend down to 0.
        Waiter.until("the balance drops", () -> UserLoginManager.getInstance().getCashBalance() == 0);
    }

    @Test
    public void pageButtonWithdrawsTheTargetToPayOut() {
        TitleView title = home(500, 0, 1);
        title.findViewById(R.id.rl_wx_cash).performClick();
        WxWithActivity page = next(home, WxWithActivity.class);
        // Waits for row 0 so the list has loaded before the page's own button is tapped.
        row(page.findViewById(R.id.rlv_list), 0);
        page.findViewById(R.id.rl_wxWith).performClick();
        dialogShowing(null).findViewById(R.id.tv_btn).performClick();
        Waiter.until("the payout", () -> user.cash == 0);
        // The page button withdrew target 1, recorded with tx_id 1.
        assertEquals("1", user.records.get(0).get("tx_id"));
    }

    @Test
    public void wxCashBelowTheMinimumIsRefused() {
        TitleView title = home(5, 0, 1);
        title.findViewById(R.id.rl_wx_cash).performClick();
        WxWithActivity page = next(home, WxWithActivity.class);
        row(page.findViewById(R.id.rlv_list), 0).findViewById(R.id.tv_with).performClick();
        // 5 fen is 0.05 yuan, under the 0.1 yuan minimum the toast names, so the app refuses the
        // withdrawal itself.
        Waiter.until("the refusal", () -> toastText().contains("到账金额不能低于0.1元"));
        // No extract request reached the backend, and its cash is still 5 fen.
        assertTrue(!server.requests.contains("extract/cash_extract"));
        assertEquals(5, user.cash, 0);
    }

    @Test
    public void laterTargetGoesThroughRulesAccountCheckAndOrderIntoReview() throws Exception {
        // Six passes, and tiers 1 and 2 are marked done on the next line, so row 2 (target 3) is
        // the next to withdraw.
        TitleView title = home(500, 0, 6);
        user.tiersDone.addAll(List.of("1", "2"));
        title.findViewById(R.id.rl_wx_cash).performClick();
        WxWithActivity page = next(home, WxWithActivity.class);
        RecyclerView list = page.findViewById(R.id.rlv_list);
        row(list, 2).findViewById(R.id.tv_with).performClick();

        // closing the rules sends nothing
        Dialog rules = dialogShowing(null);
        rules.findViewById(R.id.zpOff_iv).performClick();
        Thread.sleep(1000); // past the repeat-tap guard, which reads the real clock
        // The same tap reopens the rules, and this time their button goes on to the account check.
        row(list, 2).findViewById(R.id.tv_with).performClick();
        rules = dialogShowing(rules);
        rules.findViewById(R.id.btn_with).performClick();
        Dialog check = dialogShowing(rules);
        // Passing the rules still sent no extract request; only the account check's button does.
        assertTrue(!server.requests.contains("extract/cash_extract"));
        check.findViewById(R.id.btn_with).performClick();
        // The backend holds the amount under tier id 3 and clears the cash.
        Waiter.until("the request", () -> user.held.containsKey("3"));
        assertEquals(0, user.cash, 0);

        Dialog order = dialogShowing(check);
        // The order dialog must show the order id the backend stored in its first record.
        String orderId = (String) user.records.get(0).get("order_id");
        Waiter.until("the order number", () -> Screen.texts(order.getWindow().getDecorView()).toString().contains(orderId));
        assertTrue(Screen.texts(order.getWindow().getDecorView()).contains("5.00")); // the amount withdrawn
        order.findViewById(R.id.btn_with).performClick();
        Dialog tip = dialogShowing(order);
        ((View) tip.findViewById(R.id.tv_tip).getParent()).performClick();

        // the reloaded list shows target 3 in review, and its review progress opens
        Dialog review = dialogShowing(tip);
        List<String> texts = Screen.texts(review.getWindow().getDecorView());
        // The review dialog shows both the amount and the target 6 text.
        assertTrue(texts.toString(), texts.toString().contains("5.00") && texts.toString().contains("提现目标6"));
        Waiter.until("the row in review", () -> Screen.texts(row(list, 2)).contains("审核中"));
        // The backend record's l_status reads "1" once the row shows in review.
        assertEquals("1", user.records.get(0).get("l_status"));
    }

    @Test
    public void waitingTargetShowsItsSignInTask() {
        // Thirty passes, tiers 1 to 6 marked done and 800.0 held for tier 7, so row 6 is a target
        // held back by sign-in days.
        TitleView title = home(0, 0, 30);
        user.tiersDone.addAll(List.of("1", "2", "3", "4", "5", "6"));
        user.held.put("7", 800.0);
        title.findViewById(R.id.rl_wx_cash).performClick();
        WxWithActivity page = next(home, WxWithActivity.class);
        View waiting = row(page.findViewById(R.id.rlv_list), 6);
        int days = user.signDays.size();
        // The days still needed are 3 minus the sign-in days the backend records; with one day
        // recorded, the row asks for 2 more.
        assertTrue(Screen.texts(waiting).toString(), Screen.texts(waiting).toString().contains("再登录" + (3 - days) + "天可打款"));
        waiting.findViewById(R.id.rl_lay).performClick();
        Dialog task = dialogShowing(null);
        List<String> texts = Screen.texts(task.getWindow().getDecorView());
        // The task dialog shows the days signed out of 3.
        assertTrue(texts.toString(), texts.toString().contains("完成登录任务，立即打款") && texts.toString().contains(days + "/3"));
    }

    @Test
    public void backClosesTheWithdrawGuideThenLeavesThePage() {
        WxWithActivity page = guidedPage();
        // The first back press only closes the guide, and the page stays open.
        pressBack(page);
        assertNull("the guide is closed", page.getWindow().getDecorView().findViewById(R.id.finger_iv));
        assertFalse(page.isFinishing());
        pressBack(page);
        assertTrue("a back press after the guide leaves the page", page.isFinishing());
    }

    @Test
    public void backLeavesThePageAfterTheWithdrawGuideIsTapped() {
        WxWithActivity page = guidedPage();
        // the guide's tap on the balance goes on to the withdrawal, which the 5 fen balance refuses
        ClickThrottle.lastTime = 0;
        // The tap is made through the guide's overlay at the balance area.
        Screen.tapOverlay(page, page.findViewById(R.id.wx_top_rl));
        Waiter.until("the refusal", () -> toastText().contains("到账金额不能低于0.1元"));
        assertNull("the guide is gone", page.getWindow().getDecorView().findViewById(R.id.finger_iv));
        pressBack(page);
        assertTrue("back leaves the page", page.isFinishing());
    }

    @Test
    public void hbTierWithdrawsAndLockedTierSaysWhatIsMissing() {
        // 100 fen of gold and one passed level.
        TitleView title = home(0, 100, 1);
        title.findViewById(R.id.rl_red_cash).performClick();
        HbWithActivity page = next(home, HbWithActivity.class);
        RecyclerView list = page.findViewById(R.id.rlv_list);
        row(list, 1).performClick();
        // The hint asks for two more levels, so with one passed, tier 2 (row 1) needs three.
        Waiter.until("the locked tier's hint", () -> toastText().contains("再过2关解锁"));
        row(list, 0).performClick();
        // Tier 1 pays 30 fen, leaving 70 of the 100, which the detail shows as +0.30 and the page
        // as 0.7.
        Waiter.until("the payout", () -> user.gold == 70);
        AutoCashDetailActivity detail = next(page, AutoCashDetailActivity.class);
        assertEquals("+0.30", Screen.texts(detail.findViewById(R.id.tv_money_result)).get(0));
        Waiter.until("the page shows the new balance", () -> Screen.texts(page.findViewById(R.id.tv_red_cash)).toString().contains("0.7"));
        // The record's extract_type marks a gold withdrawal.
        assertEquals("gold", user.records.get(0).get("extract_type"));
        detail.findViewById(R.id.tv_cash_sure).performClick();
        assertTrue(detail.isFinishing());

        // closed, the page no longer listens to the account
        assertTrue(UserLoginManager.getInstance().listeners.contains(page));
        // Destroyed through the controller kept by next; the main looper is then idled so any work
        // posted by the destroy runs before the check.
        controllers.get(page).destroy();
        ShadowLooper.idleMainLooper();
        assertFalse(UserLoginManager.getInstance().listeners.contains(page));
    }

    @Test
    public void hbTierAskingForALevelWithdrawsOnceTheLevelIsReached() {
        // 500 fen of gold and fifteen passes, with three sign-in days added on the next line.
        TitleView title = home(0, 500, 15);
        user.signDays.addAll(List.of("2026-01-01", "2026-01-02", "2026-01-03"));
        user.adsWatched = 5; // active level 2, what tier 4 (5 yuan) asks for
        title.findViewById(R.id.rl_red_cash).performClick();
        HbWithActivity page = next(home, HbWithActivity.class);
        // Row 3 is tier 4; with the active level reached, it pays out all 500 fen.
        row(page.findViewById(R.id.rlv_list), 3).performClick();
        Waiter.until("the payout", () -> user.gold == 0);
        // The record's amount is in yuan with two decimals: 500 fen becomes 5.00.
        assertEquals("5.00", user.records.get(0).get("amount"));
    }

    @Test
    public void recordButtonListsTheWithdrawal() {
        TitleView title = home(0, 100, 1);
        // The gold button opens the same HbWithActivity page as the gold balance does.
        title.findViewById(R.id.iv_red_btn).performClick();
        HbWithActivity page = next(home, HbWithActivity.class);
        row(page.findViewById(R.id.rlv_list), 0).performClick();
        Waiter.until("the payout", () -> user.records.size() == 1);
        page.findViewById(R.id.tv_record).performClick();
        Dialog records = dialogShowing(null);
        RecyclerView list = records.findViewById(R.id.recycler_record);
        View first = row(list, 0);
        // The record list is loaded from extract/extract_cash_record, and its first row shows the
        // 0.3 paid.
        assertTrue(server.requests.contains("extract/extract_cash_record"));
        assertTrue(Screen.texts(first).toString(), Screen.texts(first).toString().contains("0.3"));
    }

    @Test
    public void answerScreenGuideWithdrawsTheWholeBalance() {
        // Written into the backend user by home, so the home screen opens at level 2 and shows a
        // question.
        level = 2;
        home(500, 0, 1);
        Activity answer = home;
        View item = answer.findViewById(R.id.item1);
        // Waits until a question is on screen and the backend has seen game/start_game.
        Waiter.until("a question", () -> item.isShown() && server.requests.contains("game/start_game"));
        // the account reload gives the app the balance put into the stand-in after the login
        UserLoginManager.getInstance().updateUserInfo(null);
        Waiter.until("the balance", () -> UserLoginManager.getInstance().getCashBalance() == 500);
        View[] tip = new View[1];
        // The guide tip is found in the decor view once it carries the text that congratulates the
        // user on finishing a withdraw target.
        Waiter.until("the withdraw guide", () -> (tip[0] = answer.getWindow().getDecorView().findViewById(R.id.tv_guide_tip)) != null
                && Screen.texts(tip[0]).toString().contains("恭喜完成提现目标"));
        ((View) tip[0].getParent()).performClick();

        Dialog anim = dialogShowing(null);
        // The dialog shows the whole 500 fen balance as 5.00.
        assertTrue(Screen.texts(anim.getWindow().getDecorView()).toString().contains("5.00"));
        anim.findViewById(R.id.btn_with).performClick();
        Waiter.until("the payout", () -> user.cash == 0);
        Dialog paid = dialogShowing(anim);
        paid.findViewById(R.id.tv_btn).performClick();
        // The guide's withdrawal leaves exactly one backend record.
        assertEquals(1, user.records.size());
    }
}
