/*
 * Binds the views of the dialog_play_with_anim layout to typed, final fields. inflate builds the
 * layout and passes its root to bind, and bind can also wrap a tree that already exists. bind
 * looks up twenty-seven child views by ID and throws on the first one missing, so a binding is
 * never partly filled. Most numbered slots, one through seven, pair a lottie view with a tv view.
 * The slot types are not uniform, so check a field's declared type before calling animation
 * methods on it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalvobex.bwgw.R;

public final class DialogPlayWithAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnWith;

  /**
   * Slots one through five each have a LottieAnimationView and a matching line
   * LottieAnimationView. Slot six's main view is also a LottieAnimationView, but its line view is
   * not.
   */
  @NonNull
  public final LottieAnimationView lottieFive;

  @NonNull
  public final LottieAnimationView lottieFiveLine;

  @NonNull
  public final LottieAnimationView lottieFour;

  @NonNull
  public final LottieAnimationView lottieFourLine;

  @NonNull
  public final LottieAnimationView lottieOne;

  @NonNull
  public final LottieAnimationView lottieOneLine;

  /**
   * Despite its name this is a plain ImageView, so LottieAnimationView methods such as
   * playAnimation cannot be called on it. There is also no lottieSevenLine field.
   */
  @NonNull
  public final ImageView lottieSeven;

  @NonNull
  public final LottieAnimationView lottieSix;

  /**
   * A plain ImageView, unlike the line views of slots one through five.
   */
  @NonNull
  public final ImageView lottieSixLine;

  @NonNull
  public final LottieAnimationView lottieThree;

  @NonNull
  public final LottieAnimationView lottieThreeLine;

  @NonNull
  public final LottieAnimationView lottieTwo;

  @NonNull
  public final LottieAnimationView lottieTwoLine;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlReview;

  @NonNull
  public final TextView tvAmount;

  /**
   * tvOne to tvSeven give one text view for each numbered slot, including slot seven, which has no
   * line view.
   */
  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvR;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWithTime;

  /**
   * Private so that only bind creates instances. It stores the references without checking them
   * and depends on bind having confirmed that each is non-null.
   */
  private DialogPlayWithAnimBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnWith,
      @NonNull LottieAnimationView lottieFive, @NonNull LottieAnimationView lottieFiveLine,
      @NonNull LottieAnimationView lottieFour, @NonNull LottieAnimationView lottieFourLine,
      @NonNull LottieAnimationView lottieOne, @NonNull LottieAnimationView lottieOneLine,
      @NonNull ImageView lottieSeven, @NonNull LottieAnimationView lottieSix,
      @NonNull ImageView lottieSixLine, @NonNull LottieAnimationView lottieThree,
      @NonNull LottieAnimationView lottieThreeLine, @NonNull LottieAnimationView lottieTwo,
      @NonNull LottieAnimationView lottieTwoLine, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlReview, @NonNull TextView tvAmount, @NonNull TextView tvFive,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvR,
      @NonNull TextView tvSeven, @NonNull TextView tvSix, @NonNull TextView tvThree,
      @NonNull TextView tvTitle, @NonNull TextView tvTwo, @NonNull TextView tvWithTime) {
    this.rootView = rootView;
    this.btnWith = btnWith;
    this.lottieFive = lottieFive;
    this.lottieFiveLine = lottieFiveLine;
    this.lottieFour = lottieFour;
    this.lottieFourLine = lottieFourLine;
    this.lottieOne = lottieOne;
    this.lottieOneLine = lottieOneLine;
    this.lottieSeven = lottieSeven;
    this.lottieSix = lottieSix;
    this.lottieSixLine = lottieSixLine;
    this.lottieThree = lottieThree;
    this.lottieThreeLine = lottieThreeLine;
    this.lottieTwo = lottieTwo;
    this.lottieTwoLine = lottieTwoLine;
    this.rlAmount = rlAmount;
    this.rlReview = rlReview;
    this.tvAmount = tvAmount;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvR = tvR;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
    this.tvWithTime = tvWithTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, which is the view to show or attach.
    return rootView;
  }

  @NonNull
  public static DialogPlayWithAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root gets no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayWithAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than parent,
    // while still using parent's layout params when parent is given.
    View root = inflater.inflate(R.layout.dialog_play_with_anim, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    // Both inflate paths go through bind, so any missing view fails the same way.
    return bind(root);
  }

  @NonNull
  public static DialogPlayWithAnimBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed view. For example, if
      // lottie_four_line is missing, the btn_with, lottie_five, lottie_five_line and lottie_four
      // lookups pass, id becomes R.id.lottie_four_line, and that name appears in the exception.
      id = R.id.btn_with;
      TextView btnWith = ViewBindings.findChildViewById(rootView, id);
      if (btnWith == null) {
        break missingId;
      }

      id = R.id.lottie_five;
      LottieAnimationView lottieFive = ViewBindings.findChildViewById(rootView, id);
      if (lottieFive == null) {
        break missingId;
      }

      id = R.id.lottie_five_line;
      LottieAnimationView lottieFiveLine = ViewBindings.findChildViewById(rootView, id);
      if (lottieFiveLine == null) {
        break missingId;
      }

      id = R.id.lottie_four;
      LottieAnimationView lottieFour = ViewBindings.findChildViewById(rootView, id);
      if (lottieFour == null) {
        break missingId;
      }

      id = R.id.lottie_four_line;
      LottieAnimationView lottieFourLine = ViewBindings.findChildViewById(rootView, id);
      if (lottieFourLine == null) {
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

      // Because this lookup is typed as ImageView, any ImageView subclass, including
      // LottieAnimationView, satisfies it. The LottieAnimationView lookups instead fail with
      // ClassCastException if the layout holds a plain ImageView.
      id = R.id.lottie_seven;
      ImageView lottieSeven = ViewBindings.findChildViewById(rootView, id);
      if (lottieSeven == null) {
        break missingId;
      }

      id = R.id.lottie_six;
      LottieAnimationView lottieSix = ViewBindings.findChildViewById(rootView, id);
      if (lottieSix == null) {
        break missingId;
      }

      id = R.id.lottie_six_line;
      ImageView lottieSixLine = ViewBindings.findChildViewById(rootView, id);
      if (lottieSixLine == null) {
        break missingId;
      }

      id = R.id.lottie_three;
      LottieAnimationView lottieThree = ViewBindings.findChildViewById(rootView, id);
      if (lottieThree == null) {
        break missingId;
      }

      id = R.id.lottie_three_line;
      LottieAnimationView lottieThreeLine = ViewBindings.findChildViewById(rootView, id);
      if (lottieThreeLine == null) {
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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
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

      id = R.id.tv_seven;
      TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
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

      id = R.id.tv_with_time;
      TextView tvWithTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWithTime == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The cast requires the root to be a
      // RelativeLayout. Arguments must follow the constructor's parameter order, since many share
      // a type and a swap would still compile.
      return new DialogPlayWithAnimBinding((RelativeLayout) rootView, btnWith, lottieFive,
          lottieFiveLine, lottieFour, lottieFourLine, lottieOne, lottieOneLine, lottieSeven,
          lottieSix, lottieSixLine, lottieThree, lottieThreeLine, lottieTwo, lottieTwoLine, rlAmount,
          rlReview, tvAmount, tvFive, tvFour, tvOne, tvR, tvSeven, tvSix, tvThree, tvTitle, tvTwo,
          tvWithTime);
    }
    // getResourceName turns the stored numeric ID into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null upholds bind's @NonNull result, so callers never hold a
    // binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
