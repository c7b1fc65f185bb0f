/*
 * Inflates or wraps notification_layout and exposes its logo image, its two text views and its
 * RelativeLayout root, which is also published as layHome. inflate delegates to bind. bind checks
 * imgLogo, tv_btn and tvDesc in that order and throws a NullPointerException naming the first one
 * that is absent, so a returned binding has every field set.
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

import com.lannevel.union.sdk.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout layHome;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  private NotificationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout layHome, @NonNull TextView tvBtn, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layHome = layHome;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result is detached, and its root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and most ids come from com.dalvobex.bwgw.R, not the imported R.
    View root = inflater.inflate(com.dalvobex.bwgw.R.layout.notification_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so callers passing attachToParent true must supply a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = com.dalvobex.bwgw.R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // layHome is the cast root, not a found child, so it is the same object that getRoot
      // returns; a root of another class throws ClassCastException.
      RelativeLayout layHome = (RelativeLayout) rootView;

      // Unlike the other lookups, tv_btn is read from the imported R class rather than from
      // com.dalvobex.bwgw.R.
      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = com.dalvobex.bwgw.R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new NotificationLayoutBinding((RelativeLayout) rootView, imgLogo, layHome, tvBtn,
          tvDesc);
    }
    // The name is resolved through rootView's own Resources and uses whichever id was assigned
    // last before the break; if only tvDesc is missing, the message names tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
