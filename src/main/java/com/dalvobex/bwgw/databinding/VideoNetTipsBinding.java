/*
 * Inflates or wraps video_net_tips, whose root is a LinearLayout, and exposes its single tvDesc
 * text view. bind throws a NullPointerException naming tvDesc if that child is absent.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class VideoNetTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  /**
   * The constructor is private, so instances come only from bind after tvDesc has been found.
   */
  private VideoNetTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_net_tips, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNetTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This is the same com.dalvobex.bwgw.R.id.tvDesc that NotificationLayoutBinding looks up, so
      // one id serves both layouts.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other root class throws
      // ClassCastException.
      return new VideoNetTipsBinding((LinearLayout) rootView, tvDesc);
    }
    // Only tvDesc can fail here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
