/*
 * Wraps an inflated fragment_music layout and keeps direct references to its six id-bearing child
 * views. Both inflate overloads build the tree from R.layout.fragment_music and pass it to bind,
 * which can also be called on a tree inflated elsewhere. bind finds every required id in a fixed
 * order and constructs the binding only when all are present; otherwise it throws and names the
 * missing id.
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

import com.dalvobex.bwgw.R;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final ImageView musicIv1;

  @NonNull
  public final ImageView musicIv2;

  @NonNull
  public final ImageView musicIv3;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView yinfuTv;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned a non-null view.
   */
  private FragmentMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView infoIv,
      @NonNull ImageView musicIv1, @NonNull ImageView musicIv2, @NonNull ImageView musicIv3,
      @NonNull RelativeLayout topRl, @NonNull TextView yinfuTv) {
    this.rootView = rootView;
    this.infoIv = infoIv;
    this.musicIv1 = musicIv1;
    this.musicIv2 = musicIv2;
    this.musicIv3 = musicIv3;
    this.topRl = topRl;
    this.yinfuTv = yinfuTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is left
    // off here and done below, so the returned View is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, so
    // the constructor is skipped and control falls through to the throw.
    missingId: {
      id = R.id.info_iv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.music_iv1;
      ImageView musicIv1 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv1 == null) {
        break missingId;
      }

      id = R.id.music_iv2;
      ImageView musicIv2 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv2 == null) {
        break missingId;
      }

      id = R.id.music_iv3;
      ImageView musicIv3 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv3 == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.yinfu_tv;
      TextView yinfuTv = ViewBindings.findChildViewById(rootView, id);
      if (yinfuTv == null) {
        break missingId;
      }

      return new FragmentMusicBinding((RelativeLayout) rootView, infoIv, musicIv1, musicIv2,
          musicIv3, topRl, yinfuTv);
    }
    // The numeric id becomes its full resource name for the message. If music_iv2 and yinfu_tv
    // were both absent, only music_iv2 would be reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
