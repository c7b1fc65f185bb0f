/*
 * Gives typed, non-null access to the views of the guess_song_tg_dialog1 layout. inflate inflates
 * the layout, optionally adds it to a parent and hands the root to bind, which resolves each child
 * ID in a fixed order and builds the binding through the private constructor. A missing child ends
 * binding with a NullPointerException naming the first absent ID, so a partly filled binding is
 * never returned. The root must be a RelativeLayout; getRoot and the public rootView field return
 * that same view.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.dalvobex.bwgw.R;

public final class GuessSongTgDialog1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout centerLl;

  @NonNull
  public final RelativeLayout centerNll;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView contentWxIv;

  @NonNull
  public final ImageView fontIv;

  @NonNull
  public final ImageView handGuideIv;

  @NonNull
  public final SVGAImageView lottieShow;

  @NonNull
  public final RelativeLayout mnLightRl;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tgBottomLl;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final ImageView wxLightIv;

  /**
   * Private; reached only from bind once all children have been found.
   */
  private GuessSongTgDialog1Binding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout centerLl, @NonNull RelativeLayout centerNll,
      @NonNull RelativeLayout contentView, @NonNull ImageView contentWxIv,
      @NonNull ImageView fontIv, @NonNull ImageView handGuideIv, @NonNull SVGAImageView lottieShow,
      @NonNull RelativeLayout mnLightRl, @NonNull RelativeLayout rootView,
      @NonNull LinearLayout tgBottomLl, @NonNull ImageView titleIv, @NonNull ImageView wxLightIv) {
    this.rootView_ = rootView_;
    this.centerLl = centerLl;
    this.centerNll = centerNll;
    this.contentView = contentView;
    this.contentWxIv = contentWxIv;
    this.fontIv = fontIv;
    this.handGuideIv = handGuideIv;
    this.lottieShow = lottieShow;
    this.mnLightRl = mnLightRl;
    this.rootView = rootView;
    this.tgBottomLl = tgBottomLl;
    this.titleIv = titleIv;
    this.wxLightIv = wxLightIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GuessSongTgDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not resolved until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessSongTgDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout root, not the parent; the
    // parent is added to by hand and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.guess_song_tg_dialog1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuessSongTgDialog1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Each null lookup breaks out with id set to the ID just tried; only the successful path
    // returns from inside the block.
    missingId: {
      // When several IDs are missing, only the first in this order is reported, e.g. center_nll
      // before title_iv.
      id = R.id.center_ll;
      RelativeLayout centerLl = ViewBindings.findChildViewById(rootView, id);
      if (centerLl == null) {
        break missingId;
      }

      id = R.id.center_nll;
      RelativeLayout centerNll = ViewBindings.findChildViewById(rootView, id);
      if (centerNll == null) {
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

      id = R.id.font_iv;
      ImageView fontIv = ViewBindings.findChildViewById(rootView, id);
      if (fontIv == null) {
        break missingId;
      }

      id = R.id.hand_guide_iv;
      ImageView handGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (handGuideIv == null) {
        break missingId;
      }

      id = R.id.lottie_show;
      // The result is cast to SVGAImageView, so a view of another class under this ID throws
      // ClassCastException rather than failing the null check.
      SVGAImageView lottieShow = ViewBindings.findChildViewById(rootView, id);
      if (lottieShow == null) {
        break missingId;
      }

      id = R.id.mn_light_rl;
      RelativeLayout mnLightRl = ViewBindings.findChildViewById(rootView, id);
      if (mnLightRl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, but only after the eight
      // lookups above succeed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tg_bottom_ll;
      LinearLayout tgBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (tgBottomLl == null) {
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

      return new GuessSongTgDialog1Binding((RelativeLayout) rootView, centerLl, centerNll,
          contentView, contentWxIv, fontIv, handGuideIv, lottieShow, mnLightRl, root, tgBottomLl,
          titleIv, wxLightIv);
    }
    // getResourceName gives the package:id/name form of the failed ID and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
