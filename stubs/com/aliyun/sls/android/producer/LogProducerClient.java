/*
 * Stand-in for the Aliyun SLS Android log producer (not on Maven Central): logs are kept in memory
 * and sent nowhere; each added log is reported back to the callback as sent.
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

/**
 * Collects logs into packets and "sends" each packet on its own sender thread: a packet goes when
 * it reaches the configured log count, when a log is added with flush 1, or after the packet
 * timeout. Each sent packet is reported as LOG_PRODUCER_OK with its byte size.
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

    private void sendPacket() {
        int bytes = 0;
        synchronized (packet) {
            if (packet.isEmpty()) {
                return;
            }
            for (Log log : packet) {
                for (Map.Entry<String, String> e : log.getContents().entrySet()) {
                    bytes += utf8Length(e.getKey()) + utf8Length(e.getValue());
                }
            }
            packet.clear();
        }
        if (callback != null) {
            callback.onCall(LogProducerResult.LOG_PRODUCER_OK.ordinal(), UUID.randomUUID().toString(), "", bytes, bytes);
        }
    }

    private static int utf8Length(String s) {
        return s == null ? 0 : s.getBytes(StandardCharsets.UTF_8).length;
    }
}
