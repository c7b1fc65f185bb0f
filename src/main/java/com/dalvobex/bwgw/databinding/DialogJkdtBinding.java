/*
 * Gives typed access to the views of the dialog_jkdt layout: a RelativeLayout root holding a
 * ProgressBar, a nested RelativeLayout and two TextViews. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order, then either builds the holder or throws with the
 * first id it could not find. Every field is final and set once, so a holder never looks views up
 * again.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class DialogJkdtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar jkdtProgress;

  @NonNull
  public final RelativeLayout jkdtRl2;

  @NonNull
  public final TextView jkdtTitleTv;

  @NonNull
  public final TextView jkdtTv2;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field of a
   * constructed holder is null.
   */
  private DialogJkdtBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar jkdtProgress,
      @NonNull RelativeLayout jkdtRl2, @NonNull TextView jkdtTitleTv, @NonNull TextView jkdtTv2) {
    this.rootView = rootView;
    this.jkdtProgress = jkdtProgress;
    this.jkdtRl2 = jkdtRl2;
    this.jkdtTitleTv = jkdtTitleTv;
    this.jkdtTv2 = jkdtTv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to turn them into LayoutParams,
   * so whoever adds the root later must supply them.
   */
  @NonNull
  public static DialogJkdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static DialogJkdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root itself rather
    // than the parent. Here parent only supplies LayoutParams, and attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.dialog_jkdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJkdtBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with the id that was not found.
    int id;
    missingId: {
      id = R.id.jkdt_progress;
      ProgressBar jkdtProgress = ViewBindings.findChildViewById(rootView, id);
      if (jkdtProgress == null) {
        break missingId;
      }

      id = R.id.jkdt_rl2;
      RelativeLayout jkdtRl2 = ViewBindings.findChildViewById(rootView, id);
      if (jkdtRl2 == null) {
        break missingId;
      }

      id = R.id.jkdt_title_tv;
      TextView jkdtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (jkdtTitleTv == null) {
        break missingId;
      }

      id = R.id.jkdt_tv_2;
      TextView jkdtTv2 = ViewBindings.findChildViewById(rootView, id);
      if (jkdtTv2 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; otherwise a ClassCastException
      // comes only after all four children were found.
      return new DialogJkdtBinding((RelativeLayout) rootView, jkdtProgress, jkdtRl2, jkdtTitleTv,
          jkdtTv2);
    }
    // id still holds the last id assigned before the break. For example, if jkdt_progress and
    // jkdt_rl2 resolve but jkdt_title_tv does not, the message names jkdt_title_tv and jkdt_tv_2
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
