/*
 * Binds wx_my_grade: a close image view, a ProgressBar, two text views and a LinearLayout, all
 * under a RelativeLayout root. Inflate creates the tree and always ends in bind. bind resolves the
 * five ids in field order and constructs the instance only when every one is found. If one is
 * missing, bind throws a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

/**
 * Views of R.layout.wx_my_grade, the my-grade dialog.
 */
public final class WxMyGradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCloseIv;

  /**
   * Typed as ProgressBar, so callers can set progress and max on it directly without a cast.
   */
  @NonNull
  public final ProgressBar gradeProgress;

  @NonNull
  public final TextView gradeProgressTv;

  @NonNull
  public final LinearLayout layOk;

  @NonNull
  public final TextView tvTitle1;

  private WxMyGradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogCloseIv,
      @NonNull ProgressBar gradeProgress, @NonNull TextView gradeProgressTv,
      @NonNull LinearLayout layOk, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.dialogCloseIv = dialogCloseIv;
    this.gradeProgress = gradeProgress;
    this.gradeProgressTv = gradeProgressTv;
    this.layOk = layOk;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxMyGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's layout_* attributes are not turned into
    // LayoutParams, and the tree stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxMyGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wx_my_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxMyGradeBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.grade_progress;
      // findChildViewById is generic, so the cast to ProgressBar happens at this assignment. A
      // grade_progress view of another class would throw ClassCastException instead of breaking to
      // the message below.
      ProgressBar gradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (gradeProgress == null) {
        break missingId;
      }

      id = R.id.grade_progress_tv;
      TextView gradeProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeProgressTv == null) {
        break missingId;
      }

      id = R.id.lay_ok;
      LinearLayout layOk = ViewBindings.findChildViewById(rootView, id);
      if (layOk == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Every lookup succeeded, so the five fields and the root are all non-null in the new
      // instance.
      return new WxMyGradeBinding((RelativeLayout) rootView, dialogCloseIv, gradeProgress,
          gradeProgressTv, layOk, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
