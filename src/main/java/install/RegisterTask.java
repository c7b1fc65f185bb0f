package install;

import org.json.JSONException;

/**
 * The register request as a PeriodicTask: needs the network, backs off on failure, and (when
 * periodic) registers again after its interval.
 */
public final class RegisterTask extends PeriodicTask {
    /**
     * Waits after the 1st, 2nd, … failure; the cycle starts again after the last.
     */
    public static final long[] DELAYS = {5_000L, 15_000L, 30_000L, 60_000L, 120_000L};

    public final InstallWorker worker;
    public final ConfMeApi api;
    public final long interval;

    public RegisterTask(InstallWorker worker, ConfMeApi api, long interval) {
        super(InstallWorker.getContext(worker));
        this.worker = worker;
        this.api = api;
        this.interval = interval;
    }

    @Override
    public String getName() {
        return "register";
    }

    @Override
    public boolean canRun() {
        return worker.config != null;
    }

    @Override
    public long[] getDelays() {
        return DELAYS;
    }

    @Override
    public boolean doWork() throws JSONException {
        return worker.register(api);
    }

    @Override
    public boolean requiresNetwork() {
        return true;
    }

    @Override
    public long getInterval() {
        return interval;
    }
}
