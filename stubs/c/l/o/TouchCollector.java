/*
 * Part of the stand-in for the risk SDK (c.l.o, vendor code, not available): follows one touch
 * gesture from ACTION_DOWN to ACTION_UP / ACTION_CANCEL and then reports it as one map:
 * down_x/down_y, up_x/up_y (raw screen pixels), pressure and size at the down event,
 * move_count, down_time, up_time and duration (ms, uptime clock), action ("up" or "cancel").
 */
package c.l.o;

import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

final class TouchCollector {

    private float downX;
    private float downY;
    private float pressure;
    private float size;
    private long downTime = -1;
    private int moveCount;

    void collect(MotionEvent event, AntiBaseActivity.MoveCallBack callBack) {
        if (callBack == null || event == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                pressure = event.getPressure();
                size = event.getSize();
                downTime = event.getDownTime();
                moveCount = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                moveCount++;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (downTime < 0) {
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("down_x", String.valueOf(downX));
                data.put("down_y", String.valueOf(downY));
                data.put("up_x", String.valueOf(event.getRawX()));
                data.put("up_y", String.valueOf(event.getRawY()));
                data.put("pressure", String.valueOf(pressure));
                data.put("size", String.valueOf(size));
                data.put("move_count", String.valueOf(moveCount));
                data.put("down_time", String.valueOf(downTime));
                data.put("up_time", String.valueOf(event.getEventTime()));
                data.put("duration", String.valueOf(event.getEventTime() - downTime));
                data.put("action", event.getActionMasked() == MotionEvent.ACTION_UP ? "up" : "cancel");
                downTime = -1;
                callBack.onMove(data);
                break;
            default:
                break;
        }
    }
}
