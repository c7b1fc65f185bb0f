/*
 * Gives typed, final references to twenty-one child views of one inflated dialog layout, plus its
 * RelativeLayout root, so callers avoid repeated findViewById calls. Both inflate overloads end in
 * bind, which can also be called on a tree that is already inflated. bind looks up each child in a
 * fixed order and calls the private constructor only when all of them are found. If any lookup
 * fails, it throws before an instance exists, so a binding that has been built never holds a null
 * field.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.StrokeTextView;
import com.lannevel.union.sdk.R;

public final class DialogRedWithBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final ImageView ivRedIcon;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayout recyclerDescLl;

  @NonNull
  public final RelativeLayout rlRecycler;

  @NonNull
  public final RelativeLayout rlRecyclerTop;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvDesc1;

  /**
   * Typed as StrokeTextView rather than TextView, so the layout must put that class under this id
   * or bind fails when it assigns the view.
   */
  @NonNull
  public final StrokeTextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final StrokeTextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRedCash;

  @NonNull
  public final StrokeTextView tvRedTitle;

  @NonNull
  public final StrokeTextView tvTitle;

  private DialogRedWithBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backLl,
      @NonNull ImageView ivRedIcon, @NonNull ImageView ivTitleBg,
      @NonNull LinearLayout recyclerDescLl, @NonNull RelativeLayout rlRecycler,
      @NonNull RelativeLayout rlRecyclerTop, @NonNull RecyclerView rlvList,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout topRl, @NonNull TextView tvDesc1,
      @NonNull StrokeTextView tvDesc2, @NonNull TextView tvDesc3, @NonNull StrokeTextView tvDesc4,
      @NonNull TextView tvDesc5, @NonNull TextView tvListTitle, @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvRecord, @NonNull TextView tvRedCash,
      @NonNull StrokeTextView tvRedTitle, @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.ivRedIcon = ivRedIcon;
    this.ivTitleBg = ivTitleBg;
    this.recyclerDescLl = recyclerDescLl;
    this.rlRecycler = rlRecycler;
    this.rlRecyclerTop = rlRecyclerTop;
    this.rlvList = rlvList;
    this.scrollView = scrollView;
    this.topRl = topRl;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvListTitle = tvListTitle;
    this.tvNotice = tvNotice;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvRecord = tvRecord;
    this.tvRedCash = tvRedCash;
    this.tvRedTitle = tvRedTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedWithBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so one path serves both flag values. A caller passing true must also
    // pass a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(2131558567, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, for example one inflated by a dialog or
   * adapter rather than by inflate.
   */
  @NonNull
  public static DialogRedWithBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the code after this block, where id still holds the value that
    // failed. For example, if the first two views are found and ivTitleBg is not, id is left at
    // the third value and the error names that view.
    missingId: {
      id = 2131361925;
      // findChildViewById searches only the descendants of rootView, not rootView itself. It
      // returns null when rootView is not a ViewGroup, so in that case the first id is reported as
      // missing.
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = 2131362529;
      ImageView ivRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedIcon == null) {
        break missingId;
      }

      id = 2131362538;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = 2131363776;
      LinearLayout recyclerDescLl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDescLl == null) {
        break missingId;
      }

      id = 2131363849;
      RelativeLayout rlRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rlRecycler == null) {
        break missingId;
      }

      id = 2131363850;
      RelativeLayout rlRecyclerTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerTop == null) {
        break missingId;
      }

      id = 2131363868;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      // Only the int value matters to the lookup. Taking it from a library R class does not change
      // which tree is searched.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131364112;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = 2131364188;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = 2131364189;
      // findChildViewById is generic, so the cast happens at this assignment. If a plain TextView
      // sits under this id, a ClassCastException is thrown here instead of the missing-view error.
      StrokeTextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = 2131364190;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = 2131364191;
      StrokeTextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = 2131364192;
      TextView tvDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc5 == null) {
        break missingId;
      }

      id = 2131364216;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = 2131364227;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = 2131364228;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = 2131364237;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = 2131364240;
      TextView tvRedCash = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCash == null) {
        break missingId;
      }

      id = 2131364242;
      StrokeTextView tvRedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws a ClassCastException, even
      // though every child was found.
      return new DialogRedWithBinding((RelativeLayout) rootView, backLl, ivRedIcon, ivTitleBg,
          recyclerDescLl, rlRecycler, rlRecyclerTop, rlvList, scrollView, topRl, tvDesc1, tvDesc2,
          tvDesc3, tvDesc4, tvDesc5, tvListTitle, tvNotice, tvNoticeTitle, tvRecord, tvRedCash,
          tvRedTitle, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id. If the id is unknown to these
    // resources, it throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Lookups after it never run, so a layout that lacks
    // several views shows them one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
