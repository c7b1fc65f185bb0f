/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; JitPack only, not on Maven Central).
 * GuidePage under the obfuscated names WxGuideHelper calls: 㛜 = newInstance, ϭ = addHighLight,
 * ៗ = setEverywhereCancelable, ၥ = setLayoutRes, ㄉ = setOnLayoutInflatedListener (taking the
 * listener.GuideShowListener that WxGuideHelper implements).
 */
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.core.Controller;

import listener.GuideShowListener;

public class u37ff_2 extends GuidePage {

    private GuideShowListener showListener;

    public static u37ff_2 㛜() {
        return new u37ff_2();
    }

    public u37ff_2 ϭ(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        addHighLight(view, shape, round, padding, options);
        return this;
    }

    public u37ff_2 ៗ(boolean everywhereCancelable) {
        setEverywhereCancelable(everywhereCancelable);
        return this;
    }

    public u37ff_2 ၥ(int resId) {
        setLayoutRes(resId);
        return this;
    }

    public u37ff_2 ㄉ(GuideShowListener listener) {
        showListener = listener;
        return this;
    }

    @Override
    public void onLayoutInflated(View view, Controller controller) {
        super.onLayoutInflated(view, controller);
        if (showListener != null) {
            showListener.onShow(view, controller);
        }
    }
}
