/*
 * Wraps the dialog_with_wait layout as typed fields: the inflate overloads inflate it and hand the
 * root to bind, which looks up 14 child ids beneath that root and only then builds the binding, so
 * no field is ever null. A missing id makes bind throw a NullPointerException naming it, and
 * getRoot returns the root bind received.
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

import com.lannevel.union.sdk.R;

public final class DialogWithWaitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  /**
   * Declared as a TextView, not an ImageView, matching the type bind assigns the iv_confirm lookup
   * to; a different widget under that id throws ClassCastException.
   */
  @NonNull
  public final TextView ivConfirm;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance is produced by bind after all 14 lookups succeed.
   */
  private DialogWithWaitBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout centerRl,
      @NonNull TextView ivConfirm, @NonNull ImageView ivImg, @NonNull ImageView ivPay,
      @NonNull RelativeLayout lay, @NonNull RelativeLayout rlChannel,
      @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlReward, @NonNull TextView tvBtn,
      @NonNull TextView tvName, @NonNull TextView tvNameTitle, @NonNull TextView tvReward,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.ivConfirm = ivConfirm;
    this.ivImg = ivImg;
    this.ivPay = ivPay;
    this.lay = lay;
    this.rlChannel = rlChannel;
    this.rlInfo = rlInfo;
    this.rlReward = rlReward;
    this.tvBtn = tvBtn;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvReward = tvReward;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so root stays the layout's top view rather than the parent
    // LayoutInflater would otherwise return; parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_with_wait, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all 14 ids; each call returns a new
   * binding over the same views.
   */
  @NonNull
  public static DialogWithWaitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A null lookup breaks out of this block to the throw below, leaving id set to the id that
    // failed; reaching the end means every view was found.
    missingId: {
      // Ids are checked alphabetically, center_rl first and tv_title last, so only the first
      // missing one in that order is named.
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      TextView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout.
      return new DialogWithWaitBinding((RelativeLayout) rootView, centerRl, ivConfirm, ivImg, ivPay,
          lay, rlChannel, rlInfo, rlReward, tvBtn, tvName, tvNameTitle, tvReward, tvTip, tvTitle);
    }
    // For example, if only rl_info were absent, id would hold R.id.rl_info here and its resource
    // name would end up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
