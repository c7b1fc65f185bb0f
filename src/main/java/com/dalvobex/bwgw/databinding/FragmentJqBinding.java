/*
 * Binds the fragment_jq layout, keeping a RecyclerView, two RelativeLayouts and two TextViews next
 * to the RelativeLayout root. Callers get an instance only through inflate or bind. inflate
 * creates the view tree from the layout and hands its root to bind, which searches for five ids in
 * a fixed order. bind throws naming the first id it cannot find, so a returned binding never holds
 * a null field.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class FragmentJqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlStartGame;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvStartBottom;

  @NonNull
  public final TextView tvStartDec;

  /**
   * Only bind calls this constructor, after each view has been found; it just stores the
   * references.
   */
  private FragmentJqBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlStartGame, @NonNull RelativeLayout topRl,
      @NonNull TextView tvStartBottom, @NonNull TextView tvStartDec) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlStartGame = rlStartGame;
    this.topRl = topRl;
    this.tvStartBottom = tvStartBottom;
    this.tvStartDec = tvStartDec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is inflated loose and added with
    // addView only when asked, so the method returns the layout root, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_jq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_start_game;
      // The lookup walks the root's children in order and searches each subtree, returning the
      // first match, so if two views share rl_start_game the earlier one is bound.
      RelativeLayout rlStartGame = ViewBindings.findChildViewById(rootView, id);
      if (rlStartGame == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_start_bottom;
      TextView tvStartBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBottom == null) {
        break missingId;
      }

      id = R.id.tv_start_dec;
      TextView tvStartDec = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDec == null) {
        break missingId;
      }

      return new FragmentJqBinding((RelativeLayout) rootView, recyclerView, rlStartGame, topRl,
          tvStartBottom, tvStartDec);
    }
    // Example: a layout missing only tv_start_dec passes the first four checks, and the message
    // ends with id/tv_start_dec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
