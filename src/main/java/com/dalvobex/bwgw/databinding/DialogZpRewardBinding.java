/*
 * Holds typed references to the views of the dialog_zp_reward layout, whose root must be a
 * RelativeLayout. Both inflate overloads inflate that layout and hand its root to bind. bind looks
 * up nineteen child views by id in a fixed order, and either builds the binding or throws naming
 * the first id it could not find. The fields are final and set once, so callers read views from
 * them rather than searching by id again.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalvobex.bwgw.R;

public final class DialogZpRewardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the cast in bind is what fixes its type as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnWith;

  @NonNull
  public final ImageView ivTopTitle2;

  @NonNull
  public final LinearLayout llTopTitle1;

  /**
   * This and the other LottieAnimationView fields must match a view of that class or a subclass in
   * the layout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieOne;

  @NonNull
  public final LottieAnimationView lottieOneLine;

  @NonNull
  public final LottieAnimationView lottieThree;

  @NonNull
  public final LottieAnimationView lottieTwo;

  @NonNull
  public final LottieAnimationView lottieTwoLine;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlReview;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvR;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final ImageView zpOffIv;

  @NonNull
  public final TextView zpRewardTv;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor itself does no checking.
   */
  private DialogZpRewardBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnWith,
      @NonNull ImageView ivTopTitle2, @NonNull LinearLayout llTopTitle1,
      @NonNull LottieAnimationView lottieOne, @NonNull LottieAnimationView lottieOneLine,
      @NonNull LottieAnimationView lottieThree, @NonNull LottieAnimationView lottieTwo,
      @NonNull LottieAnimationView lottieTwoLine, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlReview, @NonNull LinearLayout topLl, @NonNull TextView tvAmount,
      @NonNull TextView tvOne, @NonNull TextView tvR, @NonNull TextView tvThree,
      @NonNull TextView tvTitle, @NonNull TextView tvTwo, @NonNull ImageView zpOffIv,
      @NonNull TextView zpRewardTv) {
    this.rootView = rootView;
    this.btnWith = btnWith;
    this.ivTopTitle2 = ivTopTitle2;
    this.llTopTitle1 = llTopTitle1;
    this.lottieOne = lottieOne;
    this.lottieOneLine = lottieOneLine;
    this.lottieThree = lottieThree;
    this.lottieTwo = lottieTwo;
    this.lottieTwoLine = lottieTwoLine;
    this.rlAmount = rlAmount;
    this.rlReview = rlReview;
    this.topLl = topLl;
    this.tvAmount = tvAmount;
    this.tvOne = tvOne;
    this.tvR = tvR;
    this.tvThree = tvThree;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
    this.zpOffIv = zpOffIv;
    this.zpRewardTv = zpRewardTv;
  }

  /**
   * Returns the same view bind received, which is the view callers hand to a container to display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so its layout_width
   * and layout_height are not applied until some container assigns params.
   */
  @NonNull
  public static DialogZpRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static DialogZpRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the call returns the
    // layout root rather than the parent; passing parent still lets the inflater build layout
    // params suited to it.
    View root = inflater.inflate(R.layout.dialog_zp_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null, so any binding returned has all
   * nineteen fields set. Example: if btn_with is found but iv_top_title2 and tv_one are both
   * absent, the break happens at iv_top_title2, that id is reported, and tv_one is never searched
   * for.
   */
  @NonNull
  public static DialogZpRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_with;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees but
      // not rootView itself, and returns null when nothing has the id or the root is not a
      // ViewGroup; the result is cast to TextView here, so a view of another class with this id
      // throws ClassCastException.
      TextView btnWith = ViewBindings.findChildViewById(rootView, id);
      if (btnWith == null) {
        break missingId;
      }

      id = R.id.iv_top_title2;
      ImageView ivTopTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTitle2 == null) {
        break missingId;
      }

      id = R.id.ll_top_title1;
      LinearLayout llTopTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle1 == null) {
        break missingId;
      }

      id = R.id.lottie_one;
      LottieAnimationView lottieOne = ViewBindings.findChildViewById(rootView, id);
      if (lottieOne == null) {
        break missingId;
      }

      id = R.id.lottie_one_line;
      LottieAnimationView lottieOneLine = ViewBindings.findChildViewById(rootView, id);
      if (lottieOneLine == null) {
        break missingId;
      }

      id = R.id.lottie_three;
      LottieAnimationView lottieThree = ViewBindings.findChildViewById(rootView, id);
      if (lottieThree == null) {
        break missingId;
      }

      id = R.id.lottie_two;
      LottieAnimationView lottieTwo = ViewBindings.findChildViewById(rootView, id);
      if (lottieTwo == null) {
        break missingId;
      }

      id = R.id.lottie_two_line;
      LottieAnimationView lottieTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (lottieTwoLine == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rl_review;
      RelativeLayout rlReview = ViewBindings.findChildViewById(rootView, id);
      if (rlReview == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_r;
      TextView tvR = ViewBindings.findChildViewById(rootView, id);
      if (tvR == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.zp_off_iv;
      ImageView zpOffIv = ViewBindings.findChildViewById(rootView, id);
      if (zpOffIv == null) {
        break missingId;
      }

      id = R.id.zp_reward_tv;
      TextView zpRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (zpRewardTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException here, only after all lookups have succeeded.
      return new DialogZpRewardBinding((RelativeLayout) rootView, btnWith, ivTopTitle2, llTopTitle1,
          lottieOne, lottieOneLine, lottieThree, lottieTwo, lottieTwoLine, rlAmount, rlReview,
          topLl, tvAmount, tvOne, tvR, tvThree, tvTitle, tvTwo, zpOffIv, zpRewardTv);
    }
    // This local reuses the label's name; Java keeps labels apart from variables, so they don't
    // clash. getResourceName gives the package:type/entry form, so in the example above the
    // message ends with id/iv_top_title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
