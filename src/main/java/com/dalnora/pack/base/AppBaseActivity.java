/*
 * Reports page enter and leave events to analytics on each resume and pause, passes a source tag
 * and a JSON-encoded extras map between activities through Intent extras, and forwards touches to
 * an SDK while HomeActivity.isAdInit is set. onCreate caches pageId and params, which the
 * reporting methods reuse, and an empty pageId turns reporting off. The activity registers with
 * UserLoginManager on create and unregisters on destroy, each time only when the stored
 * is_first_enter flag is false.
 */
package com.dalnora.pack.base;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.l.o.AntiBaseActivity;

import com.dalnora.pack.HomeActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.SdkManager;

import app.util3.ActivityTracker;
import app.util3.Logger;
import app.util3.MmkvUtil;

import login.UserLoginManager;

import permission.util.PermissionDispatcher;
import permission.util.PermissionReporter;

import annotation.PermissionDenied;
import annotation.PermissionGranted;
import annotation.PermissionNeverAskAgain;

import analytics.AccountHelper;
import analytics.Analytics;

import immersion.ImmersionBarHelper;

public abstract class AppBaseActivity extends AntiBaseActivity {

    /**
     * Static, so it is shared by all instances: it holds the class name of the last resumed
     * subclass and is not cleared on pause.
     */
    public static String currentActivityName = "";

    public static final int PHONESTATUS_PERMISSION_REQUEST_CODE = 4113;

    public String pageId = "";
    public boolean isAdx = false;
    protected boolean isFirstResume = true;
    protected boolean isOnResume = true;

    /**
     * Null when the extra is absent; getExtraInfo treats null the same as empty.
     */
    private String extraInfo = "";
    private long resumeTime = -1;

    public static final String key_from = "key_from";
    public static final String key_extra_info = "key_extra_info";

    public static final String key_extra_scene_info = "local_click_from";

    /**
     * Read once in onCreate; each report copies it into a fresh record, so analytics never
     * receives this map itself.
     */
    protected HashMap<String, String> params = null;

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public String mFrom = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logMessage("onCreate  setStatusBar start-------------");
        initImmersionBar();
        Logger.logMessage("onCreate  setStatusBar end-------------");
        if (getIntent() != null) {
            extraInfo = getIntent().getStringExtra(key_extra_info);
            mFrom = getIntent().getStringExtra(key_from);
        }
        // The flag defaults to true, so no activity registers until it has been stored as false;
        // onDestroy reads the flag again rather than reusing this value.
        boolean isFirstEnter = MmkvUtil.getBoolean("is_first_enter",true);
        if(!isFirstEnter){
            UserLoginManager.getInstance().addActivity(this);
        }
        // Resolved only once here, so subclasses must be able to answer getPageId and
        // getReportParams during onCreate.
        pageId = getPageId();
        params = getReportParams();
    }

    public abstract String getPageId();

    public HashMap<String, String> getReportParams() {
        return null;
    }


    /**
     * Stores from under key_from and encodes extra as a JSON array of one-entry objects, e.g.
     * {a=1, b=2} becomes [{"a":"1"},{"b":"2"}] in map iteration order, which getExtraInfo decodes.
     * A null or empty map writes no key_extra_info extra, and a null intent gets only log output.
     */
    public static void setFrom(Intent intent,String from, Map<String,String> extra) {
        Logger.logEvent("setFrom", "from=" + from);
        if (intent != null) {
            intent.putExtra(key_from, from);
        }
        if (extra != null) {
            Iterator<Map.Entry<String,String>> iterator = extra.entrySet().iterator();
            JSONArray result = new JSONArray();
            while (iterator.hasNext()) {
                Map.Entry<String,String> attr = iterator.next();
                String key = attr.getKey();

                String value = attr.getValue();
                JSONObject retJson = new JSONObject();
                // A failing put drops only that entry; the loop goes on with the rest.
                try {
                    retJson.put(key, value);
                    result.put(retJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (result.length() > 0) {
                Logger.logEvent(AppBaseActivity.class.getSimpleName(), "setFrom from=" + from + "   result=" + result.toString());
                if (intent != null) {
                    intent.putExtra(key_extra_info, result.toString());
                }
            }
        }
    }

    /**
     * Stamps startTime for leavePage's duration, then sends params plus the putExtraInfo fields to
     * both Analytics and AccountHelper.
     */
    private void enterPage() {
        startTime = System.currentTimeMillis();
        Logger.logEvent(AppBaseActivity.class.getSimpleName(), "enterPage:" + pageId);
        HashMap<String, String> record = new HashMap<>();
        if (params != null) {
            record.putAll(params);
        }
        //加入额外参数
        putExtraInfo(true,record);
        Analytics.trackPageEnter(pageId,record);
        AccountHelper.onPageEnter(pageId);
        Logger.logEvent(AppBaseActivity.class.getSimpleName()+" enterPage params", record.toString());
    }

    /**
     * Subclass hook for adding report fields; isEnter is true from enterPage and false from
     * leavePage, and the default adds nothing.
     */
    public void putExtraInfo(boolean isEnter,HashMap<String, String> record){

    }



    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        currentActivityName = getClass().getName();
        resumeTime = System.currentTimeMillis();
        if(!TextUtils.isEmpty(pageId)){
            enterPage();
        }
        isFirstResume = false;
        isOnResume = true;
    }


    protected long startTime = 0;

    private void leavePage() {
        HashMap<String, String> record = new HashMap<>();
        if (params != null) {
            record.putAll(params);
        }
        //加入额外参数
        putExtraInfo(false,record);

        // Example: resumed at 10000 ms and paused at 13500 ms gives 3500, stored as the string
        // "3500" because the record maps String to String.
        long l = System.currentTimeMillis() - startTime;
        Logger.logEvent(AppBaseActivity.class.getSimpleName(), "leavePage:" + pageId + "===duration==" + l + "======key_extra_scene_info===" + record.get(key_extra_scene_info));
        // Put after putExtraInfo, so it overwrites any duration a subclass added.
        record.put("duration", String.valueOf(l));
        Analytics.trackPageLeave(pageId, record);
        AccountHelper.onPageLeave(pageId,l);
        Logger.logEvent(AppBaseActivity.class.getSimpleName()+" leavePage params", record.toString());
    }

    public void initImmersionBar() {
        ImmersionBarHelper.with(this).statusBarDarkFont(false).init();
    }





    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!TextUtils.isEmpty(pageId)){
            leavePage();
        }
        isOnResume = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!MmkvUtil.getBoolean("is_first_enter", true)) {
            UserLoginManager.getInstance().removeActivity(this);
        }
    }

    /**
     * 日志上报处理touch事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Collection runs only while the flag is set, and each map the SDK hands back is posted as
        // a u_on_touch event. The event then goes on to super unchanged, so normal touch handling
        // is not altered.
        if (HomeActivity.isAdInit) {
            Logger.logEvent("MainActivity moveCallBack", SdkManager.isReady() + " ");
            SdkManager.collectTouch(event, new SdkManager.TouchCallback() {
                @Override
                public void onData(Map<String, String> map) {
                    Logger.logEvent("MainActivity moveCallBack", map + "  ");
                    Analytics.trackEvent("u_on_touch", map);
                }
            });
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code is forwarded to PermissionDispatcher; the three methods below
        // carry the same code in their granted, denied and never-ask annotations.
        if (requestCode == PHONESTATUS_PERMISSION_REQUEST_CODE) {
            PermissionDispatcher.onRequestPermissionsResult(AppBaseActivity.this, requestCode, permissions, grantResults);
        }
    }


    /**
     * Both denial handlers mark ActivityTracker as started and report READ_PHONE_STATE as denied;
     * the boolean is true for never-ask-again and false for a plain denial.
     */
    @PermissionNeverAskAgain(PHONESTATUS_PERMISSION_REQUEST_CODE)
    public void neverAskPhoneStatus() {
        Logger.logEvent("jdoe", "neverAskPhoneStatus");
        ActivityTracker.getInstance().markStarted();
        PermissionReporter.reportDeniedPermissions(true, new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    @PermissionDenied(PHONESTATUS_PERMISSION_REQUEST_CODE)
    public void deniedPhoneStatus() {
        Logger.logEvent("jdoe", "deniedPhoneStatus");
        ActivityTracker.getInstance().markStarted();
        PermissionReporter.reportDeniedPermissions(false, new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    @PermissionGranted(PHONESTATUS_PERMISSION_REQUEST_CODE)
    public void grantedPhoneStatus() {
        Logger.logEvent("jdoe", "grantedPhoneStatus");
        ActivityTracker.getInstance().reset();
    }


    /**
     * Resets the configuration to defaults on every call, which sets font scale to 1 so text
     * ignores the system size; the other configuration fields are reset as well, not only the font
     * scale.
     */
    @Override
    public Resources getResources() {
        //禁止APP字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Decodes the JSON array written by setFrom into one flat map, where a key that appears in
     * several objects keeps its last value. A parse error is printed and keeps the entries read
     * before it. mFrom is added last under "from", so it overrides an extra with that key.
     */
    public Map<String, String> getExtraInfo() {
        Map<String, String> resultMap = new HashMap<>();
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                JSONArray resultJsonArray = new JSONArray(extraInfo);
                for (int i = 0, len = resultJsonArray.length(); i < len; i++) {
                    JSONObject itemJsonObject = resultJsonArray.optJSONObject(i);
                    Iterator<String> keys = itemJsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = itemJsonObject.optString(key);
                        Logger.logEvent(AppBaseActivity.class.getSimpleName(), "getExtraInfo key=" + key + "   value=" + value);
                        resultMap.put(key, value);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(mFrom)) {
            resultMap.put("from", mFrom);
        }
        return resultMap;
    }

}
