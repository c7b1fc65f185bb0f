/*
 * Caches the views of a GDT self-rendered draw ad, once per inflated item. These are the
 * NativeAdContainer root, the MediaView that plays the video, and the info block with title,
 * action, video time and description. They also include the app detail card with icon, name,
 * description, action and close button. Fields stay public and mutable for a binder to read, and a
 * missing id yields null.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevel.union.sdk.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/** Views of a GDT self-rendered draw ad (layout listitem_gdt_ad_draw_video). */
public class GDTDrawVideoAdViewHolder {
    public final View itemView;
    public NativeAdContainer layout_container_ad;
    public MediaView video_layout;
    public RelativeLayout adInfoContainer;
    public View layoutTitle;
    public View layoutAction;
    public TextView ad_title;
    public TextView ad_action;
    public TextView ad_video_time;
    public TextView tv_ad_desc;
    /**
     * rl_ad_detail_card is typed as a plain View here, not a RelativeLayout as in
     * DrawVideoAdViewHolder, so only View methods apply without a cast.
     */
    public View rl_ad_detail_card;
    public ImageView iv_app_icon;
    public TextView tv_app_name;
    public TextView tv_app_desc;
    public TextView tv_video_ad_action;
    public ImageView iv_close;

    public GDTDrawVideoAdViewHolder(View itemView) {
        this.itemView = itemView;
        // Field and id names differ here: layout_container_ad reads native_ad_container and
        // video_layout reads gdt_media_view.
        layout_container_ad = itemView.findViewById(R.id.native_ad_container);
        video_layout = itemView.findViewById(R.id.gdt_media_view);
        adInfoContainer = itemView.findViewById(R.id.ad_info_container);
        layoutTitle = itemView.findViewById(R.id.layout_title);
        layoutAction = itemView.findViewById(R.id.layout_action);
        ad_title = itemView.findViewById(R.id.ad_title);
        ad_action = itemView.findViewById(R.id.ad_action);
        ad_video_time = itemView.findViewById(R.id.ad_video_time);
        tv_ad_desc = itemView.findViewById(R.id.tv_ad_desc);
        rl_ad_detail_card = itemView.findViewById(R.id.rl_ad_detail_card);
        iv_app_icon = itemView.findViewById(R.id.iv_app_icon);
        tv_app_name = itemView.findViewById(R.id.tv_app_name);
        tv_app_desc = itemView.findViewById(R.id.tv_app_desc);
        tv_video_ad_action = itemView.findViewById(R.id.tv_video_ad_action);
        iv_close = itemView.findViewById(R.id.iv_close);
    }
}
