/*
 * Binds the dialog_dz_tip layout: a Lottie animation view and two text views, plus the root held
 * twice, privately for getRoot and publicly as the root field. Inflate creates the tree and hands
 * it to bind. bind finds lottie_five, tv_tip and tv_tip_end in that order and throws an exception
 * naming the first one missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalvobex.bwgw.R;

/**
 * Views of R.layout.dialog_dz_tip. The public root field is the root view itself, the same
 * RelativeLayout as the private rootView, so it needs no id.
 */
public final class DialogDzTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieFive;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipEnd;

  private DialogDzTipBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieFive, @NonNull RelativeLayout root,
      @NonNull TextView tvTip, @NonNull TextView tvTipEnd) {
    this.rootView = rootView;
    this.lottieFive = lottieFive;
    this.root = root;
    this.tvTip = tvTip;
    this.tvTipEnd = tvTipEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDzTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDzTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts. Attachment, if
    // asked for, happens just after.
    View root = inflater.inflate(R.layout.dialog_dz_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDzTipBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.lottie_five;
      LottieAnimationView lottieFive = ViewBindings.findChildViewById(rootView, id);
      if (lottieFive == null) {
        break missingId;
      }

      // The root needs no lookup, and the cast runs right after lottie_five is found. If the root
      // is not a RelativeLayout, a ClassCastException comes before tv_tip and tv_tip_end are
      // checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_end;
      TextView tvTipEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTipEnd == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, so getRoot() and the root field refer to
      // one view.
      return new DialogDzTipBinding((RelativeLayout) rootView, lottieFive, root, tvTip, tvTipEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
