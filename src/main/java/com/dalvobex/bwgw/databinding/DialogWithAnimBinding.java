/*
 * Binds the views of the dialog_with_anim layout to typed, final fields so callers can use them
 * without their own ID lookups. Both inflate overloads build the layout and pass the new root to
 * bind. bind finds the sixteen required child views by ID, then hands them with the root to the
 * private constructor. If any view is absent, bind throws instead of returning a partial binding,
 * and the root has to be a RelativeLayout because bind casts it.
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
import com.lannevel.union.sdk.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding stays tied to the one view tree it was built from, and a new tree needs a new bind call.
 */
public final class DialogWithAnimBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, so it is the
   * root every child field was found under.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once the binding exists, because bind throws before
   * constructing the binding if any lookup returns null.
   */
  @NonNull
  public final TextView btnWith;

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
  public final ImageView xuXianIv;

  /**
   * Only assigns. All null checks happen in bind before this runs, and that is what backs the
   * NonNull annotations on the fields.
   */
  private DialogWithAnimBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnWith,
      @NonNull LottieAnimationView lottieOne, @NonNull LottieAnimationView lottieOneLine,
      @NonNull LottieAnimationView lottieThree, @NonNull LottieAnimationView lottieTwo,
      @NonNull LottieAnimationView lottieTwoLine, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlReview, @NonNull LinearLayout topLl, @NonNull TextView tvAmount,
      @NonNull TextView tvOne, @NonNull TextView tvR, @NonNull TextView tvThree,
      @NonNull TextView tvTitle, @NonNull TextView tvTwo, @NonNull ImageView xuXianIv) {
    this.rootView = rootView;
    this.btnWith = btnWith;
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
    this.xuXianIv = xuXianIv;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to resolve against,
   * and the caller is left to add the view somewhere.
   */
  @NonNull
  public static DialogWithAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make layout params suited to parent
    // without adding the view. The add is done separately below. When attachToParent is true,
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_with_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whether or not the view was attached, so a layout missing a
    // required ID fails here in either case.
    return bind(root);
  }

  @NonNull
  public static DialogWithAnimBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path with one break,
    // skipping the constructor entirely.
    missingId: {
      // Lookups run in alphabetical order of ID name, and only the first missing view is reported.
      // For example, with both tv_r and tv_title absent, the message names tv_r because it is
      // checked first.
      id = R.id.btn_with;
      TextView btnWith = ViewBindings.findChildViewById(rootView, id);
      if (btnWith == null) {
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

      id = R.id.xu_xian_iv;
      ImageView xuXianIv = ViewBindings.findChildViewById(rootView, id);
      if (xuXianIv == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed, so a missing child is reported
      // before a root that is not a RelativeLayout fails with ClassCastException.
      return new DialogWithAnimBinding((RelativeLayout) rootView, btnWith, lottieOne, lottieOneLine,
          lottieThree, lottieTwo, lottieTwoLine, rlAmount, rlReview, topLl, tvAmount, tvOne, tvR,
          tvThree, tvTitle, tvTwo, xuXianIv);
    }
    // Reached only through a break, so id still holds the ID of the view that was not found. The
    // layout and IDs come from the com.lannevel.union.sdk R class.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form, so the message names the exact
    // missing ID. Throwing rather than returning null makes binding all or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
