/*
 * Maps string resource names to int identifiers in the same form as the layout table. They are
 * public static final compile-time constants in a final, non-instantiable class with no state or
 * behaviour.
 */
package com.jaeger.library;

public final class R$string {
    /**
     * Values share the upper half 0x7f12 and ascend with name order, with gaps such as 0x7f1200cd
     * followed by 0x7f1200d8. Ids must therefore be read by name, never computed from a neighbour.
     */
    public static final int abc_action_bar_home_description = 0x7f1200c6;
    public static final int abc_action_bar_up_description = 0x7f1200c7;
    public static final int abc_action_menu_overflow_description = 0x7f1200c8;
    public static final int abc_action_mode_done = 0x7f1200c9;
    public static final int abc_activity_chooser_view_see_all = 0x7f1200ca;
    public static final int abc_activitychooserview_choose_application = 0x7f1200cb;
    public static final int abc_capital_off = 0x7f1200cc;
    public static final int abc_capital_on = 0x7f1200cd;
    public static final int abc_search_hint = 0x7f1200d8;
    public static final int abc_searchview_description_clear = 0x7f1200d9;
    public static final int abc_searchview_description_query = 0x7f1200da;
    public static final int abc_searchview_description_search = 0x7f1200db;
    public static final int abc_searchview_description_submit = 0x7f1200dc;
    public static final int abc_searchview_description_voice = 0x7f1200dd;
    public static final int abc_shareactionprovider_share_with = 0x7f1200de;
    public static final int abc_shareactionprovider_share_with_application = 0x7f1200df;
    public static final int abc_toolbar_collapse_description = 0x7f1200e0;
    /**
     * The lower half jumps here from 0x00e0 to 0x01a3, yet each constant in this class keeps a
     * value distinct from all the others.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f1201a3;
    public static final int bottom_sheet_behavior = 0x7f1201a6;
    public static final int character_counter_pattern = 0x7f1201bf;
    public static final int password_toggle_content_description = 0x7f12028f;
    public static final int path_password_eye = 0x7f120290;
    public static final int path_password_eye_mask_strike_through = 0x7f120291;
    public static final int path_password_eye_mask_visible = 0x7f120292;
    public static final int path_password_strike_through = 0x7f120293;
    public static final int search_menu_title = 0x7f120342;
    public static final int status_bar_notification_info_overflow = 0x7f120369;

    /**
     * A private constructor in a final class blocks both instantiation and subclassing, leaving
     * static field access as the only use.
     */
    private R$string() {}
}
