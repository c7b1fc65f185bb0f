/*
 * Holds direct references to the two StrokeTextViews and the LinearLayout of the
 * vv_dialog_answer_right layout, whose root is a RelativeLayout. Both inflate overloads end in
 * bind. bind looks up each child id in a fixed order and either builds the binding or throws,
 * naming the first view it could not find. An instance holds only these final view references,
 * which are set once in the private constructor.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.StrokeTextView;
import com.dalvobex.bwgw.R;

public final class VvDialogAnswerRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StrokeTextView dialogLeft;

  @NonNull
  public final StrokeTextView dialogRight;

  @NonNull
  public final LinearLayout layMain;

  private VvDialogAnswerRightBinding(@NonNull RelativeLayout rootView,
      @NonNull StrokeTextView dialogLeft, @NonNull StrokeTextView dialogRight,
      @NonNull LinearLayout layMain) {
    this.rootView = rootView;
    this.dialogLeft = dialogLeft;
    this.dialogRight = dialogRight;
    this.layMain = layMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VvDialogAnswerRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VvDialogAnswerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // done separately by addView. The parent must therefore be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vv_dialog_answer_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VvDialogAnswerRightBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. For example, if dialog_left is found but dialog_right is not, the message names
    // dialog_right and lay_main is never searched.
    int id;
    missingId: {
      id = R.id.dialog_left;
      StrokeTextView dialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeft == null) {
        break missingId;
      }

      id = R.id.dialog_right;
      StrokeTextView dialogRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogRight == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all three lookups succeeded.
      return new VvDialogAnswerRightBinding((RelativeLayout) rootView, dialogLeft, dialogRight,
          layMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
