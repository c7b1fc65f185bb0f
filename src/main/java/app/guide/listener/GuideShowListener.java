package app.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/**
 * 引导布局显示的监听: told with the inflated page layout once it is in the activity's decor view.
 */
public interface GuideShowListener {

    void onShow(View view, Controller controller);
}
