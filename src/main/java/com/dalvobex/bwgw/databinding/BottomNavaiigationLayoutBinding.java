/*
 * Turns the bottom_navaiigation_layout view tree into typed references. Both inflate overloads end
 * in bind, which fetches one lock image and five tab images by id. It passes them, with the root
 * cast to RelativeLayout, to the private constructor. Because the constructor is reached only
 * through bind, an existing instance always holds all six views; a tree missing any of them throws
 * instead.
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

public final class BottomNavaiigationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hbLockIv;

  @NonNull
  public final ImageView tabImageView;

  @NonNull
  public final ImageView tabImageView1;

  @NonNull
  public final ImageView tabImageView2;

  @NonNull
  public final ImageView tabImageView3;

  @NonNull
  public final ImageView tabImageView4;

  private BottomNavaiigationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView hbLockIv, @NonNull ImageView tabImageView, @NonNull ImageView tabImageView1,
      @NonNull ImageView tabImageView2, @NonNull ImageView tabImageView3,
      @NonNull ImageView tabImageView4) {
    this.rootView = rootView;
    this.hbLockIv = hbLockIv;
    this.tabImageView = tabImageView;
    this.tabImageView1 = tabImageView1;
    this.tabImageView2 = tabImageView2;
    this.tabImageView3 = tabImageView3;
    this.tabImageView4 = tabImageView4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavaiigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavaiigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflater returns the layout root itself
    // while parent still supplies its layout params. Attaching is then done by hand, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_navaiigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavaiigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that a break leaves it holding the id whose
    // lookup failed. Since the lookups run top to bottom, only the first missing view is reported.
    missingId: {
      id = R.id.hb_lock_iv;
      ImageView hbLockIv = ViewBindings.findChildViewById(rootView, id);
      if (hbLockIv == null) {
        break missingId;
      }

      id = R.id.tabImageView;
      ImageView tabImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabImageView == null) {
        break missingId;
      }

      id = R.id.tabImageView1;
      ImageView tabImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (tabImageView1 == null) {
        break missingId;
      }

      id = R.id.tabImageView2;
      ImageView tabImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (tabImageView2 == null) {
        break missingId;
      }

      id = R.id.tabImageView3;
      ImageView tabImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (tabImageView3 == null) {
        break missingId;
      }

      id = R.id.tabImageView4;
      ImageView tabImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (tabImageView4 == null) {
        break missingId;
      }

      return new BottomNavaiigationLayoutBinding((RelativeLayout) rootView, hbLockIv, tabImageView,
          tabImageView1, tabImageView2, tabImageView3, tabImageView4);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tabImageView2 yields a
    // message ending in id/tabImageView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
