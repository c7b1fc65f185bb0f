/*
 * Wraps the dialog_withdraw_success layout as typed fields. Both inflate overloads inflate it and
 * pass the root to bind, which looks up 11 child ids beneath that root before building the
 * binding, so a binding never holds a null view; a missing id instead throws a
 * NullPointerException naming it. getRoot returns the root bind received.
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

import com.lannevel.union.sdk.R;

public final class DialogWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlReward;

  /**
   * Unlike the RelativeLayout fields, this child is a LinearLayout; bind throws ClassCastException
   * if top_ll is some other widget type.
   */
  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView xuXianIv;

  /**
   * Private, so instances come only from bind once all 11 lookups have succeeded.
   */
  private DialogWithdrawSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout lay, @NonNull RelativeLayout rlChannel,
      @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlReward,
      @NonNull LinearLayout topLl, @NonNull TextView tvBtn, @NonNull TextView tvName,
      @NonNull TextView tvReward, @NonNull TextView tvTitle, @NonNull ImageView xuXianIv) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.lay = lay;
    this.rlChannel = rlChannel;
    this.rlInfo = rlInfo;
    this.rlReward = rlReward;
    this.topLl = topLl;
    this.tvBtn = tvBtn;
    this.tvName = tvName;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
    this.xuXianIv = xuXianIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout's own top view, not the parent LayoutInflater would
    // return when attaching; parent still yields layout params.
    View root = inflater.inflate(R.layout.dialog_withdraw_success, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree whose root is a RelativeLayout containing all 11 ids; returns a new binding
   * per call.
   */
  @NonNull
  public static DialogWithdrawSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A null lookup breaks out to the throw with id holding the failed id; finishing the block
    // returns the binding.
    missingId: {
      // Ids are checked alphabetically from iv_img to xu_xian_iv, so with several missing only the
      // first in that order is reported.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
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

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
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

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xu_xian_iv;
      ImageView xuXianIv = ViewBindings.findChildViewById(rootView, id);
      if (xuXianIv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a RelativeLayout.
      return new DialogWithdrawSuccessBinding((RelativeLayout) rootView, ivImg, lay, rlChannel,
          rlInfo, rlReward, topLl, tvBtn, tvName, tvReward, tvTitle, xuXianIv);
    }
    // For example, if xu_xian_iv alone were missing, every earlier lookup succeeds, id ends as
    // R.id.xu_xian_iv, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
