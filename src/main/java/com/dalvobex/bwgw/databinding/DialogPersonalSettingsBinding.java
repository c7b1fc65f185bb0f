/*
 * Binds the views of the dialog_personal_settings layout to typed, final fields so callers reach
 * them without their own findViewById calls. A binding is made either by inflate, which builds the
 * layout and hands its root to bind, or by calling bind on a view tree that already exists. bind
 * looks up thirty-one child views by resource ID, stops at the first one that is absent and
 * throws, so an instance exists only when every view was found. The fields never change after
 * construction, and the root must be a RelativeLayout because bind casts it to one.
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

public final class DialogPersonalSettingsBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarRl;

  /**
   * The barrage, effect, music and personalized groups each get the same four views: a label
   * TextView, an ImageView, an open TextView and a close TextView. Code written for one group can
   * be reused for another by swapping the prefix.
   */
  @NonNull
  public final TextView barrageCloseTv;

  @NonNull
  public final ImageView barrageIv;

  @NonNull
  public final TextView barrageOpenTv;

  @NonNull
  public final TextView barrageTv;

  @NonNull
  public final LinearLayout btnPersonalKefu;

  @NonNull
  public final LinearLayout centerLl;

  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final TextView effectCloseTv;

  @NonNull
  public final ImageView effectIv;

  @NonNull
  public final TextView effectOpenTv;

  @NonNull
  public final TextView effectTv;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final LinearLayout itemAboutUs;

  @NonNull
  public final LinearLayout itemCustomerRules;

  @NonNull
  public final LinearLayout itemCustomerService;

  @NonNull
  public final LinearLayout itemMyGrade;

  /**
   * Declared as StrokeTextView rather than TextView, so the view with this ID in the layout must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView itemUnregisterAccount;

  @NonNull
  public final TextView kefuTv;

  @NonNull
  public final TextView musicCloseTv;

  @NonNull
  public final ImageView musicIv;

  @NonNull
  public final TextView musicOpenTv;

  @NonNull
  public final TextView musicTv;

  @NonNull
  public final TextView personalizedCloseTv;

  @NonNull
  public final ImageView personalizedIv;

  @NonNull
  public final TextView personalizedOpenTv;

  @NonNull
  public final TextView personalizedTv;

  @NonNull
  public final RelativeLayout rlUserAvatar;

  /**
   * Also typed as StrokeTextView, with the same layout requirement as itemUnregisterAccount.
   */
  @NonNull
  public final StrokeTextView tvLogout;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserNickName;

  /**
   * Private so that bind is the only way to build an instance. It only stores references and
   * checks nothing, relying on bind to have found every view first.
   */
  private DialogPersonalSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarRl, @NonNull TextView barrageCloseTv,
      @NonNull ImageView barrageIv, @NonNull TextView barrageOpenTv, @NonNull TextView barrageTv,
      @NonNull LinearLayout btnPersonalKefu, @NonNull LinearLayout centerLl,
      @NonNull ImageView dialogCloseIv, @NonNull TextView effectCloseTv,
      @NonNull ImageView effectIv, @NonNull TextView effectOpenTv, @NonNull TextView effectTv,
      @NonNull ImageView imgUserAvatar, @NonNull LinearLayout itemAboutUs,
      @NonNull LinearLayout itemCustomerRules, @NonNull LinearLayout itemCustomerService,
      @NonNull LinearLayout itemMyGrade, @NonNull StrokeTextView itemUnregisterAccount,
      @NonNull TextView kefuTv, @NonNull TextView musicCloseTv, @NonNull ImageView musicIv,
      @NonNull TextView musicOpenTv, @NonNull TextView musicTv,
      @NonNull TextView personalizedCloseTv, @NonNull ImageView personalizedIv,
      @NonNull TextView personalizedOpenTv, @NonNull TextView personalizedTv,
      @NonNull RelativeLayout rlUserAvatar, @NonNull StrokeTextView tvLogout,
      @NonNull TextView txtUserId, @NonNull TextView txtUserNickName) {
    this.rootView = rootView;
    this.avatarRl = avatarRl;
    this.barrageCloseTv = barrageCloseTv;
    this.barrageIv = barrageIv;
    this.barrageOpenTv = barrageOpenTv;
    this.barrageTv = barrageTv;
    this.btnPersonalKefu = btnPersonalKefu;
    this.centerLl = centerLl;
    this.dialogCloseIv = dialogCloseIv;
    this.effectCloseTv = effectCloseTv;
    this.effectIv = effectIv;
    this.effectOpenTv = effectOpenTv;
    this.effectTv = effectTv;
    this.imgUserAvatar = imgUserAvatar;
    this.itemAboutUs = itemAboutUs;
    this.itemCustomerRules = itemCustomerRules;
    this.itemCustomerService = itemCustomerService;
    this.itemMyGrade = itemMyGrade;
    this.itemUnregisterAccount = itemUnregisterAccount;
    this.kefuTv = kefuTv;
    this.musicCloseTv = musicCloseTv;
    this.musicIv = musicIv;
    this.musicOpenTv = musicOpenTv;
    this.musicTv = musicTv;
    this.personalizedCloseTv = personalizedCloseTv;
    this.personalizedIv = personalizedIv;
    this.personalizedOpenTv = personalizedOpenTv;
    this.personalizedTv = personalizedTv;
    this.rlUserAvatar = rlUserAvatar;
    this.tvLogout = tvLogout;
    this.txtUserId = txtUserId;
    this.txtUserNickName = txtUserNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, so showing it shows every view held
    // in the fields.
    return rootView;
  }

  @NonNull
  public static DialogPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets the inflater take layout params from
    // parent while still returning the layout's own root. Inflating with attach set to true would
    // return parent instead, and bind could not use that. The root is then added by hand.
    View root = inflater.inflate(R.layout.dialog_personal_settings, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because parent is
      // dereferenced here.
      parent.addView(root);
    }
    // Both paths end in bind, so an inflated layout that lacks a required ID fails the same way as
    // a tree bound directly.
    return bind(root);
  }

  @NonNull
  public static DialogPersonalSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so after a break id still names the
      // missing view. For example, if barrage_iv is absent, the lookups for avatar_rl and
      // barrage_close_tv pass, id is then set to R.id.barrage_iv, and the exception names that
      // resource.
      id = R.id.avatar_rl;
      RelativeLayout avatarRl = ViewBindings.findChildViewById(rootView, id);
      if (avatarRl == null) {
        // Breaking out of the labelled block skips every later lookup and the return, and lands on
        // the throw below.
        break missingId;
      }

      id = R.id.barrage_close_tv;
      TextView barrageCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (barrageCloseTv == null) {
        break missingId;
      }

      id = R.id.barrage_iv;
      ImageView barrageIv = ViewBindings.findChildViewById(rootView, id);
      if (barrageIv == null) {
        break missingId;
      }

      id = R.id.barrage_open_tv;
      TextView barrageOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (barrageOpenTv == null) {
        break missingId;
      }

      id = R.id.barrage_tv;
      TextView barrageTv = ViewBindings.findChildViewById(rootView, id);
      if (barrageTv == null) {
        break missingId;
      }

      id = R.id.btn_personal_kefu;
      LinearLayout btnPersonalKefu = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalKefu == null) {
        break missingId;
      }

      id = R.id.center_ll;
      LinearLayout centerLl = ViewBindings.findChildViewById(rootView, id);
      if (centerLl == null) {
        break missingId;
      }

      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.effect_close_tv;
      TextView effectCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (effectCloseTv == null) {
        break missingId;
      }

      id = R.id.effect_iv;
      ImageView effectIv = ViewBindings.findChildViewById(rootView, id);
      if (effectIv == null) {
        break missingId;
      }

      id = R.id.effect_open_tv;
      TextView effectOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (effectOpenTv == null) {
        break missingId;
      }

      id = R.id.effect_tv;
      TextView effectTv = ViewBindings.findChildViewById(rootView, id);
      if (effectTv == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.item_about_us;
      LinearLayout itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_customer_rules;
      LinearLayout itemCustomerRules = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerRules == null) {
        break missingId;
      }

      id = R.id.item_customer_service;
      LinearLayout itemCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerService == null) {
        break missingId;
      }

      id = R.id.item_my_grade;
      LinearLayout itemMyGrade = ViewBindings.findChildViewById(rootView, id);
      if (itemMyGrade == null) {
        break missingId;
      }

      id = R.id.item_unregister_account;
      StrokeTextView itemUnregisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemUnregisterAccount == null) {
        break missingId;
      }

      id = R.id.kefu_tv;
      TextView kefuTv = ViewBindings.findChildViewById(rootView, id);
      if (kefuTv == null) {
        break missingId;
      }

      id = R.id.music_close_tv;
      TextView musicCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (musicCloseTv == null) {
        break missingId;
      }

      id = R.id.music_iv;
      ImageView musicIv = ViewBindings.findChildViewById(rootView, id);
      if (musicIv == null) {
        break missingId;
      }

      id = R.id.music_open_tv;
      TextView musicOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (musicOpenTv == null) {
        break missingId;
      }

      id = R.id.music_tv;
      TextView musicTv = ViewBindings.findChildViewById(rootView, id);
      if (musicTv == null) {
        break missingId;
      }

      id = R.id.personalized_close_tv;
      TextView personalizedCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (personalizedCloseTv == null) {
        break missingId;
      }

      id = R.id.personalized_iv;
      ImageView personalizedIv = ViewBindings.findChildViewById(rootView, id);
      if (personalizedIv == null) {
        break missingId;
      }

      id = R.id.personalized_open_tv;
      TextView personalizedOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (personalizedOpenTv == null) {
        break missingId;
      }

      id = R.id.personalized_tv;
      TextView personalizedTv = ViewBindings.findChildViewById(rootView, id);
      if (personalizedTv == null) {
        break missingId;
      }

      id = R.id.rl_user_avatar;
      RelativeLayout rlUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      StrokeTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout. Many arguments share a type, so a swapped order would
      // still compile; the order must match the constructor's parameter list exactly.
      return new DialogPersonalSettingsBinding((RelativeLayout) rootView, avatarRl,
          barrageCloseTv, barrageIv, barrageOpenTv, barrageTv, btnPersonalKefu, centerLl,
          dialogCloseIv, effectCloseTv, effectIv, effectOpenTv, effectTv, imgUserAvatar,
          itemAboutUs, itemCustomerRules, itemCustomerService, itemMyGrade, itemUnregisterAccount,
          kefuTv, musicCloseTv, musicIv, musicOpenTv, musicTv, personalizedCloseTv, personalizedIv,
          personalizedOpenTv, personalizedTv, rlUserAvatar, tvLogout, txtUserId, txtUserNickName);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form, so the
    // message shows which layout ID is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull contract, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
