package com.lannevel.union.sdk.adapter;

import com.kwad.sdk.api.KsVideoPlayConfig;

/**
 * The play settings a Kuaishou interstitial is shown with (the interstitial show of
 * UnionInteractionAdImpl passes a new one): the SDK's defaults.
 */
public class KsInterstitialPlayConfig extends KsVideoPlayConfig {
}
