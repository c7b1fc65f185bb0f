/*
 * Wraps the dialog_ban layout, which exposes no child views, so the binding only holds and returns
 * the root. The inflate overloads build the tree and pass it to bind, which checks for null and
 * casts.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvobex.bwgw.R;

/**
 * R.layout.dialog_ban: the ban screen has no view the code reaches, only the root.
 */
public final class DialogBanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogBanBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanBinding bind(@NonNull View rootView) {
    // There is no child lookup, so a null root is caught here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root element of dialog_ban is not a
    // RelativeLayout. No child is checked, so any RelativeLayout is accepted.
    return new DialogBanBinding((RelativeLayout) rootView);
  }
}
