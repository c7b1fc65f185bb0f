/*
 * Glide bitmap transformation that crops each image to a circle at the requested output size,
 * ignoring its context argument. Equality, hash code and disk-cache key all come from one fixed
 * id, so every instance counts as the same transformation and shares cached results.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a circle, for avatars.
 */
public class ContextTransform extends BitmapTransformation {

    private static final String ID = "transform.ContextTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    /**
     * Glide 4 needs no context here; the parameter stays for the callers.
     */
    public ContextTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ContextTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing ID changes this key, so circle crops cached under the old id are no longer
        // found.
        messageDigest.update(ID_BYTES);
    }
}
