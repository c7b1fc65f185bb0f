/*
 * Gives typed access to the eleven child views of the dialog_lottery layout plus its
 * RelativeLayout root. The inflate overloads produce the root and hand it to bind. bind searches
 * each id in a fixed order, stops at the first one absent, and builds the holder only when all
 * eleven exist. All fields are final and fixed at construction, so a rebuilt layout needs a new
 * holder.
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

/**
 * Immutable holder: every field is final and assigned once in the private constructor.
 */
public final class DialogLotteryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout centerLotteryLl;

  @NonNull
  public final TextView lotteryBotomTv;

  @NonNull
  public final StrokeTextView lotteryBottomBt;

  @NonNull
  public final LinearLayout lotteryLl1;

  @NonNull
  public final LinearLayout lotteryLl2;

  @NonNull
  public final LinearLayout lotteryLl3;

  @NonNull
  public final StrokeTextView lotteryNumTv;

  @NonNull
  public final ImageView lotteryOffIv;

  @NonNull
  public final TextView lotteryTimeTv;

  @NonNull
  public final ImageView lotteryTitleIv;

  /**
   * Several parameters share a type: five LinearLayouts, two StrokeTextViews, two TextViews and
   * two ImageViews. The argument order in bind is therefore the only thing tying each view to its
   * field, and swapping two of them would still compile.
   */
  private DialogLotteryBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLl,
      @NonNull LinearLayout centerLotteryLl, @NonNull TextView lotteryBotomTv,
      @NonNull StrokeTextView lotteryBottomBt, @NonNull LinearLayout lotteryLl1,
      @NonNull LinearLayout lotteryLl2, @NonNull LinearLayout lotteryLl3,
      @NonNull StrokeTextView lotteryNumTv, @NonNull ImageView lotteryOffIv,
      @NonNull TextView lotteryTimeTv, @NonNull ImageView lotteryTitleIv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.centerLotteryLl = centerLotteryLl;
    this.lotteryBotomTv = lotteryBotomTv;
    this.lotteryBottomBt = lotteryBottomBt;
    this.lotteryLl1 = lotteryLl1;
    this.lotteryLl2 = lotteryLl2;
    this.lotteryLl3 = lotteryLl3;
    this.lotteryNumTv = lotteryNumTv;
    this.lotteryOffIv = lotteryOffIv;
    this.lotteryTimeTv = lotteryTimeTv;
    this.lotteryTitleIv = lotteryTitleIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root without parent-derived LayoutParams.
   */
  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails when addView is called on it.
   */
  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than the parent, so bind always
    // receives dialog_lottery's own root.
    View root = inflater.inflate(R.layout.dialog_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, and each later one is skipped once a break occurs.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.center_lottery_ll;
      LinearLayout centerLotteryLl = ViewBindings.findChildViewById(rootView, id);
      if (centerLotteryLl == null) {
        break missingId;
      }

      id = R.id.lottery_botom_tv;
      TextView lotteryBotomTv = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBotomTv == null) {
        break missingId;
      }

      id = R.id.lottery_bottom_bt;
      StrokeTextView lotteryBottomBt = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBottomBt == null) {
        break missingId;
      }

      // lottery_ll_1, lottery_ll_2 and lottery_ll_3 are separate ids, each resolved independently.
      id = R.id.lottery_ll_1;
      LinearLayout lotteryLl1 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLl1 == null) {
        break missingId;
      }

      id = R.id.lottery_ll_2;
      LinearLayout lotteryLl2 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLl2 == null) {
        break missingId;
      }

      id = R.id.lottery_ll_3;
      LinearLayout lotteryLl3 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLl3 == null) {
        break missingId;
      }

      id = R.id.lottery_num_tv;
      StrokeTextView lotteryNumTv = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNumTv == null) {
        break missingId;
      }

      id = R.id.lottery_off_iv;
      ImageView lotteryOffIv = ViewBindings.findChildViewById(rootView, id);
      if (lotteryOffIv == null) {
        break missingId;
      }

      id = R.id.lottery_time_tv;
      TextView lotteryTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTimeTv == null) {
        break missingId;
      }

      id = R.id.lottery_title_iv;
      ImageView lotteryTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTitleIv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; it runs only after all eleven children were
      // found.
      return new DialogLotteryBinding((RelativeLayout) rootView, bottomLl, centerLotteryLl,
          lotteryBotomTv, lotteryBottomBt, lotteryLl1, lotteryLl2, lotteryLl3, lotteryNumTv,
          lotteryOffIv, lotteryTimeTv, lotteryTitleIv);
    }
    // id is the last value assigned. For example, if everything up to lottery_ll_1 resolves but
    // lottery_ll_2 does not, the message names lottery_ll_2 and the four lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
