/*
 * Wraps the dialog_wx_with layout in a holder of sixteen typed child views plus its RelativeLayout
 * root. Three of those views are StrokeTextView from com.dalnora.pack.view rather than platform
 * TextView. The inflate overloads always inflate detached, optionally add the result to the
 * parent, then hand the root to bind. bind resolves every ID in a fixed order and either returns a
 * fully populated instance or throws, naming the first missing ID. Because every field is final
 * and checked before construction, a returned binding holds no null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.StrokeTextView;
import com.dalvobex.bwgw.R;

public final class DialogWxWithBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView ivWxIcon;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final ImageView rlInfoTopIv;

  @NonNull
  public final RelativeLayout rlNotice;

  /**
   * Bound as a RelativeLayout in this layout, while the same ID in dialog_wx_with_op binds to a
   * TextView, so code shared by both dialogs cannot treat the two rlWxWith fields alike.
   */
  @NonNull
  public final RelativeLayout rlWxWith;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final StrokeTextView tvTitle;

  @NonNull
  public final StrokeTextView tvTitleTip;

  @NonNull
  public final TextView tvWithTip;

  @NonNull
  public final TextView tvWxCash;

  @NonNull
  public final StrokeTextView tvWxTitle;

  @NonNull
  public final RelativeLayout wxTopRl;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument in
   * order.
   */
  private DialogWxWithBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backLl,
      @NonNull ImageView ivTitleBg, @NonNull ImageView ivWxIcon, @NonNull RelativeLayout rlInfo,
      @NonNull ImageView rlInfoTopIv, @NonNull RelativeLayout rlNotice,
      @NonNull RelativeLayout rlWxWith, @NonNull RecyclerView rlvList,
      @NonNull RelativeLayout topRl, @NonNull TextView tvNotice, @NonNull StrokeTextView tvTitle,
      @NonNull StrokeTextView tvTitleTip, @NonNull TextView tvWithTip, @NonNull TextView tvWxCash,
      @NonNull StrokeTextView tvWxTitle, @NonNull RelativeLayout wxTopRl) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.ivTitleBg = ivTitleBg;
    this.ivWxIcon = ivWxIcon;
    this.rlInfo = rlInfo;
    this.rlInfoTopIv = rlInfoTopIv;
    this.rlNotice = rlNotice;
    this.rlWxWith = rlWxWith;
    this.rlvList = rlvList;
    this.topRl = topRl;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.tvWithTip = tvWithTip;
    this.tvWxCash = tvWxCash;
    this.tvWxTitle = tvWxTitle;
    this.wxTopRl = wxTopRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxWithBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that add the root to a dialog window themselves; it never
    // touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so bind gets this layout's own root;
    // with attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_wx_with, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxWithBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block lets every failed lookup jump past the constructor to the single error
    // path after it, and id still names the ID that failed.
    missingId: {
      id = R.id.back_ll;
      // findChildViewById searches beneath rootView only, so these IDs need to be unique within
      // this layout, not across the app.
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_wx_icon;
      ImageView ivWxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWxIcon == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_info_top_iv;
      ImageView rlInfoTopIv = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoTopIv == null) {
        break missingId;
      }

      id = R.id.rl_notice;
      RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rl_wxWith;
      RelativeLayout rlWxWith = ViewBindings.findChildViewById(rootView, id);
      if (rlWxWith == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is also used in dialog_wx_tx_rule as a plain TextView. The generic lookup takes
      // its type from this assignment, so a view of another class under this ID would fail with
      // ClassCastException rather than the missing-view exception.
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      StrokeTextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_with_tip;
      TextView tvWithTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithTip == null) {
        break missingId;
      }

      id = R.id.tv_wx_cash;
      TextView tvWxCash = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCash == null) {
        break missingId;
      }

      id = R.id.tv_wx_title;
      StrokeTextView tvWxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWxTitle == null) {
        break missingId;
      }

      id = R.id.wx_top_rl;
      RelativeLayout wxTopRl = ViewBindings.findChildViewById(rootView, id);
      if (wxTopRl == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several neighbours share
      // a type, such as the RelativeLayouts rlInfo, rlNotice and rlWxWith, so a swap would still
      // compile but would put views in the wrong fields.
      return new DialogWxWithBinding((RelativeLayout) rootView, backLl, ivTitleBg, ivWxIcon, rlInfo,
          rlInfoTopIv, rlNotice, rlWxWith, rlvList, topRl, tvNotice, tvTitle, tvTitleTip, tvWithTip,
          tvWxCash, tvWxTitle, wxTopRl);
    }
    // Reached only through a break, so id names exactly one missing view even if several later
    // ones are absent too, because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
