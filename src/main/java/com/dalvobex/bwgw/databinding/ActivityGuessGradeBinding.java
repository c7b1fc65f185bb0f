/*
 * Binds ten required children of an inflated layout whose root is a RelativeLayout: nine views
 * plus a nested RewardCashToastBinding for an included sub-layout. inflate creates the tree from a
 * fixed layout resource and hands it to bind. bind searches for each child in order and returns a
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing ID. Fields are final and set once by the private constructor.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.StrokeTextView;
import com.lannevel.union.sdk.R;

public final class ActivityGuessGradeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLl;

    @NonNull
    public final RelativeLayout gradeTopLl;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Built by bind from the included layout's root view, not looked up as a plain view.
     */
    @NonNull
    public final RewardCashToastBinding rewardCashToast;

    @NonNull
    public final StrokeTextView topCashMoney;

    @NonNull
    public final RelativeLayout topRl;

    @NonNull
    public final TextView topTipsTv;

    @NonNull
    public final TextView tvTitle;

    private ActivityGuessGradeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLl, @NonNull RelativeLayout gradeTopLl, @NonNull ImageView ivClose, @NonNull ImageView ivSetting, @NonNull RecyclerView recyclerView, @NonNull RewardCashToastBinding rewardCashToast, @NonNull StrokeTextView topCashMoney, @NonNull RelativeLayout topRl, @NonNull TextView topTipsTv, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomLl = bottomLl;
        this.gradeTopLl = gradeTopLl;
        this.ivClose = ivClose;
        this.ivSetting = ivSetting;
        this.recyclerView = recyclerView;
        this.rewardCashToast = rewardCashToast;
        this.topCashMoney = topCashMoney;
        this.topRl = topRl;
        this.topTipsTv = topTipsTv;
        this.tvTitle = tvTitle;
    }

    /**
     * i tracks the ID being searched; after a null lookup it still holds that ID, so the throw
     * names it. For example, if the first five children are found but the include is not, i holds
     * the include's ID when the exception is built. No further lookups run after a null.
     */
    @NonNull
    public static ActivityGuessGradeBinding bind(@NonNull View view) {
        int i = 2131361956;
        LinearLayout bottomLl = (LinearLayout)ViewBindings.findChildViewById(view, 2131361956);
        if (bottomLl != null) {
            i = 2131362406;
            RelativeLayout gradeTopLl = (RelativeLayout)ViewBindings.findChildViewById(view, 2131362406);
            if (gradeTopLl != null) {
                i = 2131362493;
                ImageView ivClose = (ImageView)ViewBindings.findChildViewById(view, 2131362493);
                if (ivClose != null) {
                    i = 2131362531;
                    ImageView ivSetting = (ImageView)ViewBindings.findChildViewById(view, 2131362531);
                    if (ivSetting != null) {
                        i = 2131363778;
                        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131363778);
                        if (recyclerView != null) {
                            i = 2131363813;
                            View rewardCashToastView = ViewBindings.findChildViewById(view, 2131363813);
                            if (rewardCashToastView != null) {
                                // The nested binding is created as soon as its root is found,
                                // before topCashMoney and the later children are searched.
                                RewardCashToastBinding rewardCashToast = RewardCashToastBinding.bind(rewardCashToastView);
                                i = 2131364110;
                                StrokeTextView topCashMoney = (StrokeTextView)ViewBindings.findChildViewById(view, 2131364110);
                                if (topCashMoney != null) {
                                    i = 2131364112;
                                    RelativeLayout topRl = (RelativeLayout)ViewBindings.findChildViewById(view, 2131364112);
                                    if (topRl != null) {
                                        i = 2131364113;
                                        TextView topTipsTv = (TextView)ViewBindings.findChildViewById(view, 2131364113);
                                        if (topTipsTv != null) {
                                            i = R.id.tv_title;
                                            TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                                            // The root is cast only once every child is found; a
                                            // root of another type throws ClassCastException
                                            // rather than the missing-view exception.
                                            if (tvTitle != null)
                                                return new ActivityGuessGradeBinding((RelativeLayout)view, bottomLl, gradeTopLl, ivClose, ivSetting, recyclerView, rewardCashToast, topCashMoney, topRl, topTipsTv, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName gives the readable name of the ID in i
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityGuessGradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuessGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the inflated root, which bind needs, while parent
        // still supplies layout params. parent must be non-null when attachToParent is true
        // because addView is called on it.
        View view = inflater.inflate(2131558447, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
