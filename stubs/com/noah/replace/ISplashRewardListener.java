/*
 * Stand-in for the Noah ad SDK, which is not served: the splash reward hook (never called: placeholder
 * splashes carry no reward).
 */
package com.noah.replace;

public interface ISplashRewardListener {
}
