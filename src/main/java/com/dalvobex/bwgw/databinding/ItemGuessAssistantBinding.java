/*
 * Gives typed access to the item_guess_assistant layout under a RelativeLayout root: two
 * ImageViews, three TextViews, a StrokeTextView and a LinearLayout. inflate creates the tree and
 * bind resolves these seven required children in order, stopping at the first missing id with its
 * resource name. The root is stored twice, once behind getRoot and once in the public rootView
 * field.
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

public final class ItemGuessAssistantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView assistantBgIv;

  @NonNull
  public final TextView descTv1;

  @NonNull
  public final TextView descTv2;

  /**
   * This field is typed as StrokeTextView, so bind throws ClassCastException if the layout puts a
   * different view type under item_btn.
   */
  @NonNull
  public final StrokeTextView itemBtn;

  /**
   * A LinearLayout found under item_btn_1, a separate view from itemBtn.
   */
  @NonNull
  public final LinearLayout itemBtn1;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout rootView;

  private ItemGuessAssistantBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView assistantBgIv, @NonNull TextView descTv1, @NonNull TextView descTv2,
      @NonNull StrokeTextView itemBtn, @NonNull LinearLayout itemBtn1, @NonNull ImageView leftIv,
      @NonNull TextView nameTv, @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.assistantBgIv = assistantBgIv;
    this.descTv1 = descTv1;
    this.descTv2 = descTv2;
    this.itemBtn = itemBtn;
    this.itemBtn1 = itemBtn1;
    this.leftIv = leftIv;
    this.nameTv = nameTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGuessAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params, so a
    // caller that adds the view later must set params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuessAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guess_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuessAssistantBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, when a lookup returns null, the break leaves
    // the matching id for the error message.
    missingId: {
      id = R.id.assistant_bg_iv;
      ImageView assistantBgIv = ViewBindings.findChildViewById(rootView, id);
      if (assistantBgIv == null) {
        break missingId;
      }

      id = R.id.desc_tv_1;
      TextView descTv1 = ViewBindings.findChildViewById(rootView, id);
      if (descTv1 == null) {
        break missingId;
      }

      id = R.id.desc_tv_2;
      TextView descTv2 = ViewBindings.findChildViewById(rootView, id);
      if (descTv2 == null) {
        break missingId;
      }

      id = R.id.item_btn;
      StrokeTextView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.item_btn_1;
      LinearLayout itemBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn1 == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Aliases the root for the rootView field. getRoot returns the same instance.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new ItemGuessAssistantBinding((RelativeLayout) rootView, assistantBgIv, descTv1,
          descTv2, itemBtn, itemBtn1, leftIv, nameTv, rootView1);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
