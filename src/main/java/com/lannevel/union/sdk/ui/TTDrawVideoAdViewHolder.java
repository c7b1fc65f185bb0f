/*
 * Caches the views of a TT self-rendered draw ad, once per inflated item. These are the ad
 * container and video frame, both FrameLayouts, the thumbnail, and the info block with title,
 * action, video time and description. Unlike the GDT and generic draw holders, it has no app
 * detail card or close button. A missing id leaves its field null.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevel.union.sdk.R;

/** Views of a TT self-rendered draw ad (layout listitem_tt_ad_draw_video). */
public class TTDrawVideoAdViewHolder {
    public final View itemView;
    public FrameLayout layout_container_ad;
    public FrameLayout video_layout;
    public ImageView img_thumb;
    public RelativeLayout adInfoContainer;
    public View layoutTitle;
    public View layoutAction;
    public TextView ad_title;
    public TextView ad_action;
    public TextView ad_video_time;
    public TextView tv_ad_desc;

    public TTDrawVideoAdViewHolder(View itemView) {
        this.itemView = itemView;
        // Ids equal the field names here, as in DrawVideoAdViewHolder, unlike the GDT draw holder.
        layout_container_ad = itemView.findViewById(R.id.layout_container_ad);
        video_layout = itemView.findViewById(R.id.video_layout);
        img_thumb = itemView.findViewById(R.id.img_thumb);
        adInfoContainer = itemView.findViewById(R.id.ad_info_container);
        layoutTitle = itemView.findViewById(R.id.layout_title);
        layoutAction = itemView.findViewById(R.id.layout_action);
        ad_title = itemView.findViewById(R.id.ad_title);
        ad_action = itemView.findViewById(R.id.ad_action);
        ad_video_time = itemView.findViewById(R.id.ad_video_time);
        tv_ad_desc = itemView.findViewById(R.id.tv_ad_desc);
    }
}
