/*
 * Wraps the fragment_equip layout: inflate builds the view tree, then bind finds a RecyclerView
 * under recycler_view and a RelativeLayout under top_rl and stores them with the root. A missing
 * view ends bind with a NullPointerException instead of a partly filled binding.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class FragmentEquipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topRl;

  private FragmentEquipBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from inflation, so its own size attributes
    // wait until a container assigns some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_equip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The lookup searches only below this root, so although other layouts also use the
      // recycler_view id, only the view inside this tree can be bound.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      return new FragmentEquipBinding((RelativeLayout) rootView, recyclerView, topRl);
    }
    // For a layout that has recycler_view but lacks top_rl, the message ends with id/top_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
