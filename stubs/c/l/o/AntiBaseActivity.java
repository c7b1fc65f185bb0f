/*
 * Stand-in for the risk SDK's base activity c.l.o.AntiBaseActivity (vendor code, not available):
 * an AppCompatActivity that turns each finished touch gesture into a map of position, pressure
 * and time and hands it to the MoveCallBack a subclass returns from getMoveCallBack() (none by
 * default, then nothing is collected).
 */
package c.l.o;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

public class AntiBaseActivity extends AppCompatActivity {

    public interface MoveCallBack {
        void onMove(Map<String, String> data);
    }

    private final TouchCollector touchCollector = new TouchCollector();

    public MoveCallBack getMoveCallBack() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchCollector.collect(event, getMoveCallBack());
        return super.dispatchTouchEvent(event);
    }
}
