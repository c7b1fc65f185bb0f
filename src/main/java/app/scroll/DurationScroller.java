/*
 * Scroller whose scrolls last as long as the duration field, 800 ms by default, whatever duration
 * a caller passes.
 */
package app.scroll;

import android.content.Context;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    public int duration = 800;

    public DurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    /**
     * Only scrolls started after this call use the new value.
     */
    public void setDuration(int customDuration) {
        this.duration = customDuration;
    }

}
