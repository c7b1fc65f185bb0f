/*
 * Wraps Glide requests that load images into ImageView targets or preload them into the cache.
 * Each view-based method first returns early, logging through Logger, when the view or its context
 * is null, and some also skip views whose Activity is already destroyed. loadImage and
 * loadImageSimple send the URL through buildGlideUrl, which attaches a fixed User-Agent header,
 * while the other methods pass the raw string. Caching differs by method: DATA keeps the source
 * bytes, and RESOURCE keeps the decoded, transformed result.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import transform.ContextTransform;

/**
 * 图片加载管理器
 */
public class ImageLoader {

    /**
     * An empty url becomes a null model through buildGlideUrl, so Glide shows the fallback
     * drawable. The placeholder covers the load in progress and error covers a failed load, and
     * all three use defaultResId.
     */
    public static void loadImage(ImageView imageView, String url, @DrawableRes int defaultResId) {
        if (imageView == null || imageView.getContext() == null) {
            Logger.logEvent("ImageLoaderUtil", "check v is null");
            return;
        }

        Glide.with(imageView.getContext())
                .load(buildGlideUrl(url))
                .placeholder(defaultResId)
                .fallback(defaultResId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(defaultResId)
                .into(imageView);
    }

    public static void loadImageSimple(@NonNull ImageView v, @NonNull String url) {
        if (v == null || v.getContext() == null) {
            Logger.logEvent("ImageLoaderUtil", "check v is null");
            return;
        }

        // For a destroyed Activity, this returns before Glide.with is reached, because Glide does
        // not start loads for destroyed activities. Contexts that are not Activities are never
        // treated as destroyed.
        boolean isActivityDestroyed = false;
        if (v.getContext() instanceof Activity) {
            Activity act = (Activity) v.getContext();
            isActivityDestroyed = act.isDestroyed();
        }

        if (isActivityDestroyed) {
            Logger.logEvent("ImageLoaderUtil", "check v is destroyed");
            return;
        }

        // Exceptions from building or starting the request are printed rather than thrown.
        try {
            Glide.with(v.getContext())
                    .load(buildGlideUrl(url))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void loadCroppedImage(@NonNull ImageView imageView, String url, int radius, @DrawableRes int defaultResId) {
        if (imageView == null || imageView.getContext() == null) {
            Logger.logEvent("ImageLoaderUtil", "check v is null");
            return;
        }


        boolean isActivityDestroyed = false;
        if (imageView.getContext() instanceof Activity) {
            Activity act = (Activity) imageView.getContext();
            isActivityDestroyed = act.isDestroyed();
        }

        if (isActivityDestroyed) {
            Logger.logEvent("ImageLoaderUtil", "check v is destroyed");
            return;
        }

        // Loads the raw url without the custom header. CenterCrop and then RoundedCorners, with
        // radius in pixels, are applied in that order, and RESOURCE caches the cropped, rounded
        // output.
        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .placeholder(defaultResId)
                .fallback(defaultResId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transforms(
                        new CenterCrop(),
                        new RoundedCorners(radius)
                )
                .error(defaultResId)
                .into(imageView);
    }

    /**
     * Returns null for null or empty input, which Glide treats as a missing model. Otherwise the
     * User-Agent header is attached to the request for this url.
     */
    public static GlideUrl buildGlideUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        GlideUrl glideUrl;
        glideUrl = new GlideUrl(url,
                new LazyHeaders.Builder()
                        .addHeader("User-Agent", "Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.1; WOW64; Trident/6.0)")
                        .build());
        return glideUrl;
    }


    public static void loadTransformedImage(ImageView imageView, String url, @DrawableRes int defaultResId) {
        if (imageView == null || imageView.getContext() == null) {
            Logger.logEvent("ImageLoaderUtil", "check v is null");
            return;
        }

        try {
            // The view's context is passed to ContextTransform. RESOURCE caching stores the
            // transformed output, so the transform is not reapplied when the image is served from
            // that cache.
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(defaultResId)
                    .fallback(defaultResId)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new ContextTransform(imageView.getContext()))
                    .error(defaultResId)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadTransformedImageSimple(ImageView imageView, String url) {
        if (imageView == null || imageView.getContext() == null) {
            Logger.logEvent("ImageLoaderUtil", "check v is null");
            return;
        }
        // Same request as loadTransformedImage but without placeholder, fallback or error
        // drawables and without a try/catch, so exceptions from Glide reach the caller.
        Glide.with(imageView.getContext())
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new ContextTransform(imageView.getContext()))
                .into(imageView);
    }


    /**
     * Returns without doing anything for a null context or an empty url.
     */
    public static void preloadImage(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // preload() fetches into the cache without any view target, and DATA stores the source
        // bytes.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return true, marking failure and success as handled so that
                    // nothing further is done with the outcome.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return true;
                    }
                })
                .preload();
    }

}
