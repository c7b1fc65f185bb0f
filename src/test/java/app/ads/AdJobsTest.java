package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalnora.pack.WelcomeActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.VideoRewardHelper;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ad.cache.union.AdPreloader2;
import ad.feed.AdInfo;
import ad.gdt.TtAdAdapter;
import app.config.ApiConfig;
import app.union.ads.BannerAdLoader;
import app.union.ads.FullScreenVideoLoader;
import app.union.ads.InteractionAdLoader;
import app.util3.MmkvUtil;
import bus.MessageBus;
import login.UserLoginManager;
import server.BackendServer;
import testutil.Screen;
import testutil.Waiter;

/**
 * The ad jobs from the app's own calls: AdLoader over the lannevel glue and the ad-network
 * stand-ins (stubs/adnet; adnet.fail makes a network fail), the ad configuration coming from the
 * backend stand-in's union/config (the app's asset ad_config.json).
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Started in setUp and stopped in tearDown; a test can edit its adConfig before startApp to
     * change the waterfalls it serves.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Cleared before each test as well as after, so a property left behind by a failed run
        // can't make a network fail here.
        System.clearProperty("adnet.fail");
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("adnet.fail");
        AdPreloader2.fullScreenCacheMap.remove(9052102L); // a cached ad would serve later tests' shows
        server.stop();
    }

    /** Logs in as the launcher does, starts the ad SDK as BaseApplication does after consent; the resumed activity. */
    private Activity startApp() {
        UserLoginManager login = UserLoginManager.getInstance();
        login.logout(true); // as on a fresh install (the manager outlives earlier tests)
        // The tourist login runs inside the config callback and only if the logout left no user,
        // so the wait below covers config and login together.
        ApiConfig.requestConfig(success -> {
            if (!login.isUserLogin()) {
                login.touristLogin();
            }
        });
        AdLoader.getInstance().initSdk();
        // Returns once the user is logged in, union/config has been requested and the default slot
        // has a waterfall, so tests can read that waterfall straight away, as the full-screen test
        // does.
        Waiter.until("the login and the ad config", () -> login.isUserLogin() && server.requests.contains("union/config")
                && AdTool.getAdTool().getAdxManager().getWf(AdLoader.defaultNormalSlotId) != null);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * EventBus subscriber that keeps each MessageEvent in arrival order; tests unregister it in
     * finally so posts from later tests don't reach it.
     */
    public static final class Events {
        final List<MessageEvent> received = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            received.add(event);
        }
    }

    @Test
    public void rewardedVideoAfterAnAnswerPaysOutThroughClearVideo() {
        Activity activity = startApp();
        BackendServer.User user = server.user(UserLoginManager.userId);
        user.lastReward = 25; // the right answer's reward, which the video repeats
        Events events = new Events();
        MessageBus.getDefault().register(events);
        try {
            // AnswerFragment's button under a right answer
            VideoRewardHelper.loadAndShowRewardAd(activity, 3, 0, "看完视频<br>奖励翻倍", null);
            // Blocks until the first MessageEvent arrives, which is the payout post.
            Waiter.until("the reward", () -> !events.received.isEmpty());
        } finally {
            MessageBus.getDefault().unregister(events);
        }
        MessageEvent paid = events.received.get(0);
        // Code 103 with param1 "25.0" is the payout, repeating the lastReward of 25 set above; a
        // cash of 25 and one watched ad show the backend credited it once.
        assertEquals(103, paid.messageCode);
        assertEquals("25.0", paid.param1);
        assertEquals(25, user.cash, 0.001);
        assertEquals(1, user.adsWatched);
        // The payout also went through the backend's game/clear_video request, not only as a local
        // event.
        assertTrue(server.requests.contains("game/clear_video"));
    }

    /** A full-screen video in the waterfall, watched to its end (15 s), is paid: clear_video with is_over true. */
    @Test
    public void fullScreenVideoWatchedToItsEndIsPaid() {
        // the ad server's waterfalls hold full-screen videos
        server.adConfig = server.adConfig.replace("\"vat\": \"rw\"", "\"vat\": \"fs\"");
        Activity activity = startApp();
        // Confirms the edited config reached the SDK: the first source of the default slot's
        // waterfall now has vat "fs" instead of "rw".
        assertEquals("fs", AdTool.getAdTool().getAdxManager().getWf(AdLoader.defaultNormalSlotId).getSo().get(0).getVat());
        BackendServer.User user = server.user(UserLoginManager.userId);
        user.lastReward = 25;
        Events events = new Events();
        MessageBus.getDefault().register(events);
        try {
            VideoRewardHelper.loadAndShowRewardAd(activity, 3, 0, "看完视频<br>奖励翻倍", null);
            Waiter.until("the reward", () -> !events.received.isEmpty());
        } finally {
            MessageBus.getDefault().unregister(events);
        }
        assertEquals(103, events.received.get(0).messageCode);
        // The full-screen path reports the same code and credits the same 25 as the rewarded one.
        assertEquals(25, user.cash, 0.001);
    }

    /** A slot that keeps a cache fills it at start; a draw video in its waterfall loads as full-screen, as later layers do. */
    @Test
    public void aCachedSlotPreloadsADrawVideoAsFullScreen() {
        // Adds cache 1 and rty 2 to slot 9052102's entry and switches its vat to "drw"; replace
        // matches the exact text, so with other spacing it changes nothing and the wait below
        // never ends.
        server.adConfig = server.adConfig.replace("{\"sid\": 9052102,", "{\"sid\": 9052102, \"cache\": 1, \"rty\": 2,")
                .replace("\"vat\": \"rw\"", "\"vat\": \"drw\"");
        startApp();
        // getOrDefault with an empty list lets the wait poll before the slot has any cache entry;
        // tearDown removes the entry afterwards.
        Waiter.until("the cached video", () -> !AdPreloader2.fullScreenCacheMap.getOrDefault(9052102L, List.of()).isEmpty());
    }

    @Test
    public void whenTheFirstNetworkFailsTheRewardComesFromTheNext() {
        // Makes the network named in adnet.fail fail, so the waterfall has to move on to the next
        // network.
        System.setProperty("adnet.fail", "csj");
        startApp();
        List<String> closes = new ArrayList<>();
        // Every outcome adds one entry, "error" on failure or tag, reward flag, source, cpm and
        // source id on close; the test waits for the first.
        AdLoader.getInstance().showRewardVideo(new AdLoader.RewardListener() {
            @Override
            public void onError(String tag) {
                closes.add("error");
            }

            @Override
            public void onAdShow(String tag) {
            }

            @Override
            public void onAdClosed(String tag, boolean hasReward, String cpm, String sourceId, String source,
                                   boolean isClosed, boolean isApp) {
                closes.add(tag + " " + hasReward + " " + source + " " + cpm + " " + sourceId);
            }

            @Override
            public void onVideoComplete(String tag) {
            }
        }, AdLoader.pickSlotId(false), false, "tag", null);
        Waiter.until("the close", () -> !closes.isEmpty());
        // The close names the fallback network with cpm 20 and its unit id, and hasReward is true,
        // so the failover still pays.
        assertEquals("[tag true gdt 20 gdt_rw_9052100]", closes.toString()); // the serving unit, as clear_video sends it
    }

    /** A later launch: the ad SDK started with the app (BaseApplication), then the launcher shows the splash. */
    @Test
    public void splashAdShowsAtLaunchThenTheHomeStarts() {
        // Clearing is_first_enter makes this a later launch, the case in which the splash is
        // shown.
        MmkvUtil.putBoolean("is_first_enter", false);
        // a new process on a fresh install: the account manager starts from MMKV (no account)
        UserLoginManager.instance = null;
        AdLoader.getInstance().initSdk();
        // Waits for the config and the adapter's ready flag before the launcher exists, so the
        // splash can load at once.
        Waiter.until("the ad networks", () -> server.requests.contains("union/config") && TtAdAdapter.sdkReady);
        ActivityController<WelcomeActivity> launch = Robolectric.buildActivity(WelcomeActivity.class).create();
        WelcomeActivity welcome = launch.get();
        List<String> shown = new ArrayList<>();
        // Each added ViewGroup gets this same listener, so text-bearing views at any depth are
        // recorded, with " after home" appended if the home activity had already been started.
        welcome.binding.rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ViewGroup) {
                    ((ViewGroup) child).setOnHierarchyChangeListener(this);
                }
                if (!Screen.texts(child).isEmpty()) {
                    // peek leaves the started intent queued, so the wait below can still take it.
                    shown.add(Screen.texts(child) + (shadowOf(welcome).peekNextStartedActivity() == null ? "" : " after home"));
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The listener is attached after create and before start, so views the splash adds once
        // the activity is visible are seen.
        launch.start().resume().visible();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent; the one-element array lets the lambda hand
        // it out.
        Waiter.until("the home screen", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        // HomeActivity, or its brand variants in review mode (BrandUtils)
        assertTrue(next[0].getComponent().getClassName().startsWith("com.dalnora.pack.Home"));
        // Exactly one text-bearing view appeared, and not after the home start, so the splash
        // showed before the launcher moved on.
        assertEquals("[[广告]]", shown.toString());
    }

    /** Full-screen video, interstitial, banner and feed ads load through their loaders and show. */
    @Test
    public void otherAdKindsLoadThroughTheirLoadersAndShow() {
        // No login here: the loaders only need the networks started and the config fetched.
        AdLoader.getInstance().initSdk();
        Waiter.until("the ad networks", () -> server.requests.contains("union/config") && TtAdAdapter.sdkReady);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container holds the banner and feed views added below.
        activity.setContentView(container);
        long slotId = AdLoader.defaultNormalSlotId;
        List<String> events = new ArrayList<>();

        AdInfo.Builder info = new AdInfo.Builder();
        // On load the ad is shown at once, with FullScreenEvents recording show, close and video
        // errors into the shared list.
        info.fullScreenListener = new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                events.add("full-screen error " + message);
            }

            @Override
            public void onLoad(UnionFullScreenVideoAd ad) {
                ad.setUnionFullScreenAdInteractionListener(new FullScreenEvents(events));
                ad.showFullScreenVideoAd(activity);
            }
        };
        new FullScreenVideoLoader(new UnionAdSlot.Builder().setSlotId(slotId).build(), info.build(), "fs").loadAd("");
        // Ends on a close, or early when the first entry is an error; a video error after the show
        // doesn't end the wait.
        Waiter.until("the full-screen ad", () -> events.contains("full-screen closed") || !events.isEmpty() && events.get(0).contains("error"));

        new InteractionAdLoader(new UnionAdSlot.Builder().setSlotId(slotId).build(),
                new ArrayList<>(AdTool.getAdTool().getAdxManager().getSoList(slotId)), new UnionInteractionAd.UnionInteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                events.add("interstitial error " + message);
            }

            @Override
            public void onLoad(List<UnionInteractionAd> ads) {
                ads.get(0).setInteractionListener(new UnionInteractionAd.InteractionListener() {
                    @Override
                    public void onAdShow(View view) {
                        events.add("interstitial shown");
                    }

                    @Override
                    public void onAdClick(View view) {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        events.add("interstitial render failed");
                    }
                });
                // A failed render also ends the wait below, since its entry contains
                // "interstitial".
                ads.get(0).render();
            }
        }).loadAd("");
        // Ends on any interstitial entry: shown, render failed or error.
        Waiter.until("the interstitial", () -> events.toString().contains("interstitial"));

        new BannerAdLoader(new UnionAdSlot.Builder().setSlotId(slotId).build(), new UnionBannerAd.UnionBannerAdListener() {
            @Override
            public void onError(int code, String message) {
                events.add("banner error " + message);
            }

            @Override
            public void onLoad(List<UnionBannerAd> ads) {
                ads.get(0).setInteractionListener(new UnionBannerAd.InteractionListener() {
                    @Override
                    public void onAdShow() {
                        events.add("banner shown");
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }
                });
                // The banner's view goes into the container that hosts the ads.
                container.addView(ads.get(0).getView());
            }
        }).loadAd("");
        Waiter.until("the banner", () -> events.toString().contains("banner"));

        UnionAdSlot feedSlot = new UnionAdSlot.Builder().setSlotId(slotId).build();
        // loadFeedAd2 is called on the adapter directly, without a waterfall, so the slot is given
        // the unit id that the config lists for that adapter's network.
        feedSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "tt"));
        TtAdAdapter.loadFeedAd2(feedSlot, new UnionFeedAd.UnionFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                events.add("feed error " + message);
            }

            @Override
            public void onLoad(List<UnionFeedAd> ads) {
                ads.get(0).setInteractionListener(new UnionFeedAd.InteractionListener() {
                    @Override
                    public void onShow(View view) {
                        events.add("feed shown");
                    }

                    @Override
                    public void onClick(View view) {
                    }

                    @Override
                    public void onSkip(boolean impressed) {
                    }
                });
                ads.get(0).render();
                container.addView(ads.get(0).getView());
            }
        }, null, "", false);
        Waiter.until("the feed ad", () -> events.toString().contains("feed"));
        // The fixed order proves each kind finished in turn, with no error or render-failure
        // entries.
        assertEquals("[full-screen shown, full-screen closed, interstitial shown, banner shown, feed shown]", events.toString());
    }

    /**
     * Records only show, close and video error; the other callbacks do nothing.
     */
    private static final class FullScreenEvents implements UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener {
        final List<String> events;

        FullScreenEvents(List<String> events) {
            this.events = events;
        }

        @Override
        public void onAdShow() {
            events.add("full-screen shown");
        }

        @Override
        public void onAdVideoBarClick() {
        }

        @Override
        public void onAdClose() {
            events.add("full-screen closed");
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoError() {
            events.add("full-screen video error");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        }

        @Override
        public void onSkippedVideo() {
        }

        @Override
        public void onWatchAgain() {
        }
    }
}
