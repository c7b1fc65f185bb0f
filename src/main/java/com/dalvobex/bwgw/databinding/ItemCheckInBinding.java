/*
 * Binds the item_check_in layout: three TextViews found by id under a RelativeLayout root. bind
 * checks each required TextView in turn and reports the first absent id by resource name, then
 * wraps the root. inflate feeds a fresh tree to bind.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class ItemCheckInBinding implements ViewBinding {
  /**
   * Backs getRoot. The public rootView field below refers to this same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView checkInBottomTv;

  @NonNull
  public final TextView checkInDescTv;

  @NonNull
  public final TextView checkInTv;

  /**
   * A public alias of the root, filled by bind with the root view itself rather than with a
   * looked-up child.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ItemCheckInBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView checkInBottomTv,
      @NonNull TextView checkInDescTv, @NonNull TextView checkInTv,
      @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.checkInBottomTv = checkInBottomTv;
    this.checkInDescTv = checkInDescTv;
    this.checkInTv = checkInTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view afterwards keeps root as the inflated
    // layout, which bind requires. The parent can still supply layout params.
    View root = inflater.inflate(R.layout.item_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_in_bottom_tv;
      TextView checkInBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInBottomTv == null) {
        break missingId;
      }

      id = R.id.check_in_desc_tv;
      TextView checkInDescTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInDescTv == null) {
        break missingId;
      }

      id = R.id.check_in_tv;
      TextView checkInTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInTv == null) {
        break missingId;
      }

      // This and the first constructor argument cast the same root, so the two fields hold one
      // object. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new ItemCheckInBinding((RelativeLayout) rootView, checkInBottomTv, checkInDescTv,
          checkInTv, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
