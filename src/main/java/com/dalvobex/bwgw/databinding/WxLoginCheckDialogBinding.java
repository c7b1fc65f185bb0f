/*
 * Binds the wx_login_check_dialog layout to seven required children of its RelativeLayout root:
 * three TextViews, two nested RelativeLayouts, an ImageView and a StrokeTextView. The inflate
 * overloads build the view tree and pass its root to bind. bind checks each child id in order and
 * either returns a fully populated binding or throws, naming the first child it could not find.
 * Most ids come from this app's R class, so the layout must define each of them on a descendant of
 * the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.StrokeTextView;
import com.dalvobex.bwgw.R;

public final class WxLoginCheckDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btyTv;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final RelativeLayout centerTopRl;

  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final StrokeTextView layOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  private WxLoginCheckDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btyTv,
      @NonNull RelativeLayout centerRl, @NonNull RelativeLayout centerTopRl,
      @NonNull ImageView dialogCloseIv, @NonNull StrokeTextView layOk, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.btyTv = btyTv;
    this.centerRl = centerRl;
    this.centerTopRl = centerTopRl;
    this.dialogCloseIv = dialogCloseIv;
    this.layOk = layOk;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxLoginCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload without a parent gives a root that is detached and has no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to addView, so
    // attachToParent set to true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.wx_login_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginCheckDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and read only after a break. Its last value therefore
    // identifies the missing view, whichever R class that id came from.
    int id;
    missingId: {
      // Order of checks is bty_tv, center_rl, center_top_rl, dialog_close_iv, lay_ok, tv_title,
      // tv_title_1. For example, if center_rl is absent, the later five ids are never searched and
      // the message names center_rl.
      id = R.id.bty_tv;
      TextView btyTv = ViewBindings.findChildViewById(rootView, id);
      if (btyTv == null) {
        break missingId;
      }

      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.center_top_rl;
      RelativeLayout centerTopRl = ViewBindings.findChildViewById(rootView, id);
      if (centerTopRl == null) {
        break missingId;
      }

      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.lay_ok;
      StrokeTextView layOk = ViewBindings.findChildViewById(rootView, id);
      if (layOk == null) {
        break missingId;
      }

      // This id is taken from com.lannevel.union.sdk.R, not com.dalvobex.bwgw.R. The view in the layout
      // must carry that same id value, or this lookup returns null and bind throws.
      id = com.lannevel.union.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_title_1 is checked last, so it is only reached when tv_title has already been found.
      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different top-level element type
      // throws ClassCastException here.
      return new WxLoginCheckDialogBinding((RelativeLayout) rootView, btyTv, centerRl, centerTopRl,
          dialogCloseIv, layOk, tvTitle, tvTitle1);
    }
    // The name lookup runs only on failure, turning the stored id into a readable resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
