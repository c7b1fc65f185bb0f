/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; JitPack only, not on Maven Central).
 * HighlightOptions.Builder under the obfuscated names WxGuideHelper calls: 㙢 = setOnClickListener,
 * 㟿 = build.
 */
package com.app.hubert.guide.model.u3662_2;

import android.view.View;

import com.app.hubert.guide.model.HighlightOptions;

public class u37ff_2 extends HighlightOptions.Builder {

    public u37ff_2 㙢(View.OnClickListener listener) {
        setOnClickListener(listener);
        return this;
    }

    public HighlightOptions 㟿() {
        return build();
    }
}
