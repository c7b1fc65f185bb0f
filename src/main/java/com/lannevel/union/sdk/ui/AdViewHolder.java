/*
 * Looks up, once per inflated item view, the views a self-rendered feed ad is bound to, so a
 * binder can fill them without repeated findViewById calls. The base class finds the title,
 * description, action button and logo. The three subclasses add one large image, one small image
 * or three group images. An id absent from the layout leaves its field null.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevel.union.sdk.R;

/** Views of a self-rendered feed ad (layouts listitem_ad_*): texts, action button, logo, images. */
public class AdViewHolder {
    public final View itemView;
    public TextView mTitle;
    public TextView mDescription;
    public TextView mAction;
    public ImageView mLogo;

    public AdViewHolder(View itemView) {
        this.itemView = itemView;
        mTitle = itemView.findViewById(R.id.tv_listitem_ad_title);
        mDescription = itemView.findViewById(R.id.tv_listitem_ad_desc);
        mAction = itemView.findViewById(R.id.btn_listitem_creative);
        mLogo = itemView.findViewById(R.id.iv_listitem_ad_logo);
    }

    public static class LargeAdViewHolder extends AdViewHolder {
        public ImageView mLargeImage;

        public LargeAdViewHolder(View itemView) {
            super(itemView);
            // Large and small layouts share the id iv_listitem_image; only the subclass chosen
            // tells which kind of image it holds.
            mLargeImage = itemView.findViewById(R.id.iv_listitem_image);
        }
    }

    public static class SmallAdViewHolder extends AdViewHolder {
        public ImageView mSmallImage;

        public SmallAdViewHolder(View itemView) {
            super(itemView);
            // Same id as the large holder, so a layout with one image works with either class.
            mSmallImage = itemView.findViewById(R.id.iv_listitem_image);
        }
    }

    public static class GroupAdViewHolder extends AdViewHolder {
        public ImageView mGroupImage1;
        public ImageView mGroupImage2;
        public ImageView mGroupImage3;

        public GroupAdViewHolder(View itemView) {
            super(itemView);
            // Group layouts need three distinct ids, iv_listitem_image1 to iv_listitem_image3;
            // missing ones stay null.
            mGroupImage1 = itemView.findViewById(R.id.iv_listitem_image1);
            mGroupImage2 = itemView.findViewById(R.id.iv_listitem_image2);
            mGroupImage3 = itemView.findViewById(R.id.iv_listitem_image3);
        }
    }
}
