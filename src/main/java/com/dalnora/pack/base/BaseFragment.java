/*
 * Fragment version of the page reporting: enter and leave events go out on resume and pause while
 * the user-visible hint is true, and also whenever that hint changes. leavePage zeroes startTime
 * after reporting, so a second leave without a new enter sends nothing.
 */
package com.dalnora.pack.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

import java.util.HashMap;

import analytics.AccountHelper;
import analytics.Analytics;

import immersion.ImmersionBarHelper;

import app.util3.Logger;

public abstract class BaseFragment extends SimpleImmersionFragment {

    public String baseUrl;

    public static final String key_extra_scene_info = "local_click_from";

    public String pageId = "";
    public boolean isFirstEnter = true;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageId is fixed here, so hint changes that arrive before onCreate see an empty pageId
        // and report nothing.
        pageId = getPageId();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFirstEnter = false;
        if (getUserVisibleHint()) {
            if (!TextUtils.isEmpty(pageId)) {
                enterPage();
            }
        }
    }

    public abstract String getPageId();

    /**
     * Called afresh for every report, unlike the activity's cached params, so it may return
     * different fields each time.
     */
    public HashMap<String, String> getParams() {
        return null;
    }

    private void enterPage() {
        startTime = System.currentTimeMillis();
        Logger.logEvent(BaseFragment.class.getSimpleName(), "enterPage:" + pageId);
        HashMap<String, String> record = new HashMap<>();
        if (getParams() != null) {
            record.putAll(getParams());
        }
        //加入额外参数
        putExtraInfo(true, record);

        //page_enter
        AccountHelper.onPageEnter(pageId);
        Analytics.trackPageEnter(pageId, record);

    }

    public void putExtraInfo(boolean isEnter, HashMap<String, String> record) {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            if (!TextUtils.isEmpty(pageId)) {
                leavePage();
            }
        }
    }

    protected long startTime = 0;

    private void leavePage() {
        // Zero means there has been no enter since the last leave, which stops a duplicate report
        // when both onPause and a hidden hint fire.
        if (startTime == 0) {
            return;
        }
        HashMap<String, String> record = new HashMap<>();
        if (getParams() != null) {
            record.putAll(getParams());
        }
        //加入额外参数
        putExtraInfo(false, record);

        long l = System.currentTimeMillis() - startTime;
        Logger.logEvent(BaseFragment.class.getSimpleName(), "leavePage:" + pageId + "===duration==" + l + "======key_extra_scene_info===" + record.get(key_extra_scene_info));
        record.put("duration", String.valueOf(l));
        Analytics.trackPageLeave(pageId, record);
        AccountHelper.onPageLeave(pageId, l);
        //启动时间置为0
        startTime = 0;
    }

    /**
     * Hint changes report directly, even before resume; with onResume this can call enterPage
     * twice, and the second call only restarts startTime.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!TextUtils.isEmpty(pageId)) {
            if (isVisibleToUser) {
                enterPage();
            } else {
                leavePage();
            }
        }
    }


}
