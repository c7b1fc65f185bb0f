package testutil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLooper;

/** What a person would see: the decor view drawn to a PNG, and its visible texts. */
public final class Screen {

    private Screen() {
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Ends running view animations (a slide-in would otherwise be drawn at its first frame). */
    private static void settle(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                settle(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Lays the window out at the display size, draws it to path and prints its texts. */
    public static List<String> capture(Activity activity, View root, String path) throws IOException {
        ShadowLooper.idleMainLooper();
        settle(root);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // a pending layout animation (children sliding in) starts at the first draw: end it too
        root.draw(new Canvas(bitmap));
        settle(root);
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = texts(root);
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + path);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        return texts;
    }

    /** A tap on the guide overlay (the decor view's top child) at the middle of target, the highlighted view. */
    public static void tapOverlay(Activity activity, View target) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View overlay = decor.getChildAt(decor.getChildCount() - 1);
        int[] t = new int[2];
        int[] o = new int[2];
        target.getLocationInWindow(t);
        overlay.getLocationInWindow(o);
        float x = t[0] - o[0] + target.getWidth() / 2f;
        float y = t[1] - o[1] + target.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        overlay.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
}
