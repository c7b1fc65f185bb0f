/*
 * Collects guide settings through chained setters and hands them to a Controller. A caller creates
 * it with an activity, sets a label and optionally pages, flags and a dismiss listener, then calls
 * show(). show() validates the settings, builds a Controller from this builder, shows it and
 * returns it. Every setting is a public field, so the builder itself is the state passed to the
 * Controller.
 */
package app.guide;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import listener.GuideDismissListener;

/**
 * GuideBuilder负责Controller的生成
 */
public class GuideBuilder {

    public Activity activity;
    public android.app.Fragment nativeFragment;

    public Fragment fragment;

    public String label;
    public int zIndex = 1;
    public boolean alwaysShow;
    public boolean cancelable;
    public View view;
    public GuideDismissListener controller;
    public List<com.app.hubert.guide.model.GuidePage> guidePages = new ArrayList<>();

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GuideBuilder newInstance(Activity activity) {
        return new GuideBuilder(activity);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the label must be non-empty text; a null
     * activity is accepted only when neither fragment field is set.
     */
    public final void validateParams() {
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }

        if (activity == null && (nativeFragment != null || fragment != null)) {
            throw new IllegalStateException("activity is null, please make sure that fragment is showing when call NewbieGuide");
        }
    }

    public com.app.hubert.guide.core.Controller show() {
        // Validation runs first, so a missing label throws before any Controller is created.
        validateParams();
        com.app.hubert.guide.core.Controller controller = new com.app.hubert.guide.core.Controller(this);
        controller.show();
        return controller;
    }

    /**
     * 设置消失的监听器
     *
     * @param controller 监听
     * @return this
     */
    public GuideBuilder setDismissListener(GuideDismissListener controller) {
        this.controller = controller;
        return this;
    }

    /**
     * 设置是否总是显示引导
     *
     * @param alwaysShow 是否总是显示
     * @return this
     */
    public GuideBuilder setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }


    /**
     * 设置是否可以用返回键取消引导（取消时回调 onSkip）
     *
     * @param cancelable 是否可取消
     * @return this
     */
    public GuideBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 增加guide的page
     *
     * @param page page
     * @return this
     */
    public GuideBuilder addGuidePage(com.app.hubert.guide.model.GuidePage page) {
        // Pages are appended in call order, and duplicates are kept.
        guidePages.add(page);
        return this;
    }


    /**
     * 传递参数设置当前引导的标签
     *
     * @param label 标签
     * @return this
     */
    public GuideBuilder setLabel(String label) {
        this.label = label;
        return this;
    }
}
