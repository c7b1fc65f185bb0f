/*
 * Looks up the views of a video ad layout once and keeps them in public fields so callers don't
 * have to search again. The fields fall into four groups by view id: the cover image and player,
 * the detail strip, the completion overlay, and the card with its close button.
 */
package ad.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevel.adx.sdk.R;
import com.lannevel.adx.sdk.ad.video.DrawVideoPlayer;
import com.lannevel.adx.sdk.ad.widget.CircleImageView;

public final class VideoAdViewHolder {

  public ImageView coverImage;
  public DrawVideoPlayer videoPlayer;

  public LinearLayout detailLayout;
  public CircleImageView detailIcon;
  public TextView detailTitle;
  public TextView detailDesc;
  public TextView detailAction;

  public RelativeLayout completionLayout;
  public TextView completionAction;

  public RelativeLayout cardLayout;
  public ImageView cardAppIcon;
  public TextView cardAppName;
  public TextView cardAppDesc;
  public TextView cardAction;
  public ImageView cardClose;

  /**
   * Each cast assumes the layout's view type matches. A mismatch throws ClassCastException here,
   * and an id missing from the view leaves its field null.
   */
  public VideoAdViewHolder(View view) {
    coverImage = (ImageView) view.findViewById(R.id.video_cover);
    videoPlayer = (DrawVideoPlayer) view.findViewById(R.id.video_player);

    detailLayout = (LinearLayout) view.findViewById(R.id.detail);
    detailIcon = (CircleImageView) view.findViewById(R.id.detail_icon);
    detailTitle = (TextView) view.findViewById(R.id.detail_title);
    detailDesc = (TextView) view.findViewById(R.id.detail_desc);
    detailAction = (TextView) view.findViewById(R.id.detail_action);

    completionLayout = (RelativeLayout) view.findViewById(R.id.completion);
    completionAction = (TextView) view.findViewById(R.id.completion_action);

    cardLayout = (RelativeLayout) view.findViewById(R.id.card);
    cardAppIcon = (ImageView) view.findViewById(R.id.card_app_icon);
    cardAppName = (TextView) view.findViewById(R.id.card_app_name);
    cardAppDesc = (TextView) view.findViewById(R.id.card_app_desc);
    cardAction = (TextView) view.findViewById(R.id.card_action);
    cardClose = (ImageView) view.findViewById(R.id.card_close);
  }
}
