/*
 * Drives HomeActivity's start-up jobs under Robolectric against a BackendServer started fresh for
 * each test. The server's public fields (notice text and delay, update mode, feature flags) choose
 * what each job receives, and its request log shows which paths the app called. Each test sets
 * those fields first, then calls startHome, which loads the SDK config, logs a tourist in, and
 * creates and resumes the home screen. Dialogs are then located by a view id only their layout
 * contains and driven by clicks. setUp clears static state that would otherwise carry over between
 * tests, and tearDown destroys every screen startHome built before stopping the server.
 */
package com.dalnora.pack.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.WelcomeActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.YsdkAntiAddictHelper;
import com.dalvobex.bwgw.R;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.AdxManager;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.util3.FileUtils;
import app.util3.MmkvUtil;
import event.EventBus;
import login.UserLoginManager;
import server.BackendServer;
import testutil.Screen;
import testutil.Waiter;

/**
 * The home screen's start jobs against the backend stand-in: server notice, app update, anti-addiction,
 * permission prompt, notification and shortcuts, no-network screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeJobsTest {

    private BackendServer server;
    /**
     * Holds every controller built by startHome so tearDown can pause, stop and destroy them;
     * activities built directly in a test are not added.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // Every media source reports a 3000 ms duration with no preparation delay, so players the
        // screens create can prepare under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Stored before any screen starts, so each test reads is_first_enter as false whatever an
        // earlier test left.
        MmkvUtil.putBoolean("is_first_enter", false);
        // Cleared so that startHome's wait on configJson only passes once this test's server has
        // answered.
        BaseApplication.configJson = null;
        // A static flag that an earlier test may have set; reset so a window shown there does not
        // count here.
        YsdkAntiAddictHelper.antiAddictWindowShown = false;
        // the account of an earlier test lived on another server
        UserLoginManager.getInstance().setYid("yid_read_failed");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** The SDK config from sdk/config, a tourist account, then the home screen. */
    private HomeActivity startHome() {
        // The config arrives asynchronously; the Waiter polls until configJson is filled.
        BaseApplication.initConfig(null);
        Waiter.until("the sdk config", () -> BaseApplication.configJson != null);
        UserLoginManager login = UserLoginManager.getInstance();
        login.touristLogin();
        // Passes only once the server holds a user record under the new yid, that is, once the
        // tourist login has reached it.
        Waiter.until("a tourist account", () -> server.user(String.valueOf(login.getYid())) != null);
        // created and resumed, not made visible: its idle can run frames without end here
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create().start()
                .postCreate(null).resume();
        started.add(controller);
        // A bounded idle: only main-looper tasks due within the next 100 ms of fake time run, so
        // dialogs posted during resume are showing before the test looks.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return controller.get();
    }

    /**
     * Dismissed dialogs stay in ShadowDialog's list, so isShowing is checked; returns the first
     * match in recorded order, or null when no showing dialog has the view.
     */
    private static Dialog shownDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int viewId) {
        // Fails with a cast or null-pointer exception when the view is missing or is not a
        // TextView.
        return ((TextView) dialog.findViewById(viewId)).getText().toString();
    }

    @Test
    public void serverNoticeShowsItsTextThenClosesAfterItsDelay() throws Exception {
        server.noticeContent = "服务器将于今晚0点维护";
        // The delay the server sends with the notice; the wait below only ends once the dialog's
        // own timer has dismissed it.
        server.noticeDelay = 3;
        HomeActivity home = startHome();
        Dialog notice = shownDialogWith(R.id.tv_notice);
        assertNotNull("notice dialog", notice);
        assertEquals("服务器将于今晚0点维护", text(notice, R.id.tv_notice));
        assertEquals(View.GONE, notice.findViewById(R.id.dialog_exist).getVisibility());
        // Writes a PNG of the dialog's decor view for inspection.
        Screen.capture(home, notice.getWindow().getDecorView(), "target/screen-notice.png");
        // back does not close it; its timer does
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(notice.isShowing());
        Waiter.until("the notice to close", () -> !notice.isShowing());
        // Confirms the notice came with this server's sdk/config answer.
        assertTrue(server.requests.contains("sdk/config"));
    }

    @Test
    public void updateOfferedThenDeclinedDownloadsNothing() {
        server.updateMode = "suggest";
        startHome();
        Dialog[] offer = new Dialog[1];
        // A one-slot array lets the lambda hand back the dialog it found, since a lambda can only
        // capture effectively final locals.
        Waiter.until("the update offer", () -> (offer[0] = shownDialogWith(R.id.btn_left)) != null);
        assertTrue(server.requests.contains("app_update"));
        assertEquals("发现新版本，修复已知问题", text(offer[0], R.id.desc));
        assertEquals("cancel", text(offer[0], R.id.btn_left));
        offer[0].findViewById(R.id.btn_left).performClick();
        assertFalse(offer[0].isShowing());
        // No request path may start with download/; an empty request log passes as well.
        for (String path : server.requests) {
            assertFalse(path, path.startsWith("download/"));
        }
    }

    @Test
    public void forcedUpdateDownloadsAndOpensTheInstaller() {
        server.updateMode = "force";
        startHome();
        Dialog[] offer = new Dialog[1];
        Waiter.until("the forced update", () -> (offer[0] = shownDialogWith(R.id.btn_right)) != null);
        assertEquals("exit", text(offer[0], R.id.btn_left));
        offer[0].findViewById(R.id.btn_right).performClick();
        Intent[] install = new Intent[1];
        // Each poll pops one started activity from the application's queue and keeps it only if it
        // is ACTION_VIEW, so any other activity started meanwhile is consumed and skipped.
        Waiter.until("the install intent", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install[0] = next;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.example.app.fileprovider", install[0].getData().getAuthority());
        // The read-grant flag lets the installer open the content URI served by the provider
        // authority checked above.
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(server.requests.stream().anyMatch(p -> p.startsWith("download/")));
    }

    /** Receives the bus's events first; stops event 3 (finish + System.exit) from reaching any screen. */
    public static class ExitProbe {
        /**
         * Every event code in the order it was delivered, so tests can assert that code 3 was
         * posted even though its delivery is cancelled.
         */
        public final List<Integer> codes = new ArrayList<>();

        /**
         * Priority 100 puts this handler ahead of subscribers left at the default, and POSTING
         * runs it synchronously on the posting thread, which lets the delivery be cancelled before
         * anyone else sees it.
         */
        @Subscribe(threadMode = ThreadMode.POSTING, priority = 100)
        public void onEvent(MessageEvent event) {
            codes.add(event.messageCode);
            if (event.messageCode == 3) {
                EventBus.getInstance().cancelEventDelivery(event);
            }
        }
    }

    /**
     * Builds the result object the simulate hooks take; type, title and content are passed through
     * unchanged.
     */
    private static AntiAddictRet notice(int type, String title, String content) {
        AntiAddictRet ret = new AntiAddictRet();
        ret.type = type;
        ret.title = title;
        ret.content = content;
        return ret;
    }

    @Test
    public void antiAddictionLimitsShowTheirDialogsAndTheLastOneClosesTheApp() {
        server.ysdkFlag = true;
        // Nulled so the Guest assertion below proves that start-up itself set the platform.
        YSDKApi.loginPlatform = null;
        startHome();
        assertTrue(YsdkAntiAddictHelper.initialized);
        assertEquals(ePlatform.Guest, YSDKApi.loginPlatform);
        // No anti-addiction dialog appears until one of the simulate hooks is called.
        assertNull("no notice comes by itself", shownDialogWith(R.id.tv_btn));
        ExitProbe probe = new ExitProbe();
        // Registered before the notices are simulated so their event 3 is caught; the finally
        // block unregisters it because the bus instance outlives the test.
        EventBus.getInstance().register(probe);
        try {
            YSDKApi.simulateAntiAddictNotice(notice(1, "健康游戏提示", "您今日已游戏1小时"));
            Dialog first = shownDialogWith(R.id.tv_btn);
            assertEquals("您今日已游戏1小时", text(first, R.id.content));
            first.findViewById(R.id.tv_btn).performClick();
            assertFalse(first.isShowing());
            // Dismissing the first notice posts no event 3.
            assertFalse(probe.codes.contains(3));

            // the play time is up: this notice must show too, and its button ends the game
            YSDKApi.simulateTimeLimitNotice(notice(2, "健康游戏提示", "今日游戏时间已用完"));
            Dialog limit = shownDialogWith(R.id.tv_btn);
            assertNotNull("time-limit dialog", limit);
            assertEquals("今日游戏时间已用完", text(limit, R.id.content));
            limit.findViewById(R.id.tv_btn).performClick();
            assertTrue(probe.codes.contains(3));

            // Cleared so the next assertion reflects only the login notice.
            probe.codes.clear();
            // The register window is closed first, then a login notice with code 3101 is
            // simulated.
            YSDKApi.simulateRegisterWindowClose();
            YSDKApi.simulateLoginNotice(3101);
            Dialog tip = shownDialogWith(R.id.tv_btn);
            assertEquals("游戏温馨提示", text(tip, R.id.title));
            tip.findViewById(R.id.tv_btn).performClick();
            assertTrue(probe.codes.contains(3));
        } finally {
            EventBus.getInstance().unregister(probe);
        }
    }

    @Test
    public void aWebNoticeWithNoScreenDoesNotSilenceLaterNotices() {
        server.ysdkFlag = true;
        startHome();
        // logged out: no screen is tracked when the web notice comes
        BaseApplication.clearSession();
        YSDKApi.simulateAntiAddictNotice(notice(3, "健康游戏提示", "请注意休息"));
        // Pausing and resuming the home screen makes it the tracked screen again, so the later
        // notice has a screen to show its dialog on.
        started.get(0).pause().resume();
        YSDKApi.simulateAntiAddictNotice(notice(1, "健康游戏提示", "您今日已游戏1小时"));
        Dialog later = shownDialogWith(R.id.tv_btn);
        assertNotNull("the later notice's dialog", later);
        assertEquals("您今日已游戏1小时", text(later, R.id.content));
    }

    @Test
    public void refusedPermissionsReachTheNeverAskAgainHandler() {
        server.reqPermFlag = true;
        HomeActivity home = startHome();
        // Robolectric shows no system prompt; the shadow records the request the screen made.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertNotNull("permission request", request);
        assertEquals(HomeActivity.BASIC_PERMISSION_REQUEST_CODE, request.requestCode);
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), List.of(request.requestedPermissions));
        // The tip overlay shows while the request is pending.
        assertEquals(View.VISIBLE, home.binding.rlTip.getVisibility());

        // One DENIED result per requested permission, passed straight back as the system would
        // after a refusal.
        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        assertEquals(View.GONE, home.binding.rlTip.getVisibility());
        assertTrue(MmkvUtil.getBoolean("denied_file", false));
    }

    @Test
    public void ongoingNotificationAndLauncherShortcuts() {
        Context app = RuntimeEnvironment.getApplication();
        // The ad config asset with is_tf changed from "1" to "2", stored in preferences and
        // applied through updateSetting before any screen starts.
        String adConfig = FileUtils.readAsset(app, "ad_config.json").replace("\"is_tf\": \"1\"", "\"is_tf\": \"2\"");
        SharedPreferencesHelper.getInstance(app).putString(AdxManager.KEY_CONFIG, adConfig);
        assertTrue(AdTool.getAdTool().getAdxManager().updateSetting(adConfig));
        BaseApplication.initConfig(null);
        Waiter.until("the sdk config", () -> BaseApplication.configJson != null);
        UserLoginManager login = UserLoginManager.getInstance();
        login.touristLogin();
        Waiter.until("a tourist account", () -> server.user(String.valueOf(login.getYid())) != null);
        boolean[] info = new boolean[1];
        // Account info is loaded before the home screen starts; startHome then repeats the config
        // load and tourist login on top of this.
        login.updateUserInfo(ok -> info[0] = true);
        Waiter.until("the user info", () -> info[0]);

        startHome();
        List<String> labels = new ArrayList<>();
        // Every dynamic shortcut must open WelcomeActivity; containsAll allows further shortcuts
        // beyond the three labels.
        for (ShortcutInfoCompat shortcut : ShortcutManagerCompat.getDynamicShortcuts(app)) {
            labels.add(shortcut.getShortLabel().toString());
            assertEquals(WelcomeActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
        }
        assertTrue(labels.toString(), labels.containsAll(List.of("快速提现", "官方微信", "红包福利")));

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification is posted.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Inflates the notification's RemoteViews in the application context so its text can be
        // read.
        View content = notification.contentView.apply(app, null);
        assertEquals("你有1次提现机会，赶紧去提现吧", ((TextView) content.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void noNetworkScreenRetriesTheLauncherOnOk() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the device read as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // back on the no-network screen closes the launcher
        WelcomeActivity closed = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Throws a null-pointer exception here if no no-network dialog is showing.
        shownDialogWith(R.id.lay_ok).onBackPressed();
        // Runs the finish that the back press posted.
        ShadowLooper.idleMainLooper();
        assertTrue(closed.isFinishing());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog noNet = shownDialogWith(R.id.lay_ok);
        assertNotNull("no-network dialog", noNet);
        // Exact match: the launcher's config request, distinct from sdk/config, is not made while
        // offline.
        assertFalse(server.requests.contains("config"));

        // A connected Wi-Fi network, so the retry on OK finds the network back.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        noNet.findViewById(R.id.lay_ok).performClick();
        assertFalse(noNet.isShowing());
        Intent[] next = new Intent[1];
        // Polls the welcome screen's started activities until the launcher moves on.
        Waiter.until("the home screen", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertTrue(server.requests.contains("config"));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
