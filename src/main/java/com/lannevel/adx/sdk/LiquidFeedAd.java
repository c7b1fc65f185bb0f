package com.lannevel.adx.sdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import ad.feed.AdxDownloadListener;
import ad.feed.AdxInteractionListener;

/** An ADX feed creative. */
public interface LiquidFeedAd {
    String getTitle();

    String getDescreption();

    /** 5: an app ad (download). */
    int getType();

    /** 1: one large image, 5: three images, else a small image. */
    int getMode();

    String getImageUrl();

    String getimageUrl2();

    String getImageUrl3();

    Bitmap getLogo();

    /** Binds container as the ad's view, clickView as the part that reacts to clicks. */
    void registerInteraction(ViewGroup container, View clickView, AdxInteractionListener listener);

    void setDownloadListener(AdxDownloadListener listener);
}
