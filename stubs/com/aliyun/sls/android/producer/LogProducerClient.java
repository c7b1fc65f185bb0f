/*
 * Stand-in for the Aliyun SLS Android log producer (not on Maven Central): logs are posted in
 * packets to the backend stand-in (System property app.backend.url, path logstores/<logstore>/track).
 */
package com.aliyun.sls.android.producer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects logs into packets and sends each packet on its own sender thread: a packet goes when
 * it reaches the configured log count, when a log is added with flush 1, or after the packet
 * timeout. A packet is posted as JSON {"__logs__": [contents, ...]}; it is reported as
 * LOG_PRODUCER_OK with its byte size when the backend takes it, else LOG_PRODUCER_SEND_NETWORK_ERROR
 * (the packet is dropped).
 */
public class LogProducerClient {

    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final ScheduledExecutorService sender = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "sls-sender");
        t.setDaemon(true);
        return t;
    });
    private final List<Log> packet = new ArrayList<>();
    private final OkHttpClient http = new OkHttpClient();

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is required");
        }
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        return addLog(log, 0);
    }

    public LogProducerResult addLog(Log log, int flush) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID;
        }
        synchronized (packet) {
            packet.add(log);
            if (flush == 1 || (config.packetLogCount > 0 && packet.size() >= config.packetLogCount)) {
                sender.execute(this::sendPacket);
            } else if (packet.size() == 1) {
                sender.schedule(this::sendPacket, Math.max(config.packetTimeout, 0), TimeUnit.MILLISECONDS);
            }
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    /** Ends the sender thread; a packet still waiting is sent first (its timeout task still runs). */
    public void destroyLogProducer() {
        sender.shutdown();
    }

    private void sendPacket() {
        int bytes = 0;
        JSONArray logs = new JSONArray();
        synchronized (packet) {
            if (packet.isEmpty()) {
                return;
            }
            for (Log log : packet) {
                for (Map.Entry<String, String> e : log.getContents().entrySet()) {
                    bytes += utf8Length(e.getKey()) + utf8Length(e.getValue());
                }
                logs.put(new JSONObject(log.getContents()));
            }
            packet.clear();
        }
        LogProducerResult result = post(logs);
        if (callback != null) {
            callback.onCall(result.ordinal(), UUID.randomUUID().toString(), result == LogProducerResult.LOG_PRODUCER_OK ? ""
                    : "the backend (app.backend.url) did not take the logs", bytes, bytes);
        }
    }

    private LogProducerResult post(JSONArray logs) {
        String backend = System.getProperty("app.backend.url");
        HttpUrl base = backend == null ? null : HttpUrl.parse(backend);
        if (base == null) {
            return LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR;
        }
        try {
            String body = new JSONObject().put("__logs__", logs).toString();
            Request request = new Request.Builder().url(base.resolve("logstores/" + config.logstore + "/track"))
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
            try (Response response = http.newCall(request).execute()) {
                return response.isSuccessful() ? LogProducerResult.LOG_PRODUCER_OK : LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR;
            }
        } catch (Exception e) {
            return LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR;
        }
    }

    private static int utf8Length(String s) {
        return s == null ? 0 : s.getBytes(StandardCharsets.UTF_8).length;
    }
}
