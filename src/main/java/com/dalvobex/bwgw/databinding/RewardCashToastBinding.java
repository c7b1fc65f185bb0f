/*
 * Inflates or wraps reward_cash_toast and holds references to its cash and gold icons, to the two
 * LinearLayout rows that contain them and to their two text views, all under a RelativeLayout
 * root. inflate builds the tree and hands it to bind. bind resolves the six children by id in
 * order and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding always has all fields set.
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

import com.dalvobex.bwgw.R;

public final class RewardCashToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCashIcon;

  @NonNull
  public final ImageView ivGoldIcon;

  @NonNull
  public final LinearLayout rlGold;

  @NonNull
  public final LinearLayout rlWxMoney;

  @NonNull
  public final TextView tvToastCash;

  @NonNull
  public final TextView tvToastGold;

  /**
   * The fields are final and set only here, so a binding keeps pointing at the views that were
   * found when bind ran.
   */
  private RewardCashToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCashIcon,
      @NonNull ImageView ivGoldIcon, @NonNull LinearLayout rlGold,
      @NonNull LinearLayout rlWxMoney, @NonNull TextView tvToastCash,
      @NonNull TextView tvToastGold) {
    this.rootView = rootView;
    this.ivCashIcon = ivCashIcon;
    this.ivGoldIcon = ivGoldIcon;
    this.rlGold = rlGold;
    this.rlWxMoney = rlWxMoney;
    this.tvToastCash = tvToastCash;
    this.tvToastGold = tvToastGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_cash_toast, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCashToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it holds exactly the
    // id that failed.
    missingId: {
      id = R.id.iv_cash_icon;
      ImageView ivCashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCashIcon == null) {
        break missingId;
      }

      id = R.id.iv_gold_icon;
      ImageView ivGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldIcon == null) {
        break missingId;
      }

      id = R.id.rl_gold;
      LinearLayout rlGold = ViewBindings.findChildViewById(rootView, id);
      if (rlGold == null) {
        break missingId;
      }

      // rl_wx_money resolves to a LinearLayout, matching its field type despite the rl prefix.
      id = R.id.rl_wx_money;
      LinearLayout rlWxMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlWxMoney == null) {
        break missingId;
      }

      id = R.id.tv_toast_cash;
      TextView tvToastCash = ViewBindings.findChildViewById(rootView, id);
      if (tvToastCash == null) {
        break missingId;
      }

      id = R.id.tv_toast_gold;
      TextView tvToastGold = ViewBindings.findChildViewById(rootView, id);
      if (tvToastGold == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; a root of another class throws
      // ClassCastException.
      return new RewardCashToastBinding((RelativeLayout) rootView, ivCashIcon, ivGoldIcon, rlGold,
          rlWxMoney, tvToastCash, tvToastGold);
    }
    // Example: if the tree lacks only tv_toast_gold, the first five lookups pass, id ends as
    // R.id.tv_toast_gold, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
