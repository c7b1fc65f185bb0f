/*
 * Maps drawable resource names to fixed integer resource IDs, so Java code can refer to images and
 * shapes by constant instead of by string. Each constant packs three parts into one int: the top
 * byte 0x7f, the type byte 0x08 shared by every field here, and a 16-bit entry index in the low
 * half. Fields are listed in ascending character-code order of name, and their IDs rise down the
 * list, but not in steps of one. Nothing here holds state or needs a call order; callers only pass
 * these values to resource-loading APIs.
 */
package com.dalvobex.bwgw;

/**
 * Declared final, with only static constants and a private constructor, so it works purely as a
 * namespace: no instance or subclass can exist. The '$' is a legal Java identifier character, so
 * references must spell the name as R$drawable. Because every field is a compile-time constant,
 * these values can also serve as switch case labels.
 */
public final class R$drawable {
  /**
   * Worked decode: 0x7f080007 splits into 0x7f, the type byte 0x08 and the entry 0x0007, so this
   * is entry 7. The next four fields continue at 8, 9, 10 and 11 (0x000b), because their names
   * sort directly after this one.
   */
  public static final int a_gxh = 0x7f080007;
  public static final int a_qchc = 0x7f080008;
  public static final int a_yhxy = 0x7f080009;
  public static final int a_ysxy = 0x7f08000a;
  public static final int a_zszh = 0x7f08000b;
  /**
   * IDs are not consecutive across the class: a_zszh is entry 0x000b (11) and this field is entry
   * 0x005b (91). Adding an offset to one drawable ID does not give the value of the next name, so
   * code should use the named constant each time.
   */
  public static final int activity_back = 0x7f08005b;
  public static final int ad_btn = 0x7f08005c;
  public static final int assistant_back = 0x7f0800bf;
  /**
   * Another jump comes before this run: ad_btn is entry 0x005c (92) and assistant_back is 0x00bf
   * (191). The three assistant_btn_N fields are consecutive (0x00c0 to 0x00c2) only because their
   * single-digit suffixes happen to sort in numeric order.
   */
  public static final int assistant_btn_1 = 0x7f0800c0;
  public static final int assistant_btn_2 = 0x7f0800c1;
  public static final int assistant_btn_3 = 0x7f0800c2;
  public static final int assistant_item_bg = 0x7f0800c3;
  public static final int assistant_light_iv = 0x7f0800c4;
  public static final int assistant_video = 0x7f0800c5;
  public static final int avatar_default = 0x7f0800c6;
  public static final int back_b = 0x7f0800c9;
  public static final int barrage_ava_circle = 0x7f0800ca;
  public static final int base_dialog_bg = 0x7f0800cb;
  /**
   * base_dialog_bg is 0x00cb (203) while this field is 0x0120 (288), and bg_round_gree follows at
   * 0x0123, three past it, so even adjacent lines can differ by more than one.
   */
  public static final int bg_hb_ratio = 0x7f080120;
  public static final int bg_round_gree = 0x7f080123;
  public static final int bg_round_white3 = 0x7f080124;
  public static final int bg_zlhb_center = 0x7f080126;
  public static final int big_guang = 0x7f080127;
  public static final int blue_20_radios = 0x7f080128;
  public static final int bottom_eight = 0x7f080129;
  public static final int bottom_item_bg = 0x7f08012a;
  public static final int bottom_jia = 0x7f08012b;
  public static final int btn_exist = 0x7f080132;
  public static final int btn_fasong = 0x7f080133;
  public static final int btn_hb = 0x7f080134;
  public static final int btn_wx = 0x7f080139;
  public static final int ccdmx_title = 0x7f08013a;
  public static final int ccybt_circle_bg = 0x7f08013b;
  public static final int ccybt_title_bg = 0x7f08013c;
  /**
   * The four chat_head_* entries are ordered by their word suffix as text, not by meaning: four
   * (0x013d), one (0x013e), three (0x013f), two (0x0140). Starting from chat_head_one and adding 1
   * yields chat_head_three, not chat_head_two, so any ordering of heads needs an explicit array of
   * these constants.
   */
  public static final int chat_head_four = 0x7f08013d;
  public static final int chat_head_one = 0x7f08013e;
  public static final int chat_head_three = 0x7f08013f;
  public static final int chat_head_two = 0x7f080140;
  public static final int chat_item_count_bg = 0x7f080141;
  public static final int chat_item_head_bg = 0x7f080142;
  public static final int chat_item_line = 0x7f080143;
  public static final int chat_left_info_bg = 0x7f080144;
  public static final int chat_list_dot_bg = 0x7f080145;
  public static final int chat_right_tv_bg = 0x7f080146;
  public static final int check_in_s_blue = 0x7f080147;
  public static final int circle_logo = 0x7f080148;
  public static final int click_desc = 0x7f080149;
  public static final int close_persion = 0x7f08014a;
  /**
   * Jump from close_persion at entry 0x014a (330) to 0x01e2 (482) here. The common_* group that
   * follows is mostly consecutive, yet common_dialog_bg is 0x01e7, three past common_btnb
   * (0x01e4), and common_icon_bwx then jumps to 0x01fb.
   */
  public static final int comm_main_color_dialog_drawable = 0x7f0801e2;
  public static final int common_btn = 0x7f0801e3;
  public static final int common_btnb = 0x7f0801e4;
  public static final int common_dialog_bg = 0x7f0801e7;
  public static final int common_icon_bwx = 0x7f0801fb;
  public static final int common_icon_swx = 0x7f0801fc;
  public static final int common_icon_wu = 0x7f0801fd;
  public static final int common_infodi = 0x7f0801fe;
  /**
   * common_switch_off (0x01ff) and common_switch_on (0x0200) sit next to each other only because
   * "off" sorts before "on"; a toggle should choose between the two constants directly rather than
   * compute one from the other.
   */
  public static final int common_switch_off = 0x7f0801ff;
  public static final int common_switch_on = 0x7f080200;
  public static final int common_tc_bg_top = 0x7f080201;
  public static final int common_tc_close = 0x7f080202;
  public static final int common_tc_iconjt = 0x7f080203;
  public static final int common_tc_ts1f = 0x7f080204;
  public static final int common_tc_ts2 = 0x7f080205;
  public static final int common_tc_ts2f = 0x7f080206;
  public static final int common_tc_zljl2 = 0x7f080207;
  public static final int common_tc_zljl2_title = 0x7f080208;
  public static final int common_touxiangdi = 0x7f080209;
  public static final int common_xianjindakuan_board = 0x7f08020a;
  public static final int common_xianjindakuan_jindutiaokong = 0x7f08020b;
  public static final int common_xianjindakuan_jindutiaoman = 0x7f08020c;
  public static final int common_xianjindakuan_qipao = 0x7f08020d;
  public static final int common_xieyi_icon = 0x7f08020e;
  public static final int continue_money = 0x7f08020f;
  public static final int core_board_greenbar_bg = 0x7f080210;
  public static final int core_board_greenbar_hb_zg = 0x7f080211;
  public static final int core_cardfanbei = 0x7f080212;
  public static final int core_cardfuhuo = 0x7f080213;
  public static final int core_element_dw = 0x7f080214;
  public static final int core_element_lock = 0x7f080215;
  /**
   * Zero-padded suffixes keep numeric order and name order aligned: core_element_tab_01 to _04
   * take 0x0216 to 0x0219 in sequence. Unpadded runs later in the class, such as jq_1 to jq_10, do
   * not.
   */
  public static final int core_element_tab_01 = 0x7f080216;
  public static final int core_element_tab_02 = 0x7f080217;
  public static final int core_element_tab_03 = 0x7f080218;
  public static final int core_element_tab_04 = 0x7f080219;
  public static final int core_guanqiabg = 0x7f08021a;
  public static final int core_icon_weixin = 0x7f08021b;
  public static final int core_kanbanhbmbg = 0x7f08021c;
  public static final int core_play_bg2 = 0x7f08021d;
  public static final int core_qipao_hbq = 0x7f08021e;
  public static final int dash_gap_line = 0x7f08021f;
  public static final int ddk_8_shape = 0x7f080220;
  public static final int detail_jq_shape = 0x7f080227;
  public static final int detail_jq_white_shape = 0x7f080228;
  public static final int dialog_base_center_close = 0x7f080229;
  public static final int dialog_base_hb_bg = 0x7f08022a;
  public static final int dialog_center_hb = 0x7f08022b;
  public static final int dialog_guang = 0x7f08022c;
  public static final int dialog_light = 0x7f08022d;
  public static final int dialog_notice_bg = 0x7f08022e;
  public static final int dialog_notice_title = 0x7f08022f;
  public static final int dialog_open_red_bg = 0x7f080230;
  public static final int dialog_receive_btn_bg = 0x7f080231;
  public static final int dialog_red_cash_bg = 0x7f080232;
  public static final int dialog_red_close = 0x7f080233;
  public static final int dialog_red_open_bg = 0x7f080234;
  public static final int dialog_red_with_bg = 0x7f080235;
  public static final int dialog_red_with_title_bg = 0x7f080236;
  public static final int dialog_setting_12_radios = 0x7f080237;
  public static final int dialog_setting_second_bg = 0x7f080238;
  public static final int dialog_shape_bg = 0x7f080239;
  public static final int dialog_video = 0x7f08023a;
  public static final int dialog_wx_btn_bg = 0x7f08023b;
  public static final int dialog_wx_cash_bg = 0x7f08023c;
  public static final int dialog_wx_info_bg = 0x7f08023d;
  public static final int dialog_wx_info_top_bg = 0x7f08023e;
  public static final int dialog_wx_with_bg = 0x7f08023f;
  public static final int dialog_zp_reward_title = 0x7f080240;
  public static final int dz_icon = 0x7f080246;
  public static final int equip_cmgs = 0x7f080248;
  public static final int equip_dbz = 0x7f080249;
  public static final int equip_title = 0x7f08024a;
  public static final int finish_review_icon = 0x7f08024d;
  public static final int gray_line = 0x7f080253;
  public static final int grzx_close = 0x7f080254;
  public static final int grzx_open = 0x7f080255;
  public static final int guide_bg = 0x7f080256;
  public static final int guide_with_tip_bg = 0x7f080257;
  public static final int hand_guide_song = 0x7f080258;
  public static final int hb_icon_suo = 0x7f080259;
  public static final int hb_item_left_bg = 0x7f08025a;
  public static final int hbtx_biaoqian1 = 0x7f08025b;
  public static final int hbtx_biaoqian2 = 0x7f08025c;
  public static final int hbtx_biaoqian3 = 0x7f08025d;
  public static final int hbtx_biaoqian4 = 0x7f08025e;
  public static final int hbtx_biaoqian5 = 0x7f08025f;
  public static final int hbtx_biaoqian6 = 0x7f080260;
  public static final int hbtx_biaoqian7 = 0x7f080261;
  public static final int hbtx_biaoqian8 = 0x7f080262;
  public static final int hbtx_biaoqian9 = 0x7f080263;
  /**
   * Digits sort below '_' in character code, so hbtx_biaoqian1 to hbtx_biaoqian9 (0x025b to
   * 0x0263) all come before this field at 0x0264.
   */
  public static final int hbtx_biaoqian_kuang_1 = 0x7f080264;
  public static final int hbtx_biaoqian_kuang_2 = 0x7f080265;
  public static final int hbtx_board = 0x7f080266;
  public static final int hbtx_btn = 0x7f080267;
  public static final int hbtx_icon_hongbao = 0x7f080268;
  public static final int hbtx_lock = 0x7f080269;
  public static final int hbtx_qipao = 0x7f08026a;
  public static final int hbtx_tick = 0x7f08026b;
  public static final int hbtx_txshuoming = 0x7f08026c;
  public static final int hbtx_wechat_1 = 0x7f08026d;
  public static final int home_icon_dati = 0x7f08026e;
  public static final int home_icon_dati2 = 0x7f08026f;
  public static final int home_icon_hb = 0x7f080270;
  public static final int home_icon_hb2 = 0x7f080271;
  public static final int home_icon_hb3 = 0x7f080272;
  public static final int home_wxbtn = 0x7f080273;
  public static final int icon_choujiang = 0x7f080280;
  public static final int icon_dakuan = 0x7f080281;
  public static final int icon_fanhui = 0x7f080282;
  public static final int icon_hongbao = 0x7f080283;
  public static final int icon_set = 0x7f080284;
  public static final int icon_xianjin = 0x7f080285;
  public static final int icon_yinfu = 0x7f080286;
  public static final int icon_zhuli = 0x7f080287;
  public static final int img_back = 0x7f080288;
  public static final int img_search = 0x7f080289;
  public static final int img_search_back = 0x7f08028a;
  public static final int img_search_close = 0x7f08028b;
  public static final int info_confirm_bg = 0x7f08028c;
  public static final int item_con_bg = 0x7f08028d;
  public static final int item_record_top_bg = 0x7f08028e;
  public static final int item_wx_with_bg = 0x7f08028f;
  /**
   * Unpadded suffixes sort as text, so jq_10 (0x0291) sits between jq_1 (0x0290) and jq_2
   * (0x0292). Worked case: jq_1 + 1 equals jq_10, and jq_9 is 0x0299, so an array indexed 1 to 10
   * must list the constants by name rather than step from jq_1.
   */
  public static final int jq_1 = 0x7f080290;
  public static final int jq_10 = 0x7f080291;
  public static final int jq_2 = 0x7f080292;
  public static final int jq_3 = 0x7f080293;
  public static final int jq_4 = 0x7f080294;
  public static final int jq_5 = 0x7f080295;
  public static final int jq_6 = 0x7f080296;
  public static final int jq_7 = 0x7f080297;
  public static final int jq_8 = 0x7f080298;
  public static final int jq_9 = 0x7f080299;
  public static final int jq_bz1 = 0x7f08029a;
  public static final int jq_bz2 = 0x7f08029b;
  public static final int jq_bz3 = 0x7f08029c;
  public static final int jq_gold = 0x7f08029d;
  /**
   * The jq_n run repeats the same text ordering: jq_n1 is 0x029e, jq_n10 0x029f and jq_n2 0x02a0,
   * ending with jq_n9 at 0x02a7.
   */
  public static final int jq_n1 = 0x7f08029e;
  public static final int jq_n10 = 0x7f08029f;
  public static final int jq_n2 = 0x7f0802a0;
  public static final int jq_n3 = 0x7f0802a1;
  public static final int jq_n4 = 0x7f0802a2;
  public static final int jq_n5 = 0x7f0802a3;
  public static final int jq_n6 = 0x7f0802a4;
  public static final int jq_n7 = 0x7f0802a5;
  public static final int jq_n8 = 0x7f0802a6;
  public static final int jq_n9 = 0x7f0802a7;
  public static final int jq_tips_bg = 0x7f0802a8;
  public static final int jq_title = 0x7f0802a9;
  public static final int js_star = 0x7f0802aa;
  public static final int jstx_pop = 0x7f0802ab;
  public static final int jxcj_pop = 0x7f0802ac;
  /**
   * Jump from jxcj_pop at 0x02ac (684) to 0x02db (731). The k*_1 and k*_2 fields then alternate in
   * pairs, so k1_1 is 0x02dd and k2_1 is 0x02df, four past k0_1, with each _2 one above its _1.
   */
  public static final int k0_1 = 0x7f0802db;
  public static final int k0_2 = 0x7f0802dc;
  public static final int k1_1 = 0x7f0802dd;
  public static final int k1_2 = 0x7f0802de;
  public static final int k2_1 = 0x7f0802df;
  public static final int k2_2 = 0x7f0802e0;
  public static final int k3_1 = 0x7f0802e1;
  public static final int k3_2 = 0x7f0802e2;
  /**
   * Jump from k3_2 at 0x02e2 to 0x03b3 (947). The level_element_01 to _07 run below is zero-padded
   * and consecutive, from 0x03b9 to 0x03bf.
   */
  public static final int level_back = 0x7f0803b3;
  public static final int level_board_03 = 0x7f0803b4;
  public static final int level_btn_blue = 0x7f0803b5;
  public static final int level_btn_gray = 0x7f0803b6;
  public static final int level_btn_org = 0x7f0803b7;
  public static final int level_btn_tx = 0x7f0803b8;
  public static final int level_element_01 = 0x7f0803b9;
  public static final int level_element_02 = 0x7f0803ba;
  public static final int level_element_03 = 0x7f0803bb;
  public static final int level_element_04 = 0x7f0803bc;
  public static final int level_element_05 = 0x7f0803bd;
  public static final int level_element_06 = 0x7f0803be;
  public static final int level_element_07 = 0x7f0803bf;
  public static final int line = 0x7f0803c0;
  public static final int lo_banner = 0x7f0803c3;
  public static final int lo_insert = 0x7f0803c4;
  public static final int loading_bg = 0x7f0803c5;
  /**
   * The 35 loading_pic_N frames fill one unbroken block, 0x03c6 to 0x03e8, but in text order of N:
   * 1, then 10 to 19, 2, 20 to 29, 3, 30 to 35, and finally 4 to 9. Worked case: loading_pic_2 is
   * 0x03d1, eleven entries after loading_pic_1. Playing frames by incrementing an ID from
   * loading_pic_1 would therefore show 1, 10, 11 instead of 1, 2, 3.
   */
  public static final int loading_pic_1 = 0x7f0803c6;
  public static final int loading_pic_10 = 0x7f0803c7;
  public static final int loading_pic_11 = 0x7f0803c8;
  public static final int loading_pic_12 = 0x7f0803c9;
  public static final int loading_pic_13 = 0x7f0803ca;
  public static final int loading_pic_14 = 0x7f0803cb;
  public static final int loading_pic_15 = 0x7f0803cc;
  public static final int loading_pic_16 = 0x7f0803cd;
  public static final int loading_pic_17 = 0x7f0803ce;
  public static final int loading_pic_18 = 0x7f0803cf;
  public static final int loading_pic_19 = 0x7f0803d0;
  public static final int loading_pic_2 = 0x7f0803d1;
  public static final int loading_pic_20 = 0x7f0803d2;
  public static final int loading_pic_21 = 0x7f0803d3;
  public static final int loading_pic_22 = 0x7f0803d4;
  public static final int loading_pic_23 = 0x7f0803d5;
  public static final int loading_pic_24 = 0x7f0803d6;
  public static final int loading_pic_25 = 0x7f0803d7;
  public static final int loading_pic_26 = 0x7f0803d8;
  public static final int loading_pic_27 = 0x7f0803d9;
  public static final int loading_pic_28 = 0x7f0803da;
  public static final int loading_pic_29 = 0x7f0803db;
  public static final int loading_pic_3 = 0x7f0803dc;
  public static final int loading_pic_30 = 0x7f0803dd;
  public static final int loading_pic_31 = 0x7f0803de;
  public static final int loading_pic_32 = 0x7f0803df;
  public static final int loading_pic_33 = 0x7f0803e0;
  public static final int loading_pic_34 = 0x7f0803e1;
  public static final int loading_pic_35 = 0x7f0803e2;
  public static final int loading_pic_4 = 0x7f0803e3;
  public static final int loading_pic_5 = 0x7f0803e4;
  public static final int loading_pic_6 = 0x7f0803e5;
  public static final int loading_pic_7 = 0x7f0803e6;
  public static final int loading_pic_8 = 0x7f0803e7;
  /**
   * loading_pic_9 at 0x03e8 closes the frame block, and lock_icon continues at 0x03e9 with no gap,
   * so the end of the block cannot be told from the values alone.
   */
  public static final int loading_pic_9 = 0x7f0803e8;
  public static final int lock_icon = 0x7f0803e9;
  public static final int lock_top_radio_bg = 0x7f0803ea;
  public static final int login_check_normal = 0x7f0803eb;
  public static final int login_check_select = 0x7f0803ec;
  /**
   * logout_btn is 0x03ee, two past login_check_select (0x03ec), one more place where neighbouring
   * fields are not one apart.
   */
  public static final int logout_btn = 0x7f0803ee;
  public static final int lottery_bottom_bt_gray = 0x7f0803ef;
  public static final int lottery_bottom_bt_yellow = 0x7f0803f0;
  public static final int lottery_off = 0x7f0803f1;
  public static final int lottery_qp = 0x7f0803f2;
  public static final int lucky_pro_gray = 0x7f0803f3;
  public static final int max = 0x7f0803f4;
  /**
   * After max (0x03f4) the IDs jump to 0x04b3 (1203). music1_top_bg comes before music_1 because
   * the character '1' (0x31) sorts below '_' (0x5f). music_1 to music_3 then run from 0x04b4 to
   * 0x04b6.
   */
  public static final int music1_top_bg = 0x7f0804b3;
  public static final int music_1 = 0x7f0804b4;
  public static final int music_2 = 0x7f0804b5;
  public static final int music_3 = 0x7f0804b6;
  public static final int music_tips = 0x7f0804b7;
  /**
   * mx_1 to mx_10 follow the same text ordering as jq: mx_1 is 0x04b8, mx_10 0x04b9, mx_2 0x04ba
   * and mx_9 0x04c1. mx_n1 to mx_n10 repeat the pattern from 0x04c2 to 0x04cb.
   */
  public static final int mx_1 = 0x7f0804b8;
  public static final int mx_10 = 0x7f0804b9;
  public static final int mx_2 = 0x7f0804ba;
  public static final int mx_3 = 0x7f0804bb;
  public static final int mx_4 = 0x7f0804bc;
  public static final int mx_5 = 0x7f0804bd;
  public static final int mx_6 = 0x7f0804be;
  public static final int mx_7 = 0x7f0804bf;
  public static final int mx_8 = 0x7f0804c0;
  public static final int mx_9 = 0x7f0804c1;
  public static final int mx_n1 = 0x7f0804c2;
  public static final int mx_n10 = 0x7f0804c3;
  public static final int mx_n2 = 0x7f0804c4;
  public static final int mx_n3 = 0x7f0804c5;
  public static final int mx_n4 = 0x7f0804c6;
  public static final int mx_n5 = 0x7f0804c7;
  public static final int mx_n6 = 0x7f0804c8;
  public static final int mx_n7 = 0x7f0804c9;
  public static final int mx_n8 = 0x7f0804ca;
  public static final int mx_n9 = 0x7f0804cb;
  /**
   * network is 0x04cf, four past mx_n9 (0x04cb). A name that is a prefix of another, as network is
   * of network_error_bg, sorts first.
   */
  public static final int network = 0x7f0804cf;
  public static final int network_error_bg = 0x7f0804d0;
  public static final int network_error_bg_white = 0x7f0804d1;
  public static final int network_error_icon = 0x7f0804d2;
  public static final int new_dialog_close = 0x7f0804d3;
  public static final int new_dow = 0x7f0804d4;
  public static final int new_msg_bg = 0x7f0804d5;
  public static final int new_msg_left_bg = 0x7f0804d6;
  public static final int new_version = 0x7f0804d7;
  public static final int new_wx_icon = 0x7f0804d8;
  /**
   * Jump from new_wx_icon at 0x04d8 to 0x0567. notification_btn_bg (0x056d) and notify_circle_logo
   * (0x0572) leave further gaps within the next few lines.
   */
  public static final int notification_bg = 0x7f080567;
  public static final int notification_btn_bg = 0x7f08056d;
  public static final int notify_circle_logo = 0x7f080572;
  public static final int open_cash = 0x7f080574;
  public static final int open_cash_no_video = 0x7f080575;
  public static final int open_cash_video = 0x7f080576;
  public static final int open_persion = 0x7f080577;
  public static final int open_red_anim = 0x7f080578;
  public static final int open_red_info_end_bg = 0x7f080579;
  /**
   * Jump from open_red_info_end_bg at 0x0579 to 0x05e2. The pop_*, progress_* and red_* entries
   * that follow then run consecutively up to right_go at 0x060f.
   */
  public static final int person_cash_item_no_select = 0x7f0805e2;
  public static final int pop_btn_blue = 0x7f0805e3;
  public static final int pop_btn_org = 0x7f0805e4;
  public static final int pop_btn_small_org = 0x7f0805e5;
  public static final int pop_cg_hongbao = 0x7f0805e6;
  public static final int pop_cg_wechat = 0x7f0805e7;
  public static final int pop_dt_btn_ad = 0x7f0805e8;
  public static final int pop_dtjl_bg = 0x7f0805e9;
  public static final int pop_dtjl_title = 0x7f0805ea;
  public static final int pop_hbbgd = 0x7f0805eb;
  public static final int pop_tg_title = 0x7f0805ec;
  public static final int pop_tg_title2 = 0x7f0805ed;
  public static final int pop_ts_hengfu = 0x7f0805ee;
  public static final int pop_ts_xukuang = 0x7f0805ef;
  public static final int pop_zdbg1 = 0x7f0805f0;
  public static final int progress_aniim = 0x7f0805f1;
  public static final int progress_apk_update = 0x7f0805f2;
  public static final int progress_bar_answer = 0x7f0805f3;
  public static final int progress_bar_grade = 0x7f0805f4;
  public static final int progress_bar_jkdt = 0x7f0805f5;
  public static final int progress_bar_my_grade = 0x7f0805f6;
  public static final int progress_bar_target = 0x7f0805f7;
  public static final int progress_bar_wx = 0x7f0805f8;
  public static final int progress_loading = 0x7f0805f9;
  public static final int progress_with_task_bg = 0x7f0805fa;
  public static final int protected_red = 0x7f0805fb;
  public static final int red_bg = 0x7f0805fc;
  public static final int red_btn_iv = 0x7f0805fd;
  public static final int red_level_top_bg = 0x7f0805fe;
  public static final int red_page_back = 0x7f0805ff;
  public static final int red_received_bg = 0x7f080600;
  public static final int red_tv_item = 0x7f080601;
  public static final int red_wd_1 = 0x7f080602;
  public static final int red_wd_2 = 0x7f080603;
  public static final int red_wd_3 = 0x7f080604;
  public static final int red_with_8 = 0x7f080605;
  public static final int red_with_bg = 0x7f080606;
  public static final int red_with_btn_bg = 0x7f080607;
  public static final int red_with_desc_bg = 0x7f080608;
  public static final int red_with_gray_btn_bg = 0x7f080609;
  public static final int red_with_item_bg = 0x7f08060a;
  public static final int red_with_item_bg2 = 0x7f08060b;
  public static final int red_with_list_bg = 0x7f08060c;
  public static final int red_with_list_title_bg = 0x7f08060d;
  public static final int red_with_lock_bg = 0x7f08060e;
  public static final int right_go = 0x7f08060f;
  public static final int search_circle_back = 0x7f080613;
  /**
   * The 22 seq_0_N frames occupy 0x0614 to 0x0629 in text order of N: 0, 1, 10 to 19, 2, 20, 21,
   * and then 3 to 9. Worked case: seq_0_2 is 0x0620, twelve past seq_0_0, and seq_0_21 (0x0622) is
   * below seq_0_9 (0x0629).
   */
  public static final int seq_0_0 = 0x7f080614;
  public static final int seq_0_1 = 0x7f080615;
  public static final int seq_0_10 = 0x7f080616;
  public static final int seq_0_11 = 0x7f080617;
  public static final int seq_0_12 = 0x7f080618;
  public static final int seq_0_13 = 0x7f080619;
  public static final int seq_0_14 = 0x7f08061a;
  public static final int seq_0_15 = 0x7f08061b;
  public static final int seq_0_16 = 0x7f08061c;
  public static final int seq_0_17 = 0x7f08061d;
  public static final int seq_0_18 = 0x7f08061e;
  public static final int seq_0_19 = 0x7f08061f;
  public static final int seq_0_2 = 0x7f080620;
  public static final int seq_0_20 = 0x7f080621;
  public static final int seq_0_21 = 0x7f080622;
  public static final int seq_0_3 = 0x7f080623;
  public static final int seq_0_4 = 0x7f080624;
  public static final int seq_0_5 = 0x7f080625;
  public static final int seq_0_6 = 0x7f080626;
  public static final int seq_0_7 = 0x7f080627;
  public static final int seq_0_8 = 0x7f080628;
  public static final int seq_0_9 = 0x7f080629;
  public static final int setting_gray = 0x7f08062a;
  public static final int setting_org = 0x7f08062b;
  public static final int setting_right_go = 0x7f08062c;
  public static final int setting_title = 0x7f08062d;
  public static final int settings_item_bg = 0x7f08062e;
  public static final int shape_custom_toast_bg = 0x7f08062f;
  /**
   * shape_hb_record is 0x0631, two past shape_custom_toast_bg (0x062f), and shape_setting_bg at
   * 0x0635 likewise skips from 0x0633.
   */
  public static final int shape_hb_record = 0x7f080631;
  public static final int shape_money_top_bg = 0x7f080632;
  public static final int shape_reward_toast_bg = 0x7f080633;
  public static final int shape_setting_bg = 0x7f080635;
  public static final int shape_white_10 = 0x7f080636;
  public static final int shape_white_40 = 0x7f080637;
  public static final int shape_white_bg = 0x7f080638;
  public static final int shape_with_anim_bg = 0x7f080639;
  /**
   * Jump from shape_with_anim_bg at 0x0639 to 0x0650 (1616). The skip_*, speed_* and start_*
   * fields then step by one, except start_an_font at 0x0656, which follows speed_jiasu at 0x0654.
   */
  public static final int skip_close = 0x7f080650;
  public static final int skip_left_shape = 0x7f080651;
  public static final int skip_right_shape = 0x7f080652;
  public static final int skip_title = 0x7f080653;
  public static final int speed_jiasu = 0x7f080654;
  public static final int start_an_font = 0x7f080656;
  public static final int start_game_new_bg = 0x7f080657;
  public static final int tab_item_cover = 0x7f080658;
  public static final int target_default_icon = 0x7f08065a;
  public static final int target_finish_icon = 0x7f08065b;
  public static final int target_progress_jt = 0x7f08065c;
  public static final int target_ten_default_icon = 0x7f08065d;
  public static final int task_dj_btnbg = 0x7f08065e;
  public static final int task_dj_downbg = 0x7f08065f;
  public static final int task_dj_wxbg1 = 0x7f080660;
  public static final int task_djicon_back = 0x7f080661;
  public static final int task_djicon_back1 = 0x7f080662;
  public static final int task_djicon_set = 0x7f080663;
  public static final int task_djwxqp = 0x7f080664;
  public static final int task_list1_icon2 = 0x7f080665;
  public static final int task_wwc = 0x7f080666;
  public static final int task_ywc = 0x7f080667;
  public static final int tc_gxjs = 0x7f080668;
  public static final int tg_dialog_org_btn = 0x7f08066c;
  public static final int tg_font1 = 0x7f08066d;
  public static final int tg_font2 = 0x7f08066e;
  public static final int tg_max_hb = 0x7f08066f;
  public static final int tg_max_wx = 0x7f080670;
  public static final int tg_max_wx2 = 0x7f080671;
  public static final int tip_dot_icon = 0x7f080672;
  public static final int tips_iv = 0x7f080673;
  public static final int title_pop_bg = 0x7f080674;
  public static final int title_red_bg = 0x7f080675;
  public static final int title_red_icon = 0x7f080676;
  public static final int title_wx_icon = 0x7f080677;
  public static final int title_wxbg = 0x7f080678;
  public static final int title_yinfu = 0x7f080679;
  /**
   * tv_name_bg sits at 0x068f, a jump from title_yinfu at 0x0679, even though the two are adjacent
   * in name order.
   */
  public static final int tv_name_bg = 0x7f08068f;
  public static final int tx_target_bg = 0x7f080690;
  public static final int tx_target_pop = 0x7f080691;
  public static final int ui_cuo_icon = 0x7f080692;
  public static final int ui_danmu = 0x7f080693;
  public static final int ui_dingbuweixin = 0x7f080694;
  public static final int ui_dui_icon = 0x7f080695;
  public static final int ui_hongbaotop = 0x7f080696;
  public static final int ui_pressed = 0x7f080697;
  public static final int ui_shurukuang = 0x7f080698;
  public static final int ui_tongzhibiaoqian = 0x7f080699;
  public static final int ui_weixuanze = 0x7f08069a;
  /**
   * up_level_btn is 0x06a9, after ui_weixuanze at 0x069a. From video_load_anim (0x06ab) to
   * white_20_radios (0x06cf), the IDs run consecutively again.
   */
  public static final int up_level_btn = 0x7f0806a9;
  public static final int video_load_anim = 0x7f0806ab;
  public static final int wd_bottom = 0x7f0806ac;
  public static final int wd_succ_logo = 0x7f0806ad;
  public static final int wd_success_title = 0x7f0806ae;
  public static final int wdtx_back = 0x7f0806af;
  public static final int wdtx_bg = 0x7f0806b0;
  public static final int wdtx_bg1 = 0x7f0806b1;
  public static final int wdtx_board = 0x7f0806b2;
  public static final int wdtx_btn_blue = 0x7f0806b3;
  public static final int wdtx_btn_gray = 0x7f0806b4;
  public static final int wdtx_btn_green_wechat = 0x7f0806b5;
  public static final int wdtx_btn_or = 0x7f0806b6;
  public static final int wdtx_icon_black = 0x7f0806b7;
  public static final int wdtx_kuang_1 = 0x7f0806b8;
  public static final int wdtx_kuang_2 = 0x7f0806b9;
  public static final int wdtx_mbg = 0x7f0806ba;
  public static final int wdtx_tick = 0x7f0806bb;
  public static final int wdxj_icon_seeting = 0x7f0806bc;
  public static final int webview_progressbar_color = 0x7f0806bd;
  public static final int wheel_bg = 0x7f0806be;
  public static final int wheel_fontc = 0x7f0806bf;
  public static final int wheel_fontq = 0x7f0806c0;
  public static final int wheel_hb = 0x7f0806c1;
  public static final int wheel_ktx = 0x7f0806c2;
  public static final int wheel_shb = 0x7f0806c3;
  public static final int wheel_swx = 0x7f0806c4;
  public static final int wheel_title = 0x7f0806c5;
  public static final int wheel_weixin = 0x7f0806c6;
  public static final int wheel_weixin_shb = 0x7f0806c7;
  public static final int wheel_weixin_swx = 0x7f0806c8;
  public static final int wheel_white_bg = 0x7f0806c9;
  public static final int wheel_wxxj = 0x7f0806ca;
  public static final int wheel_yellow_bg = 0x7f0806cb;
  public static final int wheel_yew_bg = 0x7f0806cc;
  public static final int wheel_yhd = 0x7f0806cd;
  public static final int wheel_zxbg = 0x7f0806ce;
  public static final int white_20_radios = 0x7f0806cf;
  /**
   * white_radio_bg is 0x06d1 and with_anim_btn_bg is 0x06d3, each two past its predecessor, so
   * this stretch also breaks the one-step pattern.
   */
  public static final int white_radio_bg = 0x7f0806d1;
  public static final int with_anim_btn_bg = 0x7f0806d3;
  public static final int with_confirm_gray_bg = 0x7f0806d4;
  public static final int with_confirm_green_bg = 0x7f0806d5;
  public static final int with_ing_top_title_bg = 0x7f0806d6;
  public static final int with_item_btn_bg = 0x7f0806d7;
  public static final int with_item_lock_bg = 0x7f0806d8;
  public static final int with_item_success_bg = 0x7f0806d9;
  public static final int with_line_gray = 0x7f0806da;
  public static final int with_line_green = 0x7f0806db;
  public static final int with_success_btn_bg = 0x7f0806dc;
  public static final int withdraw_checking_icon = 0x7f0806dd;
  public static final int withdraw_close = 0x7f0806de;
  public static final int withdraw_failed = 0x7f0806df;
  public static final int withdraw_success = 0x7f0806e0;
  public static final int wx_big_logo = 0x7f0806e1;
  public static final int wx_btn = 0x7f0806e2;
  public static final int wx_icon = 0x7f0806e3;
  public static final int wx_login_bg = 0x7f0806e4;
  public static final int wx_pay = 0x7f0806e5;
  public static final int wx_pay_bg = 0x7f0806e6;
  public static final int wx_pay_circle_icon = 0x7f0806e7;
  public static final int wx_pay_icon = 0x7f0806e8;
  public static final int wx_tx_btn = 0x7f0806e9;
  public static final int wx_with_list_item_bg = 0x7f0806ea;
  public static final int xbj_hb = 0x7f0806eb;
  public static final int xbj_wx = 0x7f0806ec;
  public static final int xuxian = 0x7f0806ed;
  public static final int xz_icon = 0x7f0806ee;
  public static final int zhuli_bgd = 0x7f0806ef;
  public static final int zl_back = 0x7f0806f0;
  public static final int zl_qipao = 0x7f0806f1;
  public static final int zp_reward_title1 = 0x7f0806f2;
  /**
   * zp_reward_title2 at 0x7f0806f3 is the highest ID here, entry 1779. Every constant in the class
   * falls between 0x7f080007 and 0x7f0806f3, so a value outside that range is none of them.
   */
  public static final int zp_reward_title2 = 0x7f0806f3;

  /**
   * Private constructor blocks instantiation; since all members are static, an instance would
   * carry nothing.
   */
  private R$drawable() {}
}
