/*
 * Binds the dialog_with_review layout, whose twenty-five required children are nine ImageViews,
 * eleven TextViews and five RelativeLayouts. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and hand the root to bind. bind checks the ids in
 * alphabetical order and, only when all are present, passes the views to the private constructor
 * in that same order. The first missing id aborts the search with an exception that names it, so
 * no instance ever holds a null view.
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

public final class DialogWithReviewBinding implements ViewBinding {
  /**
   * The inflated root, readable only through getRoot. The public fields below are its descendants,
   * not the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dkzhTv;

  /**
   * The ImageView fields appear in the alphabetical order of their ids, which is also the order
   * bind checks them and the order of the constructor parameters.
   */
  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivOneFinish;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivThreeFinish;

  @NonNull
  public final ImageView ivThreeFinishLine;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivTwoFinish;

  @NonNull
  public final ImageView ivTwoFinishLine;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlFinishRate;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvEndTip;

  @NonNull
  public final TextView tvFinishRate;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvFourTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Parameters must keep the order used in bind's return statement. Eleven of them are TextViews
   * and nine are ImageViews, so swapping two of the same type would still compile but would
   * silently bind the wrong view.
   */
  private DialogWithReviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView dkzhTv,
      @NonNull ImageView ivFour, @NonNull ImageView ivOne, @NonNull ImageView ivOneFinish,
      @NonNull ImageView ivThree, @NonNull ImageView ivThreeFinish,
      @NonNull ImageView ivThreeFinishLine, @NonNull ImageView ivTwo,
      @NonNull ImageView ivTwoFinish, @NonNull ImageView ivTwoFinishLine,
      @NonNull RelativeLayout lay, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlChannel,
      @NonNull RelativeLayout rlFinishRate, @NonNull TextView tvAmount, @NonNull TextView tvBtn,
      @NonNull TextView tvEndTip, @NonNull TextView tvFinishRate, @NonNull TextView tvFour,
      @NonNull TextView tvFourTip, @NonNull TextView tvName, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.dkzhTv = dkzhTv;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivOneFinish = ivOneFinish;
    this.ivThree = ivThree;
    this.ivThreeFinish = ivThreeFinish;
    this.ivThreeFinishLine = ivThreeFinishLine;
    this.ivTwo = ivTwo;
    this.ivTwoFinish = ivTwoFinish;
    this.ivTwoFinishLine = ivTwoFinishLine;
    this.lay = lay;
    this.rlAccount = rlAccount;
    this.rlAmount = rlAmount;
    this.rlChannel = rlChannel;
    this.rlFinishRate = rlFinishRate;
    this.tvAmount = tvAmount;
    this.tvBtn = tvBtn;
    this.tvEndTip = tvEndTip;
    this.tvFinishRate = tvFinishRate;
    this.tvFour = tvFour;
    this.tvFourTip = tvFourTip;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  /**
   * Returns the root exactly as given to bind, already cast to RelativeLayout there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, producing a root that belongs to no parent and so gets
   * no layout params from one.
   */
  @NonNull
  public static DialogWithReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, and a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_with_review, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as all twenty-five ids exist beneath it and the
   * root is a RelativeLayout.
   */
  @NonNull
  public static DialogWithReviewBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path after the block knows which id failed.
    int id;
    // Leaving this block by break skips the constructor call entirely and runs the exception code
    // after it.
    missingId: {
      id = R.id.dkzh_tv;
      // findChildViewById returns null when no view beneath rootView has the id, and null is the
      // only case treated as failure.
      TextView dkzhTv = ViewBindings.findChildViewById(rootView, id);
      if (dkzhTv == null) {
        break missingId;
      }

      id = R.id.iv_four;
      ImageView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_one_finish;
      ImageView ivOneFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivOneFinish == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_three_finish;
      ImageView ivThreeFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeFinish == null) {
        break missingId;
      }

      id = R.id.iv_three_finish_line;
      ImageView ivThreeFinishLine = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeFinishLine == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.iv_two_finish;
      ImageView ivTwoFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoFinish == null) {
        break missingId;
      }

      id = R.id.iv_two_finish_line;
      ImageView ivTwoFinishLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoFinishLine == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_finish_rate;
      RelativeLayout rlFinishRate = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_end_tip;
      TextView tvEndTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTip == null) {
        break missingId;
      }

      id = R.id.tv_finish_rate;
      TextView tvFinishRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_four_tip;
      TextView tvFourTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFourTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeeded. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new DialogWithReviewBinding((RelativeLayout) rootView, dkzhTv, ivFour, ivOne,
          ivOneFinish, ivThree, ivThreeFinish, ivThreeFinishLine, ivTwo, ivTwoFinish,
          ivTwoFinishLine, lay, rlAccount, rlAmount, rlChannel, rlFinishRate, tvAmount, tvBtn,
          tvEndTip, tvFinishRate, tvFour, tvFourTip, tvName, tvOne, tvThree, tvTwo);
    }
    // Example: a layout missing both iv_two and tv_name fails at iv_two first, because it comes
    // earlier in the order. The message names only iv_two, and tv_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
