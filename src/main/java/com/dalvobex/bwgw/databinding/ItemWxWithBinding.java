/*
 * Binds item_wx_with, which has twelve required children: two image views, two nested
 * RelativeLayouts and eight text views. The inflate overloads create a tree and pass it to bind.
 * bind checks each id in declaration order and only then runs the private constructor, so every
 * public field is set and non-null. Passing a parent with attachToParent false gives the item
 * LayoutParams from that parent without adding it, for a container that adds items itself.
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

/**
 * Views of R.layout.item_wx_with, one withdraw target of the WeChat withdraw page.
 */
public final class ItemWxWithBinding implements ViewBinding {
  /**
   * Root of this tree. rlLay and rlReview are separate RelativeLayouts found under it, not this
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RelativeLayout rlLay;

  @NonNull
  public final RelativeLayout rlReview;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvIng;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReviewSchedule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWith;

  private ItemWxWithBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivSuccess, @NonNull RelativeLayout rlLay, @NonNull RelativeLayout rlReview,
      @NonNull TextView tvAmount, @NonNull TextView tvDec, @NonNull TextView tvFail,
      @NonNull TextView tvIng, @NonNull TextView tvReview, @NonNull TextView tvReviewSchedule,
      @NonNull TextView tvTitle, @NonNull TextView tvWith) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivSuccess = ivSuccess;
    this.rlLay = rlLay;
    this.rlReview = rlReview;
    this.tvAmount = tvAmount;
    this.tvDec = tvDec;
    this.tvFail = tvFail;
    this.tvIng = tvIng;
    this.tvReview = tvReview;
    this.tvReviewSchedule = tvReviewSchedule;
    this.tvTitle = tvTitle;
    this.tvWith = tvWith;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWxWithBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent LayoutParams, so the root's layout_width and
    // layout_height from XML are not applied in this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWxWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wx_with, parent, false);
    if (attachToParent) {
      // Requires a non-null parent: with attachToParent true and a null parent, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWxWithBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the message names the first view that is missing.
    int id;
    missingId: {
      // The twelve lookups run in this order. For example, with tv_dec and tv_with both missing,
      // the message names tv_dec because it is checked first.
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.rl_lay;
      RelativeLayout rlLay = ViewBindings.findChildViewById(rootView, id);
      if (rlLay == null) {
        break missingId;
      }

      id = R.id.rl_review;
      RelativeLayout rlReview = ViewBindings.findChildViewById(rootView, id);
      if (rlReview == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_ing;
      TextView tvIng = ViewBindings.findChildViewById(rootView, id);
      if (tvIng == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_review_schedule;
      TextView tvReviewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSchedule == null) {
        break missingId;
      }

      // tv_title and tv_with also appear in the wx_record_item binding. Each search covers only
      // this item's tree, so the shared ids do not mix items.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_with;
      TextView tvWith = ViewBindings.findChildViewById(rootView, id);
      if (tvWith == null) {
        break missingId;
      }

      return new ItemWxWithBinding((RelativeLayout) rootView, ivLock, ivSuccess, rlLay, rlReview,
          tvAmount, tvDec, tvFail, tvIng, tvReview, tvReviewSchedule, tvTitle, tvWith);
    }
    // getResourceName gives the failed id in package:type/entry form, so a missing tv_fail is
    // reported with id/tv_fail in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
