/*
 * Holds integer identifiers for layout resources, so code in this package can refer to each layout
 * by a named constant instead of a raw number. The class has only public static final fields and
 * no state or methods of its own, so there is no call order to keep. Callers read the fields
 * directly and pass them wherever a layout resource ID is expected.
 */
package com.volcengine.metasecBiz;

/**
 * Every field is a compile-time int constant, so the Java compiler copies its value into each
 * caller. A changed value therefore only takes effect in code that is recompiled against this
 * class.
 */
public final class R$layout {
    /**
     * Every layout ID in this class starts with 0x7f0d, while every string ID in R$string starts
     * with 0x7f11, so no constant here holds the same value as one there.
     */
    public static final int abc_action_bar_title_item = 0x7f0d0010;
    public static final int abc_action_bar_up_container = 0x7f0d0011;
    public static final int abc_action_menu_item_layout = 0x7f0d0012;
    public static final int abc_action_menu_layout = 0x7f0d0013;
    public static final int abc_action_mode_bar = 0x7f0d0014;
    public static final int abc_action_mode_close_item_material = 0x7f0d0015;
    public static final int abc_activity_chooser_view = 0x7f0d0016;
    public static final int abc_activity_chooser_view_list_item = 0x7f0d0017;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0d0018;
    public static final int abc_alert_dialog_material = 0x7f0d0019;
    public static final int abc_alert_dialog_title_material = 0x7f0d001a;
    public static final int abc_cascading_menu_item_layout = 0x7f0d001b;
    public static final int abc_dialog_title_material = 0x7f0d001c;
    public static final int abc_expanded_menu_layout = 0x7f0d001d;
    public static final int abc_list_menu_item_checkbox = 0x7f0d001e;
    public static final int abc_list_menu_item_icon = 0x7f0d001f;
    public static final int abc_list_menu_item_layout = 0x7f0d0020;
    public static final int abc_list_menu_item_radio = 0x7f0d0021;
    public static final int abc_popup_menu_header_item_layout = 0x7f0d0022;
    public static final int abc_popup_menu_item_layout = 0x7f0d0023;
    public static final int abc_screen_content_include = 0x7f0d0024;
    public static final int abc_screen_simple = 0x7f0d0025;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0026;
    public static final int abc_screen_toolbar = 0x7f0d0027;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0028;
    public static final int abc_search_view = 0x7f0d0029;
    public static final int abc_select_dialog_material = 0x7f0d002a;
    public static final int abc_tooltip = 0x7f0d002b;
    /**
     * The values jump here from 0x7f0d002b to 0x7f0d0085, and further down they skip 0x7f0d0254
     * and run from 0x7f0d0261 to 0x7f0d0268. So an ID cannot be found by adding an offset to a
     * neighbouring constant; use the named field instead.
     */
    public static final int custom_dialog = 0x7f0d0085;
    public static final int notification_action = 0x7f0d0252;
    public static final int notification_action_tombstone = 0x7f0d0253;
    public static final int notification_media_action = 0x7f0d0255;
    public static final int notification_media_cancel_action = 0x7f0d0256;
    public static final int notification_template_big_media = 0x7f0d0257;
    public static final int notification_template_big_media_custom = 0x7f0d0258;
    public static final int notification_template_big_media_narrow = 0x7f0d0259;
    public static final int notification_template_big_media_narrow_custom = 0x7f0d025a;
    public static final int notification_template_custom_big = 0x7f0d025b;
    public static final int notification_template_icon_group = 0x7f0d025c;
    public static final int notification_template_lines_media = 0x7f0d025d;
    public static final int notification_template_media = 0x7f0d025e;
    public static final int notification_template_media_custom = 0x7f0d025f;
    public static final int notification_template_part_chronometer = 0x7f0d0260;
    public static final int notification_template_part_time = 0x7f0d0261;
    public static final int select_dialog_item_material = 0x7f0d0268;
    public static final int select_dialog_multichoice_material = 0x7f0d0269;
    public static final int select_dialog_singlechoice_material = 0x7f0d026a;
    public static final int support_simple_spinner_dropdown_item = 0x7f0d027d;

    /**
     * The private constructor keeps the class from being instantiated, so it serves only as a
     * namespace for the constants.
     */
    private R$layout() {
    }
}
