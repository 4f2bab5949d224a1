/*
 * Holds integer identifiers for layout resources as static final fields, which other code reads by
 * name to refer to each layout. The class has no methods and no state beyond these values, and it
 * cannot be instantiated.
 */
package com.chad.library;

public final class R$layout {

    /**
     * Declared as a blank final with no initializer, so unlike every other field here it is not a
     * compile-time constant. Other classes read its value from this field at run time instead of
     * having the number built into their own code, and it cannot serve as a switch case label.
     */
    public static final int brvah_quick_view_load_more;

    /**
     * Each field with an initializer is a constant expression, so code compiled against it embeds
     * the number directly. A changed value reaches dependent classes only when they are
     * recompiled.
     */
    public static final int custom_dialog = 0x7f0c00c7;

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
     * The 28 abc_ fields run from 0x7f0c0011 through 0x7f0c002c, rising by one per field in
     * declaration order. Declaration order carries no meaning, since the fields above hold larger
     * values.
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

    public static final int abc_cascading_menu_item_layout = 0x7f0c001c;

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

    static {
        // Runs once when the class is initialized and is the only assignment of
        // brvah_quick_view_load_more. Java requires a blank static final to be assigned exactly
        // once, so removing this line makes the class fail to compile.
        brvah_quick_view_load_more = 0x7f0c00c3;
    }

    /**
     * Private, so no instance can be made, and every member is reached through the class name.
     */
    private R$layout() {
    }
}
