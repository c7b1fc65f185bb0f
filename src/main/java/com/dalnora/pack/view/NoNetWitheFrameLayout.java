/*
 * The same deferred error screen built from layout_no_net_white, with a back button, a refresh
 * text and an adjustable top margin. The child views are looked up only when set404Visiable(true)
 * first inflates the stub, so setMarginTopDimen and setbackVisiable have no effect until then.
 * set404Visiable(false) hides the error view but keeps it for the next show.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvobex.bwgw.R;

import app.util3.Logger;

public class NoNetWitheFrameLayout extends FrameLayout {

    public ViewStub viewStub;
    public View errorView;
    public Context context;

    public ImageView backButton;
    public TextView refreshText;
    public LinearLayout contentLayout;
    public TextView messageText;

    public NoNetWitheFrameLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public final void init() {
        Logger.logEvent("devuser", "NoNetFrameLayout init");
        // No null check here, but each constructor calls init once on a fresh instance, so one
        // stub is added per view.
        viewStub = (ViewStub) LayoutInflater.from(context).inflate(R.layout.layout_no_net_white, null, false);
        addView(viewStub);

    }


    public NoNetWitheFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public NoNetWitheFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void set404Visiable(boolean visiable) {
        if (visiable) {
            if (errorView == null) {
                // inflate() can run only once per stub, so the child references are captured here
                // and reused on later calls; each findViewById result is cast, so the layout must
                // use these widget types for these ids.
                errorView = viewStub.inflate();
                contentLayout = (LinearLayout) errorView.findViewById(R.id.content_layout);
                refreshText = (TextView) errorView.findViewById(R.id.tv_1);
                messageText = (TextView) errorView.findViewById(R.id.message_tv);
                backButton = (ImageView) errorView.findViewById(R.id.title_back_bt);
                backButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                refreshText.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            errorView.setVisibility(View.VISIBLE);
            bringChildToFront(errorView);
        } else {
            if (errorView != null && errorView.getVisibility() != View.GONE) {
                errorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置顶部距离
     */
    public void setMarginTopDimen(int dimenId) {
        // This does nothing before the first set404Visiable(true). dimenId is resolved to a
        // pixel size and used as the top margin.
        if (contentLayout == null) return;
        // Fresh params replace whatever contentLayout had, so any other margins or rules it
        // carried are lost. The RelativeLayout type requires contentLayout's parent in the layout
        // to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // getDimensionPixelSize converts the dimension to whole pixels for the current density.
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(dimenId), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing before the first set404Visiable(true). GONE also removes the button's space
     * from the layout.
     */
    public void setbackVisiable(boolean visiable) {
        if (backButton == null) return;
        if (visiable) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
    }

    public void setRefreshListener(RefreshListener listener) {
    }

    public void setbackListener(BackListener listener) {
    }

    public interface BackListener {
    }

    public interface RefreshListener {
    }
}
