/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; JitPack only, not on Maven Central).
 * Options of a highlight: the listener for a click inside the highlighted area.
 */
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {

    public View.OnClickListener onClickListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
