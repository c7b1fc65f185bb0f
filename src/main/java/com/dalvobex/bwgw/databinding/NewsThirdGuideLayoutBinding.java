/*
 * Inflates or wraps the news_third_guide_layout view tree and holds typed references to its
 * RelativeLayout root and to its center_rl and iv_guide children. Both inflate overloads lead to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class NewsThirdGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final RelativeLayout rlRootGuide;

  private NewsThirdGuideLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull ImageView ivGuide,
      @NonNull RelativeLayout rlRootGuide) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.ivGuide = ivGuide;
    this.rlRootGuide = rlRootGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsThirdGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsThirdGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view; attaching happens just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_third_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsThirdGuideLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to one shared throw, while id still holds
    // the id that failed.
    missingId: {
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // rlRootGuide is the root itself rather than a found child, so it and getRoot return the
      // same view; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRootGuide = (RelativeLayout) rootView;

      return new NewsThirdGuideLayoutBinding((RelativeLayout) rootView, centerRl, ivGuide,
          rlRootGuide);
    }
    // Example: if center_rl is found but iv_guide is not, id holds R.id.iv_guide and the message
    // ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
