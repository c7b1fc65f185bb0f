/*
 * Binds the dialog_with_record layout. bind looks up five required children in order: two
 * RelativeLayouts, an ImageView, a LinearLayout and a RecyclerView. It passes them to the private
 * constructor, and both inflate overloads inflate the layout detached before calling bind. The
 * first id not found ends the search with an exception naming it, so every stored field is
 * non-null.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class DialogWithRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerLl;

  @NonNull
  public final RelativeLayout centerTopRl;

  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final LinearLayout ivNoRecord;

  /**
   * This type comes from AndroidX RecyclerView. The layout element must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerRecord;

  private DialogWithRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout centerLl, @NonNull RelativeLayout centerTopRl,
      @NonNull ImageView dialogCloseIv, @NonNull LinearLayout ivNoRecord,
      @NonNull RecyclerView recyclerRecord) {
    this.rootView = rootView;
    this.centerLl = centerLl;
    this.centerTopRl = centerTopRl;
    this.dialogCloseIv = dialogCloseIv;
    this.ivNoRecord = ivNoRecord;
    this.recyclerRecord = recyclerRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.dialog_with_record, parent, false);
    // When this is true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block, where id still names the child that
    // was not found.
    missingId: {
      id = R.id.center_ll;
      RelativeLayout centerLl = ViewBindings.findChildViewById(rootView, id);
      if (centerLl == null) {
        break missingId;
      }

      id = R.id.center_top_rl;
      RelativeLayout centerTopRl = ViewBindings.findChildViewById(rootView, id);
      if (centerTopRl == null) {
        break missingId;
      }

      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.iv_no_record;
      LinearLayout ivNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRecord == null) {
        break missingId;
      }

      id = R.id.recycler_record;
      RecyclerView recyclerRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecord == null) {
        break missingId;
      }

      return new DialogWithRecordBinding((RelativeLayout) rootView, centerLl, centerTopRl,
          dialogCloseIv, ivNoRecord, recyclerRecord);
    }
    // For instance, a layout lacking recycler_record passes the first four checks, breaks at the
    // fifth, and reports that resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
