/*
 * Holds a flat table of named int constants, one per drawable name, with no methods and no other
 * state. Callers read the fields statically, and the class cannot be instantiated. The values rise
 * strictly in declaration order, so every one is distinct, but they leave gaps and are not one
 * continuous run.
 */
package com.lxj.xpopup;

public final class R$drawable {

    /**
     * Because the only constructor is private, outside code cannot create an instance, so the
     * class serves purely as a namespace for its static fields.
     */
    private R$drawable() {}

    /**
     * Every field here is a static final int with a literal initializer, which makes it a
     * compile-time constant. Java copies such values into each class that reads them when that
     * class is compiled. If a value here is edited, readers that are not recompiled keep the old
     * number. Because every value is distinct, the fields can also serve as case labels in one
     * switch without clashing.
     */
    public static final int _xpopup_shadow = 2131165191;

    /**
     * From _xpopup_shadow at 2131165191 through abc_vector_test at 2131165270, each value is
     * exactly one more than the field before it. That gives 80 consecutive values across these 80
     * fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165192;

    public static final int abc_action_bar_item_background_material = 2131165193;

    public static final int abc_btn_borderless_material = 2131165194;

    public static final int abc_btn_check_material = 2131165195;

    public static final int abc_btn_check_material_anim = 2131165196;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131165197;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165198;

    public static final int abc_btn_colored_material = 2131165199;

    public static final int abc_btn_default_mtrl_shape = 2131165200;

    public static final int abc_btn_radio_material = 2131165201;

    public static final int abc_btn_radio_material_anim = 2131165202;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165203;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165204;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165205;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165206;

    public static final int abc_cab_background_internal_bg = 2131165207;

    public static final int abc_cab_background_top_material = 2131165208;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165209;

    public static final int abc_control_background_material = 2131165210;

    public static final int abc_dialog_material_background = 2131165211;

    public static final int abc_edit_text_material = 2131165212;

    public static final int abc_ic_ab_back_material = 2131165213;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165214;

    public static final int abc_ic_clear_material = 2131165215;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165216;

    public static final int abc_ic_go_search_api_material = 2131165217;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165218;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165219;

    public static final int abc_ic_menu_overflow_material = 2131165220;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165221;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165222;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165223;

    public static final int abc_ic_search_api_material = 2131165224;

    public static final int abc_ic_voice_search_api_material = 2131165225;

    public static final int abc_item_background_holo_dark = 2131165226;

    public static final int abc_item_background_holo_light = 2131165227;

    public static final int abc_list_divider_material = 2131165228;

    public static final int abc_list_divider_mtrl_alpha = 2131165229;

    public static final int abc_list_focused_holo = 2131165230;

    public static final int abc_list_longpressed_holo = 2131165231;

    public static final int abc_list_pressed_holo_dark = 2131165232;

    public static final int abc_list_pressed_holo_light = 2131165233;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165234;

    public static final int abc_list_selector_background_transition_holo_light = 2131165235;

    public static final int abc_list_selector_disabled_holo_dark = 2131165236;

    public static final int abc_list_selector_disabled_holo_light = 2131165237;

    public static final int abc_list_selector_holo_dark = 2131165238;

    public static final int abc_list_selector_holo_light = 2131165239;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165240;

    public static final int abc_popup_background_mtrl_mult = 2131165241;

    public static final int abc_ratingbar_indicator_material = 2131165242;

    public static final int abc_ratingbar_material = 2131165243;

    public static final int abc_ratingbar_small_material = 2131165244;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165245;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165246;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165247;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165248;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165249;

    public static final int abc_seekbar_thumb_material = 2131165250;

    public static final int abc_seekbar_tick_mark_material = 2131165251;

    public static final int abc_seekbar_track_material = 2131165252;

    public static final int abc_spinner_mtrl_am_alpha = 2131165253;

    public static final int abc_spinner_textfield_background_material = 2131165254;

    public static final int abc_star_black_48dp = 2131165255;

    public static final int abc_star_half_black_48dp = 2131165256;

    public static final int abc_switch_thumb_material = 2131165257;

    public static final int abc_switch_track_mtrl_alpha = 2131165258;

    public static final int abc_tab_indicator_material = 2131165259;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165260;

    public static final int abc_text_cursor_material = 2131165261;

    public static final int abc_text_select_handle_left_mtrl = 2131165262;

    public static final int abc_text_select_handle_middle_mtrl = 2131165263;

    public static final int abc_text_select_handle_right_mtrl = 2131165264;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165265;

    public static final int abc_textfield_default_mtrl_alpha = 2131165266;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165267;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165268;

    public static final int abc_textfield_search_material = 2131165269;

    public static final int abc_vector_test = 2131165270;

    /**
     * After abc_vector_test at 2131165270, the sequence jumps to 2131165388, a gap of 118. Code
     * must not derive one field's value from a neighbour's by adding or subtracting; it has to
     * name the field it wants.
     */
    public static final int avd_hide_password = 2131165388;

    public static final int avd_show_password = 2131165389;

    /**
     * The four checkbox fields run 2131165557 to 2131165560. The radio fields that follow start at
     * 2131165569, skipping eight values, so ordering holds across this block but adjacency does
     * not.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165557;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165558;

    public static final int btn_checkbox_unchecked_mtrl = 2131165559;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165560;

    public static final int btn_radio_off_mtrl = 2131165569;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165570;

    public static final int btn_radio_on_mtrl = 2131165571;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165572;

    /**
     * The five design_ fields are consecutive, from 2131165579 for design_fab_background through
     * 2131165583 for design_snackbar_background.
     */
    public static final int design_fab_background = 2131165579;

    public static final int design_ic_visibility = 2131165580;

    public static final int design_ic_visibility_off = 2131165581;

    public static final int design_password_eye = 2131165582;

    public static final int design_snackbar_background = 2131165583;

    /**
     * These ic_ fields are spaced unevenly: 2131165613, then 2131165619, then the run from
     * 2131165623 to 2131165626. Only the four ic_mtrl_ entries are adjacent to each other.
     */
    public static final int ic_clock_black_24dp = 2131165613;

    public static final int ic_keyboard_black_24dp = 2131165619;

    public static final int ic_mtrl_checked_circle = 2131165623;

    public static final int ic_mtrl_chip_checked_black = 2131165624;

    public static final int ic_mtrl_chip_checked_circle = 2131165625;

    public static final int ic_mtrl_chip_close_circle = 2131165626;

    /**
     * From material_cursor_drawable at 2131165844 through mtrl_tabs_default_indicator at
     * 2131165863 there are 20 fields with 20 consecutive values. This run mixes the material_ and
     * mtrl_ prefixes without any break.
     */
    public static final int material_cursor_drawable = 2131165844;

    public static final int material_ic_calendar_black_24dp = 2131165845;

    public static final int material_ic_clear_black_24dp = 2131165846;

    public static final int material_ic_edit_black_24dp = 2131165847;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165848;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165849;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165850;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165851;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131165852;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131165853;

    public static final int mtrl_dialog_background = 2131165854;

    public static final int mtrl_dropdown_arrow = 2131165855;

    public static final int mtrl_ic_arrow_drop_down = 2131165856;

    public static final int mtrl_ic_arrow_drop_up = 2131165857;

    public static final int mtrl_ic_cancel = 2131165858;

    public static final int mtrl_ic_error = 2131165859;

    public static final int mtrl_navigation_bar_item_background = 2131165860;

    public static final int mtrl_popupmenu_background = 2131165861;

    public static final int mtrl_popupmenu_background_dark = 2131165862;

    public static final int mtrl_tabs_default_indicator = 2131165863;

    /**
     * navigation_empty_icon sits alone at 2131165872, nine above the preceding mtrl_ run and 46
     * below the notification block that follows.
     */
    public static final int navigation_empty_icon = 2131165872;

    /**
     * From notification_action_background at 2131165918 through notify_panel_notification_icon_bg
     * at 2131165929 there are 12 fields with 12 consecutive values.
     */
    public static final int notification_action_background = 2131165918;

    public static final int notification_bg = 2131165919;

    public static final int notification_bg_low = 2131165920;

    public static final int notification_bg_low_normal = 2131165921;

    public static final int notification_bg_low_pressed = 2131165922;

    public static final int notification_bg_normal = 2131165923;

    public static final int notification_bg_normal_pressed = 2131165924;

    public static final int notification_icon_background = 2131165925;

    public static final int notification_template_icon_bg = 2131165926;

    public static final int notification_template_icon_low_bg = 2131165927;

    public static final int notification_tile_bg = 2131165928;

    public static final int notify_panel_notification_icon_bg = 2131165929;

    /**
     * The last three values are 2131165981, 2131165984 and 2131165985. The gap of three before
     * tooltip_frame_dark means even these closing fields are not adjacent throughout.
     */
    public static final int test_custom_background = 2131165981;

    public static final int tooltip_frame_dark = 2131165984;

    public static final int tooltip_frame_light = 2131165985;
}
