/*
 * Binds item_con_tv, a layout whose root is itself a single TextView, so there are no children to
 * look up and bind only casts the root.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvobex.bwgw.R;

public final class ItemConTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTv;

  private ItemConTvBinding(@NonNull TextView rootView, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_con_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConTvBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts unchanged and produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemTv and the root are the same TextView. A root of any other type throws
    // ClassCastException.
    TextView itemTv = (TextView) rootView;

    return new ItemConTvBinding((TextView) rootView, itemTv);
  }
}
