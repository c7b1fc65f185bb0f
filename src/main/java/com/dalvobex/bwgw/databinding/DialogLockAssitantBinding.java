/*
 * Gives typed access to the dialog_lock_assitant layout: an image, a text, an SVGAImageView, two
 * StrokeTextView buttons in a bottom LinearLayout, and the RelativeLayout root. bind resolves the
 * children by id in a fixed order and casts the root to RelativeLayout partway through the
 * lookups. The root is then stored twice, once privately for getRoot and once as the public
 * rootView field. Both inflate overloads inflate without attaching and delegate to bind.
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

public final class DialogLockAssitantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final LinearLayout centerRl;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final SVGAImageView lottieShow;

  /**
   * Same object as rootLayout. getRoot() and rootView always refer to one view on a successfully
   * bound instance, so code using either reaches the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StrokeTextView tgBottomLeftBtn;

  @NonNull
  public final LinearLayout tgBottomLl;

  @NonNull
  public final StrokeTextView tgBottomRightBtn;

  private DialogLockAssitantBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView centerIv, @NonNull LinearLayout centerRl, @NonNull TextView descTv,
      @NonNull SVGAImageView lottieShow, @NonNull RelativeLayout rootView,
      @NonNull StrokeTextView tgBottomLeftBtn, @NonNull LinearLayout tgBottomLl,
      @NonNull StrokeTextView tgBottomRightBtn) {
    this.rootLayout = rootLayout;
    this.centerIv = centerIv;
    this.centerRl = centerRl;
    this.descTv = descTv;
    this.lottieShow = lottieShow;
    this.rootView = rootView;
    this.tgBottomLeftBtn = tgBottomLeftBtn;
    this.tgBottomLl = tgBottomLl;
    this.tgBottomRightBtn = tgBottomRightBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogLockAssitantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it directly.
   */
  @NonNull
  public static DialogLockAssitantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs; attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_lock_assitant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockAssitantBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with the id that was not found.
    int id;
    missingId: {
      id = R.id.center_iv;
      ImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.center_rl;
      LinearLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.lottie_show;
      SVGAImageView lottieShow = ViewBindings.findChildViewById(rootView, id);
      if (lottieShow == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a RelativeLayout, a ClassCastException
      // is thrown before tg_bottom_left_btn, tg_bottom_ll and tg_bottom_right_btn are searched, so
      // a wrong root type is reported ahead of any missing bottom view.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tg_bottom_left_btn;
      StrokeTextView tgBottomLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tgBottomLeftBtn == null) {
        break missingId;
      }

      id = R.id.tg_bottom_ll;
      LinearLayout tgBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (tgBottomLl == null) {
        break missingId;
      }

      id = R.id.tg_bottom_right_btn;
      StrokeTextView tgBottomRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tgBottomRightBtn == null) {
        break missingId;
      }

      // rootView and rootView2 are the same view, passed once for the private root and once for
      // the public field.
      return new DialogLockAssitantBinding((RelativeLayout) rootView, centerIv, centerRl, descTv,
          lottieShow, rootView2, tgBottomLeftBtn, tgBottomLl, tgBottomRightBtn);
    }
    // id is the one whose lookup returned null. If center_iv, center_rl and desc_tv resolve but
    // lottie_show does not, the message names lottie_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
