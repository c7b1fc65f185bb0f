/*
 * Shows a one-page guide over a real activity with GuideBuilder and checks where its overlay lands
 * and how it goes away. setUp lays out a target view, showGuide highlights it with a click
 * listener that removes the guide, and tap sends a down and up pair to the overlay. The listeners
 * write into one- and two-slot arrays so the tests can read what was shown, clicked and dismissed;
 * the controller field must hold showGuide's return value before a highlight is clicked.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import listener.GuideDismissListener;

@RunWith(RobolectricTestRunner.class)
public class GuideBuilderTest {

    private Activity activity;
    private View target;
    private ViewGroup decor;
    private final View[] shown = new View[1];
    private final View[] clicked = new View[1];
    /**
     * Index 0 counts onDismiss calls and index 1 counts onSkip calls.
     */
    private final int[] dismissed = new int[2];
    private Controller controller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        target = new View(activity);
        // A fixed 120 by 60 size at margins 40 and 200 gives the target a non-empty box away from
        // the overlay corner the first test taps.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(120, 60);
        lp.leftMargin = 40;
        lp.topMargin = 200;
        root.addView(target, lp);
        activity.setContentView(root);
        // Runs pending main-looper work so the content is laid out before any test reads view
        // positions.
        shadowOf(Looper.getMainLooper()).idle();
        decor = (ViewGroup) activity.getWindow().getDecorView();
    }

    private Controller showGuide() {
        // The listener reads the controller field only when a click arrives, by which time it
        // holds the value showGuide returned.
        HighlightOptions options = new HighlightOptions.Builder().setOnClickListener(v -> {
            clicked[0] = v;
            controller.remove();
        }).build();
        return GuideBuilder.newInstance(activity)
                .setLabel("testGuide")
                .setAlwaysShow(true)
                .setDismissListener(new GuideDismissListener() {
                    @Override
                    public void onDismiss(Controller c) {
                        dismissed[0]++;
                    }

                    @Override
                    public void onSkip(Controller c) {
                        dismissed[1]++;
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(target, HighLight.Shape.ROUND_RECTANGLE, 8, 0, options)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(android.R.layout.simple_list_item_1)
                        .setOnLayoutInflatedListener((view, c) -> shown[0] = view))
                .show();
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void showPutsThePageLayoutInTheDecorViewAndAHighlightClickRemovesIt() {
        controller = showGuide();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(shown[0]);
        assertSame(shown[0], decor.findViewById(android.R.id.text1));
        // The inflated page's parent is the guide's overlay, which sits directly in the decor
        // view.
        View overlay = (View) shown[0].getParent();
        assertSame(decor, overlay.getParent());

        // Outside the highlight, with everywhereCancelable off, a tap changes nothing.
        tap(overlay, 5, overlay.getHeight() - 5);
        assertSame(decor, overlay.getParent());
        assertNull(clicked[0]);

        int[] t = new int[2];
        int[] o = new int[2];
        target.getLocationInWindow(t);
        overlay.getLocationInWindow(o);
        // Subtracting the overlay's window position from the target's gives the target's position
        // in overlay coordinates, and half its size aims at its centre; for a target at window
        // (40, 200) and an overlay at the origin this taps (100, 230).
        tap(overlay, t[0] - o[0] + target.getWidth() / 2f, t[1] - o[1] + target.getHeight() / 2f);

        assertSame(target, clicked[0]);
        assertNull(overlay.getParent());
        assertNull(decor.findViewById(android.R.id.text1));
        assertEquals(1, dismissed[0]);
        assertEquals(0, dismissed[1]);
    }

    @Test
    public void removeTakesTheOverlayAwayAndTellsTheDismissListenerOnce() {
        controller = showGuide();
        // No looper idle happens here, so the test expects show() to have inflated the page
        // already.
        View overlay = (View) shown[0].getParent();

        controller.remove();
        // The second remove must not report a dismissal again, so dismissed[0] stays at 1.
        controller.remove();

        assertNull(overlay.getParent());
        assertNull(decor.findViewById(android.R.id.text1));
        assertEquals(1, dismissed[0]);
    }
}
