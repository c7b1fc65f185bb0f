/*
 * Turns one log entry into a compact JSON string with short keys: m for message, t for tag, l for
 * level, p for the encoded device id, and pid for the current process id.
 */
package app.report2;

import org.json.JSONException;
import org.json.JSONObject;

import device.DeviceIdentifier;
import debug.DebugLog;

public final class LogRecordFormatter {

  public final String format(String tag, String msg, byte level) {
    JSONObject json = new JSONObject();
    try {
      json.put("m", msg);
      json.put("t", tag);
      json.put("l", level);
      // The device id is passed through DeviceIdentifier.encode before it is stored.
      json.put("p", DeviceIdentifier.encode(DeviceIdentifier.getDeviceId()));
      json.put("pid", android.os.Process.myPid());
    } catch (JSONException e) {
      if (DebugLog.isEnabled()) {
        e.printStackTrace();
      }
      // On failure it returns plain text rather than JSON, so callers always get a string, but not
      // always one that parses.
      return "format exception:" + e.toString();
    }
    return json.toString();
  }
}
