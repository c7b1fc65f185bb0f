/*
 * Wraps an inflated fragment_personal_vv_settings layout and keeps typed references to sixteen
 * child views plus one nested binding for an included title bar. The inflate overloads build the
 * tree from R.layout.fragment_personal_vv_settings and pass it to bind, which is also usable on a
 * tree inflated elsewhere. bind looks up each id in a fixed order. When it reaches
 * setting_back_include, it binds that subtree with IncludeActivityTitleBackBinding before
 * continuing. The binding is constructed only if every lookup succeeds; otherwise a
 * NullPointerException names the first id not found.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.bwgw.R;

public final class FragmentPersonalVvSettingsBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout before storing it here, so the layout's root
   * must be a RelativeLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarRl;

  @NonNull
  public final FrameLayout btnPersonalKefu;

  @NonNull
  public final ImageView checkboxIcon2;

  @NonNull
  public final TextView gxhtjTv;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final FrameLayout itemAboutUs;

  @NonNull
  public final FrameLayout itemClearCache;

  @NonNull
  public final FrameLayout itemCustomerRules;

  @NonNull
  public final FrameLayout itemCustomerService;

  @NonNull
  public final FrameLayout itemUnregisterAccount;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout personalized;

  @NonNull
  public final RelativeLayout rlUserAvatar;

  /**
   * Holds a binding for the included layout rather than a View, so its inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final IncludeActivityTitleBackBinding settingBackInclude;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserNickName;

  /**
   * Private, so bind is the only caller, and it calls this only once every lookup, including the
   * included layout's, has produced a non-null value.
   */
  private FragmentPersonalVvSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarRl, @NonNull FrameLayout btnPersonalKefu,
      @NonNull ImageView checkboxIcon2, @NonNull TextView gxhtjTv, @NonNull ImageView imgUserAvatar,
      @NonNull FrameLayout itemAboutUs, @NonNull FrameLayout itemClearCache,
      @NonNull FrameLayout itemCustomerRules, @NonNull FrameLayout itemCustomerService,
      @NonNull FrameLayout itemUnregisterAccount, @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout personalized, @NonNull RelativeLayout rlUserAvatar,
      @NonNull IncludeActivityTitleBackBinding settingBackInclude, @NonNull TextView tvLogout,
      @NonNull TextView txtUserId, @NonNull TextView txtUserNickName) {
    this.rootView = rootView;
    this.avatarRl = avatarRl;
    this.btnPersonalKefu = btnPersonalKefu;
    this.checkboxIcon2 = checkboxIcon2;
    this.gxhtjTv = gxhtjTv;
    this.imgUserAvatar = imgUserAvatar;
    this.itemAboutUs = itemAboutUs;
    this.itemClearCache = itemClearCache;
    this.itemCustomerRules = itemCustomerRules;
    this.itemCustomerService = itemCustomerService;
    this.itemUnregisterAccount = itemUnregisterAccount;
    this.layoutContent = layoutContent;
    this.personalized = personalized;
    this.rlUserAvatar = rlUserAvatar;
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
  public static FragmentPersonalVvSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters, so layout_ attributes on the
    // layout's root are ignored until the view is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalVvSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so the returned View is the layout root, which
    // is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_personal_vv_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalVvSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at the id that was not found, so the
    // constructor call is skipped and execution continues at the throw.
    missingId: {
      id = R.id.avatar_rl;
      RelativeLayout avatarRl = ViewBindings.findChildViewById(rootView, id);
      if (avatarRl == null) {
        break missingId;
      }

      id = R.id.btn_personal_kefu;
      FrameLayout btnPersonalKefu = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalKefu == null) {
        break missingId;
      }

      id = R.id.checkbox_icon2;
      ImageView checkboxIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon2 == null) {
        break missingId;
      }

      id = R.id.gxhtjTv;
      TextView gxhtjTv = ViewBindings.findChildViewById(rootView, id);
      if (gxhtjTv == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.item_about_us;
      FrameLayout itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_clear_cache;
      FrameLayout itemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R.id.item_customer_rules;
      FrameLayout itemCustomerRules = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerRules == null) {
        break missingId;
      }

      id = R.id.item_customer_service;
      FrameLayout itemCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerService == null) {
        break missingId;
      }

      id = R.id.item_unregister_account;
      FrameLayout itemUnregisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemUnregisterAccount == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.personalized;
      FrameLayout personalized = ViewBindings.findChildViewById(rootView, id);
      if (personalized == null) {
        break missingId;
      }

      id = R.id.rl_user_avatar;
      RelativeLayout rlUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAvatar == null) {
        break missingId;
      }

      id = R.id.setting_back_include;
      // The included layout is found as a plain View, because what matters here is only that the
      // subtree exists; its typed contents are resolved by the nested bind below.
      View settingBackInclude = ViewBindings.findChildViewById(rootView, id);
      if (settingBackInclude == null) {
        break missingId;
      }
      // The nested bind runs at once, before tv_logout and the later lookups. Anything it does on
      // a malformed include therefore happens before those ids are checked, and id still holds
      // setting_back_include at that point.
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

      id = R.id.txt_user_nick_name;
      TextView txtUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNickName == null) {
        break missingId;
      }

      // Stores the nested binding rather than the raw include view, matching the
      // settingBackInclude field's type.
      return new FragmentPersonalVvSettingsBinding((RelativeLayout) rootView, avatarRl,
          btnPersonalKefu, checkboxIcon2, gxhtjTv, imgUserAvatar, itemAboutUs, itemClearCache,
          itemCustomerRules, itemCustomerService, itemUnregisterAccount, layoutContent, personalized,
          rlUserAvatar, binding_settingBackInclude, tvLogout, txtUserId, txtUserNickName);
    }
    // The numeric id of the failed lookup is resolved to its resource name for the message. If
    // setting_back_include and txt_user_id were both absent, only setting_back_include would be
    // named, because it comes first in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
