package listener;

import com.app.hubert.guide.core.Controller;

/**
 * 引导消失的监听: onDismiss when the guide is removed, onSkip when the user cancels it with the back
 * key (GuideBuilder.setCancelable).
 */
public interface GuideDismissListener {

    void onDismiss(Controller controller);

    void onSkip(Controller controller);
}
