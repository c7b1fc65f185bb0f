package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.UnionCustomController;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionConfigBackListener;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The ad jobs through the ad manager AdLoader calls (AdUnionTool.getAdTool().getAdManager()),
 * set up as AdLoader.initSdk does: the configuration comes from the ad server (here a local
 * server answering GET /union/config with the app's asset ad_config.json), the networks are the
 * stand-ins in stubs/ (adnet.fail makes a network's loads fail). The last test drives AdLoader
 * itself when it is compiled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdJobsTest {
    private static final long REWARD_SLOT = 9052100L;
    private static final long SPLASH_SLOT = 9053100L;

    private HttpServer server;
    private Application app;
    private final List<String> configRequests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.clearProperty("adnet.fail");
        final byte[] config = readAsset("ad_config.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/union/config", exchange -> {
            synchronized (configRequests) {
                configRequests.add(exchange.getRequestURI().toString());
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, config.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(config);
            }
        });
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        System.setProperty(RetrofitHttpManager.BACKEND_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        RetrofitHttpManager.init(app);

        AdUnionTool.preInit(app);
        final long[] slots = new long[2];
        final boolean[] failed = {false};
        AdUnionTool.initialize(new AdUnionTool.Builder()
                .setBaseUrl("adserver.example/")
                .setAppKey("tt", "test-device")
                .setDebug(false)
                .setChannel("test")
                .setDeviceId("test-device")
                .setUnionCustomController(new UnionCustomController())
                .setOaid("")
                .setContext(app)
                .build(), new UnionConfigBackListener() {
            @Override
            public void onSuccess(long sidN, long sidF) {
                slots[0] = sidN;
                slots[1] = sidF;
            }

            @Override
            public void onFailed() {
                failed[0] = true;
            }
        });
        waitFor(() -> slots[0] != 0 || failed[0]);
        assertFalse("config request failed", failed[0]);
        assertEquals(REWARD_SLOT, slots[0]);
        assertEquals(9052102L, slots[1]);
        assertTrue(configRequests.get(0).contains("device_id=test-device"));
        // the networks start on the main looper (the stand-ins answer there)
        idle();
    }

    @After
    public void tearDown() {
        System.clearProperty("adnet.fail");
        System.clearProperty(RetrofitHttpManager.BACKEND_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    private byte[] readAsset(String name) throws Exception {
        try (InputStream in = app.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds (10 s at most). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(10);
        }
    }

    /** What a rewarded video told its listeners, in order. */
    private static final class RewardRun implements UnionRewardVideoAd.UnionRewardAdInteractionListener {
        final List<String> events = new ArrayList<>();
        boolean rewarded;

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdVideoBarClick() {
            events.add("click");
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }

        @Override
        public void onVideoComplete() {
            events.add("complete");
        }

        @Override
        public void onVideoError() {
            events.add("error");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, int rewardType, String transId) {
            events.add("reward");
            rewarded = rewardVerify;
        }

        @Override
        public void onSkippedVideo() {
            events.add("skip");
        }

        @Override
        public void onWatchAgain() {
            events.add("again");
        }
    }

    /** Loads a rewarded video for slot as AdLoader.showRewardVideo does; fails on a load error. */
    private UnionRewardVideoAd loadReward(long slot) throws Exception {
        final AtomicReference<UnionRewardVideoAd> loaded = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();
        UnionAdSlot adSlot = new UnionAdSlot.Builder().setSlotId(slot).setIsForce(false).build();
        AdUnionTool.getAdTool().getAdManager().loadUnionVideoAd(adSlot,
                new UnionRewardVideoAd.UnionRewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        error.set(code + ": " + message);
                    }

                    @Override
                    public void onLoad(UnionRewardVideoAd ad) {
                        loaded.set(ad);
                    }
                },
                new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        error.set(code + ": " + message);
                    }

                    @Override
                    public void onLoad(UnionFullScreenVideoAd ad) {
                        error.set("full-screen ad for a rewarded slot");
                    }
                });
        waitFor(() -> loaded.get() != null || error.get() != null);
        assertEquals(null, error.get());
        return loaded.get();
    }

    /** Shows ad over an activity and runs it to its close. */
    private RewardRun watch(UnionRewardVideoAd ad) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final RewardRun run = new RewardRun();
        ad.setUnionRewardAdInteractionListener(run);
        ad.showRewardVideoAd(activity);
        waitFor(() -> run.events.contains("close"));
        return run;
    }

    @Test
    public void rewardedVideoPaysOut() throws Exception {
        UnionRewardVideoAd ad = loadReward(REWARD_SLOT);
        assertEquals("tt", ad.source());
        assertEquals("30", ad.getCpm());
        RewardRun run = watch(ad);
        assertTrue(run.rewarded);
        assertTrue(run.events.toString(), run.events.indexOf("show") < run.events.indexOf("reward"));
        assertTrue(run.events.toString(), run.events.indexOf("reward") < run.events.indexOf("close"));
    }

    @Test
    public void whenTheFirstNetworkFailsTheNextInTheWaterfallServes() throws Exception {
        System.setProperty("adnet.fail", "csj");
        UnionRewardVideoAd ad = loadReward(REWARD_SLOT);
        assertEquals("gdt", ad.source());
        assertEquals("20", ad.getCpm());
        assertTrue(watch(ad).rewarded);
    }

    @Test
    public void splashLoadsAndShows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final AtomicReference<UnionSplashAd> loaded = new AtomicReference<>();
        final List<String> events = new ArrayList<>();
        UnionAdSlot slot = new UnionAdSlot.Builder().setSlotId(SPLASH_SLOT).build();
        long timeout = AdTool.getAdTool().getAdxManager().getSlotTimeout(SPLASH_SLOT);
        assertEquals(3500L, timeout);
        AdUnionTool.getAdTool().getAdManager().loadSplashAd(slot, new UnionSplashAd.UnionSplashAdListener() {
            @Override
            public void onError(int code, String message) {
                events.add("error " + code + " " + message);
            }

            @Override
            public void onLoad(UnionSplashAd ad) {
                loaded.set(ad);
                ad.setInteractionListener(new UnionSplashAd.InteractionListener() {
                    @Override
                    public void onAdClick(View view) {
                        events.add("click");
                    }

                    @Override
                    public void onAdShow(View view) {
                        events.add("show");
                    }

                    @Override
                    public void onAdSkip() {
                        events.add("skip");
                    }

                    @Override
                    public void onAdTimeOver() {
                        events.add("timeover");
                    }
                });
                events.add(ad.render(container) ? "rendered" : "render failed");
            }

            @Override
            public void onTimeout() {
                events.add("timeout");
            }

            @Override
            public boolean isSupportZoomOut() {
                return false;
            }

            @Override
            public void onZoomOut() {
            }
        }, timeout);
        // the splash shows as soon as render attaches it, then ends (its close reaches AdLoader as time-over)
        waitFor(() -> events.contains("timeover") || events.contains("timeout") || events.contains("render failed")
                || (!events.isEmpty() && events.get(0).startsWith("error")));
        assertNotNull(events.toString(), loaded.get());
        assertEquals("tt", loaded.get().source());
        assertEquals("[show, rendered, timeover]", events.toString());
    }

    @Test
    public void adLoaderRewardVideoClosesWithTheReward() throws Exception {
        Class<?> loader;
        Class<?> listenerType;
        try {
            loader = Class.forName("app.ads.AdLoader");
            listenerType = Class.forName("app.ads.AdLoader$RewardListener");
        } catch (ClassNotFoundException | LinkageError e) {
            loader = null;
            listenerType = null;
        }
        Assume.assumeTrue("AdLoader not compiled yet", loader != null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Class<?> tracker = Class.forName("app.util3.ActivityTracker");
        Object trackerInstance = tracker.getMethod("getInstance").invoke(null);
        tracker.getMethod("setActivity", Activity.class).invoke(trackerInstance, activity);
        final List<Object[]> closes = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        Object listener = Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[]{listenerType},
                (proxy, method, args) -> {
                    if ("onAdClosed".equals(method.getName())) {
                        closes.add(args);
                    } else if ("onError".equals(method.getName())) {
                        errors.add((String) args[0]);
                    }
                    return null;
                });
        Object adLoader = loader.getMethod("getInstance").invoke(null);
        loader.getMethod("showRewardVideo", listenerType, int.class, boolean.class, String.class, String.class)
                .invoke(adLoader, listener, (int) REWARD_SLOT, false, "tag", null);
        waitFor(() -> !closes.isEmpty() || !errors.isEmpty());
        assertTrue(errors.toString(), errors.isEmpty());
        Object[] args = closes.get(0);
        assertEquals("tag", args[0]);
        assertEquals(Boolean.TRUE, args[1]);
        assertEquals("30", args[2]);
        assertEquals("tt", args[4]);
    }
}
