/*
 * Binds the include_activity_title_back layout, whose FrameLayout root holds an ImageView and a
 * TextView. inflate creates the tree and hands it to bind. bind looks up both children by id and,
 * if either is absent, fails with that id's resource name.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class IncludeActivityTitleBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView backTv;

  private IncludeActivityTitleBackBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView backTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backTv = backTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivityTitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActivityTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs, instead of the parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.include_activity_title_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActivityTitleBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backIv is looked up first, so if both children are missing only back_iv is reported.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root. Any other root type makes bind throw
      // ClassCastException, even after both lookups have succeeded.
      return new IncludeActivityTitleBackBinding((FrameLayout) rootView, backIv, backTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
