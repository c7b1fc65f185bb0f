/*
 * Binds the dialog_red_cash layout to a holder with one final field per required child view, plus
 * the RelativeLayout root. Both inflate overloads inflate that layout and hand its root to bind.
 * bind looks up twenty children in a fixed order and either builds the holder or throws, naming
 * the first id it could not find. Every field is set once in the private constructor and is never
 * null after construction.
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

import com.dalnora.pack.view.StrokeTextView;
import com.lannevel.union.sdk.R;

public final class DialogRedCashBinding implements ViewBinding {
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
   * Typed as a plain ImageView in this layout, so only ImageView methods are reachable through it.
   * The success dialog's binding types the same id as LottieAnimationView.
   */
  @NonNull
  public final ImageView ivOpenLottie;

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
   * Same object as rootView and getRoot(), because bind casts the root view and passes it for both
   * parameters.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvBelleName;

  /**
   * Typed as StrokeTextView, so the view with id tv_btn must be of that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView tvBtn;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private. Parameter order must match the argument list in bind, because many parameters share a
   * type and a swap would compile but wire the wrong view to a field.
   */
  private DialogRedCashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBelleHead,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivHead,
      @NonNull ImageView ivLine, @NonNull ImageView ivOpen, @NonNull ImageView ivOpenBg,
      @NonNull ImageView ivOpenLottie, @NonNull ImageView ivUserHead, @NonNull RelativeLayout lay,
      @NonNull RelativeLayout layOpen, @NonNull RelativeLayout rlCash,
      @NonNull RelativeLayout rlOpenInfo, @NonNull RelativeLayout root,
      @NonNull TextView tvBelleName, @NonNull StrokeTextView tvBtn, @NonNull TextView tvCash,
      @NonNull TextView tvMoney, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull TextView tvUserName) {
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
  public static DialogRedCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attachment is deferred. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_red_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedCashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both ivBelleHead and ivBg are
      // absent, the exception names ivBelleHead only.
      id = R.id.ivBelleHead;
      // findChildViewById is generic, so this assignment casts the found view. A view of another
      // class under this id throws ClassCastException rather than the missing-view exception.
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
      ImageView ivOpenLottie = ViewBindings.findChildViewById(rootView, id);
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

      // The cast comes after thirteen lookups. A root that is not a RelativeLayout fails here only
      // once all thirteen views were found, and a missing view among them is reported first.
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

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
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

      // Reached only when all twenty lookups found a view, so every constructor argument is
      // non-null.
      return new DialogRedCashBinding((RelativeLayout) rootView, ivBelleHead, ivBg, ivClose, ivHead,
          ivLine, ivOpen, ivOpenBg, ivOpenLottie, ivUserHead, lay, layOpen, rlCash, rlOpenInfo,
          root, tvBelleName, tvBtn, tvCash, tvMoney, tvTime, tvTip, tvUserName);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // gives the package:type/entry form, so a missing tvTip yields a message ending in :id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
