package app.telemetry;

/**
 * Where a dispatcher's scheduled work runs; resume(task) runs that task now, resume(null) all.
 */
public interface DispatchSink {

    void resume(Object task);
}
