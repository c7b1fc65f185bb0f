/*
 * Wraps the detail_jq layout in typed references. The inflate overloads create the view tree and
 * always finish in bind, which resolves eight child ids and builds the instance. Compared with the
 * detail_equip binding, it adds bottomDescTv and itemStepTv3, and both are required. Every field
 * is final and set once in the private constructor, so an instance stays tied to the one tree it
 * was bound from. Lookups stop at the first absent id, and the exception raised names that id.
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

/**
 * Views of R.layout.detail_jq, the singing-tip detail page.
 */
public final class DetailJqBinding implements ViewBinding {
  /**
   * The tree's root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomDescTv;

  @NonNull
  public final TextView detailSeTopTv;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemStepTv1;

  @NonNull
  public final TextView itemStepTv2;

  @NonNull
  public final TextView itemStepTv3;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView topTitleTv;

  private DetailJqBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomDescTv,
      @NonNull TextView detailSeTopTv, @NonNull ImageView itemIv, @NonNull TextView itemStepTv1,
      @NonNull TextView itemStepTv2, @NonNull TextView itemStepTv3, @NonNull RelativeLayout topRl,
      @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.bottomDescTv = bottomDescTv;
    this.detailSeTopTv = detailSeTopTv;
    this.itemIv = itemIv;
    this.itemStepTv1 = itemStepTv1;
    this.itemStepTv2 = itemStepTv2;
    this.itemStepTv3 = itemStepTv3;
    this.topRl = topRl;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailJqBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the tree is built standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailJqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the call returns the layout's own root, which bind needs to
    // cast. Passing parent still gives the root LayoutParams generated by that parent.
    View root = inflater.inflate(R.layout.detail_jq, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailJqBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the message names the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, with item_iv and top_rl
      // both gone, the message names only item_iv.
      id = R.id.bottom_desc_tv;
      TextView bottomDescTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomDescTv == null) {
        break missingId;
      }

      id = R.id.detail_se_top_tv;
      TextView detailSeTopTv = ViewBindings.findChildViewById(rootView, id);
      if (detailSeTopTv == null) {
        break missingId;
      }

      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_step_tv1;
      TextView itemStepTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemStepTv1 == null) {
        break missingId;
      }

      id = R.id.item_step_tv2;
      TextView itemStepTv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemStepTv2 == null) {
        break missingId;
      }

      id = R.id.item_step_tv3;
      TextView itemStepTv3 = ViewBindings.findChildViewById(rootView, id);
      if (itemStepTv3 == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      // The cast assumes the root element of detail_jq is a RelativeLayout. For any other root
      // view, bind fails here with a ClassCastException, after all eight children are found.
      return new DetailJqBinding((RelativeLayout) rootView, bottomDescTv, detailSeTopTv, itemIv,
          itemStepTv1, itemStepTv2, itemStepTv3, topRl, topTitleTv);
    }
    // Reached only through break, while id still holds the lookup that came back null.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
