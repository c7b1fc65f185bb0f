/*
 * Forwards drawing state and queries to a replaceable inner drawable held in a public field.
 * Setters call through only when a delegate is present and otherwise do nothing. Getters fall back
 * to fixed defaults or the base Drawable result. As a Drawable.Callback it relays invalidation and
 * scheduling requests from any drawable to its own callback, so changes inside the delegate
 * surface as changes of this wrapper when the wrapper is registered as that callback.
 */
package app.sync;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

/**
 * Drawable that forwards its calls to a wrapped drawable, if one is set.
 */
@SuppressWarnings("unused")
public class DelegateDrawable extends Drawable implements Drawable.Callback {

    /**
     * May be null or swapped at any time; every method rechecks it, so no call needs a delegate to
     * be set first.
     */
    public Drawable delegate;

    @Override
    public Drawable getCurrent() {
        // With no delegate this wrapper reports itself as the current drawable.
        return delegate != null ? delegate.getCurrent() : this;
    }

    @Override
    public void setChangingConfigurations(int configs) {
        if (delegate != null) {
            delegate.setChangingConfigurations(configs);
        }
    }

    @Override
    public int getChangingConfigurations() {
        return delegate != null ? delegate.getChangingConfigurations() :0;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return delegate != null ? delegate.getPadding(padding) : false;
    }

    /**
     * StateSet.WILD_CARD is an empty state array, so a wrapper without a delegate reports no
     * states.
     */
    @Override
    public int[] getState() {
        return delegate != null ? delegate.getState() : StateSet.WILD_CARD;
    }

    @Override
    public void jumpToCurrentState() {
        if (delegate != null) {
            delegate.jumpToCurrentState();
        }
    }

    @Override
    public Region getTransparentRegion() {
        return delegate != null ? delegate.getTransparentRegion() : null;
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate != null ? delegate.getIntrinsicWidth() : super.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return delegate != null ? delegate.getIntrinsicHeight() : super.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        return delegate != null ? delegate.getMinimumWidth() : super.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return delegate != null ? delegate.getMinimumHeight() : super.getMinimumHeight();
    }

    /**
     * The argument is ignored; an invalidation from any drawable becomes an invalidation of this
     * wrapper through its own callback.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    /**
     * Renders nothing itself, and drawing is not passed on to the delegate here.
     */
    @Override
    public void draw(Canvas canvas) {

    }

    /**
     * Drawable.setLevel on this wrapper lands here; the result is true only if the delegate
     * reported a visible change, so callers redraw only then.
     */
    @Override
    public boolean onLevelChange(int level) {
        return delegate != null ? delegate.setLevel(level) : false;
    }

    /**
     * Reached through setBounds on the wrapper, so a present delegate takes the same rectangle:
     * bounds 0,0,48,48 set on the wrapper become 0,0,48,48 on the delegate.
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        if (delegate != null) {
            delegate.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (delegate != null) {
            delegate.setAlpha(alpha);
        }
    }

    @Override
    public boolean isStateful() {
        return delegate != null ? delegate.isStateful() : false;
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        if (delegate != null) {
            delegate.setFilterBitmap(filter);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return delegate != null ? delegate.setVisible(visible, restart) : false;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (delegate != null) {
            delegate.setColorFilter(colorFilter);
        }
    }

    @Override
    public void setTintList(ColorStateList tint) {
        if (delegate != null) {
            delegate.setTintList(tint);
        }
    }

    @Override
    public void setTint(int tintColor) {
        if (delegate != null) {
            delegate.setTint(tintColor);
        }
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        if (delegate != null) {
            delegate.setTintMode(tintMode);
        }
    }

    /**
     * Returns false without a delegate, which tells callers the state change had no visible
     * effect.
     */
    @Override
    public boolean setState(int[] stateSet) {
        return delegate != null ? delegate.setState(stateSet) : false;
    }

    /**
     * Zero is the PixelFormat.UNKNOWN value, used when no delegate exists.
     */
    @Override
    public int getOpacity() {
        return delegate != null ? delegate.getOpacity() : 0;
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        if (delegate != null) {
            delegate.setAutoMirrored(mirrored);
        }
    }

    @Override
    public boolean isAutoMirrored() {
        return delegate != null ? delegate.isAutoMirrored() : false;
    }

    @Override
    public void setHotspot(float x, float y) {
        if (delegate != null) {
            delegate.setHotspot(x, y);
        }
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        if (delegate != null) {
            delegate.setHotspotBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setDither(boolean dither) {
        if (delegate != null) {
            delegate.setDither(dither);
        }
    }

}
