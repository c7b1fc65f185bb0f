/*
 * Inflates or wraps the red_with_item layout and gives typed fields for its thirteen child views
 * and its RelativeLayout root; five of the children are StrokeTextView and three are ImageView.
 * Both inflate overloads call bind. bind finds each child by id in the same order as the fields
 * and stops at the first one missing, throwing a NullPointerException that names it. Callers then
 * read and change the public fields directly; the binding keeps no other state and offers no other
 * methods.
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
import com.dalvobex.bwgw.R;

public final class RedWithItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StrokeTextView btnWith;

  @NonNull
  public final RelativeLayout itemLeftRl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLockBg;

  /**
   * ivLockIcon is typed as a LinearLayout despite its prefix, so code using it must treat it as a
   * container and not as an image.
   */
  @NonNull
  public final LinearLayout ivLockIcon;

  @NonNull
  public final RelativeLayout rlLay;

  @NonNull
  public final RelativeLayout rlWith;

  @NonNull
  public final StrokeTextView tvCash;

  @NonNull
  public final StrokeTextView tvDz;

  @NonNull
  public final StrokeTextView tvLevel;

  @NonNull
  public final StrokeTextView tvRate;

  @NonNull
  public final TextView tvWith;

  /**
   * The constructor is private, so instances come only from bind, which builds one only after all
   * thirteen children have been found.
   */
  private RedWithItemBinding(@NonNull RelativeLayout rootView, @NonNull StrokeTextView btnWith,
      @NonNull RelativeLayout itemLeftRl, @NonNull ImageView ivBg, @NonNull ImageView ivLevel,
      @NonNull ImageView ivLockBg, @NonNull LinearLayout ivLockIcon,
      @NonNull RelativeLayout rlLay, @NonNull RelativeLayout rlWith,
      @NonNull StrokeTextView tvCash, @NonNull StrokeTextView tvDz,
      @NonNull StrokeTextView tvLevel, @NonNull StrokeTextView tvRate, @NonNull TextView tvWith) {
    this.rootView = rootView;
    this.btnWith = btnWith;
    this.itemLeftRl = itemLeftRl;
    this.ivBg = ivBg;
    this.ivLevel = ivLevel;
    this.ivLockBg = ivLockBg;
    this.ivLockIcon = ivLockIcon;
    this.rlLay = rlLay;
    this.rlWith = rlWith;
    this.tvCash = tvCash;
    this.tvDz = tvDz;
    this.tvLevel = tvLevel;
    this.tvRate = tvRate;
    this.tvWith = tvWith;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedWithItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedWithItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params that match it;
    // attachToRoot is false, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.red_with_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedWithItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_with;
      // findChildViewById searches the views under rootView for the id; its generic result is cast
      // to the declared type, so a view of another class under this id fails with
      // ClassCastException rather than the missing-id exception.
      StrokeTextView btnWith = ViewBindings.findChildViewById(rootView, id);
      if (btnWith == null) {
        break missingId;
      }

      id = R.id.item_left_rl;
      RelativeLayout itemLeftRl = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftRl == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_lock_bg;
      ImageView ivLockBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg == null) {
        break missingId;
      }

      id = R.id.iv_lock_icon;
      // This lookup expects a LinearLayout, which matches the field type above.
      LinearLayout ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.rl_lay;
      RelativeLayout rlLay = ViewBindings.findChildViewById(rootView, id);
      if (rlLay == null) {
        break missingId;
      }

      id = R.id.rl_with;
      RelativeLayout rlWith = ViewBindings.findChildViewById(rootView, id);
      if (rlWith == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      StrokeTextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_dz;
      StrokeTextView tvDz = ViewBindings.findChildViewById(rootView, id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tv_level;
      StrokeTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      StrokeTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_with;
      TextView tvWith = ViewBindings.findChildViewById(rootView, id);
      if (tvWith == null) {
        break missingId;
      }

      // The root cast requires rootView to be a RelativeLayout; any other root throws
      // ClassCastException before the binding is built.
      return new RedWithItemBinding((RelativeLayout) rootView, btnWith, itemLeftRl, ivBg, ivLevel,
          ivLockBg, ivLockIcon, rlLay, rlWith, tvCash, tvDz, tvLevel, tvRate, tvWith);
    }
    // Example: if the first eleven lookups succeed and tv_rate is absent, id is R.id.tv_rate,
    // tv_with is never checked, and the message names tv_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
