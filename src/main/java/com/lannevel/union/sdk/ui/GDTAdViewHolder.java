/*
 * Caches the views a self-rendered GDT feed item binds to, once per inflated layout. The base
 * class finds the NativeAdContainer the ad binds to, the clickable ad group, and the title,
 * description and action. The subclasses add a large image, a small image, three group images, or
 * a MediaView for video. Unlike AdViewHolder it has no logo field. An id missing from the layout
 * leaves its field null.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevel.union.sdk.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * Views of a GDT self-rendered feed ad (layouts listitem_gdt_ad_*): the GDT ad container the ad
 * binds to, the clickable group, texts and images.
 */
public class GDTAdViewHolder {
    public final View itemView;
    public NativeAdContainer mContainer;
    public ViewGroup mAdGroup;
    public TextView mTitle;
    public TextView mDescription;
    public TextView mAction;

    public GDTAdViewHolder(View itemView) {
        this.itemView = itemView;
        // mContainer is the GDT NativeAdContainer the ad binds to; mAdGroup is the group meant to
        // take clicks.
        mContainer = itemView.findViewById(R.id.native_ad_container);
        mAdGroup = itemView.findViewById(R.id.ad_group);
        mTitle = itemView.findViewById(R.id.tv_listitem_ad_title);
        mDescription = itemView.findViewById(R.id.tv_listitem_ad_desc);
        mAction = itemView.findViewById(R.id.btn_listitem_creative);
    }

    public static class LargeAdViewHolder extends GDTAdViewHolder {
        public ImageView mLargeImage;

        public LargeAdViewHolder(View itemView) {
            super(itemView);
            // Large and small layouts share iv_listitem_image, so the subclass, not the id, tells
            // the image kind.
            mLargeImage = itemView.findViewById(R.id.iv_listitem_image);
        }
    }

    public static class SmallAdViewHolder extends GDTAdViewHolder {
        public ImageView mSmallImage;

        public SmallAdViewHolder(View itemView) {
            super(itemView);
            mSmallImage = itemView.findViewById(R.id.iv_listitem_image);
        }
    }

    public static class GroupAdViewHolder extends GDTAdViewHolder {
        public ImageView mGroupImage1;
        public ImageView mGroupImage2;
        public ImageView mGroupImage3;

        public GroupAdViewHolder(View itemView) {
            super(itemView);
            // Three distinct ids, iv_listitem_image1 to iv_listitem_image3; any missing one stays
            // null.
            mGroupImage1 = itemView.findViewById(R.id.iv_listitem_image1);
            mGroupImage2 = itemView.findViewById(R.id.iv_listitem_image2);
            mGroupImage3 = itemView.findViewById(R.id.iv_listitem_image3);
        }
    }

    public static class VideoAdViewHolder extends GDTAdViewHolder {
        public MediaView mVideo;

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            // Video items play in gdt_media_view, a GDT MediaView, instead of an ImageView.
            mVideo = itemView.findViewById(R.id.gdt_media_view);
        }
    }
}
