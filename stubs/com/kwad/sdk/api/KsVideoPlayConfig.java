/*
 * Stand-in for the Kuaishou (KS) ad SDK, which is not served: play settings of a video show (not read).
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}
