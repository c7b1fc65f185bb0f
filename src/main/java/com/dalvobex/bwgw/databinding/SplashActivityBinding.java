/*
 * Inflates or wraps splash_activity and keeps its iv_bwgw image and splash_rl_end container
 * together with the RelativeLayout root. bind checks both ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivBwgw;

  /**
   * Public alias of the root layout, set from the root itself and not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout splashRlEnd;

  private SplashActivityBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView ivBwgw,
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout splashRlEnd) {
    this.rootView_ = rootView_;
    this.ivBwgw = ivBwgw;
    this.rootView = rootView;
    this.splashRlEnd = splashRlEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_bwgw;
      ImageView ivBwgw = ViewBindings.findChildViewById(rootView, id);
      if (ivBwgw == null) {
        break missingId;
      }

      // This cast root is passed as the third constructor argument, and the same root is cast
      // again as the first, so rootView_ and rootView refer to one view.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.splash_rl_end;
      RelativeLayout splashRlEnd = ViewBindings.findChildViewById(rootView, id);
      if (splashRlEnd == null) {
        break missingId;
      }

      return new SplashActivityBinding((RelativeLayout) rootView, ivBwgw, rootView_, splashRlEnd);
    }
    // Example: if iv_bwgw is found but splash_rl_end is not, id is R.id.splash_rl_end and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
