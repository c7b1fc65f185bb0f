/*
 * Binds the activity_main_vv layout, a RelativeLayout root holding a BottomNavigationViewVV and a
 * NoScrollViewPager. Both inflate overloads inflate detached, optionally add to the parent, and
 * call bind, which verifies each child and returns the binding or throws with the missing id's
 * name.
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

import com.dalnora.pack.view.BottomNavigationViewVV;
import com.dalnora.pack.view.NoScrollViewPager;
import com.dalvobex.bwgw.R;

public final class ActivityMainVvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationViewVV bottomNavigation;

  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private; bind is the only caller and passes it values it has already checked for null.
   */
  private ActivityMainVvBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationViewVV bottomNavigation, @NonNull RelativeLayout rootview,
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
  public static ActivityMainVvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the layout root itself; adding to the parent happens
    // below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main_vv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainVvBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // On any failed lookup the break lands after this block with id naming that view; for example
    // a missing view_pager yields an exception naming view_pager.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationViewVV bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root doubles as the rootview field; no search is done for it, and the cast throws if
      // the root is another type.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainVvBinding((RelativeLayout) rootView, bottomNavigation, rootview,
          viewPager);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
