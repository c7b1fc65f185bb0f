/*
 * Holds direct references to the children of an inflated layout whose root is a RelativeLayout, so
 * callers reach each view without repeated lookups. The inflate overloads build the view tree from
 * a fixed layout resource and pass its root to bind. bind finds every required child in a set
 * order and builds the binding through the private constructor. If any child is absent, bind
 * throws a NullPointerException naming the first missing ID, so a binding never holds a null
 * field.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.adx.sdk.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * The view passed to bind and returned by getRoot; every public field refers to a view beneath
     * it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView abountApp2;

    /**
     * A nested binding rather than a view: bind wraps the include's root view in its own binding
     * type.
     */
    @NonNull
    public final IncludeActivityTitleBackBinding aboutUsInclude;

    @NonNull
    public final TextView baTv;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView settingChannel;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppTips;

    @NonNull
    public final TextView tvAppVersion;

    private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView abountApp2, @NonNull IncludeActivityTitleBackBinding aboutUsInclude, @NonNull TextView baTv, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutContent, @NonNull TextView settingChannel, @NonNull TextView tvAppName, @NonNull TextView tvAppTips, @NonNull TextView tvAppVersion) {
        this.rootView = rootView;
        this.abountApp2 = abountApp2;
        this.aboutUsInclude = aboutUsInclude;
        this.baTv = baTv;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.settingChannel = settingChannel;
        this.tvAppName = tvAppName;
        this.tvAppTips = tvAppTips;
        this.tvAppVersion = tvAppVersion;
    }

    /**
     * Before each lookup, j is set to the ID about to be searched, so the single throw at the end
     * reports the exact view that failed. For example, if abountApp2 and aboutUsInclude are found
     * but baTv is not, j holds baTv's ID when the throw runs. Lookups stop at the first null.
     */
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        IncludeActivityTitleBackBinding aboutUsInclude;
        String str = "Missing required view with ID: ";
        int j = 2131361810;
        TextView abountApp2 = (TextView)ViewBindings.findChildViewById(view, 2131361810);
        if (abountApp2 != null) {
            j = 2131361811;
            View aboutUsIncludeView = ViewBindings.findChildViewById(view, 2131361811);
            if (aboutUsIncludeView != null) {
                aboutUsInclude = IncludeActivityTitleBackBinding.bind(aboutUsIncludeView);
                j = 2131361921;
                TextView baTv = (TextView)ViewBindings.findChildViewById(view, 2131361921);
                if (baTv != null) {
                    j = R.id.layout_bottom;
                    LinearLayout layoutBottom = (LinearLayout)ViewBindings.findChildViewById(view, R.id.layout_bottom);
                    if (layoutBottom != null) {
                        j = 2131363184;
                        LinearLayout layoutContent = (LinearLayout)ViewBindings.findChildViewById(view, 2131363184);
                        if (layoutContent != null) {
                            j = 2131363910;
                            TextView settingChannel = (TextView)ViewBindings.findChildViewById(view, 2131363910);
                            if (settingChannel != null) {
                                j = com.heytap.msp.mobad.api.R.id.tv_app_name;
                                TextView tvAppName = (TextView)ViewBindings.findChildViewById(view, com.heytap.msp.mobad.api.R.id.tv_app_name);
                                if (tvAppName != null) {
                                    j = 2131364174;
                                    TextView tvAppTips = (TextView)ViewBindings.findChildViewById(view, 2131364174);
                                    if (tvAppTips != null) {
                                        j = com.lannevel.union.sdk.R.id.tv_app_version;
                                        TextView tvAppVersion = (TextView)ViewBindings.findChildViewById(view, com.lannevel.union.sdk.R.id.tv_app_version);
                                        // The root is cast only after all nine lookups succeed; a
                                        // root that is not a RelativeLayout fails here with
                                        // ClassCastException.
                                        if (tvAppVersion != null)
                                            return new ActivityAboutUsBinding((RelativeLayout)view, abountApp2, aboutUsInclude, baTv, layoutBottom, layoutContent, settingChannel, tvAppName, tvAppTips, tvAppVersion);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric ID in j into a
        // readable name for the message.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(j)));
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated view rather than parent, while parent
        // still supplies layout params. Attaching is done separately, so parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(2131558444, parent, false);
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
