/*
 * Binds the item_guess_grade layout, which has nine required children under a RelativeLayout root,
 * including a ProgressBar, two StrokeTextViews, an AppCompatTextView and a plain View. inflate
 * builds the tree and passes it to bind. bind looks up each child by id in declaration order and
 * stops at the first absent one, throwing with its resource name; otherwise it builds a binding
 * that does not change afterwards. The root is kept twice, behind getRoot and in the public
 * rootView field.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.StrokeTextView;
import com.dalvobex.bwgw.R;

public final class ItemGuessGradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar conditionsProgress;

  @NonNull
  public final StrokeTextView gradeBtn;

  @NonNull
  public final TextView gradeDescTv;

  @NonNull
  public final ImageView gradeLeftIv;

  @NonNull
  public final RelativeLayout gradeRightRl;

  @NonNull
  public final StrokeTextView guessGradeMoney;

  @NonNull
  public final LinearLayout guessGradePopLl;

  /**
   * Typed as AppCompatTextView, so a plain TextView under guess_in_title_tv fails the cast in
   * bind.
   */
  @NonNull
  public final AppCompatTextView guessInTitleTv;

  /**
   * Typed as plain View, so any view class under root_kuang_view satisfies bind.
   */
  @NonNull
  public final View rootKuangView;

  @NonNull
  public final RelativeLayout rootView;

  private ItemGuessGradeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ProgressBar conditionsProgress, @NonNull StrokeTextView gradeBtn,
      @NonNull TextView gradeDescTv, @NonNull ImageView gradeLeftIv,
      @NonNull RelativeLayout gradeRightRl, @NonNull StrokeTextView guessGradeMoney,
      @NonNull LinearLayout guessGradePopLl, @NonNull AppCompatTextView guessInTitleTv,
      @NonNull View rootKuangView, @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.conditionsProgress = conditionsProgress;
    this.gradeBtn = gradeBtn;
    this.gradeDescTv = gradeDescTv;
    this.gradeLeftIv = gradeLeftIv;
    this.gradeRightRl = gradeRightRl;
    this.guessGradeMoney = guessGradeMoney;
    this.guessGradePopLl = guessGradePopLl;
    this.guessInTitleTv = guessInTitleTv;
    this.rootKuangView = rootKuangView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGuessGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuessGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind casts to
    // RelativeLayout. The parent, if given, only shapes layout params.
    View root = inflater.inflate(R.layout.item_guess_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuessGradeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // named in the exception.
    int id;
    missingId: {
      id = R.id.conditions_progress;
      ProgressBar conditionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (conditionsProgress == null) {
        break missingId;
      }

      id = R.id.grade_btn;
      StrokeTextView gradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (gradeBtn == null) {
        break missingId;
      }

      id = R.id.grade_desc_tv;
      TextView gradeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeDescTv == null) {
        break missingId;
      }

      id = R.id.grade_left_iv;
      ImageView gradeLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (gradeLeftIv == null) {
        break missingId;
      }

      id = R.id.grade_right_rl;
      RelativeLayout gradeRightRl = ViewBindings.findChildViewById(rootView, id);
      if (gradeRightRl == null) {
        break missingId;
      }

      id = R.id.guess_grade_money;
      // Like gradeBtn, this is a StrokeTextView, so a plain TextView with id guess_grade_money
      // throws ClassCastException at this assignment.
      StrokeTextView guessGradeMoney = ViewBindings.findChildViewById(rootView, id);
      if (guessGradeMoney == null) {
        break missingId;
      }

      id = R.id.guess_grade_pop_ll;
      LinearLayout guessGradePopLl = ViewBindings.findChildViewById(rootView, id);
      if (guessGradePopLl == null) {
        break missingId;
      }

      id = R.id.guess_in_title_tv;
      AppCompatTextView guessInTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (guessInTitleTv == null) {
        break missingId;
      }

      id = R.id.root_kuang_view;
      // There is no cast beyond View, so this lookup can fail only by returning null.
      View rootKuangView = ViewBindings.findChildViewById(rootView, id);
      if (rootKuangView == null) {
        break missingId;
      }

      // This is the same object as the first constructor argument. A root that is not a
      // RelativeLayout throws here.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new ItemGuessGradeBinding((RelativeLayout) rootView, conditionsProgress, gradeBtn,
          gradeDescTv, gradeLeftIv, gradeRightRl, guessGradeMoney, guessGradePopLl,
          guessInTitleTv, rootKuangView, rootView1);
    }
    // For example, if root_kuang_view is absent but the other eight children are present, the
    // message ends with com.dalvobex.bwgw:id/root_kuang_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
