/*
 * Wraps the dialog_with_task layout so callers reach its views through typed final fields instead
 * of repeated findViewById calls. Both inflate overloads build the view tree and pass its root to
 * bind, which looks up 29 child ids beneath that root in a fixed order and only then calls the
 * private constructor. Because the constructor runs only after every lookup succeeds, a binding
 * never holds a null view; a layout lacking any id makes bind throw instead. The object keeps no
 * other state, and getRoot returns the same root view that bind received.
 */
package com.dalvobex.bwgw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.union.sdk.R;

/**
 * Instances come only from bind, so holding one means the root and all 29 child views were found
 * and cast to the declared widget types.
 */
public final class DialogWithTaskBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to RelativeLayout; getRoot returns it unchanged, so it is
   * the top of the tree that owns every field below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dkzhTv;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivOneFinish;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivThreeFinish;

  @NonNull
  public final ImageView ivThreeFinishLine;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivTwoFinish;

  @NonNull
  public final ImageView ivTwoFinishLine;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlFees;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  /**
   * Declared as plain View, so only View methods are available here without a further cast, and
   * bind accepts any widget type under view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that bind is the single entry point; it only stores references and does no checking
   * of its own, relying on bind to pass non-null views.
   */
  private DialogWithTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView dkzhTv,
      @NonNull ImageView ivFour, @NonNull ImageView ivOne, @NonNull ImageView ivOneFinish,
      @NonNull ImageView ivThree, @NonNull ImageView ivThreeFinish,
      @NonNull ImageView ivThreeFinishLine, @NonNull ImageView ivTwo,
      @NonNull ImageView ivTwoFinish, @NonNull ImageView ivTwoFinishLine,
      @NonNull RelativeLayout lay, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlChannel,
      @NonNull RelativeLayout rlFees, @NonNull RelativeLayout rlTask,
      @NonNull ProgressBar taskProgress, @NonNull TextView tvAmount, @NonNull TextView tvBtn,
      @NonNull TextView tvDec, @NonNull TextView tvFour, @NonNull TextView tvName,
      @NonNull TextView tvOne, @NonNull TextView tvProgress, @NonNull TextView tvThree,
      @NonNull TextView tvTitle, @NonNull TextView tvTwo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.dkzhTv = dkzhTv;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivOneFinish = ivOneFinish;
    this.ivThree = ivThree;
    this.ivThreeFinish = ivThreeFinish;
    this.ivThreeFinishLine = ivThreeFinishLine;
    this.ivTwo = ivTwo;
    this.ivTwoFinish = ivTwoFinish;
    this.ivTwoFinishLine = ivTwoFinishLine;
    this.lay = lay;
    this.rlAccount = rlAccount;
    this.rlAmount = rlAmount;
    this.rlChannel = rlChannel;
    this.rlFees = rlFees;
    this.rlTask = rlTask;
    this.taskProgress = taskProgress;
    this.tvAmount = tvAmount;
    this.tvBtn = tvBtn;
    this.tvDec = tvDec;
    this.tvFour = tvFour;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvProgress = tvProgress;
    this.tvThree = tvThree;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogWithTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_with_task and binds it; when attachToParent is true the caller must pass a
   * non-null parent, otherwise parent.addView throws a NullPointerException.
   */
  @NonNull
  public static DialogWithTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps root as the layout's own top view, since LayoutInflater
    // returns the parent instead when it attaches; parent is still passed so the root's layout
    // params are generated from it.
    View root = inflater.inflate(R.layout.dialog_with_task, parent, false);
    if (attachToParent) {
      // Adding the root after inflation gives the same attached result while bind still receives
      // the layout root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a RelativeLayout and it
   * contains every id below; each call returns a new binding.
   */
  @NonNull
  public static DialogWithTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Every successful lookup falls through to the return at the end of this block; any null
    // lookup breaks out to the throw, with id still holding the id that failed.
    missingId: {
      // Lookups run in alphabetical order of id name, dkzh_tv first and view_line last, so when
      // several ids are missing only the first in that order is reported.
      id = R.id.dkzh_tv;
      // findChildViewById searches beneath rootView and yields null when no descendant has the id;
      // the generic result is cast on assignment, so a view of another widget type under this id
      // throws ClassCastException instead.
      TextView dkzhTv = ViewBindings.findChildViewById(rootView, id);
      if (dkzhTv == null) {
        break missingId;
      }

      id = R.id.iv_four;
      ImageView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_one_finish;
      ImageView ivOneFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivOneFinish == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_three_finish;
      ImageView ivThreeFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeFinish == null) {
        break missingId;
      }

      id = R.id.iv_three_finish_line;
      ImageView ivThreeFinishLine = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeFinishLine == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.iv_two_finish;
      ImageView ivTwoFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoFinish == null) {
        break missingId;
      }

      id = R.id.iv_two_finish_line;
      ImageView ivTwoFinishLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoFinishLine == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_fees;
      RelativeLayout rlFees = ViewBindings.findChildViewById(rootView, id);
      if (rlFees == null) {
        break missingId;
      }

      id = R.id.rl_task;
      RelativeLayout rlTask = ViewBindings.findChildViewById(rootView, id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.task_progress;
      ProgressBar taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it is reached only
      // after all 29 lookups succeed.
      return new DialogWithTaskBinding((RelativeLayout) rootView, dkzhTv, ivFour, ivOne,
          ivOneFinish, ivThree, ivThreeFinish, ivThreeFinishLine, ivTwo, ivTwoFinish,
          ivTwoFinishLine, lay, rlAccount, rlAmount, rlChannel, rlFees, rlTask, taskProgress,
          tvAmount, tvBtn, tvDec, tvFour, tvName, tvOne, tvProgress, tvThree, tvTitle, tvTwo,
          viewLine);
    }
    // For example, if tv_dec were absent while every earlier id was found, id would equal
    // R.id.tv_dec here and its full resource name would go into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at once with the id's name turns a layout that lacks a required view into an
    // immediate, labelled error rather than a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
