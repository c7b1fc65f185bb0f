/*
 * Gives typed, non-null access to the views of the guess_song_tg_reward_dialog layout, whose root
 * is a RelativeLayout. inflate inflates the layout detached, optionally adds it to a parent, and
 * hands the root to bind. bind resolves each required child by id, in the order written, and
 * builds the binding through the private constructor. Any missing child stops binding with a
 * NullPointerException naming its id, so a finished instance has every field set and holds nothing
 * else.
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

public final class GuessSongTgRewardDialogBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout; getRoot returns it, and it is the same object
   * as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final StrokeTextView btnTv;

  @NonNull
  public final RelativeLayout centerLl;

  @NonNull
  public final ImageView contentHbIv;

  /**
   * An ImageView here but a TextView in GuessSongTgDialog2Binding, so code written for one
   * dialog's field will not compile against the other's.
   */
  @NonNull
  public final ImageView contentHbMaxIv;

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
  public final SVGAImageView lottieShow;

  /**
   * A StrokeTextView like btnTv; the layout must use that class or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView rewardTitle;

  /**
   * Filled from the cast root rather than a child lookup, so it always equals getRoot() and can
   * never be the missing view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tgBottomLl;

  @NonNull
  public final ImageView tgBottomVideo;

  /**
   * Typed as LinearLayout; if the layout changes this view's class, bind fails with
   * ClassCastException at this lookup.
   */
  @NonNull
  public final LinearLayout tgContentZRl;

  @NonNull
  public final LinearLayout tgOnlyLl;

  @NonNull
  public final TextView tgOnlyMoneyTv1;

  @NonNull
  public final TextView tgOnlyMoneyTv2;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; arguments are
   * stored unchecked.
   */
  private GuessSongTgRewardDialogBinding(@NonNull RelativeLayout rootView_,
      @NonNull StrokeTextView btnTv, @NonNull RelativeLayout centerLl,
      @NonNull ImageView contentHbIv, @NonNull ImageView contentHbMaxIv,
      @NonNull RelativeLayout contentHbRl, @NonNull TextView contentHbTv,
      @NonNull TextView contentHbUnitTv, @NonNull LinearLayout contentLl,
      @NonNull RelativeLayout contentView, @NonNull ImageView contentWxIv,
      @NonNull RelativeLayout contentWxRl, @NonNull TextView contentWxTv,
      @NonNull TextView contentWxUnitTv, @NonNull SVGAImageView lottieShow,
      @NonNull StrokeTextView rewardTitle, @NonNull RelativeLayout rootView,
      @NonNull LinearLayout tgBottomLl, @NonNull ImageView tgBottomVideo,
      @NonNull LinearLayout tgContentZRl, @NonNull LinearLayout tgOnlyLl,
      @NonNull TextView tgOnlyMoneyTv1, @NonNull TextView tgOnlyMoneyTv2) {
    this.rootView_ = rootView_;
    this.btnTv = btnTv;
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
    this.lottieShow = lottieShow;
    this.rewardTitle = rewardTitle;
    this.rootView = rootView;
    this.tgBottomLl = tgBottomLl;
    this.tgBottomVideo = tgBottomVideo;
    this.tgContentZRl = tgContentZRl;
    this.tgOnlyLl = tgOnlyLl;
    this.tgOnlyMoneyTv1 = tgOnlyMoneyTv1;
    this.tgOnlyMoneyTv2 = tgOnlyMoneyTv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GuessSongTgRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessSongTgRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because attaching during inflation would return the parent rather than the
    // layout root that bind requires; a given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.guess_song_tg_reward_dialog, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root; bind performs twenty-one child lookups and
   * throws at the first one that fails.
   */
  @NonNull
  public static GuessSongTgRewardDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is set just before its lookup, so after a break it still identifies the view that
    // was not found.
    missingId: {
      id = R.id.btn_tv;
      // The search covers the root's descendants but not the root itself, and the found view is
      // cast to the declared type on assignment.
      StrokeTextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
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
      ImageView contentHbMaxIv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lottie_show;
      SVGAImageView lottieShow = ViewBindings.findChildViewById(rootView, id);
      if (lottieShow == null) {
        break missingId;
      }

      id = R.id.reward_title;
      StrokeTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // The root cast happens after the first fifteen lookups, so a root of the wrong class is
      // reported only once those views have been found.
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

      id = R.id.tg_content_z_rl;
      LinearLayout tgContentZRl = ViewBindings.findChildViewById(rootView, id);
      if (tgContentZRl == null) {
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

      // The root is cast again for the private field, so getRoot() and rootView return the same
      // view.
      return new GuessSongTgRewardDialogBinding((RelativeLayout) rootView, btnTv, centerLl,
          contentHbIv, contentHbMaxIv, contentHbRl, contentHbTv, contentHbUnitTv, contentLl,
          contentView, contentWxIv, contentWxRl, contentWxTv, contentWxUnitTv, lottieShow,
          rewardTitle, rootView_, tgBottomLl, tgBottomVideo, tgContentZRl, tgOnlyLl, tgOnlyMoneyTv1,
          tgOnlyMoneyTv2);
    }
    // Only a break reaches this line. If reward_title is absent, for example, id still holds
    // R.id.reward_title, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps callers from ever holding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
