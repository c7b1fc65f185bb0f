/*
 * Holds typed references to the 19 child views of the activity_music1 layout, including text
 * fields, answer TextViews, an EditText and a LottieAnimationView. Callers obtain it through
 * inflate, which inflates detached, optionally adds the root to the parent and then calls bind, or
 * call bind directly on an inflated root. bind looks up each child in a fixed order and either
 * builds the binding or throws naming the first id it could not find. Unlike the main bindings,
 * the root is not exposed as a separate public field; getRoot is the only way to reach it.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityMusic1Binding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; bind fails if the layout root has another
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView choiceTitleTv;

  @NonNull
  public final EditText editMsg;

  @NonNull
  public final ImageView infoIv;

  /**
   * Typed as LottieAnimationView, so the view with id lottieMusicTop in the layout must be that
   * class or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieMusicTop;

  @NonNull
  public final RelativeLayout music1CenterRl;

  @NonNull
  public final LinearLayout musicChoiceLl;

  @NonNull
  public final LinearLayout musicInputLl;

  @NonNull
  public final RelativeLayout questionRl;

  @NonNull
  public final TextView questionTv1;

  @NonNull
  public final TextView questionTv2;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView topTitleTv;

  @NonNull
  public final TextView tvAnswer1;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnswer3;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView yinfuTv;

  /**
   * Private so every instance passes through bind's null checks; argument order must match the
   * call at the end of bind.
   */
  private ActivityMusic1Binding(@NonNull RelativeLayout rootView, @NonNull TextView choiceTitleTv,
      @NonNull EditText editMsg, @NonNull ImageView infoIv,
      @NonNull LottieAnimationView lottieMusicTop, @NonNull RelativeLayout music1CenterRl,
      @NonNull LinearLayout musicChoiceLl, @NonNull LinearLayout musicInputLl,
      @NonNull RelativeLayout questionRl, @NonNull TextView questionTv1,
      @NonNull TextView questionTv2, @NonNull RelativeLayout rlCashAnim, @NonNull TextView skipTv,
      @NonNull RelativeLayout topRl, @NonNull TextView topTitleTv, @NonNull TextView tvAnswer1,
      @NonNull TextView tvAnswer2, @NonNull TextView tvAnswer3, @NonNull TextView tvSure,
      @NonNull TextView yinfuTv) {
    this.rootView = rootView;
    this.choiceTitleTv = choiceTitleTv;
    this.editMsg = editMsg;
    this.infoIv = infoIv;
    this.lottieMusicTop = lottieMusicTop;
    this.music1CenterRl = music1CenterRl;
    this.musicChoiceLl = musicChoiceLl;
    this.musicInputLl = musicInputLl;
    this.questionRl = questionRl;
    this.questionTv1 = questionTv1;
    this.questionTv2 = questionTv2;
    this.rlCashAnim = rlCashAnim;
    this.skipTv = skipTv;
    this.topRl = topRl;
    this.topTitleTv = topTitleTv;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvSure = tvSure;
    this.yinfuTv = yinfuTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusic1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not resolved until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned view is the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_music1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusic1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out with id still set to that view's
    // id, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.choiceTitleTv;
      TextView choiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (choiceTitleTv == null) {
        break missingId;
      }

      id = R.id.edit_msg;
      EditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.infoIv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.lottieMusicTop;
      // Results are typed by the variable declaration, so a layout view of another class with this
      // id is not caught by the null check.
      LottieAnimationView lottieMusicTop = ViewBindings.findChildViewById(rootView, id);
      if (lottieMusicTop == null) {
        break missingId;
      }

      id = R.id.music1CenterRl;
      RelativeLayout music1CenterRl = ViewBindings.findChildViewById(rootView, id);
      if (music1CenterRl == null) {
        break missingId;
      }

      id = R.id.musicChoiceLl;
      LinearLayout musicChoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (musicChoiceLl == null) {
        break missingId;
      }

      id = R.id.musicInputLl;
      LinearLayout musicInputLl = ViewBindings.findChildViewById(rootView, id);
      if (musicInputLl == null) {
        break missingId;
      }

      id = R.id.questionRl;
      RelativeLayout questionRl = ViewBindings.findChildViewById(rootView, id);
      if (questionRl == null) {
        break missingId;
      }

      id = R.id.questionTv1;
      TextView questionTv1 = ViewBindings.findChildViewById(rootView, id);
      if (questionTv1 == null) {
        break missingId;
      }

      id = R.id.questionTv2;
      TextView questionTv2 = ViewBindings.findChildViewById(rootView, id);
      if (questionTv2 == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase; each constant must match the android:id spelled in
      // the layout, and renaming one there changes the constant used here.
      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.topTitleTv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      // Example of the error path: if tv_answer1 is found but tv_answer2 is not, id equals
      // R.id.tv_answer2 at the break and the message ends with that entry name.
      id = R.id.tv_answer1;
      TextView tvAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = R.id.tv_answer2;
      TextView tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tv_answer3;
      TextView tvAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer3 == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Last lookup; reaching the next line means all 19 views were found.
      id = R.id.yinfuTv;
      TextView yinfuTv = ViewBindings.findChildViewById(rootView, id);
      if (yinfuTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two TextView arguments would
      // compile but bind the wrong views.
      return new ActivityMusic1Binding((RelativeLayout) rootView, choiceTitleTv, editMsg, infoIv,
          lottieMusicTop, music1CenterRl, musicChoiceLl, musicInputLl, questionRl, questionTv1,
          questionTv2, rlCashAnim, skipTv, topRl, topTitleTv, tvAnswer1, tvAnswer2, tvAnswer3,
          tvSure, yinfuTv);
    }
    // Builds a readable name for the missing id and throws it as a NullPointerException, so a
    // layout that lacks a required view fails at bind time rather than later at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
