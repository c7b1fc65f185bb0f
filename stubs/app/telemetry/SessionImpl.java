// Stand-in for the metasec SDK's report session, whose work is done by its native library (not in
// the tree): keeps the last state it was told (start with network type, success, error) so the
// app's code runs; nothing is reported.
package app.telemetry;

import android.content.Context;

public final class SessionImpl implements ReportSdk.Listener2 {
    public final ReportConfig config;
    public final Context context;
    public final long sessionId;
    public volatile String state = "created";
    public volatile String detail;

    public SessionImpl(ReportConfig config, Context context, long sessionId) {
        this.config = config;
        this.context = context;
        this.sessionId = sessionId;
    }

    @Override
    public void onStart(String networkType) {
        state = "started";
        detail = networkType;
    }

    @Override
    public void onSuccess(String s) {
        state = "success";
        detail = s;
    }

    @Override
    public void onError(String s) {
        state = "error";
        detail = s;
    }
}
