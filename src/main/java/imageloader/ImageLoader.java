package imageloader;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * The app's media loader over Glide. build() sets Glide up with the given disk-cache size and
 * number of download threads (unless Glide is already running, then its settings stay).
 * resolveUrl gives the address to load a remote file from: its copy in Glide's disk cache
 * (file://) when there is one, else the url itself.
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * The cache lookup waits for the disk, so it runs only off the main thread; on the main
     * thread the url comes back unchanged.
     */
    public String resolveUrl(String url) {
        if (TextUtils.isEmpty(url) || Looper.myLooper() == Looper.getMainLooper()) {
            return url;
        }
        try {
            File file = Glide.with(context).downloadOnly().load(url)
                    .apply(new RequestOptions().onlyRetrieveFromCache(true)).submit().get();
            return Uri.fromFile(file).toString();
        } catch (Exception notCached) {
            return url;
        }
    }

    public static class Builder {
        private final Context context;
        private long maxCacheSize = InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_SIZE;
        /** 0: Glide's own choice. */
        private int threadCount;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** Bytes. */
        public Builder setMaxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public ImageLoader build() {
            synchronized (Glide.class) {
                if (Glide.isInitialized()) {
                    Log.w(TAG, "Glide already running: cache size and thread count unchanged");
                } else {
                    GlideBuilder builder = new GlideBuilder()
                            .setDiskCache(new InternalCacheDiskCacheFactory(context, maxCacheSize));
                    if (threadCount > 0) {
                        builder.setSourceExecutor(GlideExecutor.newSourceBuilder().setThreadCount(threadCount).build());
                    }
                    Glide.init(context, builder);
                }
            }
            return new ImageLoader(context);
        }
    }
}
