/*
 * Binds the dialog_speed_reward_ad layout, exposing its root and 23 child views as final typed
 * fields, among them a StrokeTextView and an SVGAImageView from outside libraries. The inflate
 * overloads inflate the layout and delegate to bind. bind checks each id in a fixed order, and the
 * private constructor runs only after every lookup has returned a view. The root is stored twice:
 * in the private root field returned by getRoot and in the public rootView field, both holding the
 * same object. A layout lacking any of the ids makes bind throw, so the layout and this class must
 * change together.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.StrokeTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dalvobex.bwgw.R;

public final class DialogSpeedRewardAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final StrokeTextView btnTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final RelativeLayout centerLl;

  @NonNull
  public final ImageView contentHbIv;

  /**
   * Holds a TextView, not an ImageView; bind assigns it from the content_hb_max_iv id, and the
   * view there must be a TextView for the assignment to succeed.
   */
  @NonNull
  public final TextView contentHbMaxIv;

  @NonNull
  public final RelativeLayout contentHbRl;

  @NonNull
  public final TextView contentHbTv;

  @NonNull
  public final TextView contentHbUnitTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView contentWxIv;

  @NonNull
  public final RelativeLayout contentWxRl;

  @NonNull
  public final TextView contentWxTv;

  @NonNull
  public final TextView contentWxUnitTv;

  @NonNull
  public final ImageView hbLightIv;

  @NonNull
  public final LinearLayout hbLl;

  @NonNull
  public final LinearLayout rewardWxLl;

  /**
   * Public field for the root view: bind passes the same object here and to root, so rootView and
   * getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * SVGAImageView from the svgaplayer library; like the other fields it is only stored here, and
   * this class starts no animation on it.
   */
  @NonNull
  public final SVGAImageView svgaTitle;

  @NonNull
  public final LinearLayout tgBottomLl;

  @NonNull
  public final ImageView tgBottomVideo;

  @NonNull
  public final LinearLayout tgOnlyLl;

  @NonNull
  public final TextView tgOnlyMoneyTv1;

  @NonNull
  public final ImageView wxLightIv;

  /**
   * Called only from bind after every lookup succeeded, with root and rootView given the same
   * object; it stores references and does no validation of its own.
   */
  private DialogSpeedRewardAdBinding(@NonNull RelativeLayout root, @NonNull StrokeTextView btnTv,
      @NonNull View centerLine, @NonNull RelativeLayout centerLl, @NonNull ImageView contentHbIv,
      @NonNull TextView contentHbMaxIv, @NonNull RelativeLayout contentHbRl,
      @NonNull TextView contentHbTv, @NonNull TextView contentHbUnitTv,
      @NonNull LinearLayout contentLl, @NonNull RelativeLayout contentView,
      @NonNull ImageView contentWxIv, @NonNull RelativeLayout contentWxRl,
      @NonNull TextView contentWxTv, @NonNull TextView contentWxUnitTv,
      @NonNull ImageView hbLightIv, @NonNull LinearLayout hbLl,
      @NonNull LinearLayout rewardWxLl, @NonNull RelativeLayout rootView,
      @NonNull SVGAImageView svgaTitle, @NonNull LinearLayout tgBottomLl,
      @NonNull ImageView tgBottomVideo, @NonNull LinearLayout tgOnlyLl,
      @NonNull TextView tgOnlyMoneyTv1, @NonNull ImageView wxLightIv) {
    this.root = root;
    this.btnTv = btnTv;
    this.centerLine = centerLine;
    this.centerLl = centerLl;
    this.contentHbIv = contentHbIv;
    this.contentHbMaxIv = contentHbMaxIv;
    this.contentHbRl = contentHbRl;
    this.contentHbTv = contentHbTv;
    this.contentHbUnitTv = contentHbUnitTv;
    this.contentLl = contentLl;
    this.contentView = contentView;
    this.contentWxIv = contentWxIv;
    this.contentWxRl = contentWxRl;
    this.contentWxTv = contentWxTv;
    this.contentWxUnitTv = contentWxUnitTv;
    this.hbLightIv = hbLightIv;
    this.hbLl = hbLl;
    this.rewardWxLl = rewardWxLl;
    this.rootView = rootView;
    this.svgaTitle = svgaTitle;
    this.tgBottomLl = tgBottomLl;
    this.tgBottomVideo = tgBottomVideo;
    this.tgOnlyLl = tgOnlyLl;
    this.tgOnlyMoneyTv1 = tgOnlyMoneyTv1;
    this.wxLightIv = wxLightIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSpeedRewardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedRewardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; a non-null parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_speed_reward_ad, parent, false);
    if (attachToParent) {
      // The view is added to the parent before bind runs, so if bind throws, the inflated view is
      // already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedRewardAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, so when several are missing the
      // exception names the earliest one in this order.
      id = R.id.btn_tv;
      StrokeTextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.center_ll;
      RelativeLayout centerLl = ViewBindings.findChildViewById(rootView, id);
      if (centerLl == null) {
        break missingId;
      }

      id = R.id.content_hb_iv;
      ImageView contentHbIv = ViewBindings.findChildViewById(rootView, id);
      if (contentHbIv == null) {
        break missingId;
      }

      id = R.id.content_hb_max_iv;
      TextView contentHbMaxIv = ViewBindings.findChildViewById(rootView, id);
      if (contentHbMaxIv == null) {
        break missingId;
      }

      id = R.id.content_hb_rl;
      RelativeLayout contentHbRl = ViewBindings.findChildViewById(rootView, id);
      if (contentHbRl == null) {
        break missingId;
      }

      id = R.id.content_hb_tv;
      TextView contentHbTv = ViewBindings.findChildViewById(rootView, id);
      if (contentHbTv == null) {
        break missingId;
      }

      id = R.id.content_hb_unit_tv;
      TextView contentHbUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (contentHbUnitTv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.content_wx_iv;
      ImageView contentWxIv = ViewBindings.findChildViewById(rootView, id);
      if (contentWxIv == null) {
        break missingId;
      }

      id = R.id.content_wx_rl;
      RelativeLayout contentWxRl = ViewBindings.findChildViewById(rootView, id);
      if (contentWxRl == null) {
        break missingId;
      }

      id = R.id.content_wx_tv;
      TextView contentWxTv = ViewBindings.findChildViewById(rootView, id);
      if (contentWxTv == null) {
        break missingId;
      }

      id = R.id.content_wx_unit_tv;
      TextView contentWxUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (contentWxUnitTv == null) {
        break missingId;
      }

      id = R.id.hb_light_iv;
      ImageView hbLightIv = ViewBindings.findChildViewById(rootView, id);
      if (hbLightIv == null) {
        break missingId;
      }

      id = R.id.hb_ll;
      LinearLayout hbLl = ViewBindings.findChildViewById(rootView, id);
      if (hbLl == null) {
        break missingId;
      }

      id = R.id.reward_wx_ll;
      LinearLayout rewardWxLl = ViewBindings.findChildViewById(rootView, id);
      if (rewardWxLl == null) {
        break missingId;
      }

      // The cast sits after the first 17 lookups and before svga_title. A root that is not a
      // RelativeLayout but has all those children fails here with a ClassCastException, not the
      // missing-view error.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.svga_title;
      SVGAImageView svgaTitle = ViewBindings.findChildViewById(rootView, id);
      if (svgaTitle == null) {
        break missingId;
      }

      id = R.id.tg_bottom_ll;
      LinearLayout tgBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (tgBottomLl == null) {
        break missingId;
      }

      id = R.id.tg_bottom_video;
      ImageView tgBottomVideo = ViewBindings.findChildViewById(rootView, id);
      if (tgBottomVideo == null) {
        break missingId;
      }

      id = R.id.tg_only_ll;
      LinearLayout tgOnlyLl = ViewBindings.findChildViewById(rootView, id);
      if (tgOnlyLl == null) {
        break missingId;
      }

      id = R.id.tg_only_money_tv_1;
      TextView tgOnlyMoneyTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tgOnlyMoneyTv1 == null) {
        break missingId;
      }

      id = R.id.wx_light_iv;
      ImageView wxLightIv = ViewBindings.findChildViewById(rootView, id);
      if (wxLightIv == null) {
        break missingId;
      }

      // All 23 lookups passed; the first argument is cast again and becomes root, while rootView1
      // becomes rootView, so both hold the same view.
      return new DialogSpeedRewardAdBinding((RelativeLayout) rootView, btnTv, centerLine, centerLl,
          contentHbIv, contentHbMaxIv, contentHbRl, contentHbTv, contentHbUnitTv, contentLl,
          contentView, contentWxIv, contentWxRl, contentWxTv, contentWxUnitTv, hbLightIv, hbLl,
          rewardWxLl, rootView1, svgaTitle, tgBottomLl, tgBottomVideo, tgOnlyLl, tgOnlyMoneyTv1,
          wxLightIv);
    }
    // Example: a layout without wx_light_iv gets through 22 lookups and breaks with id set to
    // R.id.wx_light_iv, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
