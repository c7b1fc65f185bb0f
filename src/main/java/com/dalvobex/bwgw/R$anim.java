/*
 * Names the animation resource ids as int constants. Every value shares the upper half 0x7f01, and
 * the low half differs per entry with gaps: for example, cash_up_anim is 0x7f010022 and dialog_in
 * is 0x7f010032. Ids therefore can't be derived by counting entries.
 */
package com.dalvobex.bwgw;

public final class R$anim {
        public static final int cash_up_anim = 0x7f010022;
        public static final int dialog_in = 0x7f010032;
        public static final int fade_in = 0x7f010044;
        public static final int hide_auto_cash_anim = 0x7f010046;
        public static final int item_animation_from_right = 0x7f010047;
        public static final int layout_animation_from_right = 0x7f010048;
        public static final int light_animation = 0x7f010049;
        public static final int poo_animation = 0x7f010050;
        public static final int scale_alpha_redview = 0x7f010053;
        public static final int scale_coin = 0x7f010054;
        public static final int scale_up_then_down = 0x7f010055;
        public static final int show_auto_cash_anim = 0x7f010058;
        public static final int slide_in_right = 0x7f01005b;
        public static final int with_anim = 0x7f010062;
        public static final int with_confirm_anim = 0x7f010063;
        public static final int with_root_anim = 0x7f010064;

        /**
         * The private constructor keeps the holder from being instantiated.
         */
        private R$anim() {
        }
}
