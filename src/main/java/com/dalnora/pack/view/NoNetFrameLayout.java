/*
 * A FrameLayout that holds a deferred error layout and shows or hides it on request. init()
 * inflates layout_no_net as a ViewStub and adds it as a child. set404Visiable(true) inflates the
 * stub once into errorView, then shows it and brings it to the front; set404Visiable(false) hides
 * it. showing404 records whether the error view was last shown.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.dalvobex.bwgw.R;

import app.util3.Logger;

public class NoNetFrameLayout extends FrameLayout {

    public ViewStub viewStub;
    public View errorView;
    public Context context;
    public boolean showing404;

    public NoNetFrameLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public NoNetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public NoNetFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void init() {
        Logger.logEvent("devuser", "NoNetFrameLayout init");
        // init runs from every constructor, and this check keeps the stub from being added twice.
        if (viewStub == null) {
            // The inflated root is cast to ViewStub, so the layout's root element must be a
            // ViewStub; it is inflated without a parent and gets default params from addView.
            viewStub = (ViewStub) LayoutInflater.from(context).inflate(R.layout.layout_no_net, null, false);
            addView(viewStub);
        }
    }

    public void set404Visiable(boolean visiable) {
        if (visiable) {
            showing404 = true;
            // ViewStub.inflate() works only once and replaces the stub in the hierarchy, so the
            // result is kept in errorView and reused on later calls.
            if (errorView == null) {
                errorView = viewStub.inflate();
                errorView.findViewById(R.id.tv_1).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            errorView.setVisibility(View.VISIBLE);
            bringChildToFront(errorView);
        } else {
            // Hiding before the first show does nothing, and showing404 is cleared only when an
            // error view that is not already GONE gets hidden.
            if (errorView != null && errorView.getVisibility() != View.GONE) {
                errorView.setVisibility(View.GONE);
                if (showing404) {
                    showing404 = false;
                }
            }
        }
    }

    public void setRefreshListener(RefreshListener listener) {
    }

    public interface RefreshListener {
    }
}
