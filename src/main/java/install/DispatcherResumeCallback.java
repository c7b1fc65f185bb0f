/*
 * On lifecycle resume, resumes the dispatcher's sink with null and logs. It then hands
 * resumeAction to MainHandler.post, so the action is queued only after the sink resume call.
 */
package install;

import app.telemetry.DispatchSink;
import app.telemetry.Lifecycle;

public class DispatcherResumeCallback implements Lifecycle.Listener {

    public final Dispatcher dispatcher;
    public final Runnable resumeAction;

    public DispatcherResumeCallback(Dispatcher dispatcher, Runnable resume) {
        this.dispatcher = dispatcher;
        this.resumeAction = resume;
    }

    @Override
    public void onResume() {
        // The sink must be a DispatchSink, or the cast throws ClassCastException.
        DispatchSink transport = (DispatchSink) Dispatcher.getSink(dispatcher);
        transport.resume(null);
        AppLog.info("dispatcher#active onResume");
        MainHandler.post(resumeAction);
    }
}
