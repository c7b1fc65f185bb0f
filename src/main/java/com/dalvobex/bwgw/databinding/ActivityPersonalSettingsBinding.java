/*
 * Binds activity_personal_settings. inflate creates the tree and hands it to bind, which checks
 * every required id in a fixed order, wraps the included title bar in its own binding and passes
 * the results to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that id, so a returned binding has all fields set.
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

import com.dalvobex.bwgw.R;

/**
 * Views of R.layout.activity_personal_settings. The rows the activity handles through the
 * layout's onClick attribute need no field.
 */
public final class ActivityPersonalSettingsBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, since bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkboxIcon;

  @NonNull
  public final ImageView checkboxIcon2;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final LinearLayout qsn;

  @NonNull
  public final ImageView qsnIcon;

  /**
   * Holds the nested binding of the included title bar, not the raw view, so its parts are reached
   * through it.
   */
  @NonNull
  public final IncludeActivityTitleBackBinding settingBackInclude;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserNickName;

  private ActivityPersonalSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkboxIcon, @NonNull ImageView checkboxIcon2,
      @NonNull ImageView imgUserAvatar, @NonNull LinearLayout qsn, @NonNull ImageView qsnIcon,
      @NonNull IncludeActivityTitleBackBinding settingBackInclude, @NonNull TextView tvLogout,
      @NonNull TextView txtUserId, @NonNull TextView txtUserNickName) {
    this.rootView = rootView;
    this.checkboxIcon = checkboxIcon;
    this.checkboxIcon2 = checkboxIcon2;
    this.imgUserAvatar = imgUserAvatar;
    this.qsn = qsn;
    this.qsnIcon = qsnIcon;
    this.settingBackInclude = settingBackInclude;
    this.tvLogout = tvLogout;
    this.txtUserId = txtUserId;
    this.txtUserNickName = txtUserNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater ignores the root's layout_ attributes; the caller
    // attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, while parent still
    // supplies layout params. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the message names the first view that is missing.
    int id;
    // Any break jumps past the return to the throw after this block.
    missingId: {
      // Lookups run in alphabetical order of the id names; the first one absent decides the
      // message.
      id = R.id.checkbox_icon;
      ImageView checkboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = R.id.checkbox_icon2;
      ImageView checkboxIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon2 == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.qsn;
      LinearLayout qsn = ViewBindings.findChildViewById(rootView, id);
      if (qsn == null) {
        break missingId;
      }

      id = R.id.qsn_icon;
      ImageView qsnIcon = ViewBindings.findChildViewById(rootView, id);
      if (qsnIcon == null) {
        break missingId;
      }

      id = R.id.setting_back_include;
      // Typed as View because only the include's root is found here; it is then passed to
      // IncludeActivityTitleBackBinding.bind to build the nested binding.
      View settingBackInclude = ViewBindings.findChildViewById(rootView, id);
      if (settingBackInclude == null) {
        break missingId;
      }
      // A missing include breaks out above, so bind here never receives null.
      IncludeActivityTitleBackBinding binding_settingBackInclude = IncludeActivityTitleBackBinding.bind(settingBackInclude);

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.txt_user_id;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      // Example: if only txt_user_nick_name is absent, the eight earlier lookups pass and the
      // exception names txt_user_nick_name.
      id = R.id.txt_user_nick_name;
      TextView txtUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNickName == null) {
        break missingId;
      }

      return new ActivityPersonalSettingsBinding((RelativeLayout) rootView, checkboxIcon,
          checkboxIcon2, imgUserAvatar, qsn, qsnIcon, binding_settingBackInclude, tvLogout,
          txtUserId, txtUserNickName);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
