/*
 * Collects events with a large set of device, app and user fields and hands them to an Alibaba
 * Cloud Log Service producer client, which batches, persists and sends them. initialize creates
 * the shared instance and runs setup. setup checks the config, prepares helpers, builds the
 * producer and then loads cached credentials from SharedPreferences. Credentials reach the
 * producer config either from that cache or through a SlsTokenCache listener registered once per
 * engine. The reporting methods drop events until setup has produced a producer client, and send
 * failures are passed back to the configured ReportUserSource.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.aliyun.sls.android.producer.LogProducerResult;
import com.g.is.AesUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.android.AppContextHolder;
import util.IdUtils;
import util.SpUtils;

public class ReportEngine {

    /**
     * Set by getOrCreateInstance or initialize; getInstance returns it as is, which is null before
     * either has run.
     */
    public static ReportEngine instance;

    public Context context;
    public ReportConfigBuilder config;
    public LogProducerClient producerClient;
    public LogProducerConfig producerConfig;
    /**
     * Guards refreshSlsConfig so the token listener is added only once for this engine, however
     * often setup runs.
     */
    private boolean slsCallbackRegistered;
    public static final String TAG = "AppReportEngine";

    public ReportEngine() {
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Creates the instance lazily without the locking that initialize uses. It does not call
     * setup, so config and producerClient stay null until initialize runs.
     */
    public static ReportEngine getOrCreateInstance() {
        if (ReportEngine.instance == null) {
            ReportEngine.instance = new ReportEngine();
        }
        return instance;
    }

    public static ReportEngine getInstance() {
        return instance;
    }

    // token 缓存更新回调
    public void registerSlsCallback() {
        // The listener forwards new credentials to the static instance rather than to this object,
        // and does nothing while that instance is null.
        SlsTokenCache.addListener(new SlsTokenCache.SlsConfigListener() {
            @Override
            public void slsConfigCallback(String accessKeyId, String accessKeySecret, String securityToken) {
                int s = SlsTokenCache.tokenState;
                if (ReportEngine.getInstance() != null) {
                    ReportEngine.getInstance().updateSecurityToken(accessKeyId, accessKeySecret, securityToken);
                }
            }
        });
    }

    /**
     * Double-checked creation of the instance, then setup on every call, so calling it again
     * replaces the config and rebuilds the producer.
     */
    public static void initialize(Context context, ReportConfigBuilder cBuilder) {
        if (instance == null) {
            synchronized (ReportEngine.class) {
                if (instance == null) {
                    instance = new ReportEngine();
                }
            }
        }
        instance.setup(context, cBuilder);
    }

    /**
     * 更新 sls 凭证
     */
    public void updateSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {

        // Credentials are dropped if the producer has not been configured yet, which is why setup
        // builds the producer before loading cached credentials.
        if (producerConfig != null) {
            producerConfig.setAccessKeyId(accessKeyId);
            producerConfig.setAccessKeySecret(accessKeySecret);
            producerConfig.resetSecurityToken(accessKeyId, accessKeySecret, securityToken);
        }

    }

    // load
    public void refreshSlsConfig() {
        boolean isHasTokenConfig = this.loadSlsConfig();
        if (!isHasTokenConfig) {
            int s = SlsTokenCache.tokenState;
        }
        //注册回调
        if (!slsCallbackRegistered) {
            slsCallbackRegistered = true;
            this.registerSlsCallback();
        }
    }

    public final void setup(Context context, ReportConfigBuilder cBuilder) {

        // A null context or config stops setup with a RuntimeException before any shared state is
        // touched.
        if (context == null) {
            throw new RuntimeException("context is not null");
        }
        if (cBuilder == null) {
            throw new RuntimeException("cBuilder is not null");
        }

        AesUtils.getInstance().init(context);
        this.context = context;

        AppContextHolder.setContext(this.context);

        // loadSlsConfig reads SharedPreferences through SpUtils.context, so it must be set before
        // refreshSlsConfig runs at the end of setup.
        SpUtils.context = this.context;
        if (SpUtils.context == null) {
            SpUtils.context = AppContextHolder.getContext();
        }

        AdInfo.init(this.context);
        this.config = cBuilder;

        if (TextUtils.isEmpty(config.channelName)) {

        }

        // project and logStore name the log destination; an empty value throws before any producer
        // is built, leaving producerClient as it was.
        if (TextUtils.isEmpty(ReportConfigBuilder.projectOf(this.config))) {
            throw new RuntimeException("project is not null");
        }

        if (TextUtils.isEmpty(ReportConfigBuilder.logStoreOf(this.config))) {
            throw new RuntimeException("logStoreName is not null");
        }


        // The producer must exist before refreshSlsConfig, since any loaded credentials are
        // written into producerConfig.
        createLogProducer(context);

        // 读取本地缓存的 sls 凭证
        refreshSlsConfig();

    }

    public void reportEvent(String event, Map<String, String> attr) {
        try {
            // The token cache is refreshed before the null checks, so the refresh happens even
            // when the event is then dropped.
            SlsTokenCache.refresh();
            // producerClient is null when setup has not run or the producer failed to build; the
            // event is then dropped without any error.
            if (this.producerClient == null) {
                return;
            }

            if (TextUtils.isEmpty(event)) {
                return;
            }

            Log log = new Log();
            log.putContent("event_name", event);


            // Caller attributes are written first, so an attribute sharing a key with a fixed
            // field below is written before that field. Values go through string concatenation, so
            // a null value becomes "null".
            if (attr != null) {
                Iterator it = attr.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Object key = entry.getKey();
                    Object val = entry.getValue();
                    log.putContent((String) key, val + "");
                }
            }
            log.putContent("report_id", AdInfo.getReportId());
            String madr = AdInfo.getMacAddress();

            // mac地址 Base64 编码后再传输
            try {
                // NO_WRAP keeps the output on one line, so "ab" becomes "YWI=". If getMacAddress
                // returns null, the NullPointerException is swallowed and madr stays null.
                byte[] bytes = madr.getBytes(StandardCharsets.UTF_8);
                madr = Base64.encodeToString(bytes, Base64.NO_WRAP);

            } catch (Exception e) {

            }

            log.putContent("madr", madr);

            log.putContent("ii", IdUtils.getIdentifier());
            String aid = AdInfo.getAndroidId();
            try {
                // Same encoding and null fallback as the MAC address above.
                byte[] bytes = aid.getBytes(StandardCharsets.UTF_8);
                aid = Base64.encodeToString(bytes, Base64.NO_WRAP);

            } catch (Exception e) {

            }

            log.putContent("aid", aid);

            log.putContent("device_id", AdInfo.getDeviceId());
            log.putContent("version_name", AdInfo.getVersionName());
            log.putContent("version_code", AdInfo.getVersionCode());

            log.putContent("phone_model", AdInfo.getPhoneModel());
            log.putContent("phone_brand", AdInfo.getPhoneBrand());
            log.putContent("phone_manufacturer", AdInfo.getPhoneManufacturer());
            log.putContent("system_version", AdInfo.getSystemVersion());


            log.putContent("cpu_info", AdInfo.getCpuInfo());
            log.putContent("cpu_core_num", AdInfo.getCpuCoreNum());
            log.putContent("total_ram", AdInfo.getTotalRam());
            log.putContent("display_metrics", AdInfo.getDisplayMetrics());

            String wmr = AdInfo.getWifiMac();
            try {
                byte[] bytes = wmr.getBytes(StandardCharsets.UTF_8);
                wmr = Base64.encodeToString(bytes, Base64.NO_WRAP);

            } catch (Exception e) {

            }

            log.putContent("wmr", wmr);
            log.putContent("device_serial", AdInfo.getDeviceSerial());
            log.putContent("network_operator", AdInfo.getNetworkOperator());


            log.putContent("network_type", NetworkUtils.getNetworkType(context));
            log.putContent("remain_capacity", AdInfo.getRemainCapacity(context));
            log.putContent("total_capacity", AdInfo.getTotalCapacity(context));

            // config is dereferenced here; a non-null producerClient implies setup has stored a
            // config.
            log.putContent("channel_name", this.config.channelName);
            log.putContent("package_name", this.context.getPackageName());
            log.putContent("sdk_version", this.config.sdkVersion);

            log.putContent("timestamp", String.valueOf(System.currentTimeMillis()));
            log.putContent("event_id", AdInfo.getReportId());


            // User fields are read from ReportUserSource on each call, so a changed user shows up
            // in the next event.
            if (ReportConfigBuilder.userSourceOf(this.config) != null) {
                log.putContent("oaid", ReportConfigBuilder.userSourceOf(this.config).getOaid());
                log.putContent("sm_id", ReportConfigBuilder.userSourceOf(this.config).getSmId());

                if (ReportConfigBuilder.userSourceOf(this.config).getUserInfo() != null) {
                    // UserInfo
                    try {
                        log.putContent("user_id", ReportConfigBuilder.userSourceOf(this.config).getUserInfo().getUserId());
                        log.putContent("gender", ReportConfigBuilder.userSourceOf(this.config).getUserInfo().getGender());
                        log.putContent("create_time", ReportConfigBuilder.userSourceOf(this.config).getUserInfo().getCreateTime());
                        log.putContent("yid", ReportConfigBuilder.userSourceOf(this.config).getUserInfo().getYid());
                        log.putContent("is_travel", "" + ReportConfigBuilder.userSourceOf(this.config).getUserInfo().getIsTravel());

                        log.putContent("age", ReportConfigBuilder.userSourceOf(this.config).getUserInfo().getAge());
                    } catch (Exception e) {

                    }
                }
            }
            log.putContent("report_sdk_ver", "1.1.8");
            // addLog only queues the log; the producer groups logs by the packet limits set in
            // createLogProducer and sends them from its sender thread.
            producerClient.addLog(log);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Builds exactly the same fields as reportEvent; the only difference is the second argument,
     * 1, passed to addLog.
     */
    public void reportEventFlush(String event, Map<String, String> attr) {
        try {
            SlsTokenCache.refresh();
            if (this.producerClient == null) {
                return;
            }

            if (TextUtils.isEmpty(event)) {
                return;
            }

            Log log = new Log();
            log.putContent("event_name", event);


            if (attr != null) {
                Iterator it = attr.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Object key = entry.getKey();
                    Object val = entry.getValue();
                    log.putContent((String) key, val + "");
                }
            }
            log.putContent("report_id", AdInfo.getReportId());
            String madr = AdInfo.getMacAddress();

            // mac地址 Base64 编码后再传输
            try {
                byte[] bytes = madr.getBytes(StandardCharsets.UTF_8);
                madr = Base64.encodeToString(bytes, Base64.NO_WRAP);

            } catch (Exception e) {

            }

            log.putContent("madr", madr);

            log.putContent("ii", IdUtils.getIdentifier());
            String aid = AdInfo.getAndroidId();
            try {
                byte[] bytes = aid.getBytes(StandardCharsets.UTF_8);
                aid = Base64.encodeToString(bytes, Base64.NO_WRAP);

            } catch (Exception e) {

            }

            log.putContent("aid", aid);

            log.putContent("device_id", AdInfo.getDeviceId());
            log.putContent("version_name", AdInfo.getVersionName());
            log.putContent("version_code", AdInfo.getVersionCode());

            log.putContent("phone_model", AdInfo.getPhoneModel());
            log.putContent("phone_brand", AdInfo.getPhoneBrand());
            log.putContent("phone_manufacturer", AdInfo.getPhoneManufacturer());
            log.putContent("system_version", AdInfo.getSystemVersion());


            log.putContent("cpu_info", AdInfo.getCpuInfo());
            log.putContent("cpu_core_num", AdInfo.getCpuCoreNum());
            log.putContent("total_ram", AdInfo.getTotalRam());
            log.putContent("display_metrics", AdInfo.getDisplayMetrics());

            String wmr = AdInfo.getWifiMac();
            try {
                byte[] bytes = wmr.getBytes(StandardCharsets.UTF_8);
                wmr = Base64.encodeToString(bytes, Base64.NO_WRAP);

            } catch (Exception e) {

            }

            log.putContent("wmr", wmr);
            log.putContent("device_serial", AdInfo.getDeviceSerial());
            log.putContent("network_operator", AdInfo.getNetworkOperator());


            log.putContent("network_type", NetworkUtils.getNetworkType(context));
            log.putContent("remain_capacity", AdInfo.getRemainCapacity(context));
            log.putContent("total_capacity", AdInfo.getTotalCapacity(context));

            log.putContent("channel_name", this.config.channelName);
            log.putContent("package_name", this.context.getPackageName());
            log.putContent("sdk_version", this.config.sdkVersion);

            log.putContent("timestamp", String.valueOf(System.currentTimeMillis()));
            log.putContent("event_id", AdInfo.getReportId());


            if (ReportConfigBuilder.userSourceOf(this.config) != null) {
                log.putContent("oaid", ReportConfigBuilder.userSourceOf(this.config).getOaid());
                log.putContent("sm_id", ReportConfigBuilder.userSourceOf(this.config).getSmId());

                if (ReportConfigBuilder.userSourceOf(this.config).getUserInfo() != null) {
                    // UserInfo
                    try {
                        log.putContent("user_id", ReportConfigBuilder.userSourceOf(this.config).getUserInfo().getUserId());
                        log.putContent("gender", ReportConfigBuilder.userSourceOf(this.config).getUserInfo().getGender());
                        log.putContent("create_time", ReportConfigBuilder.userSourceOf(this.config).getUserInfo().getCreateTime());
                        log.putContent("yid", ReportConfigBuilder.userSourceOf(this.config).getUserInfo().getYid());
                        log.putContent("is_travel", "" + ReportConfigBuilder.userSourceOf(this.config).getUserInfo().getIsTravel());

                        log.putContent("age", ReportConfigBuilder.userSourceOf(this.config).getUserInfo().getAge());
                    } catch (Exception e) {

                    }
                }
            }
            log.putContent("report_sdk_ver", "1.1.8");
            // The extra argument 1 is what distinguishes this path from reportEvent.
            producerClient.addLog(log, 1);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 初始化日志收集器
     *
     * @param context
     */
    public final void createLogProducer(Context context) {
        String project = ReportConfigBuilder.projectOf(config);
        String logStore = ReportConfigBuilder.logStoreOf(config);
        // An existing producer is destroyed before a new one replaces it, so repeated setup does
        // not leave two senders running.
        if (producerClient != null) {
            producerClient.destroyLogProducer();
            producerClient = null;
        }
        try {
            // The config is built from this.context, set in setup, while the persistence path
            // below uses the context argument. Batches close at 1 MiB, 1024 logs or 3000 ms.
            // Persistence is set to 10 files of 1 MiB each, 10 MiB in total, under
            // filesDir/log_data.dat.
            producerConfig = new LogProducerConfig(this.context, "cn-beijing.log.aliyuncs.com", project, logStore);
            // 一个 loggroup 以字节计的上限
            producerConfig.setPacketLogBytes(1024 * 1024);
            // 一个 loggroup 的 内日志数目
            producerConfig.setPacketLogCount(1024);
            // 一个 loggroup 在内存的最长毫秒数
            producerConfig.setPacketTimeout(3000);
            //最大缓存日志的字节数上限
            producerConfig.setMaxBufferLimit(64 * 1024 * 1024);
            //发送 log group 的线程数
            producerConfig.setSendThreadCount(1);
            //连接超时，单位 s
            producerConfig.setConnectTimeoutSec(10);
            //发送超时，单位 s
            producerConfig.setSendTimeoutSec(10);
            //Flusher 销毁时等待的秒数
            producerConfig.setDestroyFlusherWaitSec(2);
            //Sender 销毁时等待的秒数
            producerConfig.setDestroySenderWaitSec(2);
            //压缩方式
            producerConfig.setCompressType(1);
            //NTP 时间偏移
            producerConfig.setNtpTimeOffset( 3);
            //日志最大延迟时间（一周）
            producerConfig.setMaxLogDelayTime(604800);
            //超过最大延迟时间的日志不丢弃
            producerConfig.setDropDelayLog(0);
            //未认证的日志不丢弃
            producerConfig.setDropUnauthorizedLog(0);
            //回调在 sender 线程中执行
            producerConfig.setCallbackFromSenderThread(true);
            //是否启用持久化 1 启用 0 不启用
            producerConfig.setPersistent(1);
            //持久化文件路径
            producerConfig.setPersistentFilePath(context.getFilesDir() + String.format("%slog_data.dat", File.separator));
            //持久化时是否每次写入都强制刷盘
            producerConfig.setPersistentForceFlush(0);
            //持久化最大文件数
            producerConfig.setPersistentMaxFileCount(10);
            //持久化单文件大小
            producerConfig.setPersistentMaxFileSize(1024 * 1024);
            //持久化时待发送日志最大个数
            producerConfig.setPersistentMaxLogCount(65536);

            //必要信息sls
            producerConfig.setEndpoint("cn-beijing.log.aliyuncs.com");//服务域
            // Project and logstore are set again after construction, with the same values passed
            // to the constructor.
            producerConfig.setProject(project); //日志所属project名称。
            producerConfig.setLogstore(logStore);//日志所属logstore名称。


            producerClient = new LogProducerClient(producerConfig, new LogProducerCallback() {
                @Override
                public void onCall(int resultcode, String reqId, String errorMessage, int logBytes, int compressedBytes) {
                    String tag = getTag();
                    String format = String.format("resultCode: %s, reqId: %s, errorMessage: %s, logBytes：%d, compressBytes: %d", LogProducerResult.fromInt(resultcode),
                            reqId, errorMessage, logBytes, compressedBytes);

                    // Unauthorized and invalid-parameter results are reported to
                    // SlsTokenCache.onProducerError along with the request id and message.
                    if (LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED.equals(LogProducerResult.fromInt(resultcode)) || LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID.equals(LogProducerResult.fromInt(resultcode))) {
                        SlsTokenCache.onProducerError(LogProducerResult.fromInt(resultcode), reqId, errorMessage);
                    }

                    // Any result other than OK, including the two above, is passed to the user
                    // source together with the current SlsTokenCache.cache serialized as JSON. If
                    // serializing fails, the error is printed and the user source is not called.
                    if (!LogProducerResult.LOG_PRODUCER_OK.equals(LogProducerResult.fromInt(resultcode)) && ReportConfigBuilder.userSourceOf(config) != null) {
                        String slsConfig = "";
                        try {
                            JSONObject jo = new JSONObject(SlsTokenCache.cache);
                            slsConfig = jo.toString();
                            ReportConfigBuilder.userSourceOf(config).onSendResult(resultcode, logBytes, errorMessage, slsConfig);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when stored credentials were found unexpired and complete and were
     * applied. Every other outcome returns true, including an exception while reading or parsing.
     */
    public boolean loadSlsConfig() {
        try {
            SpUtils.init();
            String conf = SpUtils.context.getSharedPreferences("d_data", Context.MODE_PRIVATE).getString("report_sdk_sls_config", "");
            // No stored entry means there is nothing to apply.
            if (TextUtils.isEmpty(conf)) return true;

            JSONObject confJo = new JSONObject(conf);
            String accessKeyId = confJo.optString("access_key_id", "");
            String accessKeySecret = confJo.optString("access_key_secret", "");

            String securityToken = confJo.optString("token", "");

            // Both timestamps are written into SlsTokenCache before the checks, so they change
            // even when the stored credentials are then rejected.
            SlsTokenCache.currentTime = confJo.optLong("current_time", 0l);
            SlsTokenCache.tokenExpireTime = confJo.optLong("token_expire_time", 0l);

            String format = "token_expire_time:" + SlsTokenCache.tokenExpireTime + " current_time:" + SlsTokenCache.currentTime;


            int s = SlsTokenCache.tokenState;
            // Expiry is tested on currentTime plus tokenExpireTime; values of 1000 and 3600 pass
            // 4600 to isExpired.
            if (SlsTokenCache.isExpired(SlsTokenCache.currentTime + SlsTokenCache.tokenExpireTime) || TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret)) {
                return true;
            }

            //有配置 没有过期 但没有sts
            if (TextUtils.isEmpty(securityToken)) {
                return true;
            }


            try {
                // The cache entry joins key id, secret and token with "&". Errors here are
                // swallowed and the method still returns false.
                SlsTokenCache.cache.put("slsCache", accessKeyId + "&" + accessKeySecret + "&" + securityToken);
                //更新token
                if (ReportEngine.getInstance() != null) {
                    // Applied through the static instance; during initialize that is this engine,
                    // since instance is assigned before setup.
                    ReportEngine.getInstance().updateSecurityToken(accessKeyId, accessKeySecret, securityToken);
                }
            } catch (Exception e) {

            }
        } catch (Exception e) {
            return true;
        }
        return false;
    }

    /**
     * Holds report settings in public fields, with setters that chain by returning this. The
     * static accessors below throw NullPointerException for a null builder.
     */
    public static class ReportConfigBuilder {

        public String channelName;
        /**
         * Has no chained setter and is assigned through the field. ReportEngine and
         * SignInterceptor read it directly.
         */
        public String sdkVersion;
        public String project;//project 在阿里云日志系统注册
        public String logStore;//logStore 在阿里云日志系统注册
        public boolean enabled;

        /**
         * Optional; when null, user fields are left out of events and send failures are not
         * reported back.
         */
        public ReportUserSource userSource;

        public ReportUserSource getUserSource() {
            return userSource;
        }


        public ReportConfigBuilder setUserSource(ReportUserSource source) {
            userSource = source;
            return this;
        }

        public ReportConfigBuilder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public ReportConfigBuilder setProject(String project) {
            this.project = project;
            return this;
        }


        public ReportConfigBuilder setLogStore(String logStore) {
            this.logStore = logStore;
            return this;
        }

        public ReportConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public static ReportUserSource userSourceOf(ReportConfigBuilder builder) {
            return builder.userSource;
        }

        public static String logStoreOf(ReportConfigBuilder builder) {
            return builder.logStore;
        }

        public static String projectOf(ReportConfigBuilder builder) {
            return builder.project;
        }
    }
}
