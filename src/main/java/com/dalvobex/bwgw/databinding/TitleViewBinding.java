/*
 * Inflates or wraps the title_view layout and gives typed fields for its thirteen child views
 * under a RelativeLayout root. The children fall into a red group and a wx group, each with an
 * icon, a RelativeLayout, a cash text, a unit text and a pop text, plus centerView, ivRedBtn and
 * redCashBg. Both inflate overloads call bind. bind looks up the children in field order and
 * throws a NullPointerException naming the first one it cannot find.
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

import com.dalvobex.bwgw.R;

public final class TitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * centerView and redCashBg are typed as plain View, so only View methods apply without a further
   * cast.
   */
  @NonNull
  public final View centerView;

  /**
   * ivRedBtn is a TextView, not an ImageView, so text calls apply to it and image calls do not.
   */
  @NonNull
  public final TextView ivRedBtn;

  @NonNull
  public final ImageView ivRedIcon;

  @NonNull
  public final ImageView ivWxIcon;

  @NonNull
  public final View redCashBg;

  @NonNull
  public final RelativeLayout rlRedCash;

  @NonNull
  public final RelativeLayout rlWxCash;

  @NonNull
  public final TextView tvRedCash;

  @NonNull
  public final TextView tvRedPop;

  @NonNull
  public final TextView tvRedUnit;

  @NonNull
  public final TextView tvWxCash;

  @NonNull
  public final TextView tvWxCashUnit;

  @NonNull
  public final TextView tvWxPop;

  /**
   * The constructor is private, so every instance comes from bind with all thirteen views already
   * found.
   */
  private TitleViewBinding(@NonNull RelativeLayout rootView, @NonNull View centerView,
      @NonNull TextView ivRedBtn, @NonNull ImageView ivRedIcon, @NonNull ImageView ivWxIcon,
      @NonNull View redCashBg, @NonNull RelativeLayout rlRedCash,
      @NonNull RelativeLayout rlWxCash, @NonNull TextView tvRedCash, @NonNull TextView tvRedPop,
      @NonNull TextView tvRedUnit, @NonNull TextView tvWxCash, @NonNull TextView tvWxCashUnit,
      @NonNull TextView tvWxPop) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.ivRedBtn = ivRedBtn;
    this.ivRedIcon = ivRedIcon;
    this.ivWxIcon = ivWxIcon;
    this.redCashBg = redCashBg;
    this.rlRedCash = rlRedCash;
    this.rlWxCash = rlWxCash;
    this.tvRedCash = tvRedCash;
    this.tvRedPop = tvRedPop;
    this.tvRedUnit = tvRedUnit;
    this.tvWxCash = tvWxCash;
    this.tvWxCashUnit = tvWxCashUnit;
    this.tvWxPop = tvWxPop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached and carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflater a source of layout params only; attachToRoot is false, and the
    // view is added below when attachToParent asks for it.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so a break at any step leaves id naming that
    // step's view.
    missingId: {
      id = R.id.center_view;
      // Lookups search the subtree under rootView; a view found under an id but of a different
      // class fails with ClassCastException, not the missing-id exception.
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.iv_red_btn;
      TextView ivRedBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRedBtn == null) {
        break missingId;
      }

      id = R.id.iv_red_icon;
      ImageView ivRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedIcon == null) {
        break missingId;
      }

      id = R.id.iv_wx_icon;
      ImageView ivWxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWxIcon == null) {
        break missingId;
      }

      id = R.id.red_cash_bg;
      View redCashBg = ViewBindings.findChildViewById(rootView, id);
      if (redCashBg == null) {
        break missingId;
      }

      id = R.id.rl_red_cash;
      RelativeLayout rlRedCash = ViewBindings.findChildViewById(rootView, id);
      if (rlRedCash == null) {
        break missingId;
      }

      id = R.id.rl_wx_cash;
      RelativeLayout rlWxCash = ViewBindings.findChildViewById(rootView, id);
      if (rlWxCash == null) {
        break missingId;
      }

      id = R.id.tv_red_cash;
      TextView tvRedCash = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCash == null) {
        break missingId;
      }

      id = R.id.tv_red_pop;
      TextView tvRedPop = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPop == null) {
        break missingId;
      }

      id = R.id.tv_red_unit;
      TextView tvRedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRedUnit == null) {
        break missingId;
      }

      id = R.id.tv_wx_cash;
      TextView tvWxCash = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCash == null) {
        break missingId;
      }

      id = R.id.tv_wx_cash_unit;
      TextView tvWxCashUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCashUnit == null) {
        break missingId;
      }

      id = R.id.tv_wx_pop;
      TextView tvWxPop = ViewBindings.findChildViewById(rootView, id);
      if (tvWxPop == null) {
        break missingId;
      }

      // The root cast requires rootView to be a RelativeLayout; a root of any other class throws
      // ClassCastException.
      return new TitleViewBinding((RelativeLayout) rootView, centerView, ivRedBtn, ivRedIcon,
          ivWxIcon, redCashBg, rlRedCash, rlWxCash, tvRedCash, tvRedPop, tvRedUnit, tvWxCash,
          tvWxCashUnit, tvWxPop);
    }
    // Example: if every lookup before tv_wx_cash_unit succeeds and that one fails, tv_wx_pop is
    // never searched and the message names tv_wx_cash_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
