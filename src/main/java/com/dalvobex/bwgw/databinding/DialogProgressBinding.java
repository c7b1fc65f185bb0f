/*
 * Wraps the dialog_progress layout, a RelativeLayout root holding one ProgressBar, in a typed
 * holder. Both inflate overloads end in bind, and bind can also be called on a view tree the
 * caller already has. bind looks up the bar and throws if the layout lacks it, so a holder never
 * carries a null view.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.union.sdk.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so every instance comes from bind after the bar lookup has succeeded.
   */
  private DialogProgressBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attachment is deferred, so the inflated root gets layout params
    // from it. Attaching is then done by addView, which throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout.
      return new DialogProgressBinding((RelativeLayout) rootView, progress);
    }
    // Reached only through the break, with id still holding the failed lookup. getResourceName
    // turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
