/*
 * Binds the wx_login_dialog_full layout, a RelativeLayout root, to an ImageView, a LinearLayout, a
 * TextView and three nested RelativeLayouts, all found by id. It also exposes the root itself as a
 * public field. Both inflate overloads pass the inflated root to bind. bind checks each id in
 * order and throws on the first one missing. The public rootView field and the private rootView_
 * returned by getRoot refer to the same RelativeLayout, because bind passes that one view into
 * both constructor slots.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class WxLoginDialogFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final RelativeLayout checkRl;

  @NonNull
  public final LinearLayout ibWxLoginBtn;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout splashRlEnd;

  @NonNull
  public final TextView tvUserRules;

  @NonNull
  public final RelativeLayout wxLoginRl;

  private WxLoginDialogFullBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkBox, @NonNull RelativeLayout checkRl,
      @NonNull LinearLayout ibWxLoginBtn, @NonNull RelativeLayout rootView2,
      @NonNull RelativeLayout splashRlEnd, @NonNull TextView tvUserRules,
      @NonNull RelativeLayout wxLoginRl) {
    // The first parameter goes to the private field and rootView2 goes to the public one; both
    // arguments are the same object in bind.
    this.rootView_ = rootView;
    this.checkBox = checkBox;
    this.checkRl = checkRl;
    this.ibWxLoginBtn = ibWxLoginBtn;
    this.rootView = rootView2;
    this.splashRlEnd = splashRlEnd;
    this.tvUserRules = tvUserRules;
    this.wxLoginRl = wxLoginRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static WxLoginDialogFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginDialogFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.wx_login_dialog_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginDialogFullBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress. For example, if check_box and check_rl are found but
    // ib_wx_login_btn is not, the exception names ib_wx_login_btn and the remaining lookups never
    // run.
    int id;
    missingId: {
      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_rl;
      RelativeLayout checkRl = ViewBindings.findChildViewById(rootView, id);
      if (checkRl == null) {
        break missingId;
      }

      id = R.id.ib_wx_login_btn;
      LinearLayout ibWxLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibWxLoginBtn == null) {
        break missingId;
      }

      // The root gets no null check or id lookup because it is the view passed in. This cast,
      // placed before the remaining lookups, throws ClassCastException at once if the root is not
      // a RelativeLayout.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.splash_rl_end;
      RelativeLayout splashRlEnd = ViewBindings.findChildViewById(rootView, id);
      if (splashRlEnd == null) {
        break missingId;
      }

      id = R.id.tv_user_rules;
      TextView tvUserRules = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRules == null) {
        break missingId;
      }

      id = R.id.wx_login_rl;
      RelativeLayout wxLoginRl = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginRl == null) {
        break missingId;
      }

      // The same rootView is cast again here, so the binding's two root references always point to
      // one view.
      return new WxLoginDialogFullBinding((RelativeLayout) rootView, checkBox, checkRl, ibWxLoginBtn,
          rootView2, splashRlEnd, tvUserRules, wxLoginRl);
    }
    // The resource name of the failed id becomes part of the exception message so the missing view
    // can be identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
