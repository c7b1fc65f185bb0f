/*
 * Runnable that starts an InstallWorker's install with a ConfMeApi built from the worker's context
 * and callback.
 */
package install;

public class StartInstallTask implements Runnable {

    public final  InstallWorker installer;

    public StartInstallTask(InstallWorker installer) {
        this.installer = installer;
    }

    @Override
    public void run() {
        // Only the run that flips the started flag from false to true proceeds; later runs see
        // true and do nothing.
        if (InstallWorker.getStarted(this.installer).compareAndSet(false, true)) {
            InstallWorker.runInstall(this.installer, new ConfMeApi(InstallWorker.getContext(this.installer), InstallWorker.getCallback(this.installer)));
        }
    }
}
