/*
 * Binds the withdraw_record_item2 layout to six required children of its RelativeLayout root: a
 * LinearLayout, four TextViews and an ImageView. Either inflate overload inflates the layout,
 * attaches it to a parent only on request, and passes the root to bind. bind resolves each id in a
 * fixed order. It returns a binding only when every child is found, so no field of a returned
 * instance is null. When a child is absent, the thrown NullPointerException carries the full
 * resource name of the first one missing.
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

public final class WithdrawRecordItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final TextView tvWithdrawCount;

  @NonNull
  public final TextView tvWithdrawTime;

  @NonNull
  public final TextView tvWithdrawTip;

  @NonNull
  public final TextView tvWithdrawTitle;

  @NonNull
  public final ImageView withdrawStatusIv;

  private WithdrawRecordItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTips, @NonNull TextView tvWithdrawCount,
      @NonNull TextView tvWithdrawTime, @NonNull TextView tvWithdrawTip,
      @NonNull TextView tvWithdrawTitle, @NonNull ImageView withdrawStatusIv) {
    this.rootView = rootView;
    this.layoutTips = layoutTips;
    this.tvWithdrawCount = tvWithdrawCount;
    this.tvWithdrawTime = tvWithdrawTime;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvWithdrawTitle = tvWithdrawTitle;
    this.withdrawStatusIv = withdrawStatusIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawRecordItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Calling with no parent inflates a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the addView below does, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.withdraw_record_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawRecordItem2Binding bind(@NonNull View rootView) {
    // The six lookups run as layout_tips, tv_withdraw_count, tv_withdraw_time, tv_withdraw_tip,
    // tv_withdraw_title, withdraw_status_iv, and the first null ends the block with id still set
    // to that view. For example, if only withdraw_status_iv is missing, the five earlier lookups
    // succeed, and the message then names withdraw_status_iv.
    int id;
    missingId: {
      id = R.id.layout_tips;
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_count;
      TextView tvWithdrawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_time;
      TextView tvWithdrawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_tip;
      TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_title;
      TextView tvWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.withdraw_status_iv;
      ImageView withdrawStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawStatusIv == null) {
        break missingId;
      }

      // The cast needs the layout's top-level element to be a RelativeLayout; otherwise this
      // throws ClassCastException even though every child was found.
      return new WithdrawRecordItem2Binding((RelativeLayout) rootView, layoutTips, tvWithdrawCount,
          tvWithdrawTime, tvWithdrawTip, tvWithdrawTitle, withdrawStatusIv);
    }
    // getResourceName converts the id left over from the failed step into its full resource name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
