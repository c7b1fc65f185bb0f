/*
 * Holds direct references to fifteen child views and one nested binding of an inflated layout
 * whose root is a RelativeLayout. The inflate overloads create the tree from a fixed layout
 * resource and hand its root to bind. bind searches for each required child in a fixed order and
 * stops at the first one missing. Only bind calls the private constructor, and only once every
 * lookup has returned a view, so every field is set and non-null. The root is exposed twice:
 * through getRoot and through the public root field.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.dalnora.pack.view.TitleView;
import com.lannevel.union.sdk.R;

public final class ActivityChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView chatRecyclerView;

    @NonNull
    public final EditText editMsg;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView ivBg;

    /**
     * Typed as LinearLayout; bind's cast is checked only at runtime, so the layout element with
     * this ID must be a LinearLayout or a ClassCastException is thrown.
     */
    @NonNull
    public final LinearLayout ivClose;

    @NonNull
    public final ImageView ivTopBg;

    /**
     * A nested binding: bind finds the include's root view and wraps it with
     * RewardCashToastBinding.bind.
     */
    @NonNull
    public final RewardCashToastBinding rewardCashToast;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlGoldAnim;

    @NonNull
    public final RelativeLayout rlNewMsg;

    /**
     * Same object as rootView; bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNewMsg;

    @NonNull
    public final StrokeTextView tvRedAnimation;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final StrokeTextView tvWxAnimation;

    /**
     * Stores references only and performs no checks, relying on bind to have rejected any null
     * lookup.
     */
    private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView chatRecyclerView, @NonNull EditText editMsg, @NonNull FrameLayout frame, @NonNull ImageView ivBg, @NonNull LinearLayout ivClose, @NonNull ImageView ivTopBg, @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlGoldAnim, @NonNull RelativeLayout rlNewMsg, @NonNull RelativeLayout root, @NonNull TitleView titleView, @NonNull TextView tvName, @NonNull TextView tvNewMsg, @NonNull StrokeTextView tvRedAnimation, @NonNull TextView tvSend, @NonNull StrokeTextView tvWxAnimation) {
        this.rootView = rootView;
        this.chatRecyclerView = chatRecyclerView;
        this.editMsg = editMsg;
        this.frame = frame;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivTopBg = ivTopBg;
        this.rewardCashToast = rewardCashToast;
        this.rlBottom = rlBottom;
        this.rlGoldAnim = rlGoldAnim;
        this.rlNewMsg = rlNewMsg;
        this.root = root;
        this.titleView = titleView;
        this.tvName = tvName;
        this.tvNewMsg = tvNewMsg;
        this.tvRedAnimation = tvRedAnimation;
        this.tvSend = tvSend;
        this.tvWxAnimation = tvWxAnimation;
    }

    /**
     * Each step stores the ID it is about to search in i before calling findChildViewById, so when
     * a lookup returns null the throw at the end names that ID. For example, if chatRecyclerView
     * and editMsg are found but frame is not, i still holds frame's ID. findChildViewById searches
     * beneath the given view, and no later lookup runs after a null.
     */
    @NonNull
    public static ActivityChatBinding bind(@NonNull View view) {
        int i = 2131362022;
        RecyclerView chatRecyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131362022);
        if (chatRecyclerView != null) {
            i = 2131362347;
            EditText editMsg = (EditText)ViewBindings.findChildViewById(view, 2131362347);
            if (editMsg != null) {
                i = 2131362389;
                FrameLayout frame = (FrameLayout)ViewBindings.findChildViewById(view, 2131362389);
                if (frame != null) {
                    i = 2131362490;
                    ImageView ivBg = (ImageView)ViewBindings.findChildViewById(view, 2131362490);
                    if (ivBg != null) {
                        i = 2131362493;
                        LinearLayout ivClose = (LinearLayout)ViewBindings.findChildViewById(view, 2131362493);
                        if (ivClose != null) {
                            i = 2131362540;
                            ImageView ivTopBg = (ImageView)ViewBindings.findChildViewById(view, 2131362540);
                            if (ivTopBg != null) {
                                i = 2131363813;
                                // Only the include's root view is searched here; its inner views
                                // are resolved by the nested binding.
                                View rewardCashToastView = ViewBindings.findChildViewById(view, 2131363813);
                                if (rewardCashToastView != null) {
                                    // The nested binding is built immediately, before rlBottom and
                                    // the later views are searched.
                                    RewardCashToastBinding rewardCashToast = RewardCashToastBinding.bind(rewardCashToastView);
                                    i = 2131363831;
                                    RelativeLayout rlBottom = (RelativeLayout)ViewBindings.findChildViewById(view, 2131363831);
                                    if (rlBottom != null) {
                                        i = 2131363840;
                                        RelativeLayout rlGoldAnim = (RelativeLayout)ViewBindings.findChildViewById(view, 2131363840);
                                        if (rlGoldAnim != null) {
                                            i = 2131363844;
                                            RelativeLayout rlNewMsg = (RelativeLayout)ViewBindings.findChildViewById(view, 2131363844);
                                            if (rlNewMsg != null) {
                                                i = R.id.title_view;
                                                // The root is cast here, after rlNewMsg is found but
                                                // before titleView is searched. If the root is not a
                                                // RelativeLayout, a ClassCastException is thrown at
                                                // this point and any missing later view goes
                                                // unreported.
                                                RelativeLayout root = (RelativeLayout)view;
                                                TitleView titleView = (TitleView)ViewBindings.findChildViewById(view, R.id.title_view);
                                                if (titleView != null) {
                                                    i = 2131364223;
                                                    TextView tvName = (TextView)ViewBindings.findChildViewById(view, 2131364223);
                                                    if (tvName != null) {
                                                        i = 2131364225;
                                                        TextView tvNewMsg = (TextView)ViewBindings.findChildViewById(view, 2131364225);
                                                        if (tvNewMsg != null) {
                                                            i = 2131364239;
                                                            // tvRedAnimation and tvWxAnimation are both cast to
                                                            // StrokeTextView, so their layout elements must be
                                                            // of that custom type.
                                                            StrokeTextView tvRedAnimation = (StrokeTextView)ViewBindings.findChildViewById(view, 2131364239);
                                                            if (tvRedAnimation != null) {
                                                                i = 2131364254;
                                                                TextView tvSend = (TextView)ViewBindings.findChildViewById(view, 2131364254);
                                                                if (tvSend != null) {
                                                                    i = 2131364295;
                                                                    StrokeTextView tvWxAnimation = (StrokeTextView)ViewBindings.findChildViewById(view, 2131364295);
                                                                    if (tvWxAnimation != null)
                                                                        return new ActivityChatBinding(root, chatRecyclerView, editMsg, frame, ivBg, ivClose, ivTopBg, rewardCashToast, rlBottom, rlGoldAnim, rlNewMsg, root, titleView, tvName, tvNewMsg, tvRedAnimation, tvSend, tvWxAnimation);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName converts i to a readable resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated view itself rather than parent, which
        // bind needs as its root; parent still supplies layout params. Attachment is done by hand,
        // so parent must be non-null when attachToParent is true.
        View view = inflater.inflate(2131558445, parent, false);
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
