/*
 * Binds the chat_red_item layout, a RelativeLayout root with two image views and a text view.
 * Callers either inflate it through one of the inflate overloads or wrap an existing tree with
 * bind. Both paths check the three children by id and either return a full binding or throw.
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

public final class ChatRedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final TextView tvName;

  private ChatRedItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivRed, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivRed = ivRed;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_red_item, parent, false);
    // attachToParent true requires a non-null parent. The view is added only after inflation, so
    // the returned binding still wraps the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only if iv_head, iv_red and tv_name were all found; the three references and the
      // cast root are stored as given.
      return new ChatRedItemBinding((RelativeLayout) rootView, ivHead, ivRed, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first missing id, checked in the order iv_head, iv_red, tv_name, as
    // a full resource name such as one ending in id/iv_red.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
