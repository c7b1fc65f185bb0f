/*
 * Binds the ten child views of one dialog layout, with a RelativeLayout root, to typed final
 * fields. Both inflate overloads end in bind, which looks up each id in a fixed order and builds
 * the instance only after all ten are found. The ids come from several R classes, but only their
 * int values reach the lookup. The first missing view aborts bind with an exception that names it.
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

import com.lannevel.union.sdk.R;

public final class DialogShowLeftAndRightBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout dialogTitleContent;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvProgress;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private DialogShowLeftAndRightBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnLeft, @NonNull TextView btnRight,
      @NonNull LinearLayout buttonContainer, @NonNull TextView contentText,
      @NonNull TextView desc, @NonNull LinearLayout dialogTitleContent, @NonNull ImageView icon,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlProgress,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.buttonContainer = buttonContainer;
    this.contentText = contentText;
    this.desc = desc;
    this.dialogTitleContent = dialogTitleContent;
    this.icon = icon;
    this.progress = progress;
    this.rlProgress = rlProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowLeftAndRightBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowLeftAndRightBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached on the next line, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558569, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowLeftAndRightBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after the block with id still holding the value that
    // failed.
    missingId: {
      id = R.id.btn_left;
      // findChildViewById searches the children of rootView and their subtrees. A rootView that is
      // not a ViewGroup makes this first lookup return null and get reported.
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // The id is read from a different library's R class. The search still covers only this tree,
      // so the layout must contain a view with that int id.
      id = com.lannevel.adx.sdk.R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131362289;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = com.lannevel.adx.sdk.R.id.dialog_title_content;
      LinearLayout dialogTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleContent == null) {
        break missingId;
      }

      id = cn.jzvd.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      // The cast to ProgressBar happens at this assignment, so any other view class under this id
      // throws a ClassCastException rather than the missing-view error.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131363847;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = 2131364233;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all ten children were found.
      return new DialogShowLeftAndRightBtnBinding((RelativeLayout) rootView, btnLeft, btnRight,
          buttonContainer, contentText, desc, dialogTitleContent, icon, progress, rlProgress,
          tvProgress);
    }
    // The failing id becomes a package:type/entry name. If the id is not known to these resources,
    // getResourceName throws Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
