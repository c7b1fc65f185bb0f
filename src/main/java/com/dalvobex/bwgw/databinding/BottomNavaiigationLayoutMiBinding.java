/*
 * Binds the bottom_navaiigation_layout_mi layout, a RelativeLayout root holding one image view and
 * one text view, to typed fields. The inflate overloads create the tree and delegate to bind,
 * which looks up both children by id and builds the binding only if both are found.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class BottomNavaiigationLayoutMiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabImageView;

  @NonNull
  public final TextView tabTv;

  private BottomNavaiigationLayoutMiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tabImageView, @NonNull TextView tabTv) {
    this.rootView = rootView;
    this.tabImageView = tabImageView;
    this.tabTv = tabTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavaiigationLayoutMiBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no container layout
    // params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavaiigationLayoutMiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_navaiigation_layout_mi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavaiigationLayoutMiBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out of the block with id still set to that view's id, which
    // the code after the block turns into the exception message.
    missingId: {
      id = R.id.tabImageView;
      ImageView tabImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabImageView == null) {
        break missingId;
      }

      id = R.id.tabTv;
      TextView tabTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTv == null) {
        break missingId;
      }

      return new BottomNavaiigationLayoutMiBinding((RelativeLayout) rootView, tabImageView, tabTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
