/*
 * Binds the dialog_up_level layout to its RelativeLayout root and 16 typed child views, among them
 * two StrokeTextViews and an SVGAImageView from outside libraries. Either inflate overload
 * inflates the layout and passes it to bind. bind resolves each id in a fixed order and builds the
 * binding through the private constructor only once all are found. The root is kept both in the
 * private root used by getRoot and in the public rootView field. Any missing id ends bind with an
 * exception naming that id, so removing or renaming a view in the layout makes bind throw for it.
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

public final class DialogUpLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final ImageView dialogLightIv1;

  @NonNull
  public final ImageView dialogLightIv2;

  @NonNull
  public final TextView dialogUpLevelTv;

  /**
   * The view behind lottie_show must be an SVGAImageView, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SVGAImageView lottieShow;

  @NonNull
  public final RelativeLayout newRateRl;

  @NonNull
  public final StrokeTextView newRatioBTv;

  @NonNull
  public final TextView newRatioTv;

  @NonNull
  public final RelativeLayout oldLevelRl;

  @NonNull
  public final StrokeTextView oldRatioBTv;

  @NonNull
  public final TextView oldRatioTv;

  /**
   * Same object as root; bind sets it from rootView1.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tgBottomLl;

  @NonNull
  public final LinearLayout tgOnlyLl;

  @NonNull
  public final TextView tgOnlyMoneyTv1;

  @NonNull
  public final ImageView upLevelHengfu;

  @NonNull
  public final LinearLayout upLevelLl;

  /**
   * Private and reached only through bind, which has already checked every argument for null
   * before calling it.
   */
  private DialogUpLevelBinding(@NonNull RelativeLayout root, @NonNull ImageView centerIv,
      @NonNull ImageView dialogLightIv1, @NonNull ImageView dialogLightIv2,
      @NonNull TextView dialogUpLevelTv, @NonNull SVGAImageView lottieShow,
      @NonNull RelativeLayout newRateRl, @NonNull StrokeTextView newRatioBTv,
      @NonNull TextView newRatioTv, @NonNull RelativeLayout oldLevelRl,
      @NonNull StrokeTextView oldRatioBTv, @NonNull TextView oldRatioTv,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout tgBottomLl,
      @NonNull LinearLayout tgOnlyLl, @NonNull TextView tgOnlyMoneyTv1,
      @NonNull ImageView upLevelHengfu, @NonNull LinearLayout upLevelLl) {
    this.root = root;
    this.centerIv = centerIv;
    this.dialogLightIv1 = dialogLightIv1;
    this.dialogLightIv2 = dialogLightIv2;
    this.dialogUpLevelTv = dialogUpLevelTv;
    this.lottieShow = lottieShow;
    this.newRateRl = newRateRl;
    this.newRatioBTv = newRatioBTv;
    this.newRatioTv = newRatioTv;
    this.oldLevelRl = oldLevelRl;
    this.oldRatioBTv = oldRatioBTv;
    this.oldRatioTv = oldRatioTv;
    this.rootView = rootView;
    this.tgBottomLl = tgBottomLl;
    this.tgOnlyLl = tgOnlyLl;
    this.tgOnlyMoneyTv1 = tgOnlyMoneyTv1;
    this.upLevelHengfu = upLevelHengfu;
    this.upLevelLl = upLevelLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUpLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater does not attach the view, though a non-null parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_up_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the checks in bind also apply to freshly inflated views.
    return bind(root);
  }

  @NonNull
  public static DialogUpLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names; that order decides which id the
      // exception reports when more than one is missing.
      id = R.id.center_iv;
      ImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.dialog_light_iv_1;
      ImageView dialogLightIv1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLightIv1 == null) {
        break missingId;
      }

      id = R.id.dialog_light_iv_2;
      ImageView dialogLightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLightIv2 == null) {
        break missingId;
      }

      id = R.id.dialog_up_level_tv;
      TextView dialogUpLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpLevelTv == null) {
        break missingId;
      }

      id = R.id.lottie_show;
      SVGAImageView lottieShow = ViewBindings.findChildViewById(rootView, id);
      if (lottieShow == null) {
        break missingId;
      }

      id = R.id.new_rate_rl;
      RelativeLayout newRateRl = ViewBindings.findChildViewById(rootView, id);
      if (newRateRl == null) {
        break missingId;
      }

      id = R.id.new_ratio_b_tv;
      StrokeTextView newRatioBTv = ViewBindings.findChildViewById(rootView, id);
      if (newRatioBTv == null) {
        break missingId;
      }

      id = R.id.new_ratio_tv;
      TextView newRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (newRatioTv == null) {
        break missingId;
      }

      id = R.id.old_level_rl;
      RelativeLayout oldLevelRl = ViewBindings.findChildViewById(rootView, id);
      if (oldLevelRl == null) {
        break missingId;
      }

      id = R.id.old_ratio_b_tv;
      StrokeTextView oldRatioBTv = ViewBindings.findChildViewById(rootView, id);
      if (oldRatioBTv == null) {
        break missingId;
      }

      id = R.id.old_ratio_tv;
      TextView oldRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (oldRatioTv == null) {
        break missingId;
      }

      // The root cast sits after the eleventh lookup: a root that is not a RelativeLayout but has
      // those eleven children throws ClassCastException here, before tg_bottom_ll is checked.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tg_bottom_ll;
      LinearLayout tgBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (tgBottomLl == null) {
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

      id = R.id.up_level_hengfu;
      ImageView upLevelHengfu = ViewBindings.findChildViewById(rootView, id);
      if (upLevelHengfu == null) {
        break missingId;
      }

      id = R.id.up_level_ll;
      LinearLayout upLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (upLevelLl == null) {
        break missingId;
      }

      // Reached only with all 16 children found; root and rootView receive the same view.
      return new DialogUpLevelBinding((RelativeLayout) rootView, centerIv, dialogLightIv1,
          dialogLightIv2, dialogUpLevelTv, lottieShow, newRateRl, newRatioBTv, newRatioTv,
          oldLevelRl, oldRatioBTv, oldRatioTv, rootView1, tgBottomLl, tgOnlyLl, tgOnlyMoneyTv1,
          upLevelHengfu, upLevelLl);
    }
    // Example: with up_level_hengfu absent, fourteen lookups succeed, id holds
    // R.id.up_level_hengfu at the break, and the NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
