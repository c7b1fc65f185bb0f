package com.lannevel.adx.sdk;

/** Hears what a click on an ADX app ad led to. */
public interface LiquidAdDownloadListener {
    /** The app's store or download page was opened. */
    void onDownloadStart();

    /** The advertised app is installed and was opened instead. */
    void onInstalled();
}
