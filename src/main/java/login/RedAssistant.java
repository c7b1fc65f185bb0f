package login;

import app.util3.Logger;

/**
 * Where the screens hand the balance-change callbacks of UserLoginManager.LoginStateListener
 * (cash "wx" and gold "red" credited, assistant and title refreshes) that they do not handle
 * themselves. The balances on screen are animated by each screen's TitleView, itself a listener,
 * so what is left here is to log the change (tag "RedAssistant") with the screen it reached.
 */
public final class RedAssistant {

    public static final String TAG = "RedAssistant";

    private RedAssistant() {
    }

    public static void attachWx(Object screen, String amount, boolean showDialog) {
        log(screen, "wx +" + amount + (showDialog ? " (dialog)" : ""));
    }

    public static void attachRed(Object screen, String amount, boolean showDialog) {
        log(screen, "red +" + amount + (showDialog ? " (dialog)" : ""));
    }

    public static void handleWxRedPacket(Object screen, String amount, boolean showDialog) {
        attachWx(screen, amount, showDialog);
    }

    public static void addWxListener(Object screen, String amount, boolean showDialog) {
        attachWx(screen, amount, showDialog);
    }

    public static void addRedListener(Object screen, String amount, boolean showDialog) {
        attachRed(screen, amount, showDialog);
    }

    public static void refresh(Object screen) {
        log(screen, "assistant refresh");
    }

    public static void refreshFor(Object screen) {
        refresh(screen);
    }

    public static void refreshHome(Object screen) {
        refresh(screen);
    }

    public static void updateHomeAssistant(Object screen) {
        refresh(screen);
    }

    public static void updateTitlePop(Object screen) {
        log(screen, "title pop refresh");
    }

    private static void log(Object screen, String what) {
        Logger.logEvent(TAG, screen.getClass().getSimpleName() + ": " + what);
    }
}
