/*
 * Holds one process-wide AccessibilityManager and reports which accessibility services are
 * enabled, as an id list or a count. register must run before the queries; until then they give
 * null, an empty string or zero.
 */
package app.pkg;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

/**
 * Reports the enabled accessibility services (auto-clickers work through them).
 */
public class AccessibilityProbe {

    /**
     * Created eagerly; getInstance returns this same object every time.
     */
    public static final AccessibilityProbe INSTANCE = new AccessibilityProbe();

    /**
     * Set by register; the field is public and mutable, so callers share whatever manager was
     * stored last.
     */
    public AccessibilityManager manager;

    public static AccessibilityProbe getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        // The manager is taken from the application context, so this long-lived singleton holds no
        // activity.
        manager = (AccessibilityManager) context.getApplicationContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public List<AccessibilityServiceInfo> enabledServices() {
        if (manager == null) {
            return null;
        }
        // FEEDBACK_ALL_MASK matches services of every feedback type, so none is filtered out.
        return manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
    }

    /**
     * Comma-separated ids of the enabled services; "" before register or when none is enabled.
     */
    public String getEnabledServiceIds() {
        List<AccessibilityServiceInfo> services = enabledServices();
        StringBuilder ids = new StringBuilder();
        if (services != null) {
            for (AccessibilityServiceInfo info : services) {
                // A comma goes before every id except the first, e.g. ids a and b give "a,b".
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(info.getId());
            }
        }
        return ids.toString();
    }

    public int getEnabledServiceCount() {
        List<AccessibilityServiceInfo> services = enabledServices();
        // Zero both before register and when no service is enabled.
        return services == null ? 0 : services.size();
    }
}
