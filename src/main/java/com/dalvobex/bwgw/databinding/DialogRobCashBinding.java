/*
 * Holds typed, final references to the views of one inflated dialog layout. The layout's
 * RelativeLayout root is kept twice: privately for getRoot and publicly as root. Both inflate
 * overloads end in bind, which finds twenty-one children by id in a fixed order, takes root from
 * the tree itself, and then calls the private constructor. The first view that is not found stops
 * bind with an exception that names it, so no instance is ever built with a null field.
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

public final class DialogRobCashBinding implements ViewBinding {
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
   * Typed as LottieAnimationView, so the layout must place that class under this id or the
   * assignment in bind fails with a ClassCastException.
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
  public final RelativeLayout rlCash;

  @NonNull
  public final RelativeLayout rlOpenInfo;

  /**
   * Public alias of the root view. It is filled by casting the tree's root rather than by lookup,
   * because the child search never matches the root itself.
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
   * Private, so bind is the only way to get an instance, and every argument has been checked
   * non-null first.
   */
  private DialogRobCashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBelleHead,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivHead,
      @NonNull ImageView ivLine, @NonNull ImageView ivOpen, @NonNull ImageView ivOpenBg,
      @NonNull LottieAnimationView ivOpenLottie, @NonNull ImageView ivUserHead,
      @NonNull RelativeLayout lay, @NonNull RelativeLayout layOpen, @NonNull RelativeLayout rlCash,
      @NonNull RelativeLayout rlOpenInfo, @NonNull RelativeLayout root,
      @NonNull TextView tvBelleName, @NonNull StrokeTextView tvBtn, @NonNull TextView tvCash,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvUserName) {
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
    this.rlCash = rlCash;
    this.rlOpenInfo = rlOpenInfo;
    this.root = root;
    this.tvBelleName = tvBelleName;
    this.tvBtn = tvBtn;
    this.tvCash = tvCash;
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
  public static DialogRobCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRobCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params to the inflater. Attaching is done next, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558568, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRobCashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failure breaks here with id set to the lookup that failed, which the code after the
    // block turns into a resource name.
    missingId: {
      id = 2131362489;
      // The lookup walks the descendants of rootView. It yields null when rootView has no children
      // or is not a ViewGroup.
      ImageView ivBelleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBelleHead == null) {
        break missingId;
      }

      id = 2131362490;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = 2131362493;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131362504;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = 2131362513;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = 2131362521;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = 2131362522;
      ImageView ivOpenBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenBg == null) {
        break missingId;
      }

      id = 2131362523;
      // The generic return value is cast at this assignment, so a different view class under this
      // id fails here with a ClassCastException.
      LottieAnimationView ivOpenLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLottie == null) {
        break missingId;
      }

      id = 2131362546;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = 2131363174;
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = 2131363178;
      RelativeLayout layOpen = ViewBindings.findChildViewById(rootView, id);
      if (layOpen == null) {
        break missingId;
      }

      id = 2131363832;
      RelativeLayout rlCash = ViewBindings.findChildViewById(rootView, id);
      if (rlCash == null) {
        break missingId;
      }

      id = 2131363846;
      RelativeLayout rlOpenInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenInfo == null) {
        break missingId;
      }

      // No id is assigned for this step, so a failure message can never point at root. If rootView
      // is not a RelativeLayout, this cast throws a ClassCastException before any of the later
      // views are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = 2131364176;
      TextView tvBelleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBelleName == null) {
        break missingId;
      }

      // This id comes from another package's R class. Only its int value is used, and the same
      // tree is searched.
      id = R.id.tv_btn;
      StrokeTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = 2131364180;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = 2131364220;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = 2131364223;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131364265;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = 2131364266;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = 2131364279;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This cast repeats the one made for root, so rootView and root end up as the same object.
      return new DialogRobCashBinding((RelativeLayout) rootView, ivBelleHead, ivBg, ivClose, ivHead,
          ivLine, ivOpen, ivOpenBg, ivOpenLottie, ivUserHead, lay, layOpen, rlCash, rlOpenInfo,
          root, tvBelleName, tvBtn, tvCash, tvMoney, tvName, tvTime, tvTip, tvUserName);
    }
    // Resources.getResourceName resolves the failing id to its package:type/entry name. An id
    // these resources do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. Later lookups never ran, so other missing views
    // surface one per attempt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
