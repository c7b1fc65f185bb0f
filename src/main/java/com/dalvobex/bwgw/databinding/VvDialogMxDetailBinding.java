/*
 * Binds the five required children of the vv_dialog_mx_detail layout to final fields: a close
 * ImageView, a LinearLayout, two TextViews and a StrokeTextView. The RelativeLayout root is kept
 * privately for getRoot. Either inflate overload inflates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind searches each id in turn and throws on the first one
 * absent, so a returned binding always has every field set.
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

import com.dalnora.pack.view.StrokeTextView;
import com.dalvobex.bwgw.R;

public final class VvDialogMxDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView mxDetailTv;

  @NonNull
  public final TextView mxJjTv;

  @NonNull
  public final StrokeTextView mxTitleTv;

  private VvDialogMxDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCloseIv, @NonNull LinearLayout layMain,
      @NonNull TextView mxDetailTv, @NonNull TextView mxJjTv, @NonNull StrokeTextView mxTitleTv) {
    this.rootView = rootView;
    this.dialogCloseIv = dialogCloseIv;
    this.layMain = layMain;
    this.mxDetailTv = mxDetailTv;
    this.mxJjTv = mxJjTv;
    this.mxTitleTv = mxTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VvDialogMxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root whose layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VvDialogMxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; only the explicit addView below attaches
    // it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vv_dialog_mx_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VvDialogMxDetailBinding bind(@NonNull View rootView) {
    // Lookups run in the order dialog_close_iv, lay_main, mx_detail_tv, mx_jj_tv, mx_title_tv, and
    // the first null breaks out. For example, if mx_jj_tv is absent, id still holds R.id.mx_jj_tv
    // when the block exits, so the message names it and mx_title_tv is never searched.
    int id;
    missingId: {
      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.mx_detail_tv;
      TextView mxDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (mxDetailTv == null) {
        break missingId;
      }

      id = R.id.mx_jj_tv;
      TextView mxJjTv = ViewBindings.findChildViewById(rootView, id);
      if (mxJjTv == null) {
        break missingId;
      }

      id = R.id.mx_title_tv;
      StrokeTextView mxTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mxTitleTv == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout assumes the layout's top-level element is one; a
      // different root type fails here with ClassCastException.
      return new VvDialogMxDetailBinding((RelativeLayout) rootView, dialogCloseIv, layMain,
          mxDetailTv, mxJjTv, mxTitleTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
