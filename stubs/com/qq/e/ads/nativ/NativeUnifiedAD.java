/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: the native ad loader. loadData answers on the
 * main looper with placeholder ads (onNoAD when "gdt" is named in adnet.fail, see adnet.AdNetworks);
 * a bound ad reports exposure when its container is attached.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adnet.AdNetworks;

/**
 * Unlike the GDT loader, whose ads carry the creative's text, images and video, this stub hands
 * out placeholder ads with fixed text and no image or icon URLs.
 */
public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        AdNetworks.context(context);
        this.listener = listener;
    }

    public void loadData(int count) {
        if (AdNetworks.shouldFail("gdt")) {
            AdNetworks.post(() -> listener.onNoAD(new AdError(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("gdt"))));
            return;
        }
        AdNetworks.post(() -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new GdtNativeAd());
            }
            listener.onADLoaded(ads);
        });
    }
}

final class GdtNativeAd implements NativeUnifiedADData {
    private NativeADEventListener eventListener;
    private boolean destroyed;

    @Override
    public String getTitle() {
        return "广告";
    }

    @Override
    public String getDesc() {
        return "广告";
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImgUrl() {
        return null;
    }

    @Override
    public List<String> getImgList() {
        return Collections.nCopies(3, null);
    }

    @Override
    public int getAdPatternType() {
        return 1;
    }

    @Override
    public boolean isAppAd() {
        return false;
    }

    @Override
    public int getAppStatus() {
        return 0;
    }

    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    @Override
    public boolean isValid() {
        return !destroyed;
    }

    @Override
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        bindAdToView(context, container, logoParams, clickViews, null);
    }

    @Override
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> creativeViews) {
        List<View> views = new ArrayList<>(clickViews);
        if (creativeViews != null) {
            views.addAll(creativeViews);
        }
        for (View v : views) {
            v.setOnClickListener(c -> {
                if (eventListener != null) {
                    eventListener.onADClicked();
                }
            });
        }
        Runnable exposed = () -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        };
        if (container.isAttachedToWindow()) {
            AdNetworks.post(exposed);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    exposed.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    @Override
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        mediaView.removeAllViews();
        mediaView.addView(AdNetworks.placeholder(mediaView.getContext(), null));
        AdNetworks.post(() -> {
            listener.onVideoInit();
            // Reports a fixed length of 15000 and plays nothing, since the media view only gets a
            // placeholder, where the SDK loads and plays the creative's video.
            listener.onVideoLoaded(15000);
            listener.onVideoReady();
            listener.onVideoStart();
        });
    }

    @Override
    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    /**
     * Empty here, where the SDK starts the bound video; resume likewise does nothing.
     */
    @Override
    public void startVideo() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
