/*
 * Binds the five required child views of an inflated layout whose root is a RelativeLayout.
 * inflate builds the view tree from a fixed layout resource and passes it to bind. bind searches
 * for each child in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing ID.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.StrokeTextView;
import com.lannevel.union.sdk.R;

public final class ActivityGuessAssistantBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout topRl;

    @NonNull
    public final TextView tvReplace;

    /**
     * Cast to StrokeTextView in bind, so the layout element with this ID must be of that type.
     */
    @NonNull
    public final StrokeTextView tvTitle;

    private ActivityGuessAssistantBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout topRl, @NonNull TextView tvReplace, @NonNull StrokeTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.topRl = topRl;
        this.tvReplace = tvReplace;
        this.tvTitle = tvTitle;
    }

    /**
     * i is updated to each ID just before its lookup, so on failure it holds the ID that returned
     * null. For example, if ivClose and recyclerView are found but topRl is not, the message names
     * topRl's ID.
     */
    @NonNull
    public static ActivityGuessAssistantBinding bind(@NonNull View view) {
        int i = 2131362493;
        ImageView ivClose = (ImageView)ViewBindings.findChildViewById(view, 2131362493);
        if (ivClose != null) {
            i = 2131363778;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131363778);
            if (recyclerView != null) {
                i = 2131364112;
                RelativeLayout topRl = (RelativeLayout)ViewBindings.findChildViewById(view, 2131364112);
                if (topRl != null) {
                    i = 2131364245;
                    TextView tvReplace = (TextView)ViewBindings.findChildViewById(view, 2131364245);
                    if (tvReplace != null) {
                        i = R.id.tv_title;
                        StrokeTextView tvTitle = (StrokeTextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                        // The root is cast only after all five lookups succeed; a root of another
                        // type throws ClassCastException here.
                        if (tvTitle != null)
                            return new ActivityGuessAssistantBinding((RelativeLayout)view, ivClose, recyclerView, topRl, tvReplace, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityGuessAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuessAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated view as the returned root while parent supplies its
        // layout params. parent must be non-null when attachToParent is true, since addView is
        // called on it.
        View view = inflater.inflate(2131558446, parent, false);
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
