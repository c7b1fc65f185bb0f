/*
 * Lists the package's layout resource ids as int constants sharing the upper half 0x7f0d, one per
 * layout. Entries run in name order, with values rising alongside them, and the numbering has
 * several gaps. None of these ids is present in DataBinderMapperImpl's empty
 * INTERNAL_LAYOUT_ID_LOOKUP, so its getDataBinder overloads return null for every one of them.
 */
package com.dalvobex.bwgw;

public final class R$layout {
        /**
         * The activity_ layouts occupy the consecutive ids 0x7f0d002c through 0x7f0d0038, with no
         * gaps.
         */
        public static final int activity_about_us = 0x7f0d002c;
        public static final int activity_chat = 0x7f0d002d;
        public static final int activity_guess_assistant = 0x7f0d002e;
        public static final int activity_guess_grade = 0x7f0d002f;
        public static final int activity_main = 0x7f0d0030;
        public static final int activity_main_mi = 0x7f0d0031;
        public static final int activity_main_vv = 0x7f0d0032;
        public static final int activity_music1 = 0x7f0d0033;
        public static final int activity_music2 = 0x7f0d0034;
        public static final int activity_music3 = 0x7f0d0035;
        public static final int activity_personal_settings = 0x7f0d0036;
        public static final int activity_personalized = 0x7f0d0037;
        public static final int activity_withdraw_success = 0x7f0d0038;
        /**
         * The sequence skips from 0x7f0d0038 to 0x7f0d0045 here, so an id can't be found by
         * counting fields.
         */
        public static final int answer_guide_layout = 0x7f0d0045;
        public static final int answer_item_layout_new = 0x7f0d0046;
        public static final int auto_item_view = 0x7f0d0048;
        public static final int auto_item_view3 = 0x7f0d0049;
        public static final int barrage_view = 0x7f0d004b;
        /**
         * bottom_navaiigation_layout and its _mi variant are separate ids one apart, so code that
         * picks between them must name each field explicitly, spelled as it stands.
         */
        public static final int bottom_navaiigation_layout = 0x7f0d004c;
        public static final int bottom_navaiigation_layout_mi = 0x7f0d004d;
        public static final int cash_record_item = 0x7f0d004f;
        public static final int cashing_item = 0x7f0d0050;
        public static final int center_toast = 0x7f0d0051;
        public static final int chat_left_item = 0x7f0d0052;
        public static final int chat_list_item = 0x7f0d0053;
        public static final int chat_red_item = 0x7f0d0054;
        public static final int chat_right_item = 0x7f0d0055;
        /**
         * detail_equip (0x7f0d0095) follows chat_right_item (0x7f0d0055) after a jump of 0x40.
         */
        public static final int detail_equip = 0x7f0d0095;
        public static final int detail_jq = 0x7f0d0096;
        /**
         * The dialog_ block spans 0x7f0d0097 to 0x7f0d00b9 and skips only 0x7f0d009b, between
         * dialog_dz_tip and dialog_jkdt.
         */
        public static final int dialog_about_us = 0x7f0d0097;
        public static final int dialog_anti = 0x7f0d0098;
        public static final int dialog_ban = 0x7f0d0099;
        public static final int dialog_dz_tip = 0x7f0d009a;
        public static final int dialog_jkdt = 0x7f0d009c;
        public static final int dialog_lock_assitant = 0x7f0d009d;
        public static final int dialog_lottery = 0x7f0d009e;
        public static final int dialog_no_net = 0x7f0d009f;
        public static final int dialog_notice_content_dialog = 0x7f0d00a0;
        public static final int dialog_open_info_protected_layout = 0x7f0d00a1;
        public static final int dialog_personal_settings = 0x7f0d00a2;
        public static final int dialog_play_with_anim = 0x7f0d00a3;
        public static final int dialog_progress = 0x7f0d00a4;
        public static final int dialog_red_cash = 0x7f0d00a5;
        public static final int dialog_red_wd_success = 0x7f0d00a6;
        public static final int dialog_red_with = 0x7f0d00a7;
        public static final int dialog_rob_cash = 0x7f0d00a8;
        public static final int dialog_show_left_and_right_btn = 0x7f0d00a9;
        public static final int dialog_skip = 0x7f0d00aa;
        public static final int dialog_speed_reward_ad = 0x7f0d00ab;
        public static final int dialog_up_level = 0x7f0d00ac;
        public static final int dialog_with_anim = 0x7f0d00ad;
        public static final int dialog_with_confirm = 0x7f0d00ae;
        /**
         * dialog_with_confirm and dialog_with_confirm_amount are distinct layouts, 0x7f0d00ae and
         * 0x7f0d00af, despite the shared prefix.
         */
        public static final int dialog_with_confirm_amount = 0x7f0d00af;
        public static final int dialog_with_ing_anim = 0x7f0d00b0;
        public static final int dialog_with_record = 0x7f0d00b1;
        public static final int dialog_with_review = 0x7f0d00b2;
        public static final int dialog_with_task = 0x7f0d00b3;
        public static final int dialog_with_wait = 0x7f0d00b4;
        public static final int dialog_withdraw_success = 0x7f0d00b5;
        public static final int dialog_wx_tx_rule = 0x7f0d00b6;
        public static final int dialog_wx_with = 0x7f0d00b7;
        public static final int dialog_wx_with_op = 0x7f0d00b8;
        public static final int dialog_zp_reward = 0x7f0d00b9;
        public static final int equip_mi_item = 0x7f0d00ba;
        /**
         * The fragment_ layouts run contiguously from 0x7f0d00bb to 0x7f0d00c2, and
         * fragment_personal_settings and fragment_personal_vv_settings are separate ids.
         */
        public static final int fragment_answer = 0x7f0d00bb;
        public static final int fragment_equip = 0x7f0d00bc;
        public static final int fragment_group = 0x7f0d00bd;
        public static final int fragment_jq = 0x7f0d00be;
        public static final int fragment_jx = 0x7f0d00bf;
        public static final int fragment_music = 0x7f0d00c0;
        public static final int fragment_personal_settings = 0x7f0d00c1;
        public static final int fragment_personal_vv_settings = 0x7f0d00c2;
        /**
         * The guess_song_ layouts are ordered by name, so guess_song_answer_dialog2 (0x7f0d00c3)
         * comes before guess_song_tg_dialog_1 (0x7f0d00c4) even though its suffix is 2.
         */
        public static final int guess_song_answer_dialog2 = 0x7f0d00c3;
        public static final int guess_song_tg_dialog_1 = 0x7f0d00c4;
        public static final int guess_song_tg_dialog_2 = 0x7f0d00c5;
        public static final int guess_song_tg_reward_dialog = 0x7f0d00c6;
        public static final int guide_tx_20 = 0x7f0d00c7;
        public static final int guide_withdraw = 0x7f0d00c8;
        public static final int include_activity_title_back = 0x7f0d00c9;
        public static final int include_big_barrage = 0x7f0d00ca;
        /**
         * The item_ layouts start at 0x7f0d00cc, after skipping one value past include_big_barrage
         * at 0x7f0d00ca.
         */
        public static final int item_check_in = 0x7f0d00cc;
        public static final int item_con_tv = 0x7f0d00cd;
        public static final int item_guess_assistant = 0x7f0d00ce;
        public static final int item_guess_grade = 0x7f0d00cf;
        public static final int item_hot_text = 0x7f0d00d0;
        public static final int item_jx = 0x7f0d00d1;
        public static final int item_lottery_can_tx = 0x7f0d00d2;
        public static final int item_lottery_center = 0x7f0d00d3;
        public static final int item_lottery_hb1 = 0x7f0d00d4;
        public static final int item_lottery_hb2 = 0x7f0d00d5;
        public static final int item_lottery_wx1 = 0x7f0d00d6;
        public static final int item_lottery_wx2 = 0x7f0d00d7;
        public static final int item_lottery_wx_can = 0x7f0d00d8;
        public static final int item_search_result = 0x7f0d00d9;
        public static final int item_wx_with = 0x7f0d00da;
        /**
         * jz_play_video_layout (0x7f0d00e1) follows item_wx_with (0x7f0d00da), skipping six
         * values.
         */
        public static final int jz_play_video_layout = 0x7f0d00e1;
        public static final int kg_mi_item = 0x7f0d00e2;
        /**
         * The no-network layouts are four separate ids, 0x7f0d0180 to 0x7f0d0183: a plain form, a
         * white form and a _viewstup form of each. The block starts after a large jump from
         * kg_mi_item at 0x7f0d00e2.
         */
        public static final int layout_no_net = 0x7f0d0180;
        public static final int layout_no_net_viewstup = 0x7f0d0181;
        public static final int layout_no_net_white = 0x7f0d0182;
        public static final int layout_no_net_white_viewstup = 0x7f0d0183;
        public static final int layout_toast = 0x7f0d0184;
        public static final int layout_x5_webview_activity = 0x7f0d0185;
        /**
         * Another large jump follows, from layout_x5_webview_activity (0x7f0d0185) to
         * network_error (0x7f0d01f6).
         */
        public static final int network_error = 0x7f0d01f6;
        public static final int news_fourth_guide_layout = 0x7f0d01f7;
        public static final int news_hb1_guide_layout = 0x7f0d01f8;
        public static final int news_hb2_guide_layout = 0x7f0d01f9;
        public static final int news_red_guide_layout = 0x7f0d01fa;
        public static final int news_third_guide_layout = 0x7f0d01fb;
        /**
         * notification_layout (0x7f0d0254) is numbered 0x59 higher than news_third_guide_layout
         * (0x7f0d01fb).
         */
        public static final int notification_layout = 0x7f0d0254;
        public static final int pop_window_web_layout = 0x7f0d0265;
        public static final int red_with_item = 0x7f0d0266;
        public static final int reward_cash_toast = 0x7f0d0267;
        /**
         * splash_activity (0x7f0d027c) and title_view (0x7f0d028a) sit between reward_cash_toast
         * and video_net_tips, with gaps on both sides.
         */
        public static final int splash_activity = 0x7f0d027c;
        public static final int title_view = 0x7f0d028a;
        public static final int video_net_tips = 0x7f0d029e;
        /**
         * The vv_dialog_ entries and the with_, withdraw_ and wx_ layouts after them run without
         * gaps, from video_net_tips at 0x7f0d029e to wx_with_top_item at 0x7f0d02ab.
         */
        public static final int vv_dialog_answer_right = 0x7f0d029f;
        public static final int vv_dialog_mx_detail = 0x7f0d02a0;
        public static final int with_guide_layout = 0x7f0d02a1;
        public static final int withdraw_record_item_1 = 0x7f0d02a2;
        public static final int withdraw_record_item_2 = 0x7f0d02a3;
        public static final int wx_entry_activity = 0x7f0d02a4;
        public static final int wx_login_check_dialog = 0x7f0d02a5;
        public static final int wx_login_dialog_full = 0x7f0d02a6;
        public static final int wx_my_grade = 0x7f0d02a7;
        public static final int wx_record_item = 0x7f0d02a8;
        public static final int wx_svga = 0x7f0d02a9;
        public static final int wx_with_guide = 0x7f0d02aa;
        public static final int wx_with_top_item = 0x7f0d02ab;

        /**
         * The private constructor keeps this a constant holder only.
         */
        private R$layout() {
        }
}
