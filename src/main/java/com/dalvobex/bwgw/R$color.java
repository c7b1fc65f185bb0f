/*
 * Gives each color resource a named int id, and all the ids share the upper half 0x7f06. The names
 * only identify entries; the color values themselves are not held here.
 */
package com.dalvobex.bwgw;

public final class R$color {
        public static final int appbox_main_color = 0x7f06003a;
        public static final int appbox_theme_color = 0x7f06003b;
        public static final int auto_cash_title_bg = 0x7f06003c;
        public static final int bg_normal_color = 0x7f060041;
        /**
         * black through black90 are separate ids, 0x7f060042 to 0x7f060048, one apart, so each
         * variant is its own resource and none is computed from black.
         */
        public static final int black = 0x7f060042;
        public static final int black2 = 0x7f060043;
        public static final int black60 = 0x7f060044;
        public static final int black70 = 0x7f060045;
        public static final int black75 = 0x7f060046;
        public static final int black80 = 0x7f060047;
        public static final int black90 = 0x7f060048;
        public static final int colorPrimary = 0x7f060059;
        public static final int colorWhite = 0x7f06005b;
        public static final int color_6154D4 = 0x7f06005c;
        public static final int color_8E7DF7 = 0x7f06005d;
        public static final int color_base_bg = 0x7f06005e;
        public static final int color_des = 0x7f06005f;
        public static final int color_faf3ee = 0x7f060060;
        public static final int color_ff0000 = 0x7f060061;
        public static final int color_ff855d = 0x7f060062;
        public static final int color_title_bar = 0x7f060063;
        public static final int color_vip = 0x7f060064;
        /**
         * References compile against the field name, so names must be used exactly as spelled, as
         * with dialog_backaground.
         */
        public static final int dialog_backaground = 0x7f06009b;
        public static final int grey_primary = 0x7f0600aa;
        public static final int head_bord_color = 0x7f0600ab;
        public static final int home_select_page = 0x7f0600ae;
        public static final int inner_card_text_color = 0x7f0600af;
        /**
         * Numbering jumps from inner_card_text_color (0x7f0600af) to outer_circle_bg_color
         * (0x7f06019f), so ids are not contiguous and can't be computed from position.
         */
        public static final int outer_circle_bg_color = 0x7f06019f;
        public static final int purple_200 = 0x7f0601a8;
        public static final int purple_500 = 0x7f0601a9;
        public static final int purple_700 = 0x7f0601aa;
        public static final int red20 = 0x7f0601ad;
        public static final int red25 = 0x7f0601ae;
        public static final int red_btn_color = 0x7f0601af;
        public static final int setting_title_bg = 0x7f0601b6;
        public static final int tab_select = 0x7f0601bd;
        public static final int tab_unselect = 0x7f0601be;
        public static final int teal_200 = 0x7f0601bf;
        public static final int teal_700 = 0x7f0601c0;
        public static final int text_stroke = 0x7f0601c3;
        public static final int title_text_color = 0x7f0601c4;
        /**
         * trans and transparent are distinct ids, 0x7f0601c8 and 0x7f0601c9, so switching a
         * reference from one to the other points at another resource.
         */
        public static final int trans = 0x7f0601c8;
        public static final int transparent = 0x7f0601c9;
        /**
         * white and white10 through white60 are likewise separate consecutive ids, from 0x7f0601d3
         * to 0x7f0601d7.
         */
        public static final int white = 0x7f0601d3;
        public static final int white10 = 0x7f0601d4;
        public static final int white20 = 0x7f0601d5;
        public static final int white50 = 0x7f0601d6;
        public static final int white60 = 0x7f0601d7;
        public static final int word_normal_color = 0x7f0601d8;

        /**
         * The private constructor prevents instances.
         */
        private R$color() {
        }
}
