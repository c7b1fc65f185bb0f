/*
 * Listens to the "ssp" feed ad's download window, permission and privacy events; every callback is
 * empty, so these events change no reporting and no dialog state.
 */
package ad.feed;

import com.baidu.mobads.sdk.api.ExpressResponse;

public final class SspFeedDownloadWindowListener implements ExpressResponse.ExpressAdDownloadWindowListener {
    public final UnionFullScreenAd unionAd;

    public SspFeedDownloadWindowListener(UnionFullScreenAd unionAd) {
        this.unionAd = unionAd;
    }

    @Override
    public final void adDownloadWindowShow() {
    }

    @Override
    public final void adDownloadWindowClose() {
    }

    @Override
    public final void onADFunctionClick() {
    }

    @Override
    public final void onADPermissionShow() {
    }

    @Override
    public final void onADPermissionClose() {
    }

    @Override
    public final void onADPrivacyClick() {
    }
}
