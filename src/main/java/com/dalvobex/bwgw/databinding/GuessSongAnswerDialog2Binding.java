/*
 * Gives typed, non-null access to the views of the guess_song_answer_dialog2 layout, so callers
 * don't repeat findViewById lookups. Control runs inflate(inflater) to inflate(inflater, parent,
 * attach) to bind(root): the layout is inflated, optionally added to a parent, then bind resolves
 * every child ID and hands the results to the private constructor. bind can also be called alone
 * on a view inflated elsewhere, as long as its root is a RelativeLayout holding all the IDs. A
 * binding is either complete or never created, because a missing child ends bind with a
 * NullPointerException that names it.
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

public final class GuessSongAnswerDialog2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); bind passes the same object here and to
   * the public rootView field.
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
   * Declared as TextView, so the layout's view with this ID must be a TextView or subclass,
   * whatever its name suffix suggests.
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
   * Typed as SVGAImageView from the svgaplayer library, so callers drive it through that class's
   * API.
   */
  @NonNull
  public final SVGAImageView lottieShow;

  /**
   * Same RelativeLayout object as rootView_ and getRoot(), exposed as a public field.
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
  public final LinearLayout tgOnlyLlS1;

  @NonNull
  public final TextView tgOnlyMoneyTv1;

  @NonNull
  public final TextView tgOnlyMoneyTv2;

  @NonNull
  public final TextView tgOnlyMoneyTx1S1;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final ImageView wxLightIv;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every lookup has
   * returned a non-null view.
   */
  private GuessSongAnswerDialog2Binding(@NonNull RelativeLayout rootView_,
      @NonNull StrokeTextView btnTv, @NonNull View centerLine, @NonNull RelativeLayout centerLl,
      @NonNull ImageView contentHbIv, @NonNull TextView contentHbMaxIv,
      @NonNull RelativeLayout contentHbRl, @NonNull TextView contentHbTv,
      @NonNull TextView contentHbUnitTv, @NonNull LinearLayout contentLl,
      @NonNull RelativeLayout contentView, @NonNull ImageView contentWxIv,
      @NonNull RelativeLayout contentWxRl, @NonNull TextView contentWxTv,
      @NonNull TextView contentWxUnitTv, @NonNull ImageView hbLightIv, @NonNull LinearLayout hbLl,
      @NonNull SVGAImageView lottieShow, @NonNull RelativeLayout rootView,
      @NonNull LinearLayout tgBottomLl, @NonNull ImageView tgBottomVideo,
      @NonNull LinearLayout tgOnlyLl, @NonNull LinearLayout tgOnlyLlS1,
      @NonNull TextView tgOnlyMoneyTv1, @NonNull TextView tgOnlyMoneyTv2,
      @NonNull TextView tgOnlyMoneyTx1S1, @NonNull ImageView titleIv, @NonNull ImageView wxLightIv) {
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
    this.tgOnlyLlS1 = tgOnlyLlS1;
    this.tgOnlyMoneyTv1 = tgOnlyMoneyTv1;
    this.tgOnlyMoneyTv2 = tgOnlyMoneyTv2;
    this.tgOnlyMoneyTx1S1 = tgOnlyMoneyTx1S1;
    this.titleIv = titleIv;
    this.wxLightIv = wxLightIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GuessSongAnswerDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessSongAnswerDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view by hand, so parent only supplies layout params; bind
    // then gets the layout's own root rather than the parent that inflate(..., true) would return.
    View root = inflater.inflate(R.layout.guess_song_answer_dialog2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuessSongAnswerDialog2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found; a full pass returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      // Lookup order decides which ID is reported when several are absent: if btn_tv exists but
      // center_line and title_iv are both missing, the message names center_line only.
      id = R.id.btn_tv;
      // findChildViewById infers its return type from the variable, so a view of the wrong class
      // fails here with ClassCastException instead of reaching the null check.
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

      // A root that is not a RelativeLayout throws ClassCastException here, and only after the
      // lookups above have all succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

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

      id = R.id.tg_only_ll_s1;
      LinearLayout tgOnlyLlS1 = ViewBindings.findChildViewById(rootView, id);
      if (tgOnlyLlS1 == null) {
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

      id = R.id.tg_only_money_tx1_s1;
      TextView tgOnlyMoneyTx1S1 = ViewBindings.findChildViewById(rootView, id);
      if (tgOnlyMoneyTx1S1 == null) {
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

      // The cast root is passed twice, filling both rootView_ and rootView with the same view.
      return new GuessSongAnswerDialog2Binding((RelativeLayout) rootView, btnTv, centerLine,
          centerLl, contentHbIv, contentHbMaxIv, contentHbRl, contentHbTv, contentHbUnitTv,
          contentLl, contentView, contentWxIv, contentWxRl, contentWxTv, contentWxUnitTv,
          hbLightIv, hbLl, lottieShow, root, tgBottomLl, tgBottomVideo, tgOnlyLl, tgOnlyLlS1,
          tgOnlyMoneyTv1, tgOnlyMoneyTv2, tgOnlyMoneyTx1S1, titleIv, wxLightIv);
    }
    // getResourceName turns the int ID into package:id/name form, e.g. ending in id/center_line,
    // and throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the absent view can be
    // found in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
