/*
 * Binds item_hot_text, a RelativeLayout root with one required TextView, videoTitle. inflate
 * produces the tree, and bind either finds that child by id and wraps the root or throws naming
 * the missing id.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class ItemHotTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView videoTitle;

  private ItemHotTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and addView below does the attaching.
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTextBinding bind(@NonNull View rootView) {
    int id;
    // With one child the labeled block has a single exit: a null videoTitle breaks to the throw
    // with id still set to video_title.
    missingId: {
      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout. The single child has already been checked to
      // be non-null.
      return new ItemHotTextBinding((RelativeLayout) rootView, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
