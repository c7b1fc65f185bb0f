/*
 * Names the raw resource ids as int constants sharing the upper half 0x7f10, listed in name order
 * with values rising alongside.
 */
package com.dalvobex.bwgw;

public final class R$raw {
        public static final int ad_after_reward = 0x7f100000;
        public static final int click_bt = 0x7f100001;
        public static final int come_draw = 0x7f100002;
        public static final int confirm = 0x7f100003;
        public static final int dialog_wxktx = 0x7f100004;
        public static final int error = 0x7f100005;
        public static final int guide1 = 0x7f100006;
        public static final int hb_ratio = 0x7f100007;
        /**
         * Numbering skips 0x7f100008 between hb_ratio and lihua, and it also skips values before
         * news_hd and before start_game, so an id can't be derived from a field's position.
         */
        public static final int lihua = 0x7f100009;
        public static final int lock_hbq = 0x7f10000a;
        public static final int lock_ratio_person = 0x7f10000b;
        public static final int news_hd = 0x7f10000e;
        public static final int right = 0x7f10000f;
        public static final int rotate = 0x7f100010;
        public static final int show_dialog = 0x7f100011;
        public static final int start_game = 0x7f100013;
        public static final int wd_success = 0x7f100014;
        public static final int with_guide = 0x7f100015;
        public static final int with_ing = 0x7f100016;
        public static final int wx_comin = 0x7f100017;

        /**
         * The private constructor prevents instances.
         */
        private R$raw() {
        }
}
