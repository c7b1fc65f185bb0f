/*
 * Holds typed references to the six child views of the dialog_skip layout and to its
 * RelativeLayout root, so callers can reach them without their own findViewById calls. Both
 * inflate overloads inflate the layout and pass it to bind. bind looks up each child by id and
 * builds the binding only when all six are found; otherwise it throws, naming the first id that
 * was not found. The constructor is private, so bind is the only way an instance is created, and
 * every field stays fixed once built.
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

import com.lannevel.union.sdk.R;

public final class DialogSkipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final RelativeLayout rlReview;

  @NonNull
  public final TextView skipContentTv;

  @NonNull
  public final ImageView skipTitleIv;

  @NonNull
  public final ImageView zpOffIv;

  private DialogSkipBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull RelativeLayout rlReview, @NonNull TextView skipContentTv,
      @NonNull ImageView skipTitleIv, @NonNull ImageView zpOffIv) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.rlReview = rlReview;
    this.skipContentTv = skipContentTv;
    this.skipTitleIv = skipTitleIv;
    this.zpOffIv = zpOffIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params;
    // attaching is done separately below when asked.
    View root = inflater.inflate(com.dalvobex.bwgw.R.layout.dialog_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required child fails here with the
    // exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static DialogSkipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // These two ids come from the imported com.lannevel.union.sdk.R class; the other four come
      // from the app's own R.
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = com.dalvobex.bwgw.R.id.rl_review;
      RelativeLayout rlReview = ViewBindings.findChildViewById(rootView, id);
      if (rlReview == null) {
        break missingId;
      }

      id = com.dalvobex.bwgw.R.id.skip_content_tv;
      TextView skipContentTv = ViewBindings.findChildViewById(rootView, id);
      if (skipContentTv == null) {
        break missingId;
      }

      id = com.dalvobex.bwgw.R.id.skip_title_iv;
      ImageView skipTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (skipTitleIv == null) {
        break missingId;
      }

      id = com.dalvobex.bwgw.R.id.zp_off_iv;
      ImageView zpOffIv = ViewBindings.findChildViewById(rootView, id);
      if (zpOffIv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout root itself to
      // be a RelativeLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new DialogSkipBinding((RelativeLayout) rootView, btnLeft, btnRight, rlReview,
          skipContentTv, skipTitleIv, zpOffIv);
    }
    // Example: if btn_right is absent, id still holds R.id.btn_right at the break, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
