/*
 * Binds the views of the dialog_with_confirm layout to typed, final fields. Both inflate overloads
 * inflate the layout and give its root to bind. bind finds the eighteen required child views by ID
 * and passes them, with the root cast to RelativeLayout, to the private constructor. If any view
 * is missing, bind throws a NullPointerException naming the first absent ID, so a binding either
 * has every field set or is not created.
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

import com.lannevel.union.sdk.R;

/**
 * Created only through bind, because the constructor is private. Its final fields keep it bound to
 * a single view tree for its whole life.
 */
public final class DialogWithConfirmBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are never null on an existing binding, because bind rejects any null
   * lookup before construction.
   */
  @NonNull
  public final ImageView ivImg;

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
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwo;

  /**
   * Assigns the checked views and nothing more. The non-null guarantee on the fields comes from
   * bind, not from this constructor.
   */
  private DialogWithConfirmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivOne, @NonNull ImageView ivOneFinish, @NonNull ImageView ivThree,
      @NonNull ImageView ivThreeFinish, @NonNull ImageView ivThreeFinishLine,
      @NonNull ImageView ivTwo, @NonNull ImageView ivTwoFinish,
      @NonNull ImageView ivTwoFinishLine, @NonNull RelativeLayout lay,
      @NonNull RelativeLayout rlChannel, @NonNull RelativeLayout rlInfo, @NonNull TextView tvBtn,
      @NonNull TextView tvName, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTime, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivOne = ivOne;
    this.ivOneFinish = ivOneFinish;
    this.ivThree = ivThree;
    this.ivThreeFinish = ivThreeFinish;
    this.ivThreeFinishLine = ivThreeFinishLine;
    this.ivTwo = ivTwo;
    this.ivTwoFinish = ivTwoFinish;
    this.ivTwoFinishLine = ivTwoFinishLine;
    this.lay = lay;
    this.rlChannel = rlChannel;
    this.rlInfo = rlInfo;
    this.tvBtn = tvBtn;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTime = tvTime;
    this.tvTwo = tvTwo;
  }

  /**
   * Returns RelativeLayout instead of View, so callers can use the root with layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with a null parent and no attach. The caller
   * is then responsible for adding the root to a container.
   */
  @NonNull
  public static DialogWithConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent serves only to produce fitting layout params. The explicit
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_with_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path validates the tree regardless of how it was inflated.
    return bind(root);
  }

  @NonNull
  public static DialogWithConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // One break from any lookup exits here to the error path below, so the binding is never built
    // with a missing view.
    missingId: {
      // IDs are checked alphabetically by name, and the first missing one wins. For example, with
      // iv_two and tv_btn both absent, the message names iv_two.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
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

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      // Searches are scoped to rootView's subtree, so shared ID names such as lay and rl_channel
      // from the other dialogs here resolve to this layout's views.
      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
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

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only once all eighteen lookups succeed, so a missing
      // child is reported ahead of a wrong root type.
      return new DialogWithConfirmBinding((RelativeLayout) rootView, ivImg, ivOne, ivOneFinish,
          ivThree, ivThreeFinish, ivThreeFinishLine, ivTwo, ivTwoFinish, ivTwoFinishLine, lay,
          rlChannel, rlInfo, tvBtn, tvName, tvOne, tvThree, tvTime, tvTwo);
    }
    // Only a break reaches this line, so id holds the first ID not found. The message uses its
    // full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception rather than a null result, so callers never
    // see a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
