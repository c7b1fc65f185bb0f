/*
 * Stand-in for the SVGA player library (JitPack only, not on Maven Central): decodeFromAssets reads
 * the asset's bytes into an SVGAVideoEntity (only its frame timing is read, no vector content) and
 * reports on the main looper; a missing asset reports onError.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public class SVGAParser {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public SVGAParser(Context context) {
        init(context);
    }

    public void init(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void decodeFromAssets(String name, final ParseCompletion callback, final PlayCallback playCallback) {
        final byte[] bytes;
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onError();
                }
            });
            return;
        }
        final SVGAVideoEntity entity = new SVGAVideoEntity(bytes);
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onComplete(entity);
            }
            // No audio is extracted here, so the list of audio files is empty.
            if (playCallback != null) {
                playCallback.onPlay(Collections.<File>emptyList());
            }
        });
    }

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {

        void onPlay(List<? extends File> files);
    }
}
