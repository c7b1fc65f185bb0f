/*
 * Turns an inflated activity_music2 tree into typed fields. inflate builds the tree and passes it
 * to bind, which looks each required id up among the root's descendants in a fixed order and hands
 * all found views to the private constructor. A missing view stops bind with a
 * NullPointerException naming it, so a binding either holds every field or is never made. The
 * fields are final and are set once, by that constructor.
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

import com.dalvobex.bwgw.R;

/**
 * Views of R.layout.activity_music2 (quiz 2 of the review build), a near-copy of
 * activity_music1.
 */
public final class ActivityMusic2Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to RelativeLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView choiceTitleTv;

  @NonNull
  public final EditText editMsg;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final LinearLayout musicChoiceLl;

  @NonNull
  public final LinearLayout musicInputLl;

  @NonNull
  public final TextView questionTv1;

  @NonNull
  public final TextView questionTv2;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final TextView skipTv;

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
   * Private so every instance comes from bind, with all views already checked non-null.
   */
  private ActivityMusic2Binding(@NonNull RelativeLayout rootView, @NonNull TextView choiceTitleTv,
      @NonNull EditText editMsg, @NonNull ImageView infoIv, @NonNull LinearLayout musicChoiceLl,
      @NonNull LinearLayout musicInputLl, @NonNull TextView questionTv1,
      @NonNull TextView questionTv2, @NonNull RelativeLayout rlCashAnim, @NonNull TextView skipTv,
      @NonNull TextView topTitleTv, @NonNull TextView tvAnswer1, @NonNull TextView tvAnswer2,
      @NonNull TextView tvAnswer3, @NonNull TextView tvSure, @NonNull TextView yinfuTv) {
    this.rootView = rootView;
    this.choiceTitleTv = choiceTitleTv;
    this.editMsg = editMsg;
    this.infoIv = infoIv;
    this.musicChoiceLl = musicChoiceLl;
    this.musicInputLl = musicInputLl;
    this.questionTv1 = questionTv1;
    this.questionTv2 = questionTv2;
    this.rlCashAnim = rlCashAnim;
    this.skipTv = skipTv;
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
  public static ActivityMusic2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root's own layout_ attributes; the caller attaches
    // the returned root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, while a non-null
    // parent still supplies the layout params; the view is then added by hand. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_music2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusic2Binding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the message names the first view that is missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a full pass reaches the
    // return.
    missingId: {
      // Ids are looked up in alphabetical order of their names, so with several views missing the
      // message names the one that sorts first.
      id = R.id.choice_title_tv;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      TextView choiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (choiceTitleTv == null) {
        break missingId;
      }

      id = R.id.edit_msg;
      EditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.info_iv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.music_choice_ll;
      LinearLayout musicChoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (musicChoiceLl == null) {
        break missingId;
      }

      id = R.id.music_input_ll;
      LinearLayout musicInputLl = ViewBindings.findChildViewById(rootView, id);
      if (musicInputLl == null) {
        break missingId;
      }

      id = R.id.question_tv1;
      TextView questionTv1 = ViewBindings.findChildViewById(rootView, id);
      if (questionTv1 == null) {
        break missingId;
      }

      id = R.id.question_tv2;
      TextView questionTv2 = ViewBindings.findChildViewById(rootView, id);
      if (questionTv2 == null) {
        break missingId;
      }

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      // Example: if skip_tv is absent, the eight lookups before it succeed, id is left at
      // R.id.skip_tv and bind throws naming skip_tv.
      id = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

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

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.yinfu_tv;
      TextView yinfuTv = ViewBindings.findChildViewById(rootView, id);
      if (yinfuTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new ActivityMusic2Binding((RelativeLayout) rootView, choiceTitleTv, editMsg, infoIv,
          musicChoiceLl, musicInputLl, questionTv1, questionTv2, rlCashAnim, skipTv, topTitleTv,
          tvAnswer1, tvAnswer2, tvAnswer3, tvSure, yinfuTv);
    }
    // getResourceName gives the full name in the form package:id/entry, ending with id/skip_tv for
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
