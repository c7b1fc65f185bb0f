/*
 * Gives direct access to the three views of the fragment_group layout, an ImageView, a
 * RecyclerView and a TitleView, under a RelativeLayout root. inflate and bind form one path: bind
 * checks the ids in the order iv_top_bg, rlv_chat, title_view. It either returns a complete
 * binding or throws with the first missing id.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.TitleView;
import com.dalvobex.bwgw.R;

public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rlvChat;

  @NonNull
  public final TitleView titleView;

  private FragmentGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView rlvChat, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.rlvChat = rlvChat;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which bind needs; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rlv_chat;
      RecyclerView rlvChat = ViewBindings.findChildViewById(rootView, id);
      if (rlvChat == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The view found under title_view must be a TitleView or a subclass, or this assignment
      // throws ClassCastException.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root element of fragment_group to be a RelativeLayout.
      return new FragmentGroupBinding((RelativeLayout) rootView, ivTopBg, rlvChat, titleView);
    }
    // Example: with iv_top_bg present and rlv_chat missing, title_view is never checked and the
    // message names rlv_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
