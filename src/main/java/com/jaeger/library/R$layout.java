/*
 * Holds integer identifiers for layout resources as public static final int constants, one per
 * name, inside a final class that keeps no state and runs no logic. Each value is a compile-time
 * constant, so the Java compiler copies it into any class that reads it. Such classes must be
 * recompiled after a value here changes, or they keep the old number.
 */
package com.jaeger.library;

public final class R$layout {
    /**
     * Every value is written in hexadecimal and shares the upper half 0x7f0c. The lower half rises
     * with the order of names but is not contiguous: 0x7f0c001b is followed by 0x7f0c001d. So an
     * id can never be derived by adding one to its neighbour and must always be read by name.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0011;
    public static final int abc_action_bar_up_container = 0x7f0c0012;
    public static final int abc_action_menu_item_layout = 0x7f0c0013;
    public static final int abc_action_menu_layout = 0x7f0c0014;
    public static final int abc_action_mode_bar = 0x7f0c0015;
    public static final int abc_action_mode_close_item_material = 0x7f0c0016;
    public static final int abc_activity_chooser_view = 0x7f0c0017;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;
    public static final int abc_alert_dialog_material = 0x7f0c001a;
    public static final int abc_alert_dialog_title_material = 0x7f0c001b;
    public static final int abc_dialog_title_material = 0x7f0c001d;
    public static final int abc_expanded_menu_layout = 0x7f0c001e;
    public static final int abc_list_menu_item_checkbox = 0x7f0c001f;
    public static final int abc_list_menu_item_icon = 0x7f0c0020;
    public static final int abc_list_menu_item_layout = 0x7f0c0021;
    public static final int abc_list_menu_item_radio = 0x7f0c0022;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;
    public static final int abc_popup_menu_item_layout = 0x7f0c0024;
    public static final int abc_screen_content_include = 0x7f0c0025;
    public static final int abc_screen_simple = 0x7f0c0026;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;
    public static final int abc_screen_toolbar = 0x7f0c0028;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;
    public static final int abc_search_view = 0x7f0c002a;
    public static final int abc_select_dialog_material = 0x7f0c002b;
    public static final int abc_tooltip = 0x7f0c002c;
    /**
     * The lower half jumps here from 0x002c to 0x00c8, so a constant's place in this list says
     * nothing about the numeric distance between entries.
     */
    public static final int design_bottom_navigation_item = 0x7f0c00c8;
    public static final int design_bottom_sheet_dialog = 0x7f0c00c9;
    public static final int design_layout_snackbar = 0x7f0c00ca;
    public static final int design_layout_snackbar_include = 0x7f0c00cb;
    public static final int design_layout_tab_icon = 0x7f0c00cc;
    public static final int design_layout_tab_text = 0x7f0c00cd;
    public static final int design_menu_item_action_area = 0x7f0c00ce;
    public static final int design_navigation_item = 0x7f0c00cf;
    public static final int design_navigation_item_header = 0x7f0c00d0;
    public static final int design_navigation_item_separator = 0x7f0c00d1;
    public static final int design_navigation_item_subheader = 0x7f0c00d2;
    public static final int design_navigation_menu = 0x7f0c00d3;
    public static final int design_navigation_menu_item = 0x7f0c00d4;
    /**
     * Another jump, from 0x00d4 to 0x0219, while every value in the class stays distinct. Two
     * names sharing one number would make them resolve to the same id.
     */
    public static final int notification_action = 0x7f0c0219;
    public static final int notification_action_tombstone = 0x7f0c021a;
    public static final int notification_template_custom_big = 0x7f0c021b;
    public static final int notification_template_icon_group = 0x7f0c021c;
    public static final int notification_template_part_chronometer = 0x7f0c021d;
    public static final int notification_template_part_time = 0x7f0c021e;
    public static final int select_dialog_item_material = 0x7f0c0220;
    public static final int select_dialog_multichoice_material = 0x7f0c0221;
    public static final int select_dialog_singlechoice_material = 0x7f0c0222;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c0235;

    /**
     * The private constructor together with the final modifier means no instance or subclass can
     * be made, so members are reached only through static access such as R$layout.abc_tooltip.
     */
    private R$layout() {}
}
