/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; JitPack only, not on Maven Central).
 * The guide controller under the obfuscated name WxGuideHelper uses (ᜠ = go on); Controller is the
 * same controller under its readable name.
 */
package com.app.hubert.guide.core;

public abstract class u37ff_2 {

    /** Goes on from the current page: shows the next page, or removes the guide after the last. */
    public abstract void ᜠ();
}
