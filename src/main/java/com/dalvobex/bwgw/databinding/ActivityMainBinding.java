/*
 * Holds typed references to the views of the activity_main layout, so callers need no repeated
 * findViewById calls. An instance comes from inflate, which inflates the layout detached and then
 * adds it to the parent if asked, or from bind on a root that is already inflated. Both paths end
 * in bind, which looks up every required child in a fixed order and either builds the instance or
 * throws naming the first missing id. The root must be a RelativeLayout because bind casts it. The
 * view under include_big_barrage is wrapped in its own IncludeBigBarrageBinding, so its children
 * are reached through that object rather than through fields here.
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

import com.dalnora.pack.view.BottomNavigationView;
import com.dalnora.pack.view.NoScrollViewPager;
import com.dalnora.pack.view.StrokeTextView;
import com.dalnora.pack.view.TitleView;
import com.dalvobex.bwgw.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is the same object as the public rootview
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View bottomNavigationBg;

  @NonNull
  public final RelativeLayout bottomNavigationRl;

  /**
   * A nested binding rather than a view: bind hands the view found under include_big_barrage to
   * IncludeBigBarrageBinding.bind and stores the result.
   */
  @NonNull
  public final IncludeBigBarrageBinding includeBigBarrage;

  @NonNull
  public final ImageView ivGroupRed;

  @NonNull
  public final LinearLayout redGroupLl;

  @NonNull
  public final RelativeLayout rlTip;

  /**
   * Same object as rootView, exposed publicly under the layout root's id name; the two fields
   * differ only in the case of one letter.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final StrokeTextView tvRedAnimation;

  @NonNull
  public final StrokeTextView tvWxAnimation;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLineView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull View bottomNavigationBg,
      @NonNull RelativeLayout bottomNavigationRl, @NonNull IncludeBigBarrageBinding includeBigBarrage,
      @NonNull ImageView ivGroupRed, @NonNull LinearLayout redGroupLl, @NonNull RelativeLayout rlTip,
      @NonNull RelativeLayout rootview, @NonNull TitleView titleView, @NonNull TextView tvAd,
      @NonNull StrokeTextView tvRedAnimation, @NonNull StrokeTextView tvWxAnimation,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationBg = bottomNavigationBg;
    this.bottomNavigationRl = bottomNavigationRl;
    this.includeBigBarrage = includeBigBarrage;
    this.ivGroupRed = ivGroupRed;
    this.redGroupLl = redGroupLl;
    this.rlTip = rlTip;
    this.rootview = rootview;
    this.titleView = titleView;
    this.tvAd = tvAd;
    this.tvRedAnimation = tvRedAnimation;
    this.tvWxAnimation = tvWxAnimation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have nothing to resolve against, so the
    // caller must supply layout params when adding the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root, not the parent;
    // the parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the id that was not found. For example, if bottom_line_view is present but
    // bottom_navigation is not, id equals R.id.bottom_navigation when the break fires. Only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_bg;
      View bottomNavigationBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBg == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_rl;
      RelativeLayout bottomNavigationRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationRl == null) {
        break missingId;
      }

      id = R.id.include_big_barrage;
      View includeBigBarrage = ViewBindings.findChildViewById(rootView, id);
      if (includeBigBarrage == null) {
        break missingId;
      }
      // Bound right after its presence check, so the nested binding exists before any later lookup
      // can fail.
      IncludeBigBarrageBinding binding_includeBigBarrage = IncludeBigBarrageBinding.bind(includeBigBarrage);

      id = R.id.iv_group_red;
      ImageView ivGroupRed = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupRed == null) {
        break missingId;
      }

      id = R.id.red_group_ll;
      LinearLayout redGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (redGroupLl == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      // No lookup is made for the root itself; this cast throws ClassCastException before any
      // later lookup if the layout's root is not a RelativeLayout.
      RelativeLayout rootview = (RelativeLayout) rootView;

      // This id comes from the com.lannevel.union.sdk R class, so the layout must use that id for
      // the view to be found.
      id = com.lannevel.union.sdk.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_red_animation;
      StrokeTextView tvRedAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvRedAnimation == null) {
        break missingId;
      }

      id = R.id.tv_wx_animation;
      StrokeTextView tvWxAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvWxAnimation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the constructor's non-null
      // contract holds.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomLineView, bottomNavigation,
          bottomNavigationBg, bottomNavigationRl, binding_includeBigBarrage, ivGroupRed, redGroupLl,
          rlTip, rootview, titleView, tvAd, tvRedAnimation, tvWxAnimation, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
