package com.lannevel.union.sdk.O00000Oo;

import com.kwad.sdk.api.KsVideoPlayConfig;

/**
 * The play settings a Kuaishou interstitial is shown with (the interstitial show of
 * UnionInteractionAdImpl passes a new one): the SDK's defaults.
 */
public class O00000o$3 extends KsVideoPlayConfig {
}
