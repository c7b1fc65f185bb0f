/*
 * Binds the with_guide_layout layout, a RelativeLayout root holding one ImageView and one
 * TextView, to final fields. inflate creates the view tree and optionally attaches it to a parent.
 * bind then requires both children to exist and throws NullPointerException naming the first
 * missing one.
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

import com.dalvobex.bwgw.R;

public final class WithGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvGuideTip;

  private WithGuideLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuide,
      @NonNull TextView tvGuideTip) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvGuideTip = tvGuideTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.with_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithGuideLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. If iv_guide is missing, the block exits before tv_guide_tip is
    // searched, and the message names iv_guide.
    int id;
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_tip;
      TextView tvGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new WithGuideLayoutBinding((RelativeLayout) rootView, ivGuide, tvGuideTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
