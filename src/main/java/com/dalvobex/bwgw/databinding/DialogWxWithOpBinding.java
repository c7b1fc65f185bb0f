/*
 * Wraps the dialog_wx_with_op layout, holding twenty-one fields over its RelativeLayout root.
 * Twenty are typed views and one is a nested RewardCashToastBinding for an included sub-layout.
 * inflate always inflates detached, optionally adds the result to the parent, and passes the root
 * to bind. bind looks up the IDs in field order, builds the nested binding as soon as its root
 * view is found, and constructs the holder only after all lookups succeed. A missing ID ends the
 * search at once with an exception naming it, so a returned instance never carries a null field.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class DialogWxWithOpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout coverFrameLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivWxIcon;

  /**
   * Holds a child binding object, not a view; views inside the included layout are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  /**
   * Typed TextView here, while dialog_wx_with binds the same rl_wxWith ID to a RelativeLayout, so
   * the field names match across the two bindings but the types differ.
   */
  @NonNull
  public final TextView rlWxWith;

  @NonNull
  public final RecyclerView rlvList;

  /**
   * A second RecyclerView, separate from rlvList; each is looked up by its own ID, and nothing in
   * this class links their contents.
   */
  @NonNull
  public final RecyclerView rlvTopList;

  @NonNull
  public final RelativeLayout scrollTopTxRl;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final StrokeTextView tvTitle;

  @NonNull
  public final TextView tvWxCash;

  @NonNull
  public final ImageView wxSetting;

  @NonNull
  public final StrokeTextView wxTopTv;

  @NonNull
  public final RelativeLayout wxWithHbTopRl1;

  @NonNull
  public final LinearLayout wxWithNoticeLl;

  @NonNull
  public final TextView wxWithTopTv;

  /**
   * Private so that only bind constructs instances, after every argument, including the nested
   * binding, has been checked.
   */
  private DialogWxWithOpBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout coverFrameLayout, @NonNull ImageView ivClose, @NonNull ImageView ivTop,
      @NonNull ImageView ivWxIcon, @NonNull RewardCashToastBinding rewardCashToast,
      @NonNull RelativeLayout rlCashAnim, @NonNull TextView rlWxWith,
      @NonNull RecyclerView rlvList, @NonNull RecyclerView rlvTopList,
      @NonNull RelativeLayout scrollTopTxRl, @NonNull RelativeLayout topRl,
      @NonNull TextView tvNotice, @NonNull TextView tvNoticeTitle, @NonNull TextView tvRecord,
      @NonNull StrokeTextView tvTitle, @NonNull TextView tvWxCash, @NonNull ImageView wxSetting,
      @NonNull StrokeTextView wxTopTv, @NonNull RelativeLayout wxWithHbTopRl1,
      @NonNull LinearLayout wxWithNoticeLl, @NonNull TextView wxWithTopTv) {
    this.rootView = rootView;
    this.coverFrameLayout = coverFrameLayout;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.ivWxIcon = ivWxIcon;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.rlWxWith = rlWxWith;
    this.rlvList = rlvList;
    this.rlvTopList = rlvTopList;
    this.scrollTopTxRl = scrollTopTxRl;
    this.topRl = topRl;
    this.tvNotice = tvNotice;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
    this.tvWxCash = tvWxCash;
    this.wxSetting = wxSetting;
    this.wxTopTv = wxTopTv;
    this.wxWithHbTopRl1 = wxWithHbTopRl1;
    this.wxWithNoticeLl = wxWithNoticeLl;
    this.wxWithTopTv = wxWithTopTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxWithOpBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller is responsible for putting getRoot into a window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxWithOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps bind working on this layout's root; when
    // attachToParent is true, parent must be non-null or addView below cannot run.
    View root = inflater.inflate(R.layout.dialog_wx_with_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxWithOpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in field order, and each break leaves id set to the one ID that was not found.
    missingId: {
      id = R.id.cover_frame_layout;
      FrameLayout coverFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverFrameLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_wx_icon;
      ImageView ivWxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWxIcon == null) {
        break missingId;
      }

      id = R.id.reward_cash_toast;
      // Fetched as a plain View because it only serves as the root handed to
      // RewardCashToastBinding.bind, which works out the concrete views inside it.
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      // Built right after its root is found and before the later IDs here are checked. Any
      // exception thrown by this bind call propagates directly, bypassing the missing-ID message
      // below.
      RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.rl_wxWith;
      TextView rlWxWith = ViewBindings.findChildViewById(rootView, id);
      if (rlWxWith == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.rlv_top_list;
      RecyclerView rlvTopList = ViewBindings.findChildViewById(rootView, id);
      if (rlvTopList == null) {
        break missingId;
      }

      id = R.id.scroll_top_tx_rl;
      RelativeLayout scrollTopTxRl = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopTxRl == null) {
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

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The generic lookup casts to the assigned type, so a tv_title that is not a StrokeTextView
      // raises ClassCastException instead of the missing-view exception.
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx_cash;
      TextView tvWxCash = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCash == null) {
        break missingId;
      }

      id = R.id.wx_setting;
      ImageView wxSetting = ViewBindings.findChildViewById(rootView, id);
      if (wxSetting == null) {
        break missingId;
      }

      id = R.id.wx_top_tv;
      StrokeTextView wxTopTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTopTv == null) {
        break missingId;
      }

      id = R.id.wx_with_hb_top_rl1;
      RelativeLayout wxWithHbTopRl1 = ViewBindings.findChildViewById(rootView, id);
      if (wxWithHbTopRl1 == null) {
        break missingId;
      }

      id = R.id.wx_with_notice_ll;
      LinearLayout wxWithNoticeLl = ViewBindings.findChildViewById(rootView, id);
      if (wxWithNoticeLl == null) {
        break missingId;
      }

      id = R.id.wx_with_top_tv;
      TextView wxWithTopTv = ViewBindings.findChildViewById(rootView, id);
      if (wxWithTopTv == null) {
        break missingId;
      }

      // The sixth argument is the nested binding, not the raw reward_cash_toast view. Neighbours
      // of equal type, such as rlvList and rlvTopList, would still compile if swapped, so the
      // order must match the constructor exactly.
      return new DialogWxWithOpBinding((RelativeLayout) rootView, coverFrameLayout, ivClose, ivTop,
          ivWxIcon, binding_rewardCashToast, rlCashAnim, rlWxWith, rlvList, rlvTopList, scrollTopTxRl,
          topRl, tvNotice, tvNoticeTitle, tvRecord, tvTitle, tvWxCash, wxSetting, wxTopTv,
          wxWithHbTopRl1, wxWithNoticeLl, wxWithTopTv);
    }
    // For example, a layout lacking only wx_setting produces a message ending in id/wx_setting,
    // because every ID before it resolved and the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
