/*
 * Binds the activity_main_mi layout, whose RelativeLayout root holds a BottomNavigationViewMi and
 * a NoScrollViewPager. The inflate overloads end in bind, which checks both children and either
 * builds the binding or throws naming the missing id.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.BottomNavigationViewMi;
import com.dalnora.pack.view.NoScrollViewPager;
import com.dalvobex.bwgw.R;

public final class ActivityMainMiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationViewMi bottomNavigation;

  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ActivityMainMiBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationViewMi bottomNavigation, @NonNull RelativeLayout rootview,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.rootview = rootview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching is done by the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_mi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the failed lookup; if bottom_navigation exists but view_pager
    // does not, the message names view_pager.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationViewMi bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root is exposed again as rootview without a lookup; the cast fails if the root is not
      // a RelativeLayout.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainMiBinding((RelativeLayout) rootView, bottomNavigation, rootview,
          viewPager);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
