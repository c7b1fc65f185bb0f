/*
 * preload can be called from any thread. It only checks its input and queues download on the lone
 * worker, so network and disk work run there one job at a time, in call order. download streams
 * into a .part sibling and then renames it into place. A url queued twice is fetched once when the
 * first fetch succeeds, because the second job then finds the file.
 */
package com.dalnora.pack.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util3.GlobalContext;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches media ahead of play into cacheDir/media_preload, one file per url (named by the url's
 * MD5), on one background thread. A url already cached is skipped; failures leave nothing behind.
 */
public class VideoPreloader {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile VideoPreloader instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static VideoPreloader getInstance() {
        if (instance == null) {
            synchronized (VideoPreloader.class) {
                if (instance == null) {
                    instance = new VideoPreloader();
                }
            }
        }
        return instance;
    }

    public void preload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = GlobalContext.getContext();
        if (context == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "media_preload");
        executor.execute(() -> download(url, dir));
    }

    private void download(String url, File dir) {
        File target = new File(dir, md5(url));
        if (target.exists()) {
            return;
        }
        // The exists check above only ever sees a complete file, because a partial body stays
        // under the .part name.
        File part = new File(dir, target.getName() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return;
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // A failed rename drops the .part file so a later preload starts afresh.
            if (!part.renameTo(target)) {
                part.delete();
            }
        } catch (Exception e) {
            // a failed preload only means the clip streams when played
            part.delete();
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // %032x keeps leading zeros that BigInteger drops: a digest starting with byte 0x0a
            // would otherwise give 31 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
