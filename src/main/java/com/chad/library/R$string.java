/*
 * Holds integer identifiers for string resources as static final constants, one per named text
 * entry. It has no methods or state beyond these values and cannot be instantiated.
 */
package com.chad.library;

public final class R$string {

    /**
     * The four brvah_ entries take consecutive values 0x7f1201a8 to 0x7f1201ab, in declaration
     * order. All fields here are constant expressions, so callers compiled against them embed
     * these numbers rather than reading this class at run time.
     */
    public static final int brvah_load_complete = 0x7f1201a8;

    public static final int brvah_load_end = 0x7f1201a9;

    public static final int brvah_load_failed = 0x7f1201aa;

    public static final int brvah_loading = 0x7f1201ab;

    public static final int status_bar_notification_info_overflow = 0x7f120369;

    /**
     * The 27 abc_ entries likewise climb by one, from 0x7f1200c6 to 0x7f1200e0.
     * status_bar_notification_info_overflow and search_menu_title sit apart from them with larger
     * values.
     */
    public static final int abc_action_bar_home_description = 0x7f1200c6;

    public static final int abc_action_bar_up_description = 0x7f1200c7;

    public static final int abc_action_menu_overflow_description = 0x7f1200c8;

    public static final int abc_action_mode_done = 0x7f1200c9;

    public static final int abc_activity_chooser_view_see_all = 0x7f1200ca;

    public static final int abc_activitychooserview_choose_application = 0x7f1200cb;

    public static final int abc_capital_off = 0x7f1200cc;

    public static final int abc_capital_on = 0x7f1200cd;

    public static final int abc_menu_alt_shortcut_label = 0x7f1200ce;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f1200cf;

    public static final int abc_menu_delete_shortcut_label = 0x7f1200d0;

    public static final int abc_menu_enter_shortcut_label = 0x7f1200d1;

    public static final int abc_menu_function_shortcut_label = 0x7f1200d2;

    public static final int abc_menu_meta_shortcut_label = 0x7f1200d3;

    public static final int abc_menu_shift_shortcut_label = 0x7f1200d4;

    public static final int abc_menu_space_shortcut_label = 0x7f1200d5;

    public static final int abc_menu_sym_shortcut_label = 0x7f1200d6;

    public static final int abc_prepend_shortcut_label = 0x7f1200d7;

    public static final int abc_search_hint = 0x7f1200d8;

    public static final int abc_searchview_description_clear = 0x7f1200d9;

    public static final int abc_searchview_description_query = 0x7f1200da;

    public static final int abc_searchview_description_search = 0x7f1200db;

    public static final int abc_searchview_description_submit = 0x7f1200dc;

    public static final int abc_searchview_description_voice = 0x7f1200dd;

    public static final int abc_shareactionprovider_share_with = 0x7f1200de;

    public static final int abc_shareactionprovider_share_with_application = 0x7f1200df;

    public static final int abc_toolbar_collapse_description = 0x7f1200e0;

    public static final int search_menu_title = 0x7f120342;

    /**
     * Private, so the class is never instantiated, and its fields are read only through the class
     * name.
     */
    private R$string() {
    }
}
