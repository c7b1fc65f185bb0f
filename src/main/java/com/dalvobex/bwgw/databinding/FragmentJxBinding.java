/*
 * Holds the views of the fragment_jx layout: six StrokeTextView fields, six GridLayout fields and
 * a RelativeLayout under top_rl, all below a RelativeLayout root. inflate turns the layout into
 * views and passes the root to bind. bind looks up the thirteen ids in a fixed order, category
 * texts first, then grids, then top_rl, and builds the binding only if each one was found. The
 * binding does no work of its own: callers read the public final fields and call getRoot for the
 * view to display.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.StrokeTextView;
import com.dalvobex.bwgw.R;

public final class FragmentJxBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the cast in bind fixes its type as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StrokeTextView categoryTv1;

  @NonNull
  public final StrokeTextView categoryTv2;

  @NonNull
  public final StrokeTextView categoryTv3;

  @NonNull
  public final StrokeTextView categoryTv4;

  @NonNull
  public final StrokeTextView categoryTv5;

  @NonNull
  public final StrokeTextView categoryTv6;

  /**
   * These fields use android.widget.GridLayout, not the AndroidX class, so the views in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final GridLayout gridLayout1;

  @NonNull
  public final GridLayout gridLayout2;

  @NonNull
  public final GridLayout gridLayout3;

  @NonNull
  public final GridLayout gridLayout4;

  @NonNull
  public final GridLayout gridLayout5;

  @NonNull
  public final GridLayout gridLayout6;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Takes the thirteen views in the same order as bind looks them up, and stores them unchanged.
   */
  private FragmentJxBinding(@NonNull RelativeLayout rootView,
      @NonNull StrokeTextView categoryTv1, @NonNull StrokeTextView categoryTv2,
      @NonNull StrokeTextView categoryTv3, @NonNull StrokeTextView categoryTv4,
      @NonNull StrokeTextView categoryTv5, @NonNull StrokeTextView categoryTv6,
      @NonNull GridLayout gridLayout1, @NonNull GridLayout gridLayout2,
      @NonNull GridLayout gridLayout3, @NonNull GridLayout gridLayout4,
      @NonNull GridLayout gridLayout5, @NonNull GridLayout gridLayout6,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.categoryTv1 = categoryTv1;
    this.categoryTv2 = categoryTv2;
    this.categoryTv3 = categoryTv3;
    this.categoryTv4 = categoryTv4;
    this.categoryTv5 = categoryTv5;
    this.categoryTv6 = categoryTv6;
    this.gridLayout1 = gridLayout1;
    this.gridLayout2 = gridLayout2;
    this.gridLayout3 = gridLayout3;
    this.gridLayout4 = gridLayout4;
    this.gridLayout5 = gridLayout5;
    this.gridLayout6 = gridLayout6;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root then lacks layout params until a
    // container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; parent is
    // still passed so that the inflater can build layout params suited to it. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_jx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_tv_1;
      // Each lookup searches the root's children and their subtrees, returning null if nothing has
      // the id or if the root is not a ViewGroup; a view of another class under this id throws
      // ClassCastException at the assignment.
      StrokeTextView categoryTv1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv1 == null) {
        break missingId;
      }

      id = R.id.category_tv_2;
      StrokeTextView categoryTv2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv2 == null) {
        break missingId;
      }

      id = R.id.category_tv_3;
      StrokeTextView categoryTv3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv3 == null) {
        break missingId;
      }

      id = R.id.category_tv_4;
      StrokeTextView categoryTv4 = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv4 == null) {
        break missingId;
      }

      id = R.id.category_tv_5;
      StrokeTextView categoryTv5 = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv5 == null) {
        break missingId;
      }

      id = R.id.category_tv_6;
      StrokeTextView categoryTv6 = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv6 == null) {
        break missingId;
      }

      id = R.id.grid_layout_1;
      GridLayout gridLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout1 == null) {
        break missingId;
      }

      id = R.id.grid_layout_2;
      GridLayout gridLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout2 == null) {
        break missingId;
      }

      id = R.id.grid_layout_3;
      GridLayout gridLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout3 == null) {
        break missingId;
      }

      id = R.id.grid_layout_4;
      GridLayout gridLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout4 == null) {
        break missingId;
      }

      id = R.id.grid_layout_5;
      GridLayout gridLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout5 == null) {
        break missingId;
      }

      id = R.id.grid_layout_6;
      GridLayout gridLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout6 == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all
      // thirteen lookups have passed.
      return new FragmentJxBinding((RelativeLayout) rootView, categoryTv1, categoryTv2,
          categoryTv3, categoryTv4, categoryTv5, categoryTv6, gridLayout1, gridLayout2, gridLayout3,
          gridLayout4, gridLayout5, gridLayout6, topRl);
    }
    // Because the checks run in order, a layout missing both category_tv_6 and grid_layout_1
    // reports category_tv_6; getResourceName returns package:type/entry, so the message ends with
    // id/category_tv_6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
