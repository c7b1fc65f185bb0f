/*
 * Gives typed access to the dialog_no_net layout: a RelativeLayout root with two nested
 * RelativeLayouts, a title TextView, an ImageView and a StrokeTextView. inflate produces the root
 * without letting the inflater attach it. bind then resolves the five children by id in order and
 * throws with the first missing id, or returns a holder whose final fields are all non-null.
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

import com.dalnora.pack.view.StrokeTextView;
import com.dalvobex.bwgw.R;

public final class DialogNoNetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final RelativeLayout centerTopRl;

  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final StrokeTextView layOk;

  /**
   * centerRl and centerTopRl are both RelativeLayouts, so only the argument order in bind keeps
   * them on the right fields.
   */
  private DialogNoNetBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout centerRl,
      @NonNull TextView centerTitle, @NonNull RelativeLayout centerTopRl,
      @NonNull ImageView dialogCloseIv, @NonNull StrokeTextView layOk) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.centerTitle = centerTitle;
    this.centerTopRl = centerTopRl;
    this.dialogCloseIv = dialogCloseIv;
    this.layOk = layOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams from one.
   */
  @NonNull
  public static DialogNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced otherwise.
   */
  @NonNull
  public static DialogNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent; the explicit addView below
    // handles attaching.
    View root = inflater.inflate(R.layout.dialog_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoNetBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with the id that was not found.
    int id;
    missingId: {
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.center_top_rl;
      RelativeLayout centerTopRl = ViewBindings.findChildViewById(rootView, id);
      if (centerTopRl == null) {
        break missingId;
      }

      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.lay_ok;
      StrokeTextView layOk = ViewBindings.findChildViewById(rootView, id);
      if (layOk == null) {
        break missingId;
      }

      // The cast runs only after every child was found and needs the root to be a RelativeLayout.
      return new DialogNoNetBinding((RelativeLayout) rootView, centerRl, centerTitle, centerTopRl,
          dialogCloseIv, layOk);
    }
    // id is the last one assigned. If center_rl and center_title resolve but center_top_rl does
    // not, the message names center_top_rl and the two later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
