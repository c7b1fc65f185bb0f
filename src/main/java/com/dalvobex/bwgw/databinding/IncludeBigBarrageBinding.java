/*
 * Gives typed access to the seven children of the include_big_barrage layout under its
 * RelativeLayout root: four TextViews, two ImageViews and a nested RelativeLayout. inflate builds
 * the view tree and delegates to bind. bind resolves the children one by one in a fixed order and
 * only then constructs the binding. The instance never changes after that, and callers reach the
 * views through the public final fields and the root through getRoot.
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

import com.dalvobex.bwgw.R;

public final class IncludeBigBarrageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barrageBottomTv;

  @NonNull
  public final TextView barrageDateTv;

  @NonNull
  public final ImageView barrageLogo;

  @NonNull
  public final ImageView barrageTopIv;

  @NonNull
  public final TextView barrageTopMoney;

  @NonNull
  public final TextView barrageTopName;

  /**
   * This RelativeLayout is looked up by id under the root like the other children, not taken from
   * the root view.
   */
  @NonNull
  public final RelativeLayout barrageTopRl;

  private IncludeBigBarrageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView barrageBottomTv, @NonNull TextView barrageDateTv,
      @NonNull ImageView barrageLogo, @NonNull ImageView barrageTopIv,
      @NonNull TextView barrageTopMoney, @NonNull TextView barrageTopName,
      @NonNull RelativeLayout barrageTopRl) {
    this.rootView = rootView;
    this.barrageBottomTv = barrageBottomTv;
    this.barrageDateTv = barrageDateTv;
    this.barrageLogo = barrageLogo;
    this.barrageTopIv = barrageTopIv;
    this.barrageTopMoney = barrageTopMoney;
    this.barrageTopName = barrageTopName;
    this.barrageTopRl = barrageTopRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBigBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and nothing
    // is attached, so a caller that adds the view later must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBigBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_big_barrage, parent, false);
    // parent must be non-null here, because a null parent with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBigBarrageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. The first null leaves its id in id and
    // jumps past the return to the exception.
    missingId: {
      id = R.id.barrage_bottom_tv;
      TextView barrageBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (barrageBottomTv == null) {
        break missingId;
      }

      id = R.id.barrage_date_tv;
      TextView barrageDateTv = ViewBindings.findChildViewById(rootView, id);
      if (barrageDateTv == null) {
        break missingId;
      }

      id = R.id.barrage_logo;
      ImageView barrageLogo = ViewBindings.findChildViewById(rootView, id);
      if (barrageLogo == null) {
        break missingId;
      }

      id = R.id.barrage_top_iv;
      ImageView barrageTopIv = ViewBindings.findChildViewById(rootView, id);
      if (barrageTopIv == null) {
        break missingId;
      }

      id = R.id.barrage_top_money;
      TextView barrageTopMoney = ViewBindings.findChildViewById(rootView, id);
      if (barrageTopMoney == null) {
        break missingId;
      }

      id = R.id.barrage_top_name;
      TextView barrageTopName = ViewBindings.findChildViewById(rootView, id);
      if (barrageTopName == null) {
        break missingId;
      }

      id = R.id.barrage_top_rl;
      RelativeLayout barrageTopRl = ViewBindings.findChildViewById(rootView, id);
      if (barrageTopRl == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned views. The cast requires the
      // root to be a RelativeLayout.
      return new IncludeBigBarrageBinding((RelativeLayout) rootView, barrageBottomTv, barrageDateTv,
          barrageLogo, barrageTopIv, barrageTopMoney, barrageTopName, barrageTopRl);
    }
    // The message uses the full resource name, for example com.dalvobex.bwgw:id/barrage_logo when
    // that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
