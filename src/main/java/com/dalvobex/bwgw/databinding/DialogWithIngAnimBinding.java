/*
 * Gives typed access to the views of the dialog_with_ing_anim layout, so callers can use them
 * without their own lookups. Both inflate overloads end in bind. bind searches the inflated tree
 * for nineteen required child ids in a fixed order and calls the private constructor only when
 * every lookup succeeds. The constructor stores the views in final fields. A missing child stops
 * the search at once with an exception naming that id, so an instance never exists with a null
 * field. The root is kept apart from the children and is returned by getRoot.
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

public final class DialogWithIngAnimBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and getRoot is its only reader, while the child
   * fields are public so callers can read them directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnWith;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopTitle;

  /**
   * The four Lottie fields come from the Lottie library. The layout must declare these ids with
   * that class or a subclass, otherwise the typed assignment in bind throws ClassCastException.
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
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private, so bind is the only way to build an instance. It only assigns views that bind has
   * already checked for null.
   */
  private DialogWithIngAnimBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnWith,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopTitle, @NonNull LottieAnimationView lottieOne,
      @NonNull LottieAnimationView lottieOneLine, @NonNull LottieAnimationView lottieThree,
      @NonNull LottieAnimationView lottieTwo, @NonNull LottieAnimationView lottieTwoLine,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlReview,
      @NonNull LinearLayout topLl, @NonNull TextView tvAmount, @NonNull TextView tvOne,
      @NonNull TextView tvR, @NonNull TextView tvThree, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvTopTitle, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.btnWith = btnWith;
    this.ivClose = ivClose;
    this.ivTopTitle = ivTopTitle;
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
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.tvTwo = tvTwo;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout because bind cast it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached view, for example a dialog's content. It passes a null parent
   * and false, so the root gets no parent and no layout params from one.
   */
  @NonNull
  public static DialogWithIngAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithIngAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent still supplies layout params for the
    // root's XML attributes. The inflater then returns the layout's own root rather than the
    // parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.dialog_with_ing_anim, parent, false);
    // Attaches only on request. parent must be non-null when this is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout's ids, such as one inflated elsewhere. The
   * root itself must be a RelativeLayout for the cast at the end to succeed.
   */
  @NonNull
  public static DialogWithIngAnimBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so that when the block is left early it still holds the id
    // whose lookup failed.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path
    // below, instead of nesting nineteen ifs.
    missingId: {
      id = R.id.btn_with;
      // findChildViewById searches beneath rootView and yields null when no view carries the id. A
      // null result is the only failure tested at each step.
      TextView btnWith = ViewBindings.findChildViewById(rootView, id);
      if (btnWith == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_title;
      ImageView ivTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTitle == null) {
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

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast still throws
      // ClassCastException if the root is not a RelativeLayout, even though every child was found.
      return new DialogWithIngAnimBinding((RelativeLayout) rootView, btnWith, ivClose,
          ivTopTitle, lottieOne, lottieOneLine, lottieThree, lottieTwo, lottieTwoLine, rlAmount,
          rlReview, topLl, tvAmount, tvOne, tvR, tvThree, tvTip, tvTitle, tvTopTitle, tvTwo);
    }
    // Example: if tv_tip is absent, the block exits with id equal to R.id.tv_tip, and tv_title,
    // tv_top_title and tv_two are never searched. The message then carries that id's full resource
    // name, and the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
