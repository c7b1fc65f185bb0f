// Stand-in for the metasec SDK's native start-up (the native library is not in the tree): records
// that start-up ran.
package app.telemetry;

public final class Bootstrap {

    public static volatile boolean started;

    public static void init() {
        started = true;
    }
}
