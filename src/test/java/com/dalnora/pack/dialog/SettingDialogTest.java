/*
 * Drives HomeActivity's settings dialog and the dialogs of GameDialogs.showWxLoginDialog against a
 * local BackendServer. setUp pauses the choreographer and resets the account manager singleton;
 * logIn and loadInfo sign in a tourist and load its info as the launcher does; start records each
 * activity controller so tearDown can destroy what is still alive. The static helpers find the
 * showing dialog that holds a given view, read visibilities and texts, and open a web page row to
 * check its activity, title and URL.
 */
package com.dalnora.pack.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.WelcomeActivity;
import com.dalnora.pack.view.BarrageView;
import com.dalnora.pack.web.WebViewActivity;
import com.dalnora.pack.web.X5WebViewActivity;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.wxapi.WXEntryActivity;

import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.config.ApiConfig;
import app.dialog.GameDialogs;
import app.util3.MmkvUtil;
import login.UserLoginManager;
import server.BackendServer;
import testutil.Screen;
import testutil.Waiter;

/**
 * The settings dialog from the answer screen's settings icon: its switches, its web pages, about,
 * my grade and logout; and the WeChat login that turns the tourist into a WeChat user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SettingDialogTest {

    private BackendServer server;
    /**
     * Every controller from start(), in start order; the first test relies on index 0 being its
     * first home screen.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // frames only as the clock moves: the answer screen's endless animations would keep idle() busy
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Gives every media source a 3000 ms duration and no preparation delay, so players have
        // media info for any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Marks the first entry as done before any activity starts.
        MmkvUtil.putBoolean("is_first_enter", false);
        // a new process: the account manager starts from what MMKV holds
        UserLoginManager.instance = null;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // A controller the test already destroyed, such as the first home screen in the
            // switches test, is skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // later test classes start as a new process would
        UserLoginManager.instance = null;
        server.stop();
    }

    /** As the launcher: config, then a tourist account and its info. */
    private UserLoginManager logIn() {
        UserLoginManager login = UserLoginManager.getInstance();
        // The config answer's success flag is ignored: the tourist login starts either way, and
        // the wait below needs that login to succeed.
        ApiConfig.requestConfig(success -> login.touristLogin());
        Waiter.until("a tourist account", login::isUserLogin);
        return loadInfo(login);
    }

    private UserLoginManager loadInfo(UserLoginManager login) {
        boolean[] loaded = {false};
        // The one-element array lets the callback write the result; the wait ends only on a true
        // answer.
        login.updateUserInfo(success -> loaded[0] = success);
        Waiter.until("the account info", () -> loaded[0]);
        return login;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Controllers come back already set up and are recorded for tearDown.
        started.add(controller);
        return controller.get();
    }

    private Dialog openSettings(HomeActivity home) {
        View[] icon = new View[1];
        // The icon is looked up again on each poll, and the view found is kept for the click.
        Waiter.until("the settings icon", () -> (icon[0] = home.findViewById(R.id.setTv)) != null);
        icon[0].performClick();
        // The settings dialog is recognised by its music_iv switch.
        return shownDialogWith(R.id.music_iv);
    }

    public static Dialog shownDialogWith(int viewId) {
        Dialog found = null;
        // Scans every dialog shown so far; among those still showing that hold the view, the last
        // in the list is returned, and the assertion fails when none matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                found = dialog;
            }
        }
        assertNotNull("a dialog with view " + viewId, found);
        return found;
    }

    public static int visibility(Dialog dialog, int viewId) {
        return dialog.findViewById(viewId).getVisibility();
    }

    public static String text(View root, int viewId) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) root.findViewById(viewId)).getText().toString();
    }

    /** Clicks the row, checks which page starts, opens it and checks its title and loaded URL. */
    public static void assertPage(Activity from, View row, Class<?> page, String url, String title) {
        row.performClick();
        // Takes the next started intent off the queue, so rows are checked in the order they were
        // clicked.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // asSubclass fails for a page class that is not a WebViewActivity; the page is set up so
        // its title and its web view's last loaded URL can be read.
        WebViewActivity web = (WebViewActivity) Robolectric.buildActivity(page.asSubclass(WebViewActivity.class), intent)
                .setup().get();
        assertEquals(title, text(web.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        web.finish();
    }

    @Test
    public void switchesSurviveARestartAndLogoutLandsOnWelcome() throws Exception {
        UserLoginManager login = logIn();
        HomeActivity home = start(HomeActivity.class, null);
        Dialog settings = openSettings(home);
        // Before any click, the open labels of music and personalized are shown.
        assertEquals(View.VISIBLE, visibility(settings, R.id.music_open_tv));
        assertEquals(View.VISIBLE, visibility(settings, R.id.personalized_open_tv));
        // Each of the four switches is clicked once, turning it off; three are stored in MMKV and
        // the personalized one reaches the server as reco_switch 0.
        for (int id : new int[] {R.id.music_iv, R.id.effect_iv, R.id.barrage_iv, R.id.personalized_iv}) {
            settings.findViewById(id).performClick();
        }
        assertFalse(MmkvUtil.getBoolean("MUSIC_SWITCH", true));
        assertFalse(MmkvUtil.getBoolean("EFFECT_SWITCH", true));
        assertFalse(MmkvUtil.getBoolean("BARRAGE_SWITCH", true));
        // event 109 reaches the answer screen, whose barrage stops and hides
        BarrageView barrage = home.findViewById(R.id.barrageView);
        Waiter.until("the barrage to stop", () -> barrage.getVisibility() == View.GONE && !barrage.isRunning());
        Waiter.until("reco_switch 0 on the server", () -> server.user(login.getYid()).recoSwitch == 0);
        Screen.capture(home, settings.getWindow().getDecorView(), "target/screen-settings.png");
        settings.dismiss();
        // The first home screen is destroyed here, so tearDown skips it.
        started.get(0).pause().stop().destroy();

        // restart: a new account manager (reco_switch comes back from the server), a new home screen
        UserLoginManager.instance = null;
        // The new manager reloads account info from the server before the new home screen opens.
        UserLoginManager restarted = loadInfo(UserLoginManager.getInstance());
        HomeActivity again = start(HomeActivity.class, null);
        Dialog reopened = openSettings(again);
        // All four close labels visible means every switch came back off after the restart.
        for (int id : new int[] {R.id.music_close_tv, R.id.effect_close_tv, R.id.barrage_close_tv, R.id.personalized_close_tv}) {
            assertEquals(View.VISIBLE, visibility(reopened, id));
        }
        assertFalse(((BarrageView) again.findViewById(R.id.barrageView)).isRunning());

        // Logout signs the account out, finishes the home screen and starts WelcomeActivity.
        reopened.findViewById(R.id.tv_logout).performClick();
        assertFalse(restarted.isUserLogin());
        assertTrue(again.isFinishing());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rowsOpenTheirPagesAboutAndGrade() {
        logIn();
        HomeActivity home = start(HomeActivity.class, null);
        Dialog settings = openSettings(home);
        // Every page URL below starts with the local server's web/ path.
        String web = server.baseUrl() + "web/";
        // The first two pages carry debug=false in their query; the cancel and help pages carry
        // none.
        assertPage(home, settings.findViewById(R.id.item_customer_service), X5WebViewActivity.class,
                web + "user.html?debug=false", "用户协议");
        assertPage(home, settings.findViewById(R.id.item_customer_rules), X5WebViewActivity.class,
                web + "privacy.html?debug=false", "隐私政策");
        assertPage(home, settings.findViewById(R.id.item_unregister_account), X5WebViewActivity.class,
                web + "cancel.html", "账号注销");
        // not in review mode: customer service is the help page
        assertPage(home, settings.findViewById(R.id.btn_personal_kefu), X5WebViewActivity.class,
                web + "help.html", "常见问题");

        // The about dialog is found by its ba_tv row, which opens a WebViewActivity rather than an
        // X5WebViewActivity.
        settings.findViewById(R.id.item_about_us).performClick();
        Dialog about = shownDialogWith(R.id.ba_tv);
        View aboutView = about.getWindow().getDecorView();
        // The version text is fixed; the channel text is checked only for its prefix.
        assertEquals("版本：1.0.1.5", text(aboutView, R.id.tv_app_version));
        assertTrue(text(aboutView, R.id.setting_channel).startsWith("渠道："));
        assertPage(home, about.findViewById(R.id.ba_tv), WebViewActivity.class,
                "https://beian.miit.gov.cn/#/recordQuery", "备案查询");
        about.dismiss();

        settings.findViewById(R.id.item_my_grade).performClick();
        Dialog grade = shownDialogWith(R.id.grade_progress_tv);
        // The grade title is built from the manager's activeLevel.
        assertEquals("我的等级：" + UserLoginManager.getInstance().activeLevel + "级",
                text(grade.getWindow().getDecorView(), R.id.tv_title1));
        grade.dismiss();
        // Dismissing the grade dialog must also close the settings dialog behind it.
        Waiter.until("closing my grade to close settings too", () -> !settings.isShowing());
    }

    @Test
    public void wechatLoginBindsTheTouristThenSignsInAfterLogout() throws Exception {
        UserLoginManager login = logIn();
        // The tourist's yid is kept to show that both the bind and the later sign-in keep the same
        // account.
        String yid = login.getYid();
        assertTrue(login.isTourist());
        HomeActivity home = start(HomeActivity.class, null);

        // the settings' WeChat login; with the agreement unticked, the check dialog asks first
        GameDialogs.showWxLoginDialog(home, true);
        Dialog wx = shownDialogWith(R.id.ib_wx_login_btn);
        // The clicks go check_box, then the login button, then lay_ok in the dialog that holds
        // bty_tv.
        wx.findViewById(R.id.check_box).performClick();
        wx.findViewById(R.id.ib_wx_login_btn).performClick();
        shownDialogWith(R.id.bty_tv).findViewById(R.id.lay_ok).performClick();
        // The entry activity is started from the application, not from the home screen, so its
        // intent is read from the application's shadow.
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), entry.getComponent().getClassName());
        // WXEntryActivity finishes itself as soon as it is set up.
        assertTrue(start(WXEntryActivity.class, entry).isFinishing());
        Waiter.until("the tourist bound to WeChat", () -> !server.user(yid).tourist);
        Waiter.until("the app's account to be WeChat's", () -> !login.isTourist());
        assertEquals(yid, login.getYid());
        assertTrue(server.requests.contains("login/tourists_bind_wechat"));
        Waiter.until("the login dialog to close", () -> !wx.isShowing());
        // A balance set only on the server lets the later sign-in show that it loaded the
        // account's data, as 250.
        server.user(yid).cash = 250;

        // logged out, the launcher asks for WeChat's login, which brings the same account back
        openSettings(home).findViewById(R.id.tv_logout).performClick();
        // WelcomeActivity starts with the intent the logout fired.
        WelcomeActivity welcome = start(WelcomeActivity.class, shadowOf(home).getNextStartedActivity());
        Dialog[] signIn = new Dialog[1];
        // The wait ends only on a showing dialog that holds the login button.
        Waiter.until("the launcher's WeChat login", () -> (signIn[0] = ShadowDialog.getLatestDialog()) != null
                && signIn[0].isShowing() && signIn[0].findViewById(R.id.ib_wx_login_btn) != null);
        List<String> texts = Screen.capture(welcome, signIn[0].getWindow().getDecorView(), "target/screen-wx-login.png");
        assertTrue(texts.toString(), texts.contains("微信登录"));
        assertFalse(login.isUserLogin());
        signIn[0].findViewById(R.id.ib_wx_login_btn).performClick();
        // The second login also goes through WXEntryActivity, started from the application's next
        // intent.
        start(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Intent[] next = new Intent[1];
        Waiter.until("the home screen", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(yid, login.getYid());
        // The same yid and a balance of 250 show the sign-in brought the earlier account back;
        // delta 0 requires an exact match.
        assertEquals(250, login.getCashBalance(), 0);
        assertFalse(signIn[0].isShowing());
    }
}
