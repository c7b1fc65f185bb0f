package listener;

import android.view.View;

import com.app.hubert.guide.core.u37ff_2;

/**
 * 引导布局显示的监听 (page layout inflated), for pages built through the obfuscated
 * com.app.hubert.guide.model.u37ff_2; app.guide.listener.GuideShowListener is the readable twin.
 */
public interface GuideShowListener {

    void onShow(View view, u37ff_2 controller);
}
