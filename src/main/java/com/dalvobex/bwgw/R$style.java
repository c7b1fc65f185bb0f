/*
 * Lists style and theme resource ids as int constants sharing the upper half 0x7f12.
 */
package com.dalvobex.bwgw;

public final class R$style {
        public static final int AppSplash = 0x7f12000f;
        public static final int AppTheme = 0x7f120010;
        public static final int AppTheme_NoTitle_FullScreen = 0x7f120011;
        public static final int BaseDialog = 0x7f1200e3;
        public static final int PersonalGrzxItemKey = 0x7f120135;
        public static final int PersonalSettingsItem = 0x7f120136;
        public static final int PersonalSettingsItemKey = 0x7f120137;
        public static final int ProgressBarStyle = 0x7f120147;
        public static final int TabLayoutTextSelected = 0x7f120171;
        public static final int TabLayoutTextStyle = 0x7f120172;
        public static final int TabLayoutTextUnSelected = 0x7f120173;
        public static final int Theme_TestNovel = 0x7f120221;
        /**
         * This is not the same id as R$anim.dialog_in: that one is 0x7f010032 and this one is
         * 0x7f12030d, so the class qualifier decides which resource is meant.
         */
        public static final int dialog_in = 0x7f12030d;

        /**
         * The private constructor prevents instances.
         */
        private R$style() {
        }
}
