/*
 * Stand-in for the game's backend (the real server is not available): a small HTTP server on
 * localhost, on com.sun.net.httpserver, answering every path the app posts to with JSON in the
 * shape of the app's entity classes ({code, message, ecp, data}, code 1 = success). It keeps one
 * account per device (tourist) or WeChat user (the open id that the WeChat stand-in gives for a
 * sign-in's code: WXAPIFactory.openIdOf), found again by the "yid" cookie / query param that
 * the HTTP client adds; levels, progress, balances, draws and withdrawals follow the requests.
 * business_data is read as plain JSON or, when encrypted, through com.appbox.baseutils.AesUtils.
 * The ad server's paths (union/config, report/event), the risk SDK's sdk/config, the install SDK's
 * device registration, the SLS log producer's logs (kept in slsLogs) and the web pages are answered too.
 * start() sets the system property app.backend.url, which sends the app's placeholder hosts here.
 */
package server;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public class BackendServer {

    /** Song titles the questions are built from. */
    static final String[] SONGS = {"月亮代表我的心", "甜蜜蜜", "青花瓷", "稻香", "晴天", "小幸运", "后来", "十年",
            "童话", "平凡之路", "演员", "告白气球", "成都", "光年之外", "起风了", "夜曲", "七里香", "红豆", "传奇",
            "朋友", "同桌的你", "吻别", "海阔天空", "真的爱你", "体面", "隐形的翅膀", "孤勇者", "漠河舞厅"};
    static final String[] NAMES = {"小雨", "阿杰", "青青", "大海", "木子", "星辰", "乐乐", "老王", "安然", "小鹿"};
    /** Cash withdrawal targets (WxWithActivity): levels passed, sign-in days, active level. */
    static final int[] CASH_PASS = {1, 3, 6, 10, 15, 20, 30, 50};
    static final int[] CASH_SIGN = {0, 0, 0, 0, 0, 0, 3, 7};
    static final int[] CASH_ACTIVE = {0, 0, 0, 0, 0, 0, 5, 10};
    /** Gold withdrawal tiers (HbWithActivity): amount (fen), levels passed, sign-in days, active level. */
    static final int[] GOLD_AMOUNT = {30, 100, 300, 500, 1000, 2000};
    static final int[] GOLD_GRADE = {1, 3, 8, 15, 25, 40};
    static final int[] GOLD_SIGN = {0, 0, 2, 3, 5, 7};
    static final int[] GOLD_LEVEL = {0, 0, 0, 2, 3, 5};
    /** Grade rewards (guess-grade list): levels passed needed and cash (fen). */
    static final int[] GRADE_LEVEL = {2, 5, 10, 15, 20, 30, 40, 50};
    static final int[] GRADE_CASH = {50, 80, 120, 200, 300, 500, 800, 1000};
    static final int LEVEL_CASH_LIMIT = 3000;
    static final int DRAWS_PER_DAY = 8;
    static final int ANSWERS_PER_DRAW = 3;
    static final int ADS_PER_ACTIVE_LEVEL = 5;
    static final int MIN_CASH_WITHDRAW = 10;
    static final int RATIO_STEP = 3;
    /** Levels passed that unlock assistant 1, 2, 3, 4. */
    static final int[] ASSISTANT_LIMITS = {0, 5, 15, 30};
    /** The app's web pages (behaviors/info's url_conf) and their titles. */
    static final Map<String, String> WEB_PAGES = Map.of("web/user.html", "用户协议", "web/privacy.html", "隐私政策",
            "web/cancel.html", "账号注销", "web/help.html", "常见问题");

    /** One account. Amounts are in fen (1/100 yuan), as the app counts them. */
    public static final class User {
        public final String id;
        public final String yid;
        public final int number;
        public String deviceId;
        public String wechatOpenId;
        /** A banned account's logins are refused with code -6666. */
        public boolean banned;
        public String nickname = "";
        public boolean tourist = true;
        /** progress = right answers in the current level; finishNum = levels passed. */
        public int level = 1, progress, answers, rightAnswers, finishNum, adsWatched, speedVideos;
        public int recoSwitch = 1, turntableRed, drawsToday;
        public double cash, gold, levelCash, pendingPassReward, pendingAnswerReward, pendingRevive, lastReward;
        public final Set<String> signDays = new LinkedHashSet<>();
        public final Set<Integer> assistants = new LinkedHashSet<>(Collections.singleton(1));
        public final Set<String> gradeClaimed = new LinkedHashSet<>();
        public final Set<String> tiersDone = new LinkedHashSet<>();
        /** Cash targets applied for whose payout waits (review or sign-in/level), with the amount held. */
        public final Map<String, Double> held = new LinkedHashMap<>();
        public final List<Map<String, Object>> records = new ArrayList<>();
        List<Map<String, Object>> prizes;
        String prizeDay = "";
        int songNow, songNext;
        final String createTime = now();

        User(int number, String id, String yid) {
            this.number = number;
            this.id = id;
            this.yid = yid;
        }

        public String name() {
            return nickname.isEmpty() ? "游客" + id.substring(id.length() - 4) : nickname;
        }

        public int activeLevel() {
            return 1 + adsWatched / ADS_PER_ACTIVE_LEVEL;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final byte[] MP3 = silentMp3();

    private final HttpServer http;
    /** The ad server's configuration (union/config): the app's asset ad_config.json, as start() read it. */
    public volatile String adConfig = "";
    private final String baseUrl;
    private final Random random = new Random();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> byYid = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, User> byWechat = new HashMap<>();
    /** Device ids of install/device_register, by the cdid and package a registration carries. */
    private final Map<String, String> deviceIds = new HashMap<>();
    private final Set<String> activatedDevices = new LinkedHashSet<>();
    private final Map<String, Integer> failures = new HashMap<>();
    /** Paths asked so far, in order (for tests). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Agreement URLs and shumeng ids reported (agreement_report, shumeng_report). */
    public final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    /** Sent as config's is_encrypt: whether the app encrypts business_data. */
    public volatile boolean encrypted = true;
    /** app_update's answer: "none", "suggest" or "force". */
    public volatile String updateMode = "none";
    /** The risk SDK's config (sdk/config, ConfigBean): switches and the server notice. */
    public volatile boolean ysdkFlag, forbidScreen, forbidRedEnvelope, reqPermFlag, locationFlag;
    public volatile boolean smFlag = true, hsFlag = true;
    public volatile String noticeContent = "", label = "";
    /** Seconds the notice stays up (0: it shows only the exit button); per_dialog_delay likewise seconds. */
    public volatile long noticeDelay, perDialogDelay;
    /** Event batches that the app log engine sent (applog/collect), as posted. */
    public final List<String> appLogBatches = Collections.synchronizedList(new ArrayList<>());
    /** Device ids handed out by install/device_register, one per registration. */
    public final List<String> registeredDevices = Collections.synchronizedList(new ArrayList<>());
    /** Logs the SLS log producer posted (logstores/<logstore>/track), each as its key-value contents. */
    public final List<JsonObject> slsLogs = Collections.synchronizedList(new ArrayList<>());
    /** is_reviewer in config and behaviors/info: 1 puts the app in review mode. */
    public volatile int reviewer;
    /** When set, lucky draws land only on open prizes of this reward_type ("envelope", "cash", "cash_out"). */
    public volatile String drawType;

    private BackendServer(HttpServer http) {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts on a free localhost port and points app.backend.url at it. */
    public static BackendServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer server = new BackendServer(http);
        try (InputStream in = app.android.AppContextHolder.getContext().getAssets().open("ad_config.json")) {
            server.adConfig = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        http.createContext("/", server::handle);
        http.start();
        System.setProperty(RetrofitHttpManager.BACKEND_URL_PROPERTY, server.baseUrl);
        return server;
    }

    public void stop() {
        http.stop(0);
        if (baseUrl.equals(System.getProperty(RetrofitHttpManager.BACKEND_URL_PROPERTY))) {
            System.clearProperty(RetrofitHttpManager.BACKEND_URL_PROPERTY);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The next request to path (e.g. "game/clear_submit") answers HTTP 500. */
    public synchronized void failNext(String path) {
        failures.merge(strip(path), 1, Integer::sum);
    }

    /** The account with this user id or yid, or null. */
    public synchronized User user(String idOrYid) {
        for (User u : users) {
            if (u.id.equals(idOrYid) || u.yid.equals(idOrYid)) {
                return u;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        String path = strip(ex.getRequestURI().getPath());
        requests.add(path);
        try {
            synchronized (this) {
                if (failures.getOrDefault(path, 0) > 0) {
                    failures.merge(path, -1, Integer::sum);
                    send(ex, 500, "text/plain", "injected failure".getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("download/")) {
                    // the app update's package (placeholder bytes: nothing installs it here)
                    send(ex, 200, "application/vnd.android.package-archive", "PK".getBytes(StandardCharsets.UTF_8));
                } else if (WEB_PAGES.containsKey(path)) {
                    String title = WEB_PAGES.get(path);
                    send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                            + "</title></head><body><h1>" + title + "</h1><p>" + title + "的内容。</p></body></html>").getBytes(StandardCharsets.UTF_8));
                } else if (path.endsWith(".mp3") || path.endsWith(".png")) {
                    send(ex, 200, path.endsWith(".mp3") ? "audio/mpeg" : "image/png", path.endsWith(".mp3") ? MP3 : PNG);
                } else {
                    Object answer = route(path, new Req(ex));
                    send(ex, answer == null ? 404 : 200, answer == null ? "text/plain" : "application/json; charset=utf-8",
                            (answer == null ? "no such path: " + path : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: query + form params, cookies, and the business_data JSON. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        JsonObject biz = new JsonObject();
        boolean bizUnreadable;
        String body = "";

        Req(HttpExchange ex) throws IOException {
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equals(ex.getRequestMethod())) {
                InputStream in = ex.getRequestBody();
                if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                    in = new GZIPInputStream(in);
                }
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!body.startsWith("{")) {
                    parseForm(body, params);
                }
            }
            for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) {
                        cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                    }
                }
            }
            String data = params.get("business_data");
            if (data != null && !data.trim().isEmpty()) {
                String json = data.trim().startsWith("{") ? data : AesUtils.decrypt(data.trim());
                try {
                    biz = JsonParser.parseString(json).getAsJsonObject();
                } catch (RuntimeException e) {
                    bizUnreadable = true;
                }
            }
        }

        String yid() {
            String yid = params.get("yid");
            return yid != null ? yid : cookies.get("yid");
        }

        String str(String key, String def) {
            JsonElement e = biz.get(key);
            return e == null || e.isJsonNull() ? def : e.getAsString();
        }

        int integer(String key, int def) {
            try {
                return Integer.parseInt(str(key, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean bool(String key) {
            String v = str(key, "false");
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }
    }

    // ---------------------------------------------------------------- routing

    private Object route(String path, Req r) {
        if (r.bizUnreadable) {
            return fail(-1, "business_data 无法解析");
        }
        switch (path) {
            case "config": return config(r);
            case "sdk/config": return sdkConfig();
            case "union/config": return adConfig();
            case "report/event": return map("code", 0);
            case "agreement_report":
                reports.add(r.str("url", ""));
                return ok(map("url", r.str("url", "")));
            case "shumeng_report":
                reports.add(r.str("did", ""));
                return ok(map("did", r.str("did", "")));
            case "login/tourists_submit": return touristLogin(r);
            case "login/wechat_submit": return wechatLogin(r);
            case "app_update": return appUpdate(r);
            case "behaviors/scroll_msg": return ok(map("dm_info", payoutMessages(8, false)));
            case "behaviors/big_scroll_msg": return ok(map("dm_info", payoutMessages(5, true)));
            case "chat/msg_pop": return chat(r);
            case "applog/collect":
                appLogBatches.add(r.body);
                return map("message", "success");
            case "install/device_register":
                JsonObject device = JsonParser.parseString(r.body).getAsJsonObject();
                String did = deviceIds.computeIfAbsent(device.get("cdid") + "/" + device.get("package"),
                        key -> String.valueOf(1000000 + deviceIds.size()));
                registeredDevices.add(did);
                return map("device_id", did, "install_id", String.valueOf(2000000 + registeredDevices.size()));
            default: break;
        }
        if (path.startsWith("logstores/")) {
            for (JsonElement log : JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("__logs__")) {
                slsLogs.add(log.getAsJsonObject());
            }
            return map();
        }
        User u = byYid.get(String.valueOf(r.yid()));
        if (!knownPath(path)) {
            return null;
        }
        if (u == null) {
            return fail(-1, "登录已失效，请重新登录");
        }
        u.signDays.add(today());
        switch (path) {
            case "login/auto_submit": return ok(account(u));
            case "login/tourists_bind_wechat": return bindWechat(u, r);
            case "behaviors/info": return ok(info(u));
            case "behaviors/reco_switch":
                u.recoSwitch = r.integer("reco_switch", u.recoSwitch);
                return ok(map("reco_switch", u.recoSwitch));
            case "game/start_game": return ok(startGame(u));
            case "game/clear_submit": return ok(submitAnswer(u, r.integer("is_right", 0) == 1));
            case "game/clear_video": return clearVideo(u, r);
            case "game/only_reward": return onlyReward(u, r.integer("type", 0));
            case "task/turntable_info": return ok(turntableInfo(u));
            case "task/lucky_draw": return luckyDraw(u);
            case "extract/cash_extract_info": return ok(map("cash_balance", u.cash, "info", cashTiers(u)));
            case "extract/gold_extract_info": return ok(goldPage(u));
            case "extract/cash_extract": return withdraw(u, r.str("tx_id", ""));
            case "extract/extract_cash_record":
                List<Map<String, Object>> records = new ArrayList<>(u.records);
                Collections.reverse(records);
                return ok(map("info", records));
            case "extract/level_extract_info": return ok(gradePage(u));
            case "extract/receive_level_reward": return receiveGrade(u, r.str("level_id", ""));
            default: return null;
        }
    }

    private static boolean knownPath(String path) {
        return path.startsWith("login/") || path.startsWith("behaviors/") || path.startsWith("game/")
                || path.startsWith("task/") || path.startsWith("extract/");
    }

    // ---------------------------------------------------------------- config, login, account

    private Object config(Req r) {
        String device = r.params.get("device_id");
        boolean firstActivation = device != null && activatedDevices.add(device);
        User u = byYid.get(String.valueOf(r.yid()));
        int firstSong = u != null ? u.songNow : firstSongFor(device);
        return ok(map("is_encrypt", encrypted, "peaking_city", false, "is_reviewer", reviewer,
                "first_song", songUrl(firstSong), "config_data", map("activate", firstActivation)));
    }

    /** The risk SDK's answer: data is the config JSON, encrypted as c.l.o.AesUtils reads it. */
    private Object sdkConfig() {
        String json = GSON.toJson(map("ysdk_flag", ysdkFlag, "forbid_screen", forbidScreen,
                "forbid_red_envelope", forbidRedEnvelope, "sm_flag", smFlag, "hs_flag", hsFlag,
                "req_perm_flag", reqPermFlag, "location_flag", locationFlag, "per_dialog_delay", perDialogDelay,
                "notice_content", noticeContent, "notice_delay", noticeDelay, "label", label));
        try {
            return map("code", 1, "message", "", "data", c.l.o.AesUtils.encrypt(json));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Object touristLogin(Req r) {
        String device = r.params.get("device_id");
        // an unknown device (or none given) gets a new account
        User u = device == null ? null : byDevice.get(device);
        if (u == null) {
            u = newUser(device);
            byDevice.put(String.valueOf(device), u);
        }
        if (u.banned) {
            return fail(-6666, "该账号已被封禁");
        }
        u.signDays.add(today());
        return ok(account(u));
    }

    private Object wechatLogin(Req r) {
        String openId = WXAPIFactory.openIdOf(r.str("wechat_code", ""));
        if (openId == null) {
            return fail(0, "微信授权失败");
        }
        User u = byWechat.get(openId);
        boolean register = u == null;
        if (register) {
            u = newUser(r.params.get("device_id"));
            bind(u, openId);
        } else if (u.banned) {
            return fail(-6666, "该账号已被封禁");
        }
        u.signDays.add(today());
        return ok(put(account(u), "wechat_register", register));
    }

    private Object bindWechat(User u, Req r) {
        String openId = WXAPIFactory.openIdOf(r.str("wechat_code", ""));
        if (openId == null) {
            return fail(0, "微信授权失败");
        }
        User owner = byWechat.get(openId);
        if (owner != null && owner != u) {
            // the WeChat account already has its own user: the app switches to it
            return result(8888, "该微信已绑定其他账号", map("headimgurl", avatar(owner.number),
                    "user", map("yid", owner.yid, "_id", owner.id, "nick_name", owner.name())));
        }
        bind(u, openId);
        return ok(account(u));
    }

    private void bind(User u, String openId) {
        u.tourist = false;
        u.wechatOpenId = openId;
        u.nickname = u.nickname.isEmpty() ? "微信用户" + u.id.substring(u.id.length() - 4) : u.nickname;
        byWechat.put(openId, u);
    }

    private User newUser(String device) {
        int n = users.size() + 1;
        String id = String.format(Locale.US, "u%06d", 100000 + n * 7919 % 900000);
        String yid = Long.toHexString(random.nextLong() | Long.MIN_VALUE) + Integer.toHexString(n);
        User u = new User(n, id, yid);
        u.deviceId = device;
        u.songNow = firstSongFor(device);
        u.songNext = otherSong(u.songNow);
        users.add(u);
        byYid.put(yid, u);
        return u;
    }

    private Map<String, Object> account(User u) {
        return map("yid", u.yid, "user_id", u.id, "user_name", u.name(), "nickname", u.name(),
                "headimgurl", avatar(u.number), "is_tourist", u.tourist);
    }

    private Map<String, Object> info(User u) {
        return put(balances(u), "game_level", u.level, "new_reward", 2000, "new_reward_flag", u.finishNum == 0 ? 1 : 0,
                "finishNum", u.finishNum, "right_xc_count", u.rightAnswers, "active_level", u.activeLevel(),
                "active_level_video_count", adProgress(u), "big_scroll_xc_count", 9, "turntable_pop", turntablePop(u),
                "js_video_count", u.speedVideos, "turntable_red", u.turntableRed, "headimgurl", avatar(u.number),
                "nickname", u.name(), "gender", "", "create_time", u.createTime, "reco_switch", u.recoSwitch,
                "is_tourists", u.tourist, "is_reviewer", reviewer, "question_info", Collections.emptyList(),
                "des_list", Arrays.asList("快速提现", "官方微信", "红包福利"),
                "ab_info", map("js_ab", "s1", "tx_ab", "s1", "dcpc_ab", u.number % 2 == 1 ? "s0" : "s2"),
                "url_conf", map("user_agreement_url", baseUrl + "web/user.html", "privacy_agreement_url",
                        baseUrl + "web/privacy.html", "cancel_url", baseUrl + "web/cancel.html", "help_url", baseUrl + "web/help.html"),
                "conf_info", map("parameter_conf", map("speed_limit", map("para_value", "5"), "bubble_level", map("para_value", "3"),
                        "accelerate_num", map("para_value", "5"), "accelerate_cash", map("para_value", "50"),
                        "accelerate_envelope_show", map("para_value", "100"), "song_cash_show", map("para_value", "30"),
                        "guess_envelope_show", map("para_value", "100"), "pass_envelope_show", map("para_value", "200"),
                        "merge_cash_1", map("para_value", "60"), "merge_cash_2", map("para_value", "70"),
                        "progress_cash", map("para_value", "80")),
                        "xzl_conf", assistantConf(), "xzl_list", new ArrayList<>(u.assistants)));
    }

    // ---------------------------------------------------------------- game

    private Map<String, Object> startGame(User u) {
        return put(balances(u), "game_level", u.level, "level", u.activeLevel(), "current_level_xc_count", u.progress,
                "is_extract", u.records.isEmpty() ? 0 : 1, "level_cash_reward", passReward(u.level),
                "red_dot_flag", u.turntableRed > 0 ? 1 : 0, "success_count", u.finishNum,
                "tg_progress_info", map("current", u.progress, "need", need(u.level)),
                "profile", map("cash_ad", 0, "cash_num", u.records.size(), "right_num", u.rightAnswers,
                        "right_cash_num", u.rightAnswers, "song_info", map("current_song_info", song(u.songNow),
                                "next_song_info", song(u.songNext))));
    }

    private Map<String, Object> submitAnswer(User u, boolean right) {
        int before = u.progress, levelBefore = u.level, need = need(u.level);
        int speedCash = 0, speedGold = 0, guessReward = 0, tgReward = 0, newAssistant = 0;
        int answerCash = 5 + random.nextInt(26);
        boolean passed = false, popup = false;
        u.answers++;
        // a wrong answer's revive video (clear_video type 4) pays what the right one would have
        u.pendingRevive = right ? 0 : answerCash;
        if (right) {
            u.rightAnswers++;
            u.progress++;
            speedCash = answerCash;
            speedGold = u.level >= 3 ? 10 + random.nextInt(41) : 0;
            credit(u, speedCash, speedGold);
            if (u.rightAnswers % ANSWERS_PER_DRAW == 0 && u.turntableRed + drawsToday(u) < DRAWS_PER_DAY) {
                u.turntableRed++;
            }
            if (u.progress >= need) {
                passed = true;
                tgReward = passReward(u.level);
                // levels 1 and 2 (the new-user guide) pay it with this answer; later ones wait for
                // game/only_reward or the video (clear_video type 1)
                if (u.level <= 2) {
                    credit(u, tgReward, 0);
                } else {
                    u.pendingPassReward = tgReward;
                }
                u.finishNum++;
                u.level++;
                u.progress = 0;
                for (int i = 1; i < ASSISTANT_LIMITS.length; i++) {
                    newAssistant = u.finishNum == ASSISTANT_LIMITS[i] ? i + 1 : newAssistant;
                }
                if (newAssistant > 0) {
                    u.assistants.add(newAssistant); // unlocked by the levels passed
                }
            } else if (u.rightAnswers % 3 == 0) {
                popup = true;
                guessReward = 30 + random.nextInt(71);
                u.pendingAnswerReward = guessReward;
            }
        }
        u.songNow = u.songNext;
        u.songNext = otherSong(u.songNow);
        Map<String, Object> d = put(balances(u), "is_tg", passed ? 1 : 0, "level", u.level, "xc_count", u.answers,
                "right_xc_count", u.rightAnswers, "current_level_xc_count", before, "xc_count_popup_flag", popup ? 1 : 0,
                "xc_step_force_flag", 0, "next_song_info", song(u.songNext),
                "tg_progress_info", passed ? map("current", need, "need", need) : map("current", u.progress, "need", need),
                "speed_cash_reward", speedCash, "speed_gold_reward", speedGold, "add_cash_reward", speedCash,
                "guess_reward", guessReward, "tg_reward", tgReward, "only_reward", passed ? tgReward : guessReward,
                "gold_reward", speedGold, "zl_gold_reward", 0, "finishNum", u.finishNum, "active_level", u.activeLevel(),
                "active_level_video_count", adProgress(u), "js_video_count", u.speedVideos, "turntable_pop", turntablePop(u),
                "turntable_red", u.turntableRed, "assistant_level_flag", newAssistant, "attenuation_flag", 0,
                "extract_status", extractStatus(u), "is_extract", u.records.isEmpty() ? 0 : 1,
                "red_dot_flag", u.turntableRed > 0 ? 1 : 0);
        if (!ratio(levelBefore).equals(ratio(u.level))) {
            // a new withdrawal ratio is unlocked: the app shows it once
            d.put("tx_ratio", map("old_tx_ratio", ratio(levelBefore), "new_tx_ratio", ratio(u.level),
                    "next_tx_ratio", ratio(u.level + RATIO_STEP), "surplus_success_count", RATIO_STEP));
        }
        return d;
    }

    /** A watched rewarded video: type 1 pass, 2 answer, 3 double, 4 revive, 5 red packet, 7 assistant, 8 speed-up. */
    private Object clearVideo(User u, Req r) {
        if (!r.bool("is_over")) {
            return fail(0, "视频未看完，无法领取奖励");
        }
        u.adsWatched++;
        int type = r.integer("video_type", 0);
        // pass and answer rewards are doubled by the video; 3 repeats the last reward; 4 pays the missed answer
        double cash = type == 1 || type == 2 ? 2 * takePending(u, type) : type == 3 ? u.lastReward
                : type == 4 ? takePending(u, type) : type == 8 ? 20 + random.nextInt(41) : 0;
        double gold = type == 5 ? 50 + random.nextInt(151) : 0;
        if (type == 7) {
            u.assistants.add(r.integer("xzl_id", 1));
        } else if (type == 8) {
            u.speedVideos++;
        }
        credit(u, cash, gold);
        return ok(put(balances(u), "cash_reward", cash, "gold_reward", gold, "js_video_count", u.speedVideos));
    }

    /** The pending pass (type 1) or answer (type 2) reward, without a video. */
    private Object onlyReward(User u, int type) {
        double cash = takePending(u, type);
        credit(u, cash, 0);
        return ok(put(balances(u), "reward", cash, "gold_reward", 0));
    }

    /** Hands out (once) the reward waiting for a passed level (type 1), a right answer (type 2) or a revive (type 4). */
    private static double takePending(User u, int type) {
        double cash = type == 1 ? u.pendingPassReward : type == 2 ? u.pendingAnswerReward : type == 4 ? u.pendingRevive : 0;
        u.pendingPassReward = type == 1 ? 0 : u.pendingPassReward;
        u.pendingAnswerReward = type == 2 ? 0 : u.pendingAnswerReward;
        u.pendingRevive = type == 4 ? 0 : u.pendingRevive;
        return cash;
    }

    // ---------------------------------------------------------------- lucky draw

    private Map<String, Object> turntableInfo(User u) {
        return put(balances(u), "cash_amount_menkan_flag", u.cash >= MIN_CASH_WITHDRAW ? 1 : 0,
                "turntable_limit", turntableLimit(u), "turntable_red", u.turntableRed, "attenuation_flag", 0,
                "draw_list", prizes(u));
    }

    private Object luckyDraw(User u) {
        if (u.turntableRed <= 0) {
            return fail(0, "暂无抽奖次数，继续闯关可获得");
        }
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> prize : prizes(u)) {
            if (!Integer.valueOf(2).equals(drawInfo(prize).get("status"))
                    && (drawType == null || drawType.equals(drawInfo(prize).get("reward_type")))) {
                open.add(prize);
            }
        }
        if (open.isEmpty()) {
            open.addAll(prizes(u));
        }
        Map<String, Object> prize = open.get(random.nextInt(open.size()));
        Map<String, Object> info = drawInfo(prize);
        info.put("status", 2);
        u.turntableRed--;
        u.drawsToday++;
        String type = (String) info.get("reward_type");
        int num = (Integer) info.get("reward_num");
        credit(u, "envelope".equals(type) ? 0 : num, "envelope".equals(type) ? num : 0);
        return ok(put(balances(u), "draw_info", map("id", prize.get("id"), "reward_type", type, "reward_num", num,
                "cup_need", ANSWERS_PER_DRAW), "turntable_limit", turntableLimit(u), "turntable_red", u.turntableRed,
                "attenuation_flag", 0, "turntable_pop", turntablePop(u), "turntable_bubble", yuan(u.cash)));
    }

    /** Today's eight prizes of the user (kept for the day, so the wheel and the draw agree). */
    private List<Map<String, Object>> prizes(User u) {
        if (u.prizes == null || !u.prizeDay.equals(today())) {
            u.drawsToday = u.prizeDay.equals(today()) ? u.drawsToday : 0;
            u.prizeDay = today();
            u.prizes = new ArrayList<>();
            String[] types = {"envelope", "envelope", "envelope", "envelope", "envelope", "cash", "cash", "cash_out"};
            for (int i = 0; i < types.length; i++) {
                int num = "envelope".equals(types[i]) ? 20 + random.nextInt(181)
                        : "cash".equals(types[i]) ? 10 + random.nextInt(41) : 30 + random.nextInt(71);
                u.prizes.add(map("id", i + 1, "draw_info", map("reward_type", types[i], "reward_num", num,
                        "status", 0, "cup_need", ANSWERS_PER_DRAW, "first_need_level", 1, "other_need_level", 1,
                        "first_reward_num", num, "other_reward_num", num)));
            }
        }
        return u.prizes;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> drawInfo(Map<String, Object> prize) {
        return (Map<String, Object>) prize.get("draw_info");
    }

    private int drawsToday(User u) {
        prizes(u);
        return u.drawsToday;
    }

    private Map<String, Object> turntableLimit(User u) {
        return map("turntable_is_last", drawsToday(u) + u.turntableRed >= DRAWS_PER_DAY ? 1 : 0,
                "current_count", u.rightAnswers % ANSWERS_PER_DRAW, "cup_need", ANSWERS_PER_DRAW);
    }

    // ---------------------------------------------------------------- withdrawals

    private List<Map<String, Object>> cashTiers(User u) {
        settleHeld(u);
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (int i = 0; i < CASH_PASS.length; i++) {
            String id = String.valueOf(i + 1);
            tiers.add(map("id", i + 1, "amount", u.held.getOrDefault(id, u.cash), "cash", u.cash,
                    "status", u.tiersDone.contains(id) ? 1 : u.held.containsKey(id) ? 2 : 0,
                    "pass_num", u.finishNum, "pass_num_limit", CASH_PASS[i],
                    "sign", u.signDays.size(), "sign_limit", CASH_SIGN[i], "sign_pass", u.progress, "sign_pass_limit", 3,
                    "active_level", u.activeLevel(), "active_level_limit", CASH_ACTIVE[i], "ad_num", u.adsWatched,
                    "order_num", u.records.size(), "target_6_success_count", u.finishNum, "target_num_limit", CASH_PASS[5],
                    "active_level_video_count", adProgress(u)));
        }
        return tiers;
    }

    private Map<String, Object> goldPage(User u) {
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (int i = 0; i < GOLD_AMOUNT.length; i++) {
            tiers.add(map("tx_id", "g" + (i + 1), "amount", GOLD_AMOUNT[i], "title", yuan(GOLD_AMOUNT[i]) + "元",
                    "grade", GOLD_GRADE[i], "sign_limit", GOLD_SIGN[i], "sign_pass_limit", 3, "user_grade", GOLD_LEVEL[i],
                    "state", u.tiersDone.contains("g" + (i + 1)) ? 1 : 0, "withdraw_limit", GOLD_AMOUNT[i],
                    "withdraw_percent", Math.min(1.0, u.gold / GOLD_AMOUNT[i])));
        }
        return map("gold_balance", u.gold, "info", tiers, "extract_count", goldWithdrawals(u),
                "level", u.activeLevel(), "sign_days", u.signDays.size(), "success_count", u.finishNum,
                "today_sign_success_count", u.progress, "xc_level", u.activeLevel(),
                "step_xc_count", u.adsWatched % ADS_PER_ACTIVE_LEVEL, "xc_level_need_xc_count", ADS_PER_ACTIVE_LEVEL);
    }

    /** tx_id "gN" takes gold tier N; a number N takes the whole cash balance for cash target N. */
    private Object withdraw(User u, String txId) {
        boolean gold = txId.startsWith("g");
        int i = gold ? index(txId.substring(1), GOLD_AMOUNT.length) : index(txId, CASH_PASS.length);
        // The game screen's withdraw dialog sends the game level: a number that names no reached
        // cash target takes the first reached one.
        if (!gold && reachedCashTarget(u) >= 0 && (i < 0 || u.tiersDone.contains(txId) || u.held.containsKey(txId) || u.finishNum < CASH_PASS[i])) {
            i = reachedCashTarget(u);
            txId = String.valueOf(i + 1);
        }
        if (i < 0 || u.tiersDone.contains(txId) || u.held.containsKey(txId)) {
            return fail(0, i < 0 ? "提现档位不存在" : "该档位已提现");
        }
        // A cash target whose levels are passed is taken and held: targets 3 to 5 in review until
        // target 6's levels are passed, later ones until their sign-in days and level are reached.
        boolean hold = !gold && i >= 2 && !cashPaid(u, i);
        boolean reached = gold
                ? u.finishNum >= GOLD_GRADE[i] && u.signDays.size() >= GOLD_SIGN[i] && u.activeLevel() >= GOLD_LEVEL[i]
                : u.finishNum >= CASH_PASS[i];
        if (!reached) {
            return fail(0, "未达到提现条件");
        }
        double amount = gold ? GOLD_AMOUNT[i] : u.cash;
        if (gold ? u.gold < amount : amount < MIN_CASH_WITHDRAW) {
            return fail(0, gold ? "红包余额不足" : "受微信官方限制，到账金额不能低于0.1元");
        }
        u.gold -= gold ? amount : 0;
        u.cash -= gold ? 0 : amount;
        if (hold) {
            u.held.put(txId, amount);
        } else {
            u.tiersDone.add(txId);
        }
        String time = now();
        u.records.add(map("_id", u.id + "-" + (u.records.size() + 1), "order_id", "T" + System.currentTimeMillis() + u.records.size(),
                "user_id", u.id, "device_id", u.deviceId, "amount", yuan(amount), "extract_type", gold ? "gold" : "cash",
                "extract_time", time, "finished_time", hold ? "" : time, "status", hold ? "review" : "success",
                "l_status", hold ? "1" : "5", "l_status_message", hold ? "审核中" : "已到账", "platform", "wechat",
                "ratio", 100, "tax", 0.0, "fail_desc", "", "tx_id", txId));
        return ok(put(balances(u), "amount", amount, "account_desc", "微信零钱", "bubble_info", "已提现" + yuan(amount) + "元",
                "is_extract", 1, "extract_info", cashTiers(u)));
    }

    /** Whether cash target i may be paid out now, with no review or waiting. */
    private static boolean cashPaid(User u, int i) {
        return i >= 2 && i <= 4 ? u.finishNum >= CASH_PASS[5]
                : u.signDays.size() >= CASH_SIGN[i] && u.activeLevel() >= CASH_ACTIVE[i];
    }

    /** Pays out the held targets whose condition is met now, marking their records paid. */
    private static void settleHeld(User u) {
        for (Iterator<String> it = u.held.keySet().iterator(); it.hasNext(); ) {
            String txId = it.next();
            if (cashPaid(u, Integer.parseInt(txId) - 1)) {
                it.remove();
                u.tiersDone.add(txId);
                for (Map<String, Object> r : u.records) {
                    if (txId.equals(r.get("tx_id")) && "cash".equals(r.get("extract_type"))) {
                        r.putAll(map("finished_time", now(), "status", "success", "l_status", "5", "l_status_message", "已到账"));
                    }
                }
            }
        }
    }

    /** What the first held target waits for, or that nothing waits. */
    private static String heldCondition(User u) {
        for (String txId : u.held.keySet()) {
            int i = Integer.parseInt(txId) - 1;
            return i <= 4 ? "完成提现目标6" : "累计登录" + CASH_SIGN[i] + "天,等级达到" + CASH_ACTIVE[i] + "级";
        }
        return "已满足";
    }

    private static int index(String number, int size) {
        try {
            int n = Integer.parseInt(number.trim());
            return n >= 1 && n <= size ? n - 1 : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int goldWithdrawals(User u) {
        int n = 0;
        for (Map<String, Object> r : u.records) {
            n += "gold".equals(r.get("extract_type")) ? 1 : 0;
        }
        return n;
    }

    private Map<String, Object> gradePage(User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < GRADE_LEVEL.length; i++) {
            String id = "lv" + GRADE_LEVEL[i];
            int status = u.gradeClaimed.contains(id) ? 2 : u.finishNum >= GRADE_LEVEL[i] ? 1 : 0;
            rows.add(map("id", id, "grade", "LV" + (i + 1), "level_num", GRADE_LEVEL[i], "cash", GRADE_CASH[i], "status", status));
        }
        return map("level_cash_limit", LEVEL_CASH_LIMIT, "level_cash_balance", u.levelCash, "info", rows,
                "success_count", u.finishNum, "user_grade", u.activeLevel(), "xc_level", u.activeLevel(),
                "step_xc_count", u.adsWatched % ADS_PER_ACTIVE_LEVEL, "xc_level_need_xc_count", ADS_PER_ACTIVE_LEVEL,
                "need_xc_level", 30, "max_level_name", "LV" + GRADE_LEVEL.length, "tax", "0", "jia_account_time", "24小时内");
    }

    private Object receiveGrade(User u, String id) {
        for (int i = 0; i < GRADE_LEVEL.length; i++) {
            if (("lv" + GRADE_LEVEL[i]).equals(id)) {
                if (u.gradeClaimed.contains(id) || u.finishNum < GRADE_LEVEL[i]) {
                    return fail(0, u.gradeClaimed.contains(id) ? "已领取" : "再通过" + (GRADE_LEVEL[i] - u.finishNum) + "关可领取");
                }
                u.gradeClaimed.add(id);
                u.levelCash += GRADE_CASH[i];
                return ok(map("level_cash_balance", u.levelCash, "reward", GRADE_CASH[i]));
            }
        }
        return fail(0, "等级奖励不存在");
    }

    // ---------------------------------------------------------------- messages, chat, update

    /** Payout lines: the real withdrawals (newest first), filled up with made-up ones. */
    private List<Map<String, Object>> payoutMessages(int count, boolean big) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = users.size() - 1; i >= 0 && list.size() < count; i--) {
            User u = users.get(i);
            for (int j = u.records.size() - 1; j >= 0 && list.size() < count; j--) {
                list.add(payout(u.name(), (String) u.records.get(j).get("amount"), u.number, big));
            }
        }
        while (list.size() < count) {
            int n = random.nextInt(NAMES.length);
            list.add(payout(NAMES[n], yuan(10 + random.nextInt(2000)), 100 + n, big));
        }
        return list;
    }

    private Map<String, Object> payout(String name, String amount, int avatar, boolean big) {
        String msg = "<font color=#FFE70F>" + name + "</font> 刚刚提现了 <font color=#FF3B30>" + amount + "元</font>";
        return big ? map("name", name, "amount", amount, "image", avatar(avatar), "msg", msg)
                : map("msg", msg, "image", avatar(avatar), "type", 1);
    }

    private Object chat(Req r) {
        String group = r.str("chat_group_id", "1");
        List<Map<String, Object>> init = new ArrayList<>();
        if (r.bool("init_pop")) {
            for (Map<String, Object> line : payoutMessages(4, true)) {
                init.add(chatLine("text", (String) line.get("name"), "我刚提现了" + line.get("amount") + "元，已到账"));
            }
        }
        List<Map<String, Object>> pop = new ArrayList<>();
        for (int i = 2 + random.nextInt(3); i > 0; i--) {
            String name = NAMES[random.nextInt(NAMES.length)];
            pop.add(random.nextInt(3) == 0 ? chatLine("red", name, "恭喜发财，大吉大利")
                    : chatLine("text", name, "刚猜对了《" + SONGS[random.nextInt(SONGS.length)] + "》"));
        }
        return ok(map("chat_group_title", "猜歌红包群" + group, "chat_group_member_number", String.valueOf(300 + users.size() * 7 + group.hashCode() % 100),
                "init_contents", init, "pop_contents", pop));
    }

    /** time: seconds until the chat room shows the next line (ChatActivity waits that long). */
    private Map<String, Object> chatLine(String type, String name, String content) {
        return map("type", type, "name", name, "head", avatar(Math.abs(name.hashCode()) % 50), "content", content,
                "time", 1.0 + random.nextInt(3), "receive", false);
    }

    /** The ad server's configuration: the app's own asset ad_config.json (read by start()). */
    private Object adConfig() {
        return JsonParser.parseString(adConfig);
    }

    private Object appUpdate(Req r) {
        String pkg = r.params.getOrDefault("package_name", "app");
        return map("mode", updateMode, "desc", "none".equals(updateMode) ? "已是最新版本" : "发现新版本，修复已知问题",
                "fileName", pkg + ".apk", "url", baseUrl + "download/" + pkg + ".apk",
                "channel", r.params.getOrDefault("channel", ""));
    }

    // ---------------------------------------------------------------- shared pieces

    private Map<String, Object> balances(User u) {
        return map("cash_balance", u.cash, "gold_balance", u.gold, "bubble_cash_balance", yuan(u.cash),
                "gold_extract_bubble", yuan(u.gold), "gold_bubble_flag", u.gold >= GOLD_AMOUNT[0] ? 1 : 0,
                "extract_flag", extractStatus(u) == 4 && u.records.isEmpty() ? 1 : 0, "extract_info", extractInfo(u));
    }

    /** ExtractInfoEntity: progress to the next cash withdrawal target. */
    private Map<String, Object> extractInfo(User u) {
        settleHeld(u);
        Map<String, Object> last = u.records.isEmpty() ? null : u.records.get(u.records.size() - 1);
        int next = 0;
        while (next < CASH_PASS.length - 1 && (u.tiersDone.contains(String.valueOf(next + 1))
                || u.held.containsKey(String.valueOf(next + 1)))) {
            next++;
        }
        return map("extract_status", extractStatus(u), "status", extractStatus(u), "cash", u.cash,
                "sign_days", u.signDays.size(), "pass_num", u.finishNum, "ad_num", u.adsWatched,
                "active_level", u.activeLevel(), "cash_limit", MIN_CASH_WITHDRAW, "pass_num_limit", CASH_PASS[next],
                "pass_num_limit_two", CASH_PASS[Math.min(next + 1, CASH_PASS.length - 1)], "sign_limit", CASH_SIGN[next],
                "sign_pass_limit", 3, "sign_pass", u.progress, "order_num", last == null ? "" : last.get("order_id"),
                "need_active_level", CASH_ACTIVE[next], "create_time", last == null ? "" : last.get("extract_time"),
                "des", "再闯" + Math.max(0, CASH_PASS[next] - u.finishNum) + "关可提现", "des2", heldCondition(u),
                "extract_progress", Math.min(100, u.finishNum * 100 / CASH_PASS[next]),
                "active_level_video_count", adProgress(u));
    }

    /** 4 = a cash withdrawal target is reached and the balance allows it; 1 = not yet. */
    private static int extractStatus(User u) {
        return reachedCashTarget(u) >= 0 && u.cash >= MIN_CASH_WITHDRAW ? 4 : 1;
    }

    /** Index of the first cash target reached and not yet withdrawn, or -1. */
    private static int reachedCashTarget(User u) {
        for (int i = 0; i < CASH_PASS.length; i++) {
            if (!u.tiersDone.contains(String.valueOf(i + 1)) && !u.held.containsKey(String.valueOf(i + 1))
                    && u.finishNum >= CASH_PASS[i] && u.signDays.size() >= CASH_SIGN[i] && u.activeLevel() >= CASH_ACTIVE[i]) {
                return i;
            }
        }
        return -1;
    }

    private static Map<String, Object> adProgress(User u) {
        return map("ad_num", u.adsWatched % ADS_PER_ACTIVE_LEVEL, "need_ad_num", ADS_PER_ACTIVE_LEVEL);
    }

    private List<Map<String, Object>> assistantConf() {
        String[] names = {"小音", "阿乐", "米粒", "歌神"};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(map("id", i + 1, "name", names[i], "avatar", baseUrl + "img/xzl_" + (i + 1) + ".png",
                    "pic", baseUrl + "img/xzl_bg_" + (i + 1) + ".png", "description", names[i] + "陪你一起猜歌",
                    "right_num_limit", ASSISTANT_LIMITS[i], "cash_up", (i * 5) + "%"));
        }
        return list;
    }

    private static void credit(User u, double cash, double gold) {
        u.cash += cash;
        u.gold += gold;
        u.lastReward = cash > 0 ? cash : u.lastReward;
    }

    private static String turntablePop(User u) {
        return u.turntableRed > 0 ? "可抽奖" + u.turntableRed + "次" : "";
    }

    private static int need(int level) {
        return Math.min(3 + (level - 1) / 2, 10);
    }

    private static int passReward(int level) {
        return 50 + 10 * level;
    }

    /** The withdrawal ratio rises every RATIO_STEP levels. */
    private static String ratio(int level) {
        return Math.min(10 + 5 * ((Math.max(level, 1) - 1) / RATIO_STEP), 100) + "%";
    }

    /** A question: the clip of song index, its title and one other title. */
    private Map<String, Object> song(int index) {
        return map("question", "听歌猜歌名", "right", SONGS[index], "wrong", SONGS[otherSong(index)], "play_url", songUrl(index));
    }

    private String songUrl(int index) {
        return baseUrl + "song/" + index + ".mp3";
    }

    private String avatar(int n) {
        return baseUrl + "img/avatar_" + n + ".png";
    }

    private int firstSongFor(String device) {
        return device == null ? random.nextInt(SONGS.length) : Math.floorMod(device.hashCode(), SONGS.length);
    }

    private int otherSong(int index) {
        return (index + 1 + random.nextInt(SONGS.length - 1)) % SONGS.length;
    }

    private static Map<String, Object> ok(Object data) {
        return result(1, "success", data);
    }

    private static Map<String, Object> fail(int code, String message) {
        return result(code, message, null);
    }

    private static Map<String, Object> result(int code, String message, Object data) {
        return map("code", code, "message", message, "ecp", 0, "data", data);
    }

    /** A map of alternating keys and values, in order. */
    static Map<String, Object> map(Object... kv) {
        return put(new LinkedHashMap<>(), kv);
    }

    /** Adds alternating keys and values to m; returns m. */
    static Map<String, Object> put(Map<String, Object> m, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String yuan(double fen) {
        return String.format(Locale.US, "%.2f", fen / 100.0);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String strip(String path) {
        return path == null ? "" : path.replaceFirst("^/+", "");
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // a malformed pair is skipped
            }
        }
    }

    /** Ten silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono): about a quarter second. */
    private static byte[] silentMp3() {
        int frame = 144 * 128000 / 44100;
        byte[] mp3 = new byte[frame * 10];
        for (int i = 0; i < 10; i++) {
            mp3[i * frame] = (byte) 0xFF;
            mp3[i * frame + 1] = (byte) 0xFB;
            mp3[i * frame + 2] = (byte) 0x90;
            mp3[i * frame + 3] = (byte) 0xC4;
        }
        return mp3;
    }
}
