/*
 * Binds the dialog_red_wd_success layout to a holder with one final field per required child view,
 * plus the RelativeLayout root. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up twenty-three children in a fixed order and stops at the first absent one,
 * throwing with that id's resource name. The view set repeats the red cash binding's ids and adds
 * name_rl, tvDesc and tvName. iv_open_lottie is held here as a LottieAnimationView instead of a
 * plain ImageView.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.view.StrokeTextView;
import com.lannevel.union.sdk.R;

public final class DialogRedWdSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBelleHead;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivOpenBg;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the holder exposes its animation API
   * directly. A layout that declares a plain ImageView under iv_open_lottie makes bind throw
   * ClassCastException at this lookup.
   */
  @NonNull
  public final LottieAnimationView ivOpenLottie;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final RelativeLayout layOpen;

  @NonNull
  public final RelativeLayout nameRl;

  @NonNull
  public final RelativeLayout rlCash;

  @NonNull
  public final RelativeLayout rlOpenInfo;

  /**
   * Same object as rootView and getRoot(), because bind passes the cast root view for both.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvBelleName;

  @NonNull
  public final StrokeTextView tvBtn;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, and reached only from bind with every view found. Arguments are positional and many
   * share a type, so the order here must match the call in bind exactly.
   */
  private DialogRedWdSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBelleHead, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead, @NonNull ImageView ivLine, @NonNull ImageView ivOpen,
      @NonNull ImageView ivOpenBg, @NonNull LottieAnimationView ivOpenLottie,
      @NonNull ImageView ivUserHead, @NonNull RelativeLayout lay, @NonNull RelativeLayout layOpen,
      @NonNull RelativeLayout nameRl, @NonNull RelativeLayout rlCash,
      @NonNull RelativeLayout rlOpenInfo, @NonNull RelativeLayout root,
      @NonNull TextView tvBelleName, @NonNull StrokeTextView tvBtn, @NonNull TextView tvCash,
      @NonNull TextView tvDesc, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBelleHead = ivBelleHead;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivLine = ivLine;
    this.ivOpen = ivOpen;
    this.ivOpenBg = ivOpenBg;
    this.ivOpenLottie = ivOpenLottie;
    this.ivUserHead = ivUserHead;
    this.lay = lay;
    this.layOpen = layOpen;
    this.nameRl = nameRl;
    this.rlCash = rlCash;
    this.rlOpenInfo = rlOpenInfo;
    this.root = root;
    this.tvBelleName = tvBelleName;
    this.tvBtn = tvBtn;
    this.tvCash = tvCash;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedWdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedWdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while deferring attachment lets the root take layout params from it.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_red_wd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedWdSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup that returns null ends the block, leaving id set to that view's id for
      // the error message. Later views are not looked up.
      id = R.id.ivBelleHead;
      ImageView ivBelleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBelleHead == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_open_bg;
      ImageView ivOpenBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenBg == null) {
        break missingId;
      }

      id = R.id.iv_open_lottie;
      // The assignment casts whatever view carries this id to LottieAnimationView. A different
      // class throws ClassCastException instead of the missing-view exception.
      LottieAnimationView ivOpenLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLottie == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.layOpen;
      RelativeLayout layOpen = ViewBindings.findChildViewById(rootView, id);
      if (layOpen == null) {
        break missingId;
      }

      id = R.id.name_rl;
      RelativeLayout nameRl = ViewBindings.findChildViewById(rootView, id);
      if (nameRl == null) {
        break missingId;
      }

      id = R.id.rlCash;
      RelativeLayout rlCash = ViewBindings.findChildViewById(rootView, id);
      if (rlCash == null) {
        break missingId;
      }

      id = R.id.rlOpenInfo;
      RelativeLayout rlOpenInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenInfo == null) {
        break missingId;
      }

      // This cast follows fourteen lookups, so a missing view among them is reported before a root
      // that is not a RelativeLayout is detected.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvBelleName;
      TextView tvBelleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBelleName == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      StrokeTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded to get here, so no argument is null.
      return new DialogRedWdSuccessBinding((RelativeLayout) rootView, ivBelleHead, ivBg, ivClose,
          ivHead, ivLine, ivOpen, ivOpenBg, ivOpenLottie, ivUserHead, lay, layOpen, nameRl, rlCash,
          rlOpenInfo, root, tvBelleName, tvBtn, tvCash, tvDesc, tvMoney, tvName, tvTime, tvTip,
          tvUserName);
    }
    // Only the break path reaches this, and id names the failed lookup. A missing tvDesc, for
    // example, gives a message ending in :id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
