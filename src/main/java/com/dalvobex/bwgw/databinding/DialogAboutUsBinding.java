/*
 * Holds typed references to the six named children of dialog_about_us plus its RelativeLayout
 * root. Inflation and binding are split: the inflate overloads only create the tree, and bind is
 * the one place that finds views and builds the instance. Code given an already inflated dialog
 * view can therefore call bind alone. Binding fails fast with a NullPointerException naming the
 * first absent id.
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
 * Views of R.layout.dialog_about_us, with the ids of activity_about_us.
 */
public final class DialogAboutUsBinding implements ViewBinding {
  /**
   * Non-null once constructed. It is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abountApp2;

  @NonNull
  public final TextView baTv;

  /**
   * Shares the id dialog_close_iv with the wx_my_grade binding. Each binding searches only its own
   * tree, so the shared name does not clash.
   */
  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final TextView settingChannel;

  @NonNull
  public final TextView tvAppTips;

  @NonNull
  public final TextView tvAppVersion;

  private DialogAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView abountApp2,
      @NonNull TextView baTv, @NonNull ImageView dialogCloseIv, @NonNull TextView settingChannel,
      @NonNull TextView tvAppTips, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.abountApp2 = abountApp2;
    this.baTv = baTv;
    this.dialogCloseIv = dialogCloseIv;
    this.settingChannel = settingChannel;
    this.tvAppTips = tvAppTips;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree with no parent, so getRoot() stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is this layout's
    // root and not parent.
    View root = inflater.inflate(R.layout.dialog_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutUsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the message names the first view that is missing.
    int id;
    missingId: {
      // First lookup: if abount_app2 is missing, nothing else is checked and the message names it.
      id = R.id.abount_app2;
      TextView abountApp2 = ViewBindings.findChildViewById(rootView, id);
      if (abountApp2 == null) {
        break missingId;
      }

      id = R.id.ba_tv;
      TextView baTv = ViewBindings.findChildViewById(rootView, id);
      if (baTv == null) {
        break missingId;
      }

      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.setting_channel;
      TextView settingChannel = ViewBindings.findChildViewById(rootView, id);
      if (settingChannel == null) {
        break missingId;
      }

      id = R.id.tv_app_tips;
      TextView tvAppTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTips == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // All six lookups succeeded by this point, so each field of the new instance is non-null.
      return new DialogAboutUsBinding((RelativeLayout) rootView, abountApp2, baTv, dialogCloseIv,
          settingChannel, tvAppTips, tvAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
