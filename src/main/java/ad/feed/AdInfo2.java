package ad.feed;

/**
 * The record kept with every loaded ad: where it came from (slot, network, unit), what it is worth
 * (cpm, bid price), where it sat in the waterfall, how long it stays valid and what happened to
 * it. Adapters fill it when the network returns the ad; holders, caches and the event reporter
 * read it.
 */
public final class AdInfo2 {
    /** The app's slot id. */
    public long slotId;
    /** The network's unit (code) id. */
    public String unitId = "";
    /** The key the loader passed along (its caller's tag). */
    public String key = "";
    /** The network: tt, gdt, ks, ssp (Baidu), noah, smb (Sigmob), op, hw, pdd, adx. */
    public String source = "";
    /** The id the ad's reports carry (clear_video's unitId): the unit that served it. */
    public String id = "";
    /** The network's request id (to tell repeated fills apart). */
    public String requestId = "";

    /** Price in yuan, decimal string ("12.34"). */
    public String cpm = "0";
    /** Price in fen as the network reports it (bidding). */
    public int ecpm;
    public String ecpmLevel = "";
    /** The price sent in a bidding notice and the platform that set it. */
    public String reportCpm = "";
    public String biddingSource = "";

    public String wfSwitch = "";
    public String wfSort = "";
    /** How long the ad stays valid after loading, ms (0: the holder's default). */
    public long validTime;
    /** Load time, ms; reported once with the load, then reset. */
    public long fetchDuration;
    public int reqCount;
    public int rtyCount;
    public boolean isForce;
    public int adOnlineStatus;

    public String appInfo = "";
    public String webInfo = "";
    public int template;
    public float expressWidth;
    public float expressHeight;
    public int screenType;
    /** Layout kind: 0 template, 3 full-screen (click tips shown). */
    public int viewType;
    public int adForm;
    public int proType;

    /** An app-download ad, and the app's package. */
    public boolean isApp;
    public String packageName = "";
    public String title = "";
    public String appName = "";
    public String iconUrl = "";
    public double videoDuration;
    public String transUuid = "";

    /** Seconds the ad waited in the cache before it was shown. */
    public String cacheTime = "";
    public boolean preloaded;
    /** "1" when the user closed the ad before it ended. */
    public String closeFlag = "";
    public String bidFlag = "";
    public String sourceFlag = "";
    public String loadFlag = "";

    public AdInfo2() {
    }

    public AdInfo2(long slotId, String unitId) {
        this.slotId = slotId;
        this.unitId = unitId == null ? "" : unitId;
        this.id = this.unitId;
    }

    /** The network of an SDK ad object, from the SDK's package. */
    public static String platformOf(Object ad) {
        if (ad == null) {
            return "";
        }
        String name = ad.getClass().getName();
        if (name.startsWith("com.bytedance.")) {
            return "tt";
        } else if (name.startsWith("com.qq.e.")) {
            return "gdt";
        } else if (name.startsWith("com.kwad.")) {
            return "ks";
        } else if (name.startsWith("com.baidu.")) {
            return "ssp";
        } else if (name.startsWith("com.noah.")) {
            return "noah";
        } else if (name.startsWith("com.sigmob.")) {
            return "smb";
        } else if (name.startsWith("com.heytap.")) {
            return "op";
        } else if (name.startsWith("com.huawei.")) {
            return "hw";
        } else if (name.startsWith("com.xunmeng.")) {
            return "pdd";
        } else if (name.startsWith("com.lannevel.adx.")) {
            return "adx";
        }
        return "";
    }

    private static AdInfo2 of(long slotId, String unitId, Object ad, int viewType) {
        AdInfo2 info = new AdInfo2(slotId, unitId);
        info.source = platformOf(ad);
        info.viewType = viewType;
        return info;
    }

    public static AdInfo2 createReward(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 createRewardVideo(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 createRewardInfo(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 createSplash(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 createSplashInfo(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 createFeed(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 createNativeFeedInfo(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 createExpressFeedInfo(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 createDraw(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 createBanner(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 createFullScreenInfo(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 3);
    }

    /** A typed ad: viewType 0 template, 3 full screen. */
    public static AdInfo2 createTyped(long slotId, String unitId, int viewType, Object ad) {
        return of(slotId, unitId, ad, viewType);
    }

    public static AdInfo2 createFullScreen(long slotId, String unitId, int viewType, Object ad) {
        return of(slotId, unitId, ad, viewType);
    }

    /** A full-screen (true) or half-screen interstitial. */
    public static AdInfo2 createFullScreen(long slotId, String unitId, Object ad, boolean fullScreen) {
        return of(slotId, unitId, ad, fullScreen ? 3 : 0);
    }

    public static AdInfo2 createExpress(long slotId, String unitId, Object ad, boolean fullScreen) {
        return of(slotId, unitId, ad, fullScreen ? 3 : 0);
    }

    /** A copy of base for one rendered view of a multi-view express load. */
    public static AdInfo2 createRenderedExpress(AdInfo2 base, Object view) {
        AdInfo2 info = base == null ? new AdInfo2() : base.copy();
        if (view != null && (info.source == null || info.source.isEmpty())) {
            info.source = platformOf(view);
        }
        return info;
    }

    public static AdInfo2 fromReward(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 fromFullScreen(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 3);
    }

    public static AdInfo2 fromSplash(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 fromFeed(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 fromDraw(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public static AdInfo2 fromInterstitial(long slotId, String unitId, Object ad) {
        return of(slotId, unitId, ad, 0);
    }

    public AdInfo2 copy() {
        AdInfo2 c = new AdInfo2(slotId, unitId);
        c.key = key;
        c.source = source;
        c.id = id;
        c.requestId = requestId;
        c.cpm = cpm;
        c.ecpm = ecpm;
        c.ecpmLevel = ecpmLevel;
        c.wfSwitch = wfSwitch;
        c.wfSort = wfSort;
        c.validTime = validTime;
        c.reqCount = reqCount;
        c.rtyCount = rtyCount;
        c.isForce = isForce;
        c.adOnlineStatus = adOnlineStatus;
        c.appInfo = appInfo;
        c.webInfo = webInfo;
        c.template = template;
        c.expressWidth = expressWidth;
        c.expressHeight = expressHeight;
        c.screenType = screenType;
        c.viewType = viewType;
        c.reportCpm = reportCpm;
        c.biddingSource = biddingSource;
        c.adForm = adForm;
        c.proType = proType;
        c.isApp = isApp;
        c.packageName = packageName;
        c.title = title;
        c.appName = appName;
        c.iconUrl = iconUrl;
        c.videoDuration = videoDuration;
        c.transUuid = transUuid;
        c.cacheTime = cacheTime;
        c.preloaded = preloaded;
        c.closeFlag = closeFlag;
        c.bidFlag = bidFlag;
        c.sourceFlag = sourceFlag;
        c.loadFlag = loadFlag;
        return c;
    }

    @Override
    public String toString() {
        return "AdInfo2{slotId=" + slotId + ", source=" + source + ", unitId=" + unitId + ", cpm=" + cpm
                + ", ecpm=" + ecpm + ", wfSort=" + wfSort + ", wfSwitch=" + wfSwitch + ", key=" + key + "}";
    }
}
