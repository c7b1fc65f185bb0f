/*
 * Each helper wraps one ImmersionBar; the factories differ only in what they pass to
 * ImmersionBar.with, and withFragment, forFragment, forActivity, darkStatusBarFont, apply and
 * applyImmersion simply delegate to with, statusBarDarkFont, init and applyStatusBar. Setters only
 * record settings on the wrapped bar; nothing changes on screen until init() or apply().
 * applyStatusBar works on the Window directly without ImmersionBar, so it can be used on a window
 * that has no helper.
 */
package immersion;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The app's status-bar helper over com.gyf.immersionbar.ImmersionBar: with/withFragment/
 * forActivity/forFragment start a setup for a page (or a dialog over it), the setters chain, and
 * init()/apply() apply it. applyStatusBar/applyImmersion put a window back to the app's
 * transparent, drawn-under status bar after a third-party window changed it.
 */
public class ImmersionBarHelper {

    /**
     * Collects the chained settings until init(); each helper has its own, so setups for different
     * pages don't mix.
     */
    private final ImmersionBar bar;

    private ImmersionBarHelper(ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBarHelper with(Activity activity) {
        return new ImmersionBarHelper(ImmersionBar.with(activity));
    }

    public static ImmersionBarHelper with(Activity activity, Dialog dialog) {
        return new ImmersionBarHelper(ImmersionBar.with(activity, dialog));
    }

    public static ImmersionBarHelper with(Fragment fragment) {
        return new ImmersionBarHelper(ImmersionBar.with(fragment));
    }

    public static ImmersionBarHelper withFragment(Fragment fragment) {
        return with(fragment);
    }

    public static ImmersionBarHelper forFragment(Fragment fragment) {
        return with(fragment);
    }

    public static ImmersionBarHelper forActivity(Activity activity) {
        return with(activity);
    }

    public ImmersionBarHelper statusBarDarkFont(boolean darkFont) {
        bar.statusBarDarkFont(darkFont);
        return this;
    }

    public ImmersionBarHelper darkStatusBarFont(boolean darkFont) {
        return statusBarDarkFont(darkFont);
    }

    /** colorRes: a color resource id. */
    public ImmersionBarHelper statusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
        return this;
    }

    public ImmersionBarHelper fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public void init() {
        bar.init();
    }

    public void apply() {
        init();
    }

    public static void applyStatusBar(Window window) {
        // The translucent flag has to be cleared and system-bar drawing enabled, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // ORing keeps the flags already set; LAYOUT_FULLSCREEN lets content draw under the status
        // bar and LAYOUT_STABLE keeps the insets steady when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void applyImmersion(Window window) {
        applyStatusBar(window);
    }
}
