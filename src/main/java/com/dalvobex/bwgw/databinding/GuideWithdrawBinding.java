/*
 * Holds typed references to the views of the guide_withdraw layout so callers avoid repeated id
 * lookups. Either inflate overload creates the view tree and passes its root to bind, which
 * resolves each required child by id and builds the binding through the private constructor. bind
 * can also wrap a tree inflated elsewhere. Every field is fixed at construction, and a missing
 * child stops binding with an exception naming that id.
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

public final class GuideWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind casts the root view itself instead
   * of looking it up by id.
   */
  @NonNull
  public final RelativeLayout guideWithdrawRl;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivStartBg;

  @NonNull
  public final RelativeLayout rlStartGame;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartDec;

  private GuideWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guideWithdrawRl, @NonNull ImageView ivGuide,
      @NonNull ImageView ivStartBg, @NonNull RelativeLayout rlStartGame,
      @NonNull TextView tvStart, @NonNull TextView tvStartDec) {
    this.rootView = rootView;
    this.guideWithdrawRl = guideWithdrawRl;
    this.ivGuide = ivGuide;
    this.ivStartBg = ivStartBg;
    this.rlStartGame = rlStartGame;
    this.tvStart = tvStart;
    this.tvStartDec = tvStartDec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens separately below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.guide_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block reports the first missing child in lookup order.
    missingId: {
      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout guideWithdrawRl = (RelativeLayout) rootView;

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_start_bg;
      ImageView ivStartBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBg == null) {
        break missingId;
      }

      id = R.id.rl_start_game;
      RelativeLayout rlStartGame = ViewBindings.findChildViewById(rootView, id);
      if (rlStartGame == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_dec;
      TextView tvStartDec = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDec == null) {
        break missingId;
      }

      return new GuideWithdrawBinding((RelativeLayout) rootView, guideWithdrawRl, ivGuide,
          ivStartBg, rlStartGame, tvStart, tvStartDec);
    }
    // getResourceName turns the int id into a readable name such as
    // com.dalvobex.bwgw:id/iv_start_bg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
