/*
 * Stand-in for the risk SDK's base dialog c.l.o.AntiBaseDialog (vendor code, not available): a
 * Dialog that, like AntiBaseActivity, hands each finished touch gesture inside it to the
 * MoveCallBack returned by getMoveCallBack() (none by default).
 */
package c.l.o;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

public class AntiBaseDialog extends Dialog {

    private final TouchCollector touchCollector = new TouchCollector();

    public AntiBaseDialog(Context context) {
        super(context);
    }

    public AntiBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AntiBaseActivity.MoveCallBack getMoveCallBack() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchCollector.collect(event, getMoveCallBack());
        return super.dispatchTouchEvent(event);
    }
}
