package stats;

import java.util.ArrayList;
import java.util.List;

/**
 * The device and install ids of one reporting key, with the events recorded for it.
 */
public class IdUtils {

    private String deviceId;
    private String installId;
    private final List<String> events = new ArrayList<>();

    public synchronized void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public synchronized void setInstallId(String installId) {
        this.installId = installId;
    }

    public synchronized void recordEvent(String event) {
        events.add(event + ":" + deviceId + ":" + installId);
    }
}
