/*
 * Gives typed, non-null access to the views of the guess_song_tg_dialog2 layout, whose root is a
 * RelativeLayout. Either inflate overload inflates that layout and hands the root to bind. bind
 * looks up each required child by id, in the order written, and passes them all to the private
 * constructor; callers may also call bind directly on a root they inflated themselves. Every
 * lookup must succeed, so once an instance exists each public field refers to a real view. The
 * object keeps no other state.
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

public final class GuessSongTgDialog2Binding implements ViewBinding {
  /**
   * The root handed to bind, cast to RelativeLayout; getRoot returns it, and it is the same object
   * as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final StrokeTextView btnTv;

  @NonNull
  public final View centerLine;

  @NonNull
  public final RelativeLayout centerLl;

  @NonNull
  public final ImageView contentHbIv;

  /**
   * Held as a TextView, while contentHbMaxIv in GuessSongTgRewardDialogBinding is an ImageView, so
   * code shared by both dialogs cannot treat this field the same way; the layout must declare a
   * TextView-compatible view here or bind throws ClassCastException.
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

  /**
   * Typed as SVGAImageView, so callers drive its animation through that player library's API.
   */
  @NonNull
  public final SVGAImageView lottieShow;

  /**
   * Never looked up as a child: bind fills it from the cast root, so it cannot be reported missing
   * and always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tgBottomLl;

  @NonNull
  public final ImageView tgBottomVideo;

  @NonNull
  public final LinearLayout tgOnlyLl;

  @NonNull
  public final TextView tgOnlyMoneyTv1;

  @NonNull
  public final TextView tgOnlyMoneyTv2;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final ImageView wxLightIv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores them without further checks.
   */
  private GuessSongTgDialog2Binding(@NonNull RelativeLayout rootView_, @NonNull StrokeTextView btnTv,
      @NonNull View centerLine, @NonNull RelativeLayout centerLl, @NonNull ImageView contentHbIv,
      @NonNull TextView contentHbMaxIv, @NonNull RelativeLayout contentHbRl,
      @NonNull TextView contentHbTv, @NonNull TextView contentHbUnitTv,
      @NonNull LinearLayout contentLl, @NonNull RelativeLayout contentView,
      @NonNull ImageView contentWxIv, @NonNull RelativeLayout contentWxRl,
      @NonNull TextView contentWxTv, @NonNull TextView contentWxUnitTv,
      @NonNull ImageView hbLightIv, @NonNull LinearLayout hbLl, @NonNull SVGAImageView lottieShow,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout tgBottomLl,
      @NonNull ImageView tgBottomVideo, @NonNull LinearLayout tgOnlyLl,
      @NonNull TextView tgOnlyMoneyTv1, @NonNull TextView tgOnlyMoneyTv2, @NonNull ImageView titleIv,
      @NonNull ImageView wxLightIv) {
    this.rootView_ = rootView_;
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
    this.lottieShow = lottieShow;
    this.rootView = rootView;
    this.tgBottomLl = tgBottomLl;
    this.tgBottomVideo = tgBottomVideo;
    this.tgOnlyLl = tgOnlyLl;
    this.tgOnlyMoneyTv1 = tgOnlyMoneyTv1;
    this.tgOnlyMoneyTv2 = tgOnlyMoneyTv2;
    this.titleIv = titleIv;
    this.wxLightIv = wxLightIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams for the root, and the returned view is
   * attached nowhere.
   */
  @NonNull
  public static GuessSongTgDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessSongTgDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, because inflating with attach set to true would
    // return the parent instead of the layout root that bind needs; a non-null parent still lets
    // the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.guess_song_tg_dialog2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly and
    // would throw NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's RelativeLayout root. A missing id among its
   * descendants ends in NullPointerException naming that id, and a root of another class ends in
   * ClassCastException.
   */
  @NonNull
  public static GuessSongTgDialog2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup, so on a break it still holds the id that failed; the
    // return at the end of the block is reached only when all twenty-four lookups succeed.
    missingId: {
      id = R.id.btn_tv;
      // findChildViewById searches the root's descendants, not the root itself, and the result is
      // cast to the declared type on assignment, so a view of another class throws
      // ClassCastException here.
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

      id = R.id.lottie_show;
      SVGAImageView lottieShow = ViewBindings.findChildViewById(rootView, id);
      if (lottieShow == null) {
        break missingId;
      }

      // The root is cast partway through, so a root that is not a RelativeLayout fails only after
      // the first seventeen lookups have succeeded; this local becomes the public rootView field.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      id = R.id.tg_only_money_tv1;
      TextView tgOnlyMoneyTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tgOnlyMoneyTv1 == null) {
        break missingId;
      }

      id = R.id.tg_only_money_tv2;
      TextView tgOnlyMoneyTv2 = ViewBindings.findChildViewById(rootView, id);
      if (tgOnlyMoneyTv2 == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.wx_light_iv;
      ImageView wxLightIv = ViewBindings.findChildViewById(rootView, id);
      if (wxLightIv == null) {
        break missingId;
      }

      // The root is cast once more for the private field, so both root fields refer to one object.
      return new GuessSongTgDialog2Binding((RelativeLayout) rootView, btnTv, centerLine, centerLl,
          contentHbIv, contentHbMaxIv, contentHbRl, contentHbTv, contentHbUnitTv, contentLl,
          contentView, contentWxIv, contentWxRl, contentWxTv, contentWxUnitTv, hbLightIv, hbLl,
          lottieShow, rootView_, tgBottomLl, tgBottomVideo, tgOnlyLl, tgOnlyMoneyTv1, tgOnlyMoneyTv2,
          titleIv, wxLightIv);
    }
    // Reached only through a break. For example, if center_line is absent, id still equals
    // R.id.center_line, and getResourceName turns it into that view's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
