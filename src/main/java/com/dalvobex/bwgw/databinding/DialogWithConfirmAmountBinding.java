/*
 * Binds the views of the dialog_with_confirm_amount layout to typed, final fields for direct
 * access by callers. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up the twenty required child views by ID in alphabetical order and hands them, with the
 * root cast to RelativeLayout, to the private constructor. A missing view stops binding with a
 * NullPointerException naming the first absent ID, so no binding exists with a null field.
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

/**
 * The constructor is private, so bind is the only way to get an instance. All fields are final, so
 * one binding always refers to one inflated tree.
 */
public final class DialogWithConfirmAmountBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot. It is the same view the child lookups searched under.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null after construction, since bind checks each lookup before
   * calling the constructor.
   */
  @NonNull
  public final TextView dkzhTv;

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
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwo;

  /**
   * Pure assignment with no checks of its own. It relies on bind having already rejected any
   * missing view.
   */
  private DialogWithConfirmAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dkzhTv, @NonNull ImageView ivOne, @NonNull ImageView ivOneFinish,
      @NonNull ImageView ivThree, @NonNull ImageView ivThreeFinish,
      @NonNull ImageView ivThreeFinishLine, @NonNull ImageView ivTwo,
      @NonNull ImageView ivTwoFinish, @NonNull ImageView ivTwoFinishLine,
      @NonNull RelativeLayout lay, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlChannel,
      @NonNull TextView tvAmount, @NonNull TextView tvBtn, @NonNull TextView tvName,
      @NonNull TextView tvOne, @NonNull TextView tvThree, @NonNull TextView tvTime,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.dkzhTv = dkzhTv;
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
    this.tvAmount = tvAmount;
    this.tvBtn = tvBtn;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTime = tvTime;
    this.tvTwo = tvTwo;
  }

  /**
   * Overrides the View return type of ViewBinding with RelativeLayout, which matches the cast
   * applied to the root in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root's layout_ attributes are not resolved against
   * any container until the caller adds it.
   */
  @NonNull
  public static DialogWithConfirmAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithConfirmAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building layout params, and attachToRoot stays false. Adding
    // happens in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_with_confirm_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failing lookup throws with the root possibly already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogWithConfirmAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the shared error path, and the
    // constructor is never reached.
    missingId: {
      // The order here decides which ID is reported when several are missing. For example, if both
      // rl_channel and tv_time are absent, rl_channel comes first and is the one named.
      id = R.id.dkzh_tv;
      TextView dkzhTv = ViewBindings.findChildViewById(rootView, id);
      if (dkzhTv == null) {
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

      // Each search is confined to rootView's subtree, so IDs such as rl_amount and tv_one, which
      // the other dialog bindings here also use, resolve to this layout's views only.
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all twenty lookups succeed, so a root of another type
      // fails with ClassCastException only when every child was found.
      return new DialogWithConfirmAmountBinding((RelativeLayout) rootView, dkzhTv, ivOne, ivOneFinish,
          ivThree, ivThreeFinish, ivThreeFinishLine, ivTwo, ivTwoFinish, ivTwoFinishLine, lay,
          rlAccount, rlAmount, rlChannel, tvAmount, tvBtn, tvName, tvOne, tvThree, tvTime, tvTwo);
    }
    // Reached only through a break, so id still holds the first ID that was not found.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
