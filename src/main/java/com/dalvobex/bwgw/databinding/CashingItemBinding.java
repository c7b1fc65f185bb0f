/*
 * Binds the cashing_item layout to typed fields. It holds a nested RelativeLayout, an image view
 * and two text views, plus the root itself. bind resolves them in declaration order and hands them
 * to the private constructor. Any absent child makes bind throw, so every field of a built binding
 * is non-null.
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

public final class CashingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cashItemRoot;

  @NonNull
  public final ImageView cashingItemNewIv;

  @NonNull
  public final TextView cashingItemNewLeft;

  @NonNull
  public final RelativeLayout cashingItemRl;

  @NonNull
  public final TextView txtCashingItemTitle;

  private CashingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cashItemRoot, @NonNull ImageView cashingItemNewIv,
      @NonNull TextView cashingItemNewLeft, @NonNull RelativeLayout cashingItemRl,
      @NonNull TextView txtCashingItemTitle) {
    this.rootView = rootView;
    this.cashItemRoot = cashItemRoot;
    this.cashingItemNewIv = cashingItemNewIv;
    this.cashingItemNewLeft = cashingItemNewLeft;
    this.cashingItemRl = cashingItemRl;
    this.txtCashingItemTitle = txtCashingItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cashing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cash_item_root;
      // findChildViewById returns the type of the variable it is assigned to. If the view with
      // this id is not a RelativeLayout, the assignment fails with ClassCastException rather than
      // yielding null.
      RelativeLayout cashItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (cashItemRoot == null) {
        break missingId;
      }

      id = R.id.cashing_item_new_iv;
      ImageView cashingItemNewIv = ViewBindings.findChildViewById(rootView, id);
      if (cashingItemNewIv == null) {
        break missingId;
      }

      id = R.id.cashing_item_new_left;
      TextView cashingItemNewLeft = ViewBindings.findChildViewById(rootView, id);
      if (cashingItemNewLeft == null) {
        break missingId;
      }

      // cashingItemRl is the root itself, obtained by cast rather than lookup, so it is the same
      // object getRoot returns. cashItemRoot, in contrast, is a separate view found by id below
      // the root.
      RelativeLayout cashingItemRl = (RelativeLayout) rootView;

      id = R.id.txt_cashing_item_title;
      TextView txtCashingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCashingItemTitle == null) {
        break missingId;
      }

      return new CashingItemBinding((RelativeLayout) rootView, cashItemRoot, cashingItemNewIv,
          cashingItemNewLeft, cashingItemRl, txtCashingItemTitle);
    }
    // Runs only after a break. For example, if txt_cashing_item_title is absent, the first three
    // lookups succeed and id still holds R.id.txt_cashing_item_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
