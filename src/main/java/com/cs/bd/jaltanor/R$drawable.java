/*
 * Maps each drawable resource name to the integer ID that Android resource calls such as
 * Resources.getDrawable accept, as public static final int constants. Each value follows the
 * platform's package, type and entry layout: high byte 0x7f, type byte 0x07, then a 16-bit entry
 * index. That index rises by exactly one per field in ASCII order of the names, from 7 up to 0x339
 * (825). The class keeps no mutable state and needs no call order; callers simply read fields.
 * Because each field is a compile-time constant, code compiled against it carries its own copy of
 * the number.
 */
package com.cs.bd.jaltanor;

/**
 * Declared final and holding only static members, so there is nothing to subclass or override;
 * every use is a static read such as R$drawable.logo, and the class adds no behaviour beyond the
 * values.
 */
public final class R$drawable {
  /**
   * Entry index 0x0007, or 7, so the full value is 2131165191: 0x7f000000 is 2130706432, plus
   * 0x070000 is 458752, plus 7. This name sorts first because the underscore, 0x5F, comes before
   * every lower-case letter in ASCII.
   */
  public static final int _xpopup_shadow=0x7f070007;

  /**
   * The abc_ run starts here at entry 0x08 and ends at abc_vector_test with 0x56, so its 79 names
   * take indices 8 through 86 with no gap; each step down the list adds exactly one to the value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f070008;

  /**
   * No value in this class is 0, which Android treats as meaning no resource, so none of these
   * fields can be mistaken for that sentinel; the smallest is 2131165191 and the largest
   * 2131166009.
   */
  public static final int abc_action_bar_item_background_material=0x7f070009;

  /**
   * Entry 0x0a is decimal 10, while 0x10 is abc_btn_default_mtrl_shape a few names below; when
   * matching a value from a log against this table, read hex and decimal carefully, because 10 and
   * 0x10 name different resources.
   */
  public static final int abc_btn_borderless_material=0x7f07000a;

  public static final int abc_btn_check_material=0x7f07000b;

  public static final int abc_btn_check_material_anim=0x7f07000c;

  /**
   * Names that differ only in a numeric suffix, like _000 and _015 here, are separate resources
   * with separate IDs, 0x7f07000d and 0x7f07000e; the suffix gap of 15 does not become an offset
   * of 15, only of 1.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f07000d;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f07000e;

  public static final int abc_btn_colored_material=0x7f07000f;

  public static final int abc_btn_default_mtrl_shape=0x7f070010;

  public static final int abc_btn_radio_material=0x7f070011;

  public static final int abc_btn_radio_material_anim=0x7f070012;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f070013;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f070014;

  /**
   * The suffixes 00001 and 00012 differ by 11, yet the IDs 0x7f070015 and 0x7f070016 differ by 1,
   * which shows that the number inside a name has no bearing on the value assigned to it.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070015;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070016;

  public static final int abc_cab_background_internal_bg=0x7f070017;

  public static final int abc_cab_background_top_material=0x7f070018;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f070019;

  public static final int abc_control_background_material=0x7f07001a;

  public static final int abc_dialog_material_background=0x7f07001b;

  public static final int abc_edit_text_material=0x7f07001c;

  /**
   * Entry index 0x1d is 29; masking any value here with 0xFFFF leaves the entry index, and
   * shifting right by 16 and masking with 0xFF leaves the type byte 0x07 shared by every field.
   */
  public static final int abc_ic_ab_back_material=0x7f07001d;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f07001e;

  public static final int abc_ic_clear_material=0x7f07001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f070020;

  public static final int abc_ic_go_search_api_material=0x7f070021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f070022;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070023;

  public static final int abc_ic_menu_overflow_material=0x7f070024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070025;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070026;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f070027;

  public static final int abc_ic_search_api_material=0x7f070028;

  public static final int abc_ic_voice_search_api_material=0x7f070029;

  /**
   * Dark and light variants sit side by side only because their names sort together; the values
   * 0x7f07002a and 0x7f07002b hold no theme information, so the caller chooses the theme by
   * choosing the field.
   */
  public static final int abc_item_background_holo_dark=0x7f07002a;

  public static final int abc_item_background_holo_light=0x7f07002b;

  public static final int abc_list_divider_material=0x7f07002c;

  public static final int abc_list_divider_mtrl_alpha=0x7f07002d;

  public static final int abc_list_focused_holo=0x7f07002e;

  public static final int abc_list_longpressed_holo=0x7f07002f;

  public static final int abc_list_pressed_holo_dark=0x7f070030;

  public static final int abc_list_pressed_holo_light=0x7f070031;

  /**
   * Long names cost nothing at run time: a static final int set by a literal is a compile-time
   * constant, so javac copies the number, here 0x7f070032, into each use site, and the name does
   * not survive into that code.
   */
  public static final int abc_list_selector_background_transition_holo_dark=0x7f070032;

  public static final int abc_list_selector_background_transition_holo_light=0x7f070033;

  public static final int abc_list_selector_disabled_holo_dark=0x7f070034;

  public static final int abc_list_selector_disabled_holo_light=0x7f070035;

  public static final int abc_list_selector_holo_dark=0x7f070036;

  public static final int abc_list_selector_holo_light=0x7f070037;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070038;

  public static final int abc_popup_background_mtrl_mult=0x7f070039;

  /**
   * The three ratingbar names get 0x3a, 0x3b and 0x3c; indicator sorts before the bare _material
   * name, which sorts before small, because comparison stops at the first differing character
   * after abc_ratingbar_, 'i' then 'm' then 's'.
   */
  public static final int abc_ratingbar_indicator_material=0x7f07003a;

  public static final int abc_ratingbar_material=0x7f07003b;

  public static final int abc_ratingbar_small_material=0x7f07003c;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f07003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f07003f;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f070040;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f070041;

  public static final int abc_seekbar_thumb_material=0x7f070042;

  public static final int abc_seekbar_tick_mark_material=0x7f070043;

  public static final int abc_seekbar_track_material=0x7f070044;

  public static final int abc_spinner_mtrl_am_alpha=0x7f070045;

  public static final int abc_spinner_textfield_background_material=0x7f070046;

  public static final int abc_star_black_48dp=0x7f070047;

  public static final int abc_star_half_black_48dp=0x7f070048;

  public static final int abc_switch_thumb_material=0x7f070049;

  public static final int abc_switch_track_mtrl_alpha=0x7f07004a;

  public static final int abc_tab_indicator_material=0x7f07004b;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f07004c;

  public static final int abc_text_cursor_material=0x7f07004d;

  /**
   * Left, middle and right handles come out at 0x4e, 0x4f and 0x50 in that visual order only
   * because l, m and r happen to follow each other alphabetically; the order of these three values
   * comes from spelling alone.
   */
  public static final int abc_text_select_handle_left_mtrl=0x7f07004e;

  public static final int abc_text_select_handle_middle_mtrl=0x7f07004f;

  public static final int abc_text_select_handle_right_mtrl=0x7f070050;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f070051;

  public static final int abc_textfield_default_mtrl_alpha=0x7f070052;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070053;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f070054;

  public static final int abc_textfield_search_material=0x7f070055;

  /**
   * Last abc_ entry at 0x56 (86); album_bg continues at 0x57 with no break between prefixes, so
   * prefix groups share one running sequence instead of owning separate ranges.
   */
  public static final int abc_vector_test=0x7f070056;

  /**
   * The album_ entries cover 0x57 to 0x5b, five IDs for five names; code cycling through the three
   * tips pictures at 0x59 to 0x5b should list the three fields rather than add one to the first,
   * since only the current name order keeps them adjacent.
   */
  public static final int album_bg=0x7f070057;

  public static final int album_icon_close=0x7f070058;

  public static final int album_tips_pic01=0x7f070059;

  public static final int album_tips_pic02=0x7f07005a;

  public static final int album_tips_pic03=0x7f07005b;

  /**
   * The anythink_ run begins at 0x5c (92) and ends with anythink_reward_tips_icon at 0xcb (203),
   * 112 entries, the second largest prefix group after the ksad_ run.
   */
  public static final int anythink_browser_close_icon=0x7f07005c;

  public static final int anythink_browser_left_icon=0x7f07005d;

  public static final int anythink_browser_refresh_icon=0x7f07005e;

  public static final int anythink_browser_right_icon=0x7f07005f;

  public static final int anythink_browser_unleft_icon=0x7f070060;

  public static final int anythink_browser_unright_icon=0x7f070061;

  public static final int anythink_confirm_dialog_btn_cta=0x7f070062;

  public static final int anythink_core_blue_corner_button_bg=0x7f070063;

  public static final int anythink_core_icon_close=0x7f070064;

  public static final int anythink_core_loading=0x7f070065;

  public static final int anythink_core_warn_icon=0x7f070066;

  public static final int anythink_interstitial_loading_default=0x7f070067;

  /**
   * A name and its _default partner get consecutive IDs, 0x7f070068 and 0x7f070069; which one is
   * shown and when is decided by the code that reads them, not by anything in these values.
   */
  public static final int anythink_myoffer_ad_logo=0x7f070068;

  public static final int anythink_myoffer_ad_logo_default=0x7f070069;

  public static final int anythink_myoffer_arrow_up=0x7f07006a;

  public static final int anythink_myoffer_banner_close=0x7f07006b;

  public static final int anythink_myoffer_base_close_icon=0x7f07006c;

  public static final int anythink_myoffer_base_skip_icon=0x7f07006d;

  public static final int anythink_myoffer_bg_banner=0x7f07006e;

  public static final int anythink_myoffer_bg_banner_ad_choice=0x7f07006f;

  public static final int anythink_myoffer_bg_banner_native=0x7f070070;

  public static final int anythink_myoffer_bg_bottom_banner=0x7f070071;

  public static final int anythink_myoffer_bg_btn_cta_banner=0x7f070072;

  public static final int anythink_myoffer_bg_btn_cta_banner_radius_24=0x7f070073;

  public static final int anythink_myoffer_bg_btn_player_action_36=0x7f070074;

  public static final int anythink_myoffer_bg_button_round_border_white=0x7f070075;

  public static final int anythink_myoffer_bg_circle_white=0x7f070076;

  public static final int anythink_myoffer_bg_feedback_button=0x7f070077;

  public static final int anythink_myoffer_bg_feedback_dialog=0x7f070078;

  /**
   * The plain, normal and pressed submit names land at 0x79, 0x7a and 0x7b as three ordinary sort
   * positions, not a base plus a state offset, so pressed or normal handling cannot be derived by
   * arithmetic on these IDs.
   */
  public static final int anythink_myoffer_bg_feedback_submit=0x7f070079;

  public static final int anythink_myoffer_bg_feedback_submit_normal=0x7f07007a;

  public static final int anythink_myoffer_bg_feedback_submit_pressed=0x7f07007b;

  public static final int anythink_myoffer_bg_feedback_textview=0x7f07007c;

  public static final int anythink_myoffer_bg_feedback_textview_color=0x7f07007d;

  public static final int anythink_myoffer_bg_feedback_textview_normal=0x7f07007e;

  public static final int anythink_myoffer_bg_feedback_textview_pressed=0x7f07007f;

  public static final int anythink_myoffer_bg_shake_border_thumb=0x7f070080;

  public static final int anythink_myoffer_bg_single_pic_splash_shake=0x7f070081;

  public static final int anythink_myoffer_bg_white_radius_14=0x7f070082;

  public static final int anythink_myoffer_close_icon=0x7f070083;

  public static final int anythink_myoffer_dash_white_line=0x7f070084;

  public static final int anythink_myoffer_feedback_dialog_close=0x7f070085;

  public static final int anythink_myoffer_feedback_icon=0x7f070086;

  public static final int anythink_myoffer_g2c_fullori_bg=0x7f070087;

  public static final int anythink_myoffer_g2c_fullori_corner_bg=0x7f070088;

  public static final int anythink_myoffer_g2c_fullori_finger=0x7f070089;

  public static final int anythink_myoffer_g2c_gesture_bg=0x7f07008a;

  public static final int anythink_myoffer_g2c_jump_confirm_bg=0x7f07008b;

  public static final int anythink_myoffer_g2c_jump_confirm_cta_bg=0x7f07008c;

  public static final int anythink_myoffer_g2c_question_dialog_bg=0x7f07008d;

  public static final int anythink_myoffer_g2c_question_dialog_cta_bg=0x7f07008e;

  public static final int anythink_myoffer_g2c_seek_bar_bg=0x7f07008f;

  public static final int anythink_myoffer_g2c_slide_finger=0x7f070090;

  public static final int anythink_myoffer_guide_to_click_finger=0x7f070091;

  public static final int anythink_myoffer_half_screen_bg_feedback_normal=0x7f070092;

  public static final int anythink_myoffer_half_screen_bg_feedback_pressed=0x7f070093;

  public static final int anythink_myoffer_icon_red_packet=0x7f070094;

  public static final int anythink_myoffer_invalid_button_shape=0x7f070095;

  public static final int anythink_myoffer_invalid_button_shape_radius_24=0x7f070096;

  public static final int anythink_myoffer_left_white_arrow=0x7f070097;

  public static final int anythink_myoffer_letter_bottom=0x7f070098;

  public static final int anythink_myoffer_letter_tip=0x7f070099;

  public static final int anythink_myoffer_letter_top=0x7f07009a;

  public static final int anythink_myoffer_loading=0x7f07009b;

  public static final int anythink_myoffer_native_bg_desc=0x7f07009c;

  public static final int anythink_myoffer_open_icon_gold=0x7f07009d;

  public static final int anythink_myoffer_panel_textview_2=0x7f07009e;

  public static final int anythink_myoffer_panel_textview_banner=0x7f07009f;

  public static final int anythink_myoffer_player_fail=0x7f0700a0;

  public static final int anythink_myoffer_player_replay=0x7f0700a1;

  public static final int anythink_myoffer_player_resume=0x7f0700a2;

  public static final int anythink_myoffer_red_packet_bottom_half=0x7f0700a3;

  public static final int anythink_myoffer_red_packet_cta_button=0x7f0700a4;

  public static final int anythink_myoffer_red_packet_ec_bottom=0x7f0700a5;

  public static final int anythink_myoffer_red_packet_ec_icon=0x7f0700a6;

  public static final int anythink_myoffer_red_packet_ec_poster=0x7f0700a7;

  public static final int anythink_myoffer_red_packet_frame1=0x7f0700a8;

  /**
   * The six frame names map to 0x7f0700a8 through 0x7f0700ad, consecutive because frame1 to frame6
   * sort in that order; by ASCII rules a name ending in frame10 would sort before frame2, so such
   * numbering stays in step only up to nine.
   */
  public static final int anythink_myoffer_red_packet_frame2=0x7f0700a9;

  public static final int anythink_myoffer_red_packet_frame3=0x7f0700aa;

  public static final int anythink_myoffer_red_packet_frame4=0x7f0700ab;

  public static final int anythink_myoffer_red_packet_frame5=0x7f0700ac;

  public static final int anythink_myoffer_red_packet_frame6=0x7f0700ad;

  public static final int anythink_myoffer_red_packet_receive_page_top=0x7f0700ae;

  public static final int anythink_myoffer_red_packet_top_half=0x7f0700af;

  public static final int anythink_myoffer_reward_icon=0x7f0700b0;

  public static final int anythink_myoffer_right_arrow=0x7f0700b1;

  public static final int anythink_myoffer_rp_second_endcard_bg=0x7f0700b2;

  public static final int anythink_myoffer_second_endcard_bg=0x7f0700b3;

  public static final int anythink_myoffer_seek_bar_icon=0x7f0700b4;

  public static final int anythink_myoffer_shake_icon=0x7f0700b5;

  public static final int anythink_myoffer_skip_icon=0x7f0700b6;

  public static final int anythink_myoffer_splash_ad_label_bg=0x7f0700b7;

  public static final int anythink_myoffer_splash_bg_info=0x7f0700b8;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem=0x7f0700b9;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor=0x7f0700ba;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white=0x7f0700bb;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_close_minor=0x7f0700bc;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_close_minor_active=0x7f0700bd;

  public static final int anythink_myoffer_splash_bg_shake_hint_text=0x7f0700be;

  public static final int anythink_myoffer_splash_bg_skip=0x7f0700bf;

  public static final int anythink_myoffer_splash_endcard_header_bg=0x7f0700c0;

  public static final int anythink_myoffer_splash_star=0x7f0700c1;

  public static final int anythink_myoffer_splash_star_gray=0x7f0700c2;

  public static final int anythink_myoffer_video_mute_icon=0x7f0700c3;

  public static final int anythink_myoffer_video_mute_icon_s=0x7f0700c4;

  public static final int anythink_myoffer_video_mute_v2=0x7f0700c5;

  public static final int anythink_myoffer_video_no_mute_v2=0x7f0700c6;

  public static final int anythink_myoffer_webview_bg_reload_button=0x7f0700c7;

  public static final int anythink_myoffer_webview_reload_icon=0x7f0700c8;

  public static final int anythink_player_view_placeholder_icon=0x7f0700c9;

  public static final int anythink_reward_tips_icon=0x7f0700ca;

  /**
   * Last anythink_ value, entry 0xcb; the two avd_ names after it take 0xcc and 0xcd before the
   * bd_ run begins.
   */
  public static final int anythink_reward_tips_icon_check=0x7f0700cb;

  /**
   * The hide and show variants are separate entries, 0x7f0700cc and 0x7f0700cd; nothing in this
   * class links the two, so code switching between them has to hold both fields.
   */
  public static final int avd_hide_password=0x7f0700cc;

  public static final int avd_show_password=0x7f0700cd;

  /**
   * The bd_ run spans 0xce (206) to 0x120 (288), 83 entries, the third largest group, and crosses
   * into three hex digits partway through.
   */
  public static final int bd_bg_app_icon=0x7f0700ce;

  public static final int bd_bg_black_round_rectangle=0x7f0700cf;

  public static final int bd_bg_blur_white=0x7f0700d0;

  public static final int bd_bg_hot_recommendation=0x7f0700d1;

  public static final int bd_bg_round_corner_blue=0x7f0700d2;

  public static final int bd_bg_square_round_corner_blue=0x7f0700d3;

  public static final int bd_ic_arrow_up=0x7f0700d4;

  public static final int bd_ic_black_arrow_left=0x7f0700d5;

  public static final int bd_ic_black_cross=0x7f0700d6;

  public static final int bd_ic_black_three_points=0x7f0700d7;

  public static final int bd_ic_blue_no_ad=0x7f0700d8;

  public static final int bd_ic_fallback=0x7f0700d9;

  public static final int bd_ic_fallback_gray=0x7f0700da;

  public static final int bd_ic_gift_box=0x7f0700db;

  public static final int bd_ic_gift_ribbon=0x7f0700dc;

  public static final int bd_ic_gold_star=0x7f0700dd;

  public static final int bd_ic_gray_ad=0x7f0700de;

  public static final int bd_ic_gray_ad_logo=0x7f0700df;

  public static final int bd_ic_gray_bqt_logo=0x7f0700e0;

  public static final int bd_ic_gray_complaints=0x7f0700e1;

  public static final int bd_ic_gray_cross=0x7f0700e2;

  public static final int bd_ic_gray_cross_black_round=0x7f0700e3;

  public static final int bd_ic_gray_cross_white_oval=0x7f0700e4;

  public static final int bd_ic_gray_left_quot=0x7f0700e5;

  public static final int bd_ic_gray_logo=0x7f0700e6;

  public static final int bd_ic_gray_low_quality=0x7f0700e7;

  public static final int bd_ic_gray_repeat=0x7f0700e8;

  public static final int bd_ic_gray_right_quot=0x7f0700e9;

  public static final int bd_ic_gray_star=0x7f0700ea;

  public static final int bd_ic_gray_unlike=0x7f0700eb;

  public static final int bd_ic_guide_circle=0x7f0700ec;

  public static final int bd_ic_guide_finger=0x7f0700ed;

  public static final int bd_ic_half_gold_star=0x7f0700ee;

  public static final int bd_ic_light_gray_cross=0x7f0700ef;

  public static final int bd_ic_orange_cross=0x7f0700f0;

  public static final int bd_ic_slide_arrow_duplicate=0x7f0700f1;

  public static final int bd_ic_slide_arrow_point=0x7f0700f2;

  public static final int bd_ic_stars=0x7f0700f3;

  public static final int bd_ic_twist_phone=0x7f0700f4;

  public static final int bd_ic_video_play=0x7f0700f5;

  public static final int bd_ic_white_ad_gray_bg=0x7f0700f6;

  public static final int bd_ic_white_ad_logo=0x7f0700f7;

  public static final int bd_ic_white_ad_logo_gray_bg=0x7f0700f8;

  public static final int bd_ic_white_answer_error=0x7f0700f9;

  public static final int bd_ic_white_answer_right=0x7f0700fa;

  public static final int bd_ic_white_apo=0x7f0700fb;

  public static final int bd_ic_white_arrow_left=0x7f0700fc;

  public static final int bd_ic_white_arrow_right=0x7f0700fd;

  public static final int bd_ic_white_bqt_gray_bg=0x7f0700fe;

  public static final int bd_ic_white_bqt_logo=0x7f0700ff;

  /**
   * This is the first entry whose index needs a third hex digit, 0x100 (256); the full value
   * 0x7f070100 is still an ordinary int, since the entry field has sixteen bits.
   */
  public static final int bd_ic_white_bqt_logo_gray_bg=0x7f070100;

  public static final int bd_ic_white_comments=0x7f070101;

  public static final int bd_ic_white_cross=0x7f070102;

  public static final int bd_ic_white_cross_circle_shadow=0x7f070103;

  public static final int bd_ic_white_cross_dark_round=0x7f070104;

  public static final int bd_ic_white_cross_in_circle=0x7f070105;

  public static final int bd_ic_white_dl=0x7f070106;

  public static final int bd_ic_white_finger_shadow=0x7f070107;

  public static final int bd_ic_white_fullscreen_shrink=0x7f070108;

  public static final int bd_ic_white_fullscreen_stretch=0x7f070109;

  public static final int bd_ic_white_link=0x7f07010a;

  public static final int bd_ic_white_logo=0x7f07010b;

  public static final int bd_ic_white_logo_gray_bg=0x7f07010c;

  public static final int bd_ic_white_pause=0x7f07010d;

  public static final int bd_ic_white_pause_gray_round=0x7f07010e;

  public static final int bd_ic_white_play=0x7f07010f;

  public static final int bd_ic_white_replay=0x7f070110;

  public static final int bd_ic_white_replay_gray_round=0x7f070111;

  public static final int bd_ic_white_shake_gesture=0x7f070112;

  /**
   * The six speed names take 0x113 to 0x118 in suffix order because every suffix has three digits
   * and so sorts like a number; finding the field for a value such as 125 needs an explicit table,
   * here leading to bd_ic_white_speed125 at 0x7f070115.
   */
  public static final int bd_ic_white_speed075=0x7f070113;

  public static final int bd_ic_white_speed100=0x7f070114;

  public static final int bd_ic_white_speed125=0x7f070115;

  public static final int bd_ic_white_speed150=0x7f070116;

  public static final int bd_ic_white_speed175=0x7f070117;

  public static final int bd_ic_white_speed200=0x7f070118;

  public static final int bd_ic_white_three_points=0x7f070119;

  public static final int bd_ic_white_voice=0x7f07011a;

  public static final int bd_ic_white_voice_mute=0x7f07011b;

  public static final int bd_ic_yellow_dl_black_bg=0x7f07011c;

  public static final int bd_ic_yellow_lp_black_bg=0x7f07011d;

  public static final int bd_progress_bar_horizontal_blue=0x7f07011e;

  public static final int bd_rsp_big_red_heart=0x7f07011f;

  /**
   * bd_rsp_small_red_heart ends the bd_ run at 0x120 (288); bg_ai_face_btn follows at 0x121 with
   * no gap.
   */
  public static final int bd_rsp_small_red_heart=0x7f070120;

  /**
   * bg_ entries run from 0x121 (289) to 0x172 (370), 82 names, the fourth largest group, one short
   * of bd_.
   */
  public static final int bg_ai_face_btn=0x7f070121;

  public static final int bg_album_waterfall_ad_container=0x7f070122;

  public static final int bg_btn=0x7f070123;

  public static final int bg_btn_login=0x7f070124;

  public static final int bg_btn_purple=0x7f070125;

  public static final int bg_buyout_discount=0x7f070126;

  public static final int bg_buyout_style9_top=0x7f070127;

  public static final int bg_cartoon_trail_tips=0x7f070128;

  public static final int bg_circle_ai_shape=0x7f070129;

  public static final int bg_circle_ff6b23ff_w2=0x7f07012a;

  public static final int bg_contact_us_cancel=0x7f07012b;

  public static final int bg_contact_us_wechat_id=0x7f07012c;

  public static final int bg_copy=0x7f07012d;

  public static final int bg_copy_success=0x7f07012e;

  public static final int bg_editor_filter_tab_cover=0x7f07012f;

  public static final int bg_face_aging_selector=0x7f070130;

  public static final int bg_face_ai_aging_selector=0x7f070131;

  /**
   * Hex-like pieces in these names are plain name text; the value 0x7f070132 follows only from the
   * name's place in sort order and says nothing about what the drawable looks like.
   */
  public static final int bg_gradient_05000e=0x7f070132;

  public static final int bg_gradient_4ab2ff_624aff_aa25fe_r0_linear=0x7f070133;

  public static final int bg_gradient_4ab2ff_624aff_aa25fe_r0_radial=0x7f070134;

  public static final int bg_gradient_4ab2ff_624aff_aa25fe_r4_linear=0x7f070135;

  public static final int bg_gradient_ff4ab2ff_ff624aff_ffaa25fe_r12_radial=0x7f070136;

  public static final int bg_gradient_ffa97fff_ff6b23ff_a45_r30_linear=0x7f070137;

  public static final int bg_gradient_s4ab2ff_e624aff_a45_r22_linear=0x7f070138;

  public static final int bg_gradient_s4ab2ff_e624aff_a45_r24_linear=0x7f070139;

  public static final int bg_gradient_s4ab2ff_e624aff_a45_r28_linear=0x7f07013a;

  public static final int bg_gradient_video_cover=0x7f07013b;

  public static final int bg_home_desc_cover=0x7f07013c;

  public static final int bg_home_entrance_type_1=0x7f07013d;

  public static final int bg_home_entrance_type_2=0x7f07013e;

  public static final int bg_home_subscribe_shadow=0x7f07013f;

  public static final int bg_home_top_entrance=0x7f070140;

  public static final int bg_home_waterfall_ad_container=0x7f070141;

  public static final int bg_home_waterfall_desc_cover=0x7f070142;

  public static final int bg_home_waterfall_header_line=0x7f070143;

  public static final int bg_home_waterfall_item_btn=0x7f070144;

  public static final int bg_not_install=0x7f070145;

  public static final int bg_pic=0x7f070146;

  /**
   * bg_portrait_zero_shot_mixing_no_select and _selected are 0x147 and 0x148, while
   * selector_portrait_zero_shot_mixing_panel sits at 0x2fe; the leading word decides placement, so
   * names sharing text can be 438 entries apart (766 minus 328).
   */
  public static final int bg_portrait_zero_shot_mixing_no_select=0x7f070147;

  public static final int bg_portrait_zero_shot_mixing_selected=0x7f070148;

  public static final int bg_purchase_countdown=0x7f070149;

  public static final int bg_purchase_start_progress_item=0x7f07014a;

  public static final int bg_purchase_start_progress_item_selected=0x7f07014b;

  public static final int bg_rect_242426=0x7f07014c;

  /**
   * The bg_round_ names sort by the characters after the prefix, digits before letters:
   * bg_round_141415_24 at 0x14d comes before bg_round_b26b23ff_13 at 0x15d, and the ffffff entry
   * comes last at 0x15e.
   */
  public static final int bg_round_141415_24=0x7f07014d;

  public static final int bg_round_141415_8=0x7f07014e;

  public static final int bg_round_1a1a1a_12=0x7f07014f;

  public static final int bg_round_1f1828_12=0x7f070150;

  public static final int bg_round_212127_8=0x7f070151;

  public static final int bg_round_24ffffff=0x7f070152;

  public static final int bg_round_2a2231_22=0x7f070153;

  public static final int bg_round_33ffffff_r22=0x7f070154;

  public static final int bg_round_5739ff_24=0x7f070155;

  public static final int bg_round_6b23ff_13=0x7f070156;

  public static final int bg_round_6b23ff_17=0x7f070157;

  public static final int bg_round_6b23ff_19=0x7f070158;

  public static final int bg_round_6b23ff_22=0x7f070159;

  public static final int bg_round_6b23ff_24=0x7f07015a;

  public static final int bg_round_6b23ff_28=0x7f07015b;

  public static final int bg_round_6b23ff_a70_16=0x7f07015c;

  public static final int bg_round_b26b23ff_13=0x7f07015d;

  public static final int bg_round_ffffff_6=0x7f07015e;

  public static final int bg_save_ai_face_btn=0x7f07015f;

  public static final int bg_stroke_1a000000_w1=0x7f070160;

  public static final int bg_stroke_514c59_r20_w1=0x7f070161;

  public static final int bg_stroke_514c59_r2_w1=0x7f070162;

  public static final int bg_stroke_6b23ff_r22_w1p5=0x7f070163;

  public static final int bg_stroke_a88aff_r8_w2=0x7f070164;

  /**
   * The bg_subscribe_ entries run from 0x165 to 0x16b; bg_subscribe_buyout_cn_price_selector comes
   * before the bg_subscribe_cn_ names because 'b' sorts before 'c'.
   */
  public static final int bg_subscribe_buyout_cn_price_selector=0x7f070165;

  public static final int bg_subscribe_cn_price_selected=0x7f070166;

  public static final int bg_subscribe_cn_price_unselected=0x7f070167;

  public static final int bg_subscribe_cn_round_container=0x7f070168;

  public static final int bg_subscribe_cn_style_dark=0x7f070169;

  public static final int bg_subscribe_cn_style_light=0x7f07016a;

  public static final int bg_subscribe_cn_style_light_2=0x7f07016b;

  public static final int bg_toast=0x7f07016c;

  public static final int bg_user_phone_input_area=0x7f07016d;

  public static final int bg_video=0x7f07016e;

  public static final int bg_video_container=0x7f07016f;

  public static final int bg_video_dialog_ff2a2a_3=0x7f070170;

  public static final int bg_vip=0x7f070171;

  public static final int bg_vip_cancel_subscribe=0x7f070172;

  /**
   * The brvah_ entries take 0x173 and 0x174; a name with _progress added sorts right after its
   * stem, because when one name is a prefix of another the shorter one comes first.
   */
  public static final int brvah_sample_footer_loading=0x7f070173;

  public static final int brvah_sample_footer_loading_progress=0x7f070174;

  /**
   * The btn_ run covers 0x175 to 0x184, 16 names, with the btn_edit_ entries at 0x179 to 0x180
   * between the checkbox and radio names, since 'e' sorts after 'c' and before 'r'.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f070175;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f070176;

  public static final int btn_checkbox_unchecked_mtrl=0x7f070177;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f070178;

  public static final int btn_edit_close=0x7f070179;

  public static final int btn_edit_contrast=0x7f07017a;

  public static final int btn_edit_enter=0x7f07017b;

  public static final int btn_edit_nav_close=0x7f07017c;

  public static final int btn_edit_nav_save=0x7f07017d;

  public static final int btn_edit_original=0x7f07017e;

  public static final int btn_edit_redo=0x7f07017f;

  public static final int btn_edit_undo=0x7f070180;

  public static final int btn_radio_off_mtrl=0x7f070181;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f070182;

  public static final int btn_radio_on_mtrl=0x7f070183;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f070184;

  /**
   * From card_btn_refresh at 0x185 (389) the list breaks into many small groups of one to five
   * names; each still adds one to the value before it.
   */
  public static final int card_btn_refresh=0x7f070185;

  public static final int checkbox_login=0x7f070186;

  public static final int checkbox_user_agreement=0x7f070187;

  public static final int count_down_bg=0x7f070188;

  public static final int deeplink_back_kwai=0x7f070189;

  public static final int demo_guide_round_bg=0x7f07018a;

  /**
   * The five design_ entries occupy 0x18b to 0x18f; design_ic_visibility_off at 0x18d directly
   * follows its stem at 0x18c.
   */
  public static final int design_fab_background=0x7f07018b;

  public static final int design_ic_visibility=0x7f07018c;

  public static final int design_ic_visibility_off=0x7f07018d;

  public static final int design_password_eye=0x7f07018e;

  public static final int design_snackbar_background=0x7f07018f;

  public static final int detail_pic_bg=0x7f070190;

  public static final int effect_btn_pause=0x7f070191;

  public static final int effect_btn_play=0x7f070192;

  /**
   * feedback_ic_selected at 0x193 and feedback_unselected at 0x196 are three slots apart rather
   * than adjacent, because the other feedback_ names sort between them.
   */
  public static final int feedback_ic_selected=0x7f070193;

  public static final int feedback_selector=0x7f070194;

  public static final int feedback_send_selector=0x7f070195;

  public static final int feedback_unselected=0x7f070196;

  /**
   * filter and its twelve filter_ variants take 0x197 to 0x1a3, 13 consecutive IDs (407 to 419); a
   * position i from 0 to 12 matches 0x7f070197 + i only through this alphabetical packing, so
   * referencing each field directly is the stable mapping.
   */
  public static final int filter=0x7f070197;

  public static final int filter_barrelblur=0x7f070198;

  public static final int filter_blackandwhite=0x7f070199;

  public static final int filter_cgacolorspace=0x7f07019a;

  public static final int filter_contrast=0x7f07019b;

  public static final int filter_crossprocess=0x7f07019c;

  public static final int filter_gamma=0x7f07019d;

  public static final int filter_grayscale=0x7f07019e;

  public static final int filter_hue=0x7f07019f;

  public static final int filter_invert=0x7f0701a0;

  public static final int filter_overlay=0x7f0701a1;

  public static final int filter_sepia=0x7f0701a2;

  public static final int filter_temperature=0x7f0701a3;

  public static final int focus_inner=0x7f0701a4;

  public static final int focus_outer=0x7f0701a5;

  public static final int gdt_ic_express_pause=0x7f0701a6;

  public static final int gdt_ic_express_play=0x7f0701a7;

  public static final int home_btn_add=0x7f0701a8;

  public static final int home_pic_deep=0x7f0701a9;

  /**
   * The ic_ entries run 0x1aa to 0x1bd, 20 names; the three ic_launcher names fall in the middle
   * at 0x1b4, 0x1b5 and 0x1b6.
   */
  public static final int ic_btn_control_delete=0x7f0701aa;

  public static final int ic_btn_control_drag=0x7f0701ab;

  public static final int ic_btn_control_flip=0x7f0701ac;

  public static final int ic_clock_black_24dp=0x7f0701ad;

  public static final int ic_editor_effects=0x7f0701ae;

  public static final int ic_editor_filter=0x7f0701af;

  public static final int ic_editor_filter_decoration=0x7f0701b0;

  public static final int ic_editor_hairstyle=0x7f0701b1;

  public static final int ic_editor_sticker=0x7f0701b2;

  public static final int ic_keyboard_black_24dp=0x7f0701b3;

  /**
   * ic_launcher is 0x7f0701b4, decimal 2131165620, which is 2131165184 plus 436; anything that
   * stores such a number outside the running app ties itself to this exact numbering.
   */
  public static final int ic_launcher=0x7f0701b4;

  public static final int ic_launcher_background=0x7f0701b5;

  public static final int ic_launcher_foreground=0x7f0701b6;

  public static final int ic_mtrl_checked_circle=0x7f0701b7;

  public static final int ic_mtrl_chip_checked_black=0x7f0701b8;

  public static final int ic_mtrl_chip_checked_circle=0x7f0701b9;

  public static final int ic_mtrl_chip_close_circle=0x7f0701ba;

  public static final int ic_next=0x7f0701bb;

  public static final int ic_stat_bd_notif_download=0x7f0701bc;

  public static final int ic_video_face_upload=0x7f0701bd;

  /**
   * ksad_ is the largest group: 207 names from 0x1be (446) to 0x28c (652), about a quarter of the
   * 819 constants in the class.
   */
  public static final int ksad_ad_dislike_bottom=0x7f0701be;

  public static final int ksad_ad_dislike_gray=0x7f0701bf;

  public static final int ksad_ad_hand=0x7f0701c0;

  public static final int ksad_ad_icon=0x7f0701c1;

  public static final int ksad_ad_live_end=0x7f0701c2;

  public static final int ksad_api_default_app_icon=0x7f0701c3;

  public static final int ksad_arrow_left=0x7f0701c4;

  public static final int ksad_author_icon_bg=0x7f0701c5;

  public static final int ksad_button_bg=0x7f0701c6;

  public static final int ksad_click_wave_bg=0x7f0701c7;

  public static final int ksad_close_bg=0x7f0701c8;

  public static final int ksad_compliance_view_bg=0x7f0701c9;

  public static final int ksad_compliance_white_bg=0x7f0701ca;

  public static final int ksad_coupon_dialog_action_btn_bg=0x7f0701cb;

  public static final int ksad_coupon_dialog_bg=0x7f0701cc;

  public static final int ksad_default_app_icon=0x7f0701cd;

  public static final int ksad_download_progress_mask_bg=0x7f0701ce;

  public static final int ksad_draw_bottom_bg=0x7f0701cf;

  public static final int ksad_draw_card_close=0x7f0701d0;

  public static final int ksad_draw_card_white_bg=0x7f0701d1;

  public static final int ksad_draw_concert_light_bg=0x7f0701d2;

  public static final int ksad_draw_convert_light_press=0x7f0701d3;

  public static final int ksad_draw_convert_light_unpress=0x7f0701d4;

  public static final int ksad_draw_convert_normal_bg=0x7f0701d5;

  public static final int ksad_draw_download_progress=0x7f0701d6;

  public static final int ksad_feed_app_download_before_bg=0x7f0701d7;

  public static final int ksad_feed_download_progress=0x7f0701d8;

  public static final int ksad_feed_immerse_image_bg=0x7f0701d9;

  public static final int ksad_feed_immerse_video_bg=0x7f0701da;

  public static final int ksad_feed_shake_bg=0x7f0701db;

  public static final int ksad_feed_webview_bg=0x7f0701dc;

  public static final int ksad_ic_arrow_right=0x7f0701dd;

  public static final int ksad_ic_arrow_right_main_color=0x7f0701de;

  public static final int ksad_ic_clock=0x7f0701df;

  public static final int ksad_ic_clock_grey=0x7f0701e0;

  public static final int ksad_ic_default_user_avatar=0x7f0701e1;

  public static final int ksad_ic_fire=0x7f0701e2;

  public static final int ksad_ic_reflux_recommend=0x7f0701e3;

  public static final int ksad_ic_rotate_line=0x7f0701e4;

  public static final int ksad_ic_rotate_phone=0x7f0701e5;

  public static final int ksad_ic_shake_hand=0x7f0701e6;

  public static final int ksad_ic_shake_phone=0x7f0701e7;

  public static final int ksad_icon_auto_close=0x7f0701e8;

  public static final int ksad_image_player_sweep1=0x7f0701e9;

  public static final int ksad_image_player_sweep2=0x7f0701ea;

  public static final int ksad_install_dialog_bg=0x7f0701eb;

  public static final int ksad_install_tips_bg=0x7f0701ec;

  public static final int ksad_install_tips_bottom_bg=0x7f0701ed;

  public static final int ksad_install_tips_btn_install_bg=0x7f0701ee;

  public static final int ksad_install_tips_btn_install_bottom_bg=0x7f0701ef;

  public static final int ksad_install_tips_ic_close=0x7f0701f0;

  public static final int ksad_interstitial_actionbar_app_progress=0x7f0701f1;

  public static final int ksad_interstitial_btn_bg=0x7f0701f2;

  public static final int ksad_interstitial_btn_voice=0x7f0701f3;

  public static final int ksad_interstitial_btn_watch_continue_bg=0x7f0701f4;

  public static final int ksad_interstitial_close=0x7f0701f5;

  public static final int ksad_interstitial_intercept_dialog_bg=0x7f0701f6;

  public static final int ksad_interstitial_left_arrow=0x7f0701f7;

  public static final int ksad_interstitial_left_slide_bg=0x7f0701f8;

  public static final int ksad_interstitial_mute=0x7f0701f9;

  public static final int ksad_interstitial_playable_timer_bg=0x7f0701fa;

  public static final int ksad_interstitial_right_arrow=0x7f0701fb;

  public static final int ksad_interstitial_right_slide_bg=0x7f0701fc;

  public static final int ksad_interstitial_toast_bg=0x7f0701fd;

  public static final int ksad_interstitial_toast_logo=0x7f0701fe;

  public static final int ksad_interstitial_unmute=0x7f0701ff;

  /**
   * Entry 0x200 (512) lands on ksad_interstitial_video_play; the 16-bit entry field allows indices
   * up to 0xFFFF (65535), far above the 0x339 (825) reached at the end of this table.
   */
  public static final int ksad_interstitial_video_play=0x7f070200;

  public static final int ksad_jinniu_light_sweep=0x7f070201;

  /**
   * The doubled prefix is simply part of these names; sorting goes character by character, so the
   * ksad_ksad_ entries fall between ksad_jinniu_light_sweep and ksad_live_icon_corner_badge_bg, at
   * 0x202 to 0x204.
   */
  public static final int ksad_ksad_reward_btn_blue_bg=0x7f070202;

  public static final int ksad_ksad_reward_follow_btn_follow_bg=0x7f070203;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg=0x7f070204;

  public static final int ksad_live_icon_corner_badge_bg=0x7f070205;

  public static final int ksad_live_top_back=0x7f070206;

  public static final int ksad_logo_bg_big_radius=0x7f070207;

  public static final int ksad_logo_gray=0x7f070208;

  public static final int ksad_logo_white=0x7f070209;

  public static final int ksad_main_color_card_bg=0x7f07020a;

  public static final int ksad_message_toast_2_bg=0x7f07020b;

  public static final int ksad_message_toast_bg=0x7f07020c;

  public static final int ksad_native_video_duration_bg=0x7f07020d;

  /**
   * The two navi selector names at 0x20e and 0x20f sort ahead of the ksad_navigation_ names at
   * 0x210 to 0x213, because after navi the character '_' (0x5F) is lower than 'g' (0x67).
   */
  public static final int ksad_navi_back_selector=0x7f07020e;

  public static final int ksad_navi_close_selector=0x7f07020f;

  public static final int ksad_navigation_back=0x7f070210;

  public static final int ksad_navigation_back_pressed=0x7f070211;

  public static final int ksad_navigation_close=0x7f070212;

  public static final int ksad_navigation_close_pressed=0x7f070213;

  public static final int ksad_notification_control_btn_bg_checked=0x7f070214;

  public static final int ksad_notification_control_btn_bg_unchecked=0x7f070215;

  public static final int ksad_notification_default_icon=0x7f070216;

  public static final int ksad_notification_install_bg=0x7f070217;

  public static final int ksad_notification_progress=0x7f070218;

  public static final int ksad_notification_small_icon=0x7f070219;

  public static final int ksad_page_close=0x7f07021a;

  public static final int ksad_photo_video_play_icon_2=0x7f07021b;

  public static final int ksad_play_again_dialog_img=0x7f07021c;

  public static final int ksad_play_again_dialog_img_bg=0x7f07021d;

  public static final int ksad_playable_pre_tips_bg=0x7f07021e;

  public static final int ksad_reward_apk_stars_divider=0x7f07021f;

  public static final int ksad_reward_apk_tags_divider=0x7f070220;

  public static final int ksad_reward_call_bg=0x7f070221;

  public static final int ksad_reward_card_bg=0x7f070222;

  public static final int ksad_reward_card_close=0x7f070223;

  public static final int ksad_reward_card_tag_bg=0x7f070224;

  public static final int ksad_reward_card_tag_white_bg=0x7f070225;

  public static final int ksad_reward_deep_task_icon_bg=0x7f070226;

  public static final int ksad_reward_deep_task_view_bg=0x7f070227;

  public static final int ksad_reward_follow_add=0x7f070228;

  public static final int ksad_reward_follow_arrow_down=0x7f070229;

  public static final int ksad_reward_gift=0x7f07022a;

  public static final int ksad_reward_install_btn_bg=0x7f07022b;

  public static final int ksad_reward_jinniu_close=0x7f07022c;

  public static final int ksad_reward_live_action_bottom_bg=0x7f07022d;

  public static final int ksad_reward_live_app_download_bg=0x7f07022e;

  public static final int ksad_reward_live_download_progress=0x7f07022f;

  public static final int ksad_reward_live_end_bottom_action_btn_bg=0x7f070230;

  public static final int ksad_reward_live_end_bottom_bg=0x7f070231;

  public static final int ksad_reward_live_end_bottom_des_btn_bg=0x7f070232;

  public static final int ksad_reward_open_land_page_time_bg=0x7f070233;

  public static final int ksad_reward_order_card_coupon_divider=0x7f070234;

  public static final int ksad_reward_origrin_live_actionbar_bg=0x7f070235;

  public static final int ksad_reward_origrin_live_button_bg=0x7f070236;

  public static final int ksad_reward_preview_bottom_bg=0x7f070237;

  public static final int ksad_reward_preview_close=0x7f070238;

  public static final int ksad_reward_preview_top_gift=0x7f070239;

  public static final int ksad_reward_preview_topbar_progress=0x7f07023a;

  public static final int ksad_reward_red_right_arrow=0x7f07023b;

  public static final int ksad_reward_reflux_recommand=0x7f07023c;

  public static final int ksad_reward_reflux_title_close=0x7f07023d;

  public static final int ksad_reward_step_big_icon_forground=0x7f07023e;

  public static final int ksad_reward_step_icon_bg_unchecked=0x7f07023f;

  public static final int ksad_reward_step_icon_checked=0x7f070240;

  public static final int ksad_reward_task_dialog_bg=0x7f070241;

  public static final int ksad_sdk_logo=0x7f070242;

  public static final int ksad_seconed_confirm_bg=0x7f070243;

  public static final int ksad_seekbar_btn_slider=0x7f070244;

  public static final int ksad_seekbar_btn_slider_gray=0x7f070245;

  public static final int ksad_shake_center_bg=0x7f070246;

  public static final int ksad_shake_layout_bg=0x7f070247;

  public static final int ksad_shake_tips_bg=0x7f070248;

  public static final int ksad_shake_tips_icon_bg=0x7f070249;

  public static final int ksad_skip_view_bg=0x7f07024a;

  public static final int ksad_slide_hand=0x7f07024b;

  public static final int ksad_slide_hand_bg=0x7f07024c;

  public static final int ksad_splash_actionbar_bg=0x7f07024d;

  public static final int ksad_splash_bg_slide=0x7f07024e;

  public static final int ksad_splash_default_bgimg=0x7f07024f;

  public static final int ksad_splash_default_icon=0x7f070250;

  public static final int ksad_splash_endcard_btn_bg=0x7f070251;

  public static final int ksad_splash_endcard_close=0x7f070252;

  public static final int ksad_splash_endcard_close_bg=0x7f070253;

  public static final int ksad_splash_endcard_giftbox=0x7f070254;

  public static final int ksad_splash_endcard_title=0x7f070255;

  public static final int ksad_splash_float_white_bg=0x7f070256;

  /**
   * ksad_splash_hand at 0x257 is followed by its _lb, _lt, _rb and _rt variants at 0x258 to 0x25b,
   * ordered by the letter pairs; picking one from a suffix needs a lookup keyed by the suffix, not
   * an offset from the stem.
   */
  public static final int ksad_splash_hand=0x7f070257;

  public static final int ksad_splash_hand_lb=0x7f070258;

  public static final int ksad_splash_hand_lt=0x7f070259;

  public static final int ksad_splash_hand_rb=0x7f07025a;

  public static final int ksad_splash_hand_rt=0x7f07025b;

  public static final int ksad_splash_logo=0x7f07025c;

  public static final int ksad_splash_logo_bg=0x7f07025d;

  public static final int ksad_splash_mute=0x7f07025e;

  public static final int ksad_splash_mute_pressed=0x7f07025f;

  public static final int ksad_splash_side_bg=0x7f070260;

  public static final int ksad_splash_sound_selector=0x7f070261;

  public static final int ksad_splash_unmute=0x7f070262;

  public static final int ksad_splash_unmute_pressed=0x7f070263;

  public static final int ksad_splash_vplus_close=0x7f070264;

  public static final int ksad_split_mini_video_close_btn=0x7f070265;

  /**
   * ksad_star_checked, _half and _unchecked are 0x266, 0x267 and 0x268; they share no link with
   * the anythink_myoffer_splash_star entries at 0xc1 and 0xc2 beyond the word in their names.
   */
  public static final int ksad_star_checked=0x7f070266;

  public static final int ksad_star_half=0x7f070267;

  public static final int ksad_star_unchecked=0x7f070268;

  public static final int ksad_tips_card_bg=0x7f070269;

  public static final int ksad_toast_corner_bg=0x7f07026a;

  public static final int ksad_toast_text=0x7f07026b;

  public static final int ksad_video_actionbar_app_progress=0x7f07026c;

  public static final int ksad_video_actionbar_cover_bg=0x7f07026d;

  public static final int ksad_video_actionbar_cover_normal=0x7f07026e;

  public static final int ksad_video_actionbar_cover_pressed=0x7f07026f;

  public static final int ksad_video_actionbar_h5_bg=0x7f070270;

  public static final int ksad_video_app_12_bg=0x7f070271;

  public static final int ksad_video_app_16_bg=0x7f070272;

  public static final int ksad_video_app_20_bg=0x7f070273;

  public static final int ksad_video_btn_bg=0x7f070274;

  public static final int ksad_video_closedialog_bg=0x7f070275;

  public static final int ksad_video_install_bg=0x7f070276;

  public static final int ksad_video_play_165=0x7f070277;

  public static final int ksad_video_play_176=0x7f070278;

  public static final int ksad_video_player_back_btn=0x7f070279;

  public static final int ksad_video_player_exit_fullscreen_btn=0x7f07027a;

  public static final int ksad_video_player_fullscreen_btn=0x7f07027b;

  public static final int ksad_video_player_pause_btn=0x7f07027c;

  public static final int ksad_video_player_pause_center=0x7f07027d;

  public static final int ksad_video_player_play_btn=0x7f07027e;

  public static final int ksad_video_progress=0x7f07027f;

  public static final int ksad_video_progress_normal=0x7f070280;

  public static final int ksad_video_reward_deep_task_icon=0x7f070281;

  public static final int ksad_video_reward_icon=0x7f070282;

  public static final int ksad_video_skip_icon=0x7f070283;

  public static final int ksad_video_sound_close=0x7f070284;

  public static final int ksad_video_sound_open=0x7f070285;

  public static final int ksad_video_sound_selector=0x7f070286;

  public static final int ksad_web_exit_intercept_dialog_bg=0x7f070287;

  public static final int ksad_web_exit_intercept_negative_btn_bg=0x7f070288;

  public static final int ksad_web_exit_intercept_positive_btn_bg=0x7f070289;

  public static final int ksad_web_reward_task_img=0x7f07028a;

  public static final int ksad_web_reward_task_text_bg=0x7f07028b;

  /**
   * ksad_ ends here at 0x28c; ling_dash at 0x28d starts the l names, and the plain names after it
   * are again in small groups.
   */
  public static final int ksad_web_tip_bar_close_button=0x7f07028c;

  public static final int ling_dash=0x7f07028d;

  public static final int live_loading_anim=0x7f07028e;

  public static final int live_loading_background=0x7f07028f;

  /**
   * logo at 0x290 and logo_watermark at 0x291 are separate resources; swapping one for the other
   * in a view changes only which int is passed to the loading call.
   */
  public static final int logo=0x7f070290;

  public static final int logo_watermark=0x7f070291;

  public static final int mask_editor_face_fake_selected=0x7f070292;

  public static final int mask_editor_filters_selected=0x7f070293;

  /**
   * material_ entries hold 0x294 to 0x29d, ten IDs, and the ten mtrl_ entries follow at 0x29e to
   * 0x2a7, because 'a' sorts before 't' at the second letter.
   */
  public static final int material_cursor_drawable=0x7f070294;

  public static final int material_ic_calendar_black_24dp=0x7f070295;

  public static final int material_ic_clear_black_24dp=0x7f070296;

  public static final int material_ic_edit_black_24dp=0x7f070297;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f070298;

  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f070299;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f07029a;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f07029b;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f07029c;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f07029d;

  public static final int mtrl_dialog_background=0x7f07029e;

  public static final int mtrl_dropdown_arrow=0x7f07029f;

  public static final int mtrl_ic_arrow_drop_down=0x7f0702a0;

  public static final int mtrl_ic_arrow_drop_up=0x7f0702a1;

  public static final int mtrl_ic_cancel=0x7f0702a2;

  public static final int mtrl_ic_error=0x7f0702a3;

  public static final int mtrl_navigation_bar_item_background=0x7f0702a4;

  public static final int mtrl_popupmenu_background=0x7f0702a5;

  public static final int mtrl_popupmenu_background_dark=0x7f0702a6;

  public static final int mtrl_tabs_default_indicator=0x7f0702a7;

  /**
   * The nav_btn_ entries take 0x2a8 to 0x2af, eight IDs; nav_btn_send and nav_btn_send_disable are
   * 0x2ad and 0x2ae, so code switching between the two passes a different ID each time.
   */
  public static final int nav_btn_back=0x7f0702a8;

  public static final int nav_btn_close=0x7f0702a9;

  public static final int nav_btn_home=0x7f0702aa;

  public static final int nav_btn_pull_down=0x7f0702ab;

  public static final int nav_btn_pull_up=0x7f0702ac;

  public static final int nav_btn_send=0x7f0702ad;

  public static final int nav_btn_send_disable=0x7f0702ae;

  public static final int nav_btn_set=0x7f0702af;

  /**
   * navigation_empty_icon at 0x2b0 sorts after every nav_btn_ name, because after nav the
   * character 'i' (0x69) is higher than '_' (0x5F).
   */
  public static final int navigation_empty_icon=0x7f0702b0;

  /**
   * nmadssp_ covers 0x2b1 (689) to 0x2dd (733), 45 names, the sixth largest group after ksad_,
   * anythink_, bd_, bg_ and abc_.
   */
  public static final int nmadssp_ad_switch_full_screen=0x7f0702b1;

  public static final int nmadssp_app_icon_default=0x7f0702b2;

  public static final int nmadssp_audio_off=0x7f0702b3;

  public static final int nmadssp_audio_on=0x7f0702b4;

  public static final int nmadssp_back=0x7f0702b5;

  public static final int nmadssp_back_white=0x7f0702b6;

  public static final int nmadssp_button_frame_shape=0x7f0702b7;

  public static final int nmadssp_button_frame_shape_cta_s=0x7f0702b8;

  public static final int nmadssp_button_frame_shape_progress=0x7f0702b9;

  public static final int nmadssp_button_frame_splash_shape=0x7f0702ba;

  public static final int nmadssp_check_info=0x7f0702bb;

  public static final int nmadssp_check_info_bg=0x7f0702bc;

  public static final int nmadssp_checkbox_selector=0x7f0702bd;

  public static final int nmadssp_close=0x7f0702be;

  public static final int nmadssp_container_frame_shape_bottom=0x7f0702bf;

  public static final int nmadssp_container_frame_shape_download=0x7f0702c0;

  public static final int nmadssp_container_frame_shape_top=0x7f0702c1;

  public static final int nmadssp_dialog_bg=0x7f0702c2;

  public static final int nmadssp_dislike=0x7f0702c3;

  public static final int nmadssp_dislike_close=0x7f0702c4;

  public static final int nmadssp_dislike_rect_bg=0x7f0702c5;

  public static final int nmadssp_h5_icon_default=0x7f0702c6;

  public static final int nmadssp_hands_swipe=0x7f0702c7;

  public static final int nmadssp_icon_close_gray=0x7f0702c8;

  public static final int nmadssp_icon_replay=0x7f0702c9;

  public static final int nmadssp_icon_shake=0x7f0702ca;

  public static final int nmadssp_icon_shake_background=0x7f0702cb;

  public static final int nmadssp_icon_shuffle_on=0x7f0702cc;

  public static final int nmadssp_logo_ad=0x7f0702cd;

  public static final int nmadssp_logo_gray=0x7f0702ce;

  public static final int nmadssp_more_horizontal=0x7f0702cf;

  public static final int nmadssp_reward_video_count_down_bg=0x7f0702d0;

  public static final int nmadssp_reward_video_download_bg=0x7f0702d1;

  public static final int nmadssp_reward_video_info_bg=0x7f0702d2;

  public static final int nmadssp_shake_arr=0x7f0702d3;

  public static final int nmadssp_shake_mobile=0x7f0702d4;

  public static final int nmadssp_shake_white_text=0x7f0702d5;

  public static final int nmadssp_skip_bg=0x7f0702d6;

  public static final int nmadssp_stream_count_down_bg=0x7f0702d7;

  public static final int nmadssp_text_ad=0x7f0702d8;

  public static final int nmadssp_toast_shack=0x7f0702d9;

  public static final int nmadssp_triangle_up=0x7f0702da;

  public static final int nmadssp_up_arrow=0x7f0702db;

  public static final int nmadssp_voice_drawable=0x7f0702dc;

  public static final int nmadssp_webview_close=0x7f0702dd;

  /**
   * notification_ names fill 0x2de to 0x2e8 and notify_panel_notification_icon_bg takes 0x2e9,
   * because at the sixth letter 'i' (0x69) comes before 'y' (0x79).
   */
  public static final int notification_action_background=0x7f0702de;

  public static final int notification_bg=0x7f0702df;

  public static final int notification_bg_low=0x7f0702e0;

  public static final int notification_bg_low_normal=0x7f0702e1;

  public static final int notification_bg_low_pressed=0x7f0702e2;

  public static final int notification_bg_normal=0x7f0702e3;

  public static final int notification_bg_normal_pressed=0x7f0702e4;

  public static final int notification_icon_background=0x7f0702e5;

  public static final int notification_template_icon_bg=0x7f0702e6;

  public static final int notification_template_icon_low_bg=0x7f0702e7;

  public static final int notification_tile_bg=0x7f0702e8;

  public static final int notify_panel_notification_icon_bg=0x7f0702e9;

  /**
   * painting_ entries take 0x2ea to 0x2ec; as in every group, the value shows position only, never
   * file type, size or density.
   */
  public static final int painting_bg=0x7f0702ea;

  public static final int painting_left_light=0x7f0702eb;

  public static final int painting_photoframe=0x7f0702ec;

  public static final int particle_texture=0x7f0702ed;

  public static final int photo_btn_album=0x7f0702ee;

  public static final int photo_btn_change=0x7f0702ef;

  public static final int photo_btn_shutter=0x7f0702f0;

  public static final int photo_icon_cancel=0x7f0702f1;

  public static final int photo_icon_confirm=0x7f0702f2;

  public static final int pic_camera=0x7f0702f3;

  /**
   * place_holder, place_holder_hair and place_holder_sticker hold 0x2f4 to 0x2f6; being
   * compile-time constants, these fields can serve directly as case labels in a switch on an int.
   */
  public static final int place_holder=0x7f0702f4;

  public static final int place_holder_hair=0x7f0702f5;

  public static final int place_holder_sticker=0x7f0702f6;

  public static final int privacy_dialog_bg=0x7f0702f7;

  /**
   * ring_selected, ring_selector and ring_unselected are 0x2f8, 0x2f9 and 0x2fa: at the twelfth
   * letter 'e' comes before 'o', and unselected comes last because 'u' follows 's'.
   */
  public static final int ring_selected=0x7f0702f8;

  public static final int ring_selector=0x7f0702f9;

  public static final int ring_unselected=0x7f0702fa;

  public static final int ripple_rect_r22=0x7f0702fb;

  /**
   * seek_bar_bg and seek_bar_thumb at 0x2fc and 0x2fd are split from shape_seek_bar at 0x2ff by
   * selector_portrait_zero_shot_mixing_panel at 0x2fe, since sorting goes by the first word, not
   * by the shared seek_bar text.
   */
  public static final int seek_bar_bg=0x7f0702fc;

  public static final int seek_bar_thumb=0x7f0702fd;

  public static final int selector_portrait_zero_shot_mixing_panel=0x7f0702fe;

  public static final int shape_seek_bar=0x7f0702ff;

  /**
   * The share_icon_ names take 0x300 to 0x304 in order of the word after share_icon_, and
   * share_pic_jianbian follows at 0x305 because 'p' sorts after 'i'.
   */
  public static final int share_icon_facebook=0x7f070300;

  public static final int share_icon_ins=0x7f070301;

  public static final int share_icon_other=0x7f070302;

  public static final int share_icon_tiktok=0x7f070303;

  public static final int share_icon_twitter=0x7f070304;

  public static final int share_pic_jianbian=0x7f070305;

  /**
   * sig_ covers 0x306 (774) to 0x31b (795), 22 entries, ending just before splash_screen.
   */
  public static final int sig_circle_gray=0x7f070306;

  public static final int sig_cta_bg=0x7f070307;

  public static final int sig_dislike_layout_background=0x7f070308;

  public static final int sig_dislike_suggest_ev=0x7f070309;

  public static final int sig_image_shake=0x7f07030a;

  public static final int sig_image_shake_new=0x7f07030b;

  public static final int sig_image_video_back_left=0x7f07030c;

  public static final int sig_image_video_back_left_black=0x7f07030d;

  public static final int sig_image_video_back_right=0x7f07030e;

  public static final int sig_image_video_background_block=0x7f07030f;

  public static final int sig_image_video_background_white=0x7f070310;

  public static final int sig_image_video_fullscreen=0x7f070311;

  public static final int sig_image_video_mute=0x7f070312;

  public static final int sig_image_video_play=0x7f070313;

  public static final int sig_image_video_replay=0x7f070314;

  public static final int sig_image_video_small=0x7f070315;

  public static final int sig_image_video_unmute=0x7f070316;

  public static final int sig_interstitial_cta_bg=0x7f070317;

  public static final int sig_layout_background_left_right_radius=0x7f070318;

  public static final int sig_layout_background_radius=0x7f070319;

  public static final int sig_shake_layout_background=0x7f07031a;

  public static final int sig_video_bottom_progress=0x7f07031b;

  /**
   * splash_screen is 0x7f07031c, decimal 2131165980 (2131165184 plus 796); resource XML refers to
   * it by name, while Java code gets this literal placed inline at compile time.
   */
  public static final int splash_screen=0x7f07031c;

  public static final int test_custom_background=0x7f07031d;

  public static final int test_level_drawable=0x7f07031e;

  public static final int text_underline=0x7f07031f;

  public static final int tooltip_frame_dark=0x7f070320;

  public static final int tooltip_frame_light=0x7f070321;

  /**
   * tt_appdownloader_ takes 0x322 to 0x328 and the three tt_ logo names 0x329 to 0x32b, ordered by
   * the letter after tt_, 'a' before 'b', 'g' and 'k'.
   */
  public static final int tt_appdownloader_action_bg=0x7f070322;

  public static final int tt_appdownloader_action_new_bg=0x7f070323;

  public static final int tt_appdownloader_ad_detail_download_progress=0x7f070324;

  public static final int tt_appdownloader_detail_download_success_bg=0x7f070325;

  public static final int tt_appdownloader_download_progress_bar_horizontal=0x7f070326;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new=0x7f070327;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night=0x7f070328;

  public static final int tt_baidu_logo=0x7f070329;

  public static final int tt_gdt_logo=0x7f07032a;

  public static final int tt_ks_logo=0x7f07032b;

  /**
   * ttdownloader_ names come after every tt_ name, because at the third character 'd' (0x64) is
   * higher than '_' (0x5F); they fill 0x32c to 0x336.
   */
  public static final int ttdownloader_bg_appinfo_btn=0x7f07032c;

  public static final int ttdownloader_bg_appinfo_dialog=0x7f07032d;

  public static final int ttdownloader_bg_button_blue_corner=0x7f07032e;

  public static final int ttdownloader_bg_kllk_btn1=0x7f07032f;

  public static final int ttdownloader_bg_kllk_btn2=0x7f070330;

  public static final int ttdownloader_bg_transparent=0x7f070331;

  public static final int ttdownloader_bg_white_corner=0x7f070332;

  public static final int ttdownloader_dash_line=0x7f070333;

  public static final int ttdownloader_icon_back_arrow=0x7f070334;

  public static final int ttdownloader_icon_download=0x7f070335;

  public static final int ttdownloader_icon_yes=0x7f070336;

  /**
   * video_overlay at 0x337 and its _black and _trans variants at 0x338 and 0x339 end the table, so
   * the entry indices run from 7 to 825, 819 constants in all.
   */
  public static final int video_overlay=0x7f070337;

  public static final int video_overlay_black=0x7f070338;

  /**
   * Largest value in the class: 0x7f070339, decimal 2131166009; every value is positive because
   * the top byte 0x7f leaves the sign bit clear, so plain int comparison orders them the same way
   * as their names.
   */
  public static final int video_overlay_trans=0x7f070339;

  /**
   * The private no-argument constructor is the only constructor, so no code outside the class can
   * create an instance; with nothing but static constants inside, an instance would have nothing
   * to hold.
   */
  private R$drawable() {}
}
