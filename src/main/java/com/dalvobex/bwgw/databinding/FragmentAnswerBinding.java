/*
 * Holds typed references to the views of the fragment_answer layout so callers can reach each one
 * without repeated lookups. Control runs from either inflate overload, which builds the view tree
 * from R.layout.fragment_answer and may add it to a parent, into bind. bind finds each required
 * child by id in a fixed order, wraps the reward_cash_toast view in its own
 * RewardCashToastBinding, and passes everything to the private constructor. If any id is not
 * found, bind throws an exception that names that id instead of returning a partly filled object.
 * All fields are final and are set once, so an instance never changes after bind returns it.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.AnswerItemView;
import com.dalnora.pack.view.BarrageView;
import com.dalnora.pack.view.StrokeTextView;
import com.dalnora.pack.view.TitleView;
import com.lannevel.union.sdk.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every public field
 * is therefore non-null: bind checks each lookup result before it calls the constructor.
 */
public final class FragmentAnswerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts it to RelativeLayout, so the layout's
   * root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout answerCenterRl;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View answerCenterView;

  @NonNull
  public final ProgressBar answerProgress;

  @NonNull
  public final RelativeLayout answerProgressLl;

  @NonNull
  public final StrokeTextView answerProgressTv;

  @NonNull
  public final StrokeTextView answerProgressTv2;

  @NonNull
  public final ImageView answerProgressWxIv;

  @NonNull
  public final RelativeLayout answerTopWwLl;

  @NonNull
  public final StrokeTextView assistantTv;

  /**
   * A custom view type from the imported view package; bind resolves it with the same id lookup as
   * the framework widgets.
   */
  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final RelativeLayout bottomContentView;

  @NonNull
  public final TextView choujiangPopTv;

  @NonNull
  public final RelativeLayout choujiangRl;

  @NonNull
  public final StrokeTextView choujiangTv;

  @NonNull
  public final ImageView gradeIv;

  /**
   * An SVGAImageView from the svgaplayer library, found by id like the other views.
   */
  @NonNull
  public final SVGAImageView hgSvgaIv;

  @NonNull
  public final ImageView imgGuideItem1;

  @NonNull
  public final ImageView imgGuideItem2;

  /**
   * item1 and item2 share the AnswerItemView type but have separate ids, so each gets its own
   * lookup and its own field.
   */
  @NonNull
  public final AnswerItemView item1;

  @NonNull
  public final AnswerItemView item2;

  @NonNull
  public final ImageView ivStartBg;

  @NonNull
  public final SVGAImageView lightSvgaIv;

  /**
   * Declared as a TextView; field types follow the view classes bind looks up, not the suffixes in
   * the names.
   */
  @NonNull
  public final TextView maxAnswerIv;

  @NonNull
  public final StrokeTextView progressLevelTv;

  /**
   * qbtx1 to qbtx3 are three distinct ImageViews, each found by its own id.
   */
  @NonNull
  public final ImageView qbtx1;

  @NonNull
  public final ImageView qbtx2;

  @NonNull
  public final ImageView qbtx3;

  /**
   * Holds a nested binding rather than a View; use its getRoot() to reach the included view
   * itself.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final StrokeTextView rlAnswerMoney;

  @NonNull
  public final StrokeTextView rlAnswerUnit;

  @NonNull
  public final RelativeLayout rlAnswerVideo;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final RelativeLayout rlGoldAnim;

  @NonNull
  public final RelativeLayout rlProgressCashAnim;

  @NonNull
  public final RelativeLayout rlStartGame;

  @NonNull
  public final RelativeLayout rlZlAnim;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as an ImageView, whatever its name suggests.
   */
  @NonNull
  public final ImageView setTv;

  @NonNull
  public final TextView speedPopTv;

  @NonNull
  public final RelativeLayout speedRl;

  @NonNull
  public final StrokeTextView speedTv;

  @NonNull
  public final ImageView starIv;

  /**
   * Like answerCenterView, this is a plain View with no more specific type.
   */
  @NonNull
  public final View targetJtCenterView;

  @NonNull
  public final RelativeLayout targetJtRl;

  @NonNull
  public final TextView targetJtTitleTv;

  @NonNull
  public final ImageView targetLightIv1;

  @NonNull
  public final ImageView targetLightIv2;

  /**
   * Declared as a LinearLayout; bind reads it into a LinearLayout variable, so the view under this
   * id must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout targetLightRl;

  @NonNull
  public final ProgressBar targetProgress;

  @NonNull
  public final LinearLayout targetProgressBottomCl;

  @NonNull
  public final StrokeTextView targetProgressFirstTv;

  @NonNull
  public final LinearLayout targetProgressIconCl;

  @NonNull
  public final StrokeTextView targetProgressSecondTv;

  @NonNull
  public final StrokeTextView targetProgressTenTv;

  @NonNull
  public final RelativeLayout targetTenRl;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvGuideView;

  @NonNull
  public final TextView tvStartDec;

  @NonNull
  public final RelativeLayout txTargetRl;

  /**
   * Parameters follow the same order as the argument list in bind's return statement. To add a
   * view, change the field, the parameter, the assignment and the lookup in bind together.
   */
  private FragmentAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout answerCenterRl, @NonNull View answerCenterView,
      @NonNull ProgressBar answerProgress, @NonNull RelativeLayout answerProgressLl,
      @NonNull StrokeTextView answerProgressTv, @NonNull StrokeTextView answerProgressTv2,
      @NonNull ImageView answerProgressWxIv, @NonNull RelativeLayout answerTopWwLl,
      @NonNull StrokeTextView assistantTv, @NonNull BarrageView barrageView,
      @NonNull ImageView bgImageView, @NonNull RelativeLayout bottomContentView,
      @NonNull TextView choujiangPopTv, @NonNull RelativeLayout choujiangRl,
      @NonNull StrokeTextView choujiangTv, @NonNull ImageView gradeIv,
      @NonNull SVGAImageView hgSvgaIv, @NonNull ImageView imgGuideItem1, @NonNull ImageView imgGuideItem2,
      @NonNull AnswerItemView item1, @NonNull AnswerItemView item2, @NonNull ImageView ivStartBg,
      @NonNull SVGAImageView lightSvgaIv, @NonNull TextView maxAnswerIv,
      @NonNull StrokeTextView progressLevelTv, @NonNull ImageView qbtx1, @NonNull ImageView qbtx2,
      @NonNull ImageView qbtx3, @NonNull RewardCashToastBinding rewardCashToast,
      @NonNull StrokeTextView rlAnswerMoney, @NonNull StrokeTextView rlAnswerUnit,
      @NonNull RelativeLayout rlAnswerVideo, @NonNull RelativeLayout rlCashAnim,
      @NonNull RelativeLayout rlGoldAnim, @NonNull RelativeLayout rlProgressCashAnim,
      @NonNull RelativeLayout rlStartGame, @NonNull RelativeLayout rlZlAnim,
      @NonNull ScrollView scrollView, @NonNull ImageView setTv, @NonNull TextView speedPopTv,
      @NonNull RelativeLayout speedRl, @NonNull StrokeTextView speedTv, @NonNull ImageView starIv,
      @NonNull View targetJtCenterView, @NonNull RelativeLayout targetJtRl,
      @NonNull TextView targetJtTitleTv, @NonNull ImageView targetLightIv1,
      @NonNull ImageView targetLightIv2, @NonNull LinearLayout targetLightRl,
      @NonNull ProgressBar targetProgress, @NonNull LinearLayout targetProgressBottomCl,
      @NonNull StrokeTextView targetProgressFirstTv, @NonNull LinearLayout targetProgressIconCl,
      @NonNull StrokeTextView targetProgressSecondTv, @NonNull StrokeTextView targetProgressTenTv,
      @NonNull RelativeLayout targetTenRl, @NonNull TitleView titleView,
      @NonNull TextView tvAnswerTime, @NonNull TextView tvGuideView,
      @NonNull TextView tvStartDec, @NonNull RelativeLayout txTargetRl) {
    // Plain stores with no null checks; the non-null guarantee comes only from bind's checks
    // before this call.
    this.rootView = rootView;
    this.answerCenterRl = answerCenterRl;
    this.answerCenterView = answerCenterView;
    this.answerProgress = answerProgress;
    this.answerProgressLl = answerProgressLl;
    this.answerProgressTv = answerProgressTv;
    this.answerProgressTv2 = answerProgressTv2;
    this.answerProgressWxIv = answerProgressWxIv;
    this.answerTopWwLl = answerTopWwLl;
    this.assistantTv = assistantTv;
    this.barrageView = barrageView;
    this.bgImageView = bgImageView;
    this.bottomContentView = bottomContentView;
    this.choujiangPopTv = choujiangPopTv;
    this.choujiangRl = choujiangRl;
    this.choujiangTv = choujiangTv;
    this.gradeIv = gradeIv;
    this.hgSvgaIv = hgSvgaIv;
    this.imgGuideItem1 = imgGuideItem1;
    this.imgGuideItem2 = imgGuideItem2;
    this.item1 = item1;
    this.item2 = item2;
    this.ivStartBg = ivStartBg;
    this.lightSvgaIv = lightSvgaIv;
    this.maxAnswerIv = maxAnswerIv;
    this.progressLevelTv = progressLevelTv;
    this.qbtx1 = qbtx1;
    this.qbtx2 = qbtx2;
    this.qbtx3 = qbtx3;
    this.rewardCashToast = rewardCashToast;
    this.rlAnswerMoney = rlAnswerMoney;
    this.rlAnswerUnit = rlAnswerUnit;
    this.rlAnswerVideo = rlAnswerVideo;
    this.rlCashAnim = rlCashAnim;
    this.rlGoldAnim = rlGoldAnim;
    this.rlProgressCashAnim = rlProgressCashAnim;
    this.rlStartGame = rlStartGame;
    this.rlZlAnim = rlZlAnim;
    this.scrollView = scrollView;
    this.setTv = setTv;
    this.speedPopTv = speedPopTv;
    this.speedRl = speedRl;
    this.speedTv = speedTv;
    this.starIv = starIv;
    this.targetJtCenterView = targetJtCenterView;
    this.targetJtRl = targetJtRl;
    this.targetJtTitleTv = targetJtTitleTv;
    this.targetLightIv1 = targetLightIv1;
    this.targetLightIv2 = targetLightIv2;
    this.targetLightRl = targetLightRl;
    this.targetProgress = targetProgress;
    this.targetProgressBottomCl = targetProgressBottomCl;
    this.targetProgressFirstTv = targetProgressFirstTv;
    this.targetProgressIconCl = targetProgressIconCl;
    this.targetProgressSecondTv = targetProgressSecondTv;
    this.targetProgressTenTv = targetProgressTenTv;
    this.targetTenRl = targetTenRl;
    this.titleView = titleView;
    this.tvAnswerTime = tvAnswerTime;
    this.tvGuideView = tvGuideView;
    this.tvStartDec = tvStartDec;
    this.txTargetRl = txTargetRl;
  }

  /**
   * Satisfies ViewBinding and returns the same RelativeLayout that was passed into bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view a fragment returns as its content or a caller adds to a container; the
    // child fields are all descendants of it.
    return rootView;
  }

  /**
   * Convenience form with no parent; the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params for the root, so
    // the root's layout_* attributes from XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; with a null parent the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself and not the parent.
    // The parent, when present, is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    // Attaching is done here by hand after inflation, so the returned binding always wraps the
    // layout root whichever flag was given.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes this call throw, so inflate either returns a complete binding or
    // fails.
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_answer, or at least a RelativeLayout that contains every
   * id below. A root of another type fails with a ClassCastException at the constructor call,
   * after all lookups succeed.
   */
  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path after the labeled block can name the one
    // that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw after it. The only way to return normally is for every lookup to
    // succeed.
    missingId: {
      id = R.id.answer_center_rl;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. Its generic result is cast to the variable's type, so a view of the
      // wrong class under this id throws a ClassCastException here instead of returning null.
      RelativeLayout answerCenterRl = ViewBindings.findChildViewById(rootView, id);
      if (answerCenterRl == null) {
        break missingId;
      }

      id = R.id.answer_center_view;
      View answerCenterView = ViewBindings.findChildViewById(rootView, id);
      if (answerCenterView == null) {
        break missingId;
      }

      id = R.id.answer_progress;
      ProgressBar answerProgress = ViewBindings.findChildViewById(rootView, id);
      if (answerProgress == null) {
        break missingId;
      }

      id = R.id.answer_progress_ll;
      RelativeLayout answerProgressLl = ViewBindings.findChildViewById(rootView, id);
      if (answerProgressLl == null) {
        break missingId;
      }

      // Example: if the first four lookups succeed and answer_progress_tv is absent, id holds
      // R.id.answer_progress_tv when the break runs. The thrown message then names
      // answer_progress_tv, and no later ids are tried.
      id = R.id.answer_progress_tv;
      StrokeTextView answerProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (answerProgressTv == null) {
        break missingId;
      }

      id = R.id.answer_progress_tv_2;
      StrokeTextView answerProgressTv2 = ViewBindings.findChildViewById(rootView, id);
      if (answerProgressTv2 == null) {
        break missingId;
      }

      id = R.id.answer_progress_wx_iv;
      ImageView answerProgressWxIv = ViewBindings.findChildViewById(rootView, id);
      if (answerProgressWxIv == null) {
        break missingId;
      }

      id = R.id.answer_top_ww_ll;
      RelativeLayout answerTopWwLl = ViewBindings.findChildViewById(rootView, id);
      if (answerTopWwLl == null) {
        break missingId;
      }

      // Not every lookup names its id the same way; the resource names are used as they stand in
      // the imported R class.
      id = R.id.assistantTv;
      StrokeTextView assistantTv = ViewBindings.findChildViewById(rootView, id);
      if (assistantTv == null) {
        break missingId;
      }

      id = R.id.barrageView;
      BarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.bottom_content_view;
      RelativeLayout bottomContentView = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentView == null) {
        break missingId;
      }

      id = R.id.choujiang_pop_tv;
      TextView choujiangPopTv = ViewBindings.findChildViewById(rootView, id);
      if (choujiangPopTv == null) {
        break missingId;
      }

      id = R.id.choujiang_rl;
      RelativeLayout choujiangRl = ViewBindings.findChildViewById(rootView, id);
      if (choujiangRl == null) {
        break missingId;
      }

      id = R.id.choujiang_tv;
      StrokeTextView choujiangTv = ViewBindings.findChildViewById(rootView, id);
      if (choujiangTv == null) {
        break missingId;
      }

      id = R.id.grade_iv;
      ImageView gradeIv = ViewBindings.findChildViewById(rootView, id);
      if (gradeIv == null) {
        break missingId;
      }

      id = R.id.hg_svga_iv;
      SVGAImageView hgSvgaIv = ViewBindings.findChildViewById(rootView, id);
      if (hgSvgaIv == null) {
        break missingId;
      }

      id = R.id.img_guide_item1;
      ImageView imgGuideItem1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideItem1 == null) {
        break missingId;
      }

      id = R.id.img_guide_item2;
      ImageView imgGuideItem2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideItem2 == null) {
        break missingId;
      }

      // Both items are checked; a layout that has item1 but not item2 still fails at this second
      // lookup.
      id = R.id.item1;
      AnswerItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      AnswerItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.iv_start_bg;
      ImageView ivStartBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBg == null) {
        break missingId;
      }

      id = R.id.light_svga_iv;
      SVGAImageView lightSvgaIv = ViewBindings.findChildViewById(rootView, id);
      if (lightSvgaIv == null) {
        break missingId;
      }

      id = R.id.max_answer_iv;
      TextView maxAnswerIv = ViewBindings.findChildViewById(rootView, id);
      if (maxAnswerIv == null) {
        break missingId;
      }

      id = R.id.progress_level_tv;
      StrokeTextView progressLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (progressLevelTv == null) {
        break missingId;
      }

      id = R.id.qbtx_1;
      ImageView qbtx1 = ViewBindings.findChildViewById(rootView, id);
      if (qbtx1 == null) {
        break missingId;
      }

      id = R.id.qbtx_2;
      ImageView qbtx2 = ViewBindings.findChildViewById(rootView, id);
      if (qbtx2 == null) {
        break missingId;
      }

      id = R.id.qbtx_3;
      ImageView qbtx3 = ViewBindings.findChildViewById(rootView, id);
      if (qbtx3 == null) {
        break missingId;
      }

      // Here only the root of the included layout is checked, and it is read as a plain View
      // because its contents are resolved elsewhere.
      id = R.id.reward_cash_toast;
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      // The views inside the included layout are looked up by RewardCashToastBinding.bind, not by
      // this method. This happens before the lookups that follow, so its result is ready for the
      // constructor call.
      RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

      id = R.id.rl_answer_money;
      StrokeTextView rlAnswerMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerMoney == null) {
        break missingId;
      }

      id = R.id.rl_answer_unit;
      StrokeTextView rlAnswerUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerUnit == null) {
        break missingId;
      }

      id = R.id.rl_answer_video;
      RelativeLayout rlAnswerVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerVideo == null) {
        break missingId;
      }

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.rl_gold_anim;
      RelativeLayout rlGoldAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlGoldAnim == null) {
        break missingId;
      }

      id = R.id.rl_progress_cash_anim;
      RelativeLayout rlProgressCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressCashAnim == null) {
        break missingId;
      }

      id = R.id.rl_start_game;
      RelativeLayout rlStartGame = ViewBindings.findChildViewById(rootView, id);
      if (rlStartGame == null) {
        break missingId;
      }

      id = R.id.rl_zl_anim;
      RelativeLayout rlZlAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlZlAnim == null) {
        break missingId;
      }

      // Lookups continue in the same pattern; the order only decides which missing id is reported
      // first when several are absent.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setTv;
      ImageView setTv = ViewBindings.findChildViewById(rootView, id);
      if (setTv == null) {
        break missingId;
      }

      id = R.id.speed_pop_tv;
      TextView speedPopTv = ViewBindings.findChildViewById(rootView, id);
      if (speedPopTv == null) {
        break missingId;
      }

      id = R.id.speed_rl;
      RelativeLayout speedRl = ViewBindings.findChildViewById(rootView, id);
      if (speedRl == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      StrokeTextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.starIv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      // Read as a plain View, so any view class under this id passes the type check.
      id = R.id.target_jt_center_view;
      View targetJtCenterView = ViewBindings.findChildViewById(rootView, id);
      if (targetJtCenterView == null) {
        break missingId;
      }

      id = R.id.target_jt_rl;
      RelativeLayout targetJtRl = ViewBindings.findChildViewById(rootView, id);
      if (targetJtRl == null) {
        break missingId;
      }

      id = R.id.target_jt_title_tv;
      TextView targetJtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (targetJtTitleTv == null) {
        break missingId;
      }

      id = R.id.target_light_iv_1;
      ImageView targetLightIv1 = ViewBindings.findChildViewById(rootView, id);
      if (targetLightIv1 == null) {
        break missingId;
      }

      id = R.id.target_light_iv_2;
      ImageView targetLightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (targetLightIv2 == null) {
        break missingId;
      }

      // Unlike most containers here, this is read as a LinearLayout.
      id = R.id.target_light_rl;
      LinearLayout targetLightRl = ViewBindings.findChildViewById(rootView, id);
      if (targetLightRl == null) {
        break missingId;
      }

      id = R.id.target_progress;
      ProgressBar targetProgress = ViewBindings.findChildViewById(rootView, id);
      if (targetProgress == null) {
        break missingId;
      }

      id = R.id.target_progress_bottom_cl;
      LinearLayout targetProgressBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressBottomCl == null) {
        break missingId;
      }

      id = R.id.target_progress_first_tv;
      StrokeTextView targetProgressFirstTv = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressFirstTv == null) {
        break missingId;
      }

      id = R.id.target_progress_icon_cl;
      LinearLayout targetProgressIconCl = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressIconCl == null) {
        break missingId;
      }

      id = R.id.target_progress_second_tv;
      StrokeTextView targetProgressSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressSecondTv == null) {
        break missingId;
      }

      id = R.id.target_progress_ten_tv;
      StrokeTextView targetProgressTenTv = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressTenTv == null) {
        break missingId;
      }

      id = R.id.target_ten_rl;
      RelativeLayout targetTenRl = ViewBindings.findChildViewById(rootView, id);
      if (targetTenRl == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAnswerTime;
      TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tvGuideView;
      TextView tvGuideView = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideView == null) {
        break missingId;
      }

      id = R.id.tvStartDec;
      TextView tvStartDec = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDec == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 61 child lookups succeeded, and the
      // return below runs.
      id = R.id.tx_target_rl;
      RelativeLayout txTargetRl = ViewBindings.findChildViewById(rootView, id);
      if (txTargetRl == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups. binding_rewardCashToast
      // is passed in place of the raw included view, matching the constructor's
      // RewardCashToastBinding parameter.
      return new FragmentAnswerBinding((RelativeLayout) rootView, answerCenterRl, answerCenterView,
          answerProgress, answerProgressLl, answerProgressTv, answerProgressTv2, answerProgressWxIv,
          answerTopWwLl, assistantTv, barrageView, bgImageView, bottomContentView, choujiangPopTv,
          choujiangRl, choujiangTv, gradeIv, hgSvgaIv, imgGuideItem1, imgGuideItem2, item1, item2,
          ivStartBg, lightSvgaIv, maxAnswerIv, progressLevelTv, qbtx1, qbtx2, qbtx3,
          binding_rewardCashToast, rlAnswerMoney, rlAnswerUnit, rlAnswerVideo, rlCashAnim, rlGoldAnim,
          rlProgressCashAnim, rlStartGame, rlZlAnim, scrollView, setTv, speedPopTv, speedRl, speedTv,
          starIv, targetJtCenterView, targetJtRl, targetJtTitleTv, targetLightIv1, targetLightIv2,
          targetLightRl, targetProgress, targetProgressBottomCl, targetProgressFirstTv, targetProgressIconCl,
          targetProgressSecondTv, targetProgressTenTv, targetTenRl, titleView, tvAnswerTime, tvGuideView,
          tvStartDec, txTargetRl);
    }
    // Reached only through a break, so id holds the first id that findChildViewById returned null
    // for. getResourceName turns it into its full resource name, in the form package:id/entry, so
    // the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the method's only failure exit for missing views. Callers of inflate or bind get
    // this NullPointerException with the resource name appended, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
