package ads;

/**
 * Told the id the anti-fraud SDK reports (app.telemetry.ReportSdk.notifyListeners).
 */
public interface AdInfo {

    void onReported(String id);
}
