/*
 * Gives typed access to the dialog_notice_content_dialog layout: a RelativeLayout root with two
 * ImageViews, a LinearLayout and a TextView. The inflate overloads create the root and pass it to
 * bind. bind finds the four children by id in a fixed order and either returns an immutable holder
 * or throws with the first id not found.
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

import com.dalvobex.bwgw.R;

public final class DialogNoticeContentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogExist;

  @NonNull
  public final ImageView ivNoticeTitle;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvNotice;

  /**
   * dialogExist and ivNoticeTitle are both ImageViews, so their positions in the bind call decide
   * which field gets which view.
   */
  private DialogNoticeContentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogExist, @NonNull ImageView ivNoticeTitle,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.dialogExist = dialogExist;
    this.ivNoticeTitle = ivNoticeTitle;
    this.layoutContent = layoutContent;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes produce no LayoutParams.
   */
  @NonNull
  public static DialogNoticeContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, which receives the root through addView.
   */
  @NonNull
  public static DialogNoticeContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root, which bind casts; with true the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.dialog_notice_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeContentDialogBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with the id that was not found.
    int id;
    missingId: {
      id = R.id.dialog_exist;
      ImageView dialogExist = ViewBindings.findChildViewById(rootView, id);
      if (dialogExist == null) {
        break missingId;
      }

      id = R.id.iv_notice_title;
      ImageView ivNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeTitle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and happens only after all four lookups succeed.
      return new DialogNoticeContentDialogBinding((RelativeLayout) rootView, dialogExist,
          ivNoticeTitle, layoutContent, tvNotice);
    }
    // id holds the failed lookup. If dialog_exist resolves but iv_notice_title does not, the
    // message names iv_notice_title, and layout_content and tv_notice are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
