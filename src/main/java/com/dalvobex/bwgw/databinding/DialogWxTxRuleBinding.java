/*
 * Inflates or wraps the dialog_wx_tx_rule layout and holds typed references to its seven ID'd
 * child views plus its RelativeLayout root. Both inflate overloads end in bind, which looks up
 * each view under the root in field order. It then either builds the holder or throws on the first
 * ID it cannot find. Callers then read the public final fields and getRoot instead of making
 * repeated findViewById calls.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class DialogWxTxRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnWith;

  @NonNull
  public final ScrollView noticeScrollView;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final RelativeLayout rlReview;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView zpOffIv;

  private DialogWxTxRuleBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnWith,
      @NonNull ScrollView noticeScrollView, @NonNull TextView noticeTv,
      @NonNull RelativeLayout rlReview, @NonNull LinearLayout topLl, @NonNull TextView tvTitle,
      @NonNull ImageView zpOffIv) {
    this.rootView = rootView;
    this.btnWith = btnWith;
    this.noticeScrollView = noticeScrollView;
    this.noticeTv = noticeTv;
    this.rlReview = rlReview;
    this.topLl = topLl;
    this.tvTitle = tvTitle;
    this.zpOffIv = zpOffIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxTxRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach inflates a detached tree, so the caller must place getRoot into
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxTxRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // bind always receives the inflated root rather than parent. Because the attach is done by
    // parent.addView, passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wx_tx_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxTxRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_with;
      TextView btnWith = ViewBindings.findChildViewById(rootView, id);
      if (btnWith == null) {
        break missingId;
      }

      id = R.id.notice_scroll_view;
      ScrollView noticeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (noticeScrollView == null) {
        break missingId;
      }

      id = R.id.notice_tv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.rlReview;
      RelativeLayout rlReview = ViewBindings.findChildViewById(rootView, id);
      if (rlReview == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zpOff_iv;
      ImageView zpOffIv = ViewBindings.findChildViewById(rootView, id);
      if (zpOffIv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root class fails
      // here with ClassCastException even when every child was found.
      return new DialogWxTxRuleBinding((RelativeLayout) rootView, btnWith, noticeScrollView,
          noticeTv, rlReview, topLl, tvTitle, zpOffIv);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so if notice_tv alone
    // were missing the message would end in id/notice_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
