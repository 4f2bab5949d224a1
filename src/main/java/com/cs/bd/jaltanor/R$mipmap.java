/*
 * Gives each name in a long, sorted list of image names a fixed int identifier. The class holds
 * nothing else and cannot be instantiated or subclassed. Every value has the upper half 0x7f0e,
 * which no other identifier class shown here uses, so a value from this list never equals one from
 * those classes. The low half starts at 0x0000, grows by exactly one per declaration in
 * character-code order of the names, and ends at 0x0106. Each field is a static final compile-time
 * constant, so a class that reads it gets the number copied in when that class is compiled.
 */
package com.cs.bd.jaltanor;

public final class R$mipmap {
  /**
   * First entry, with low half 0x0000; each later field adds one, so a field's low half equals the
   * number of fields declared above it.
   */
  public static final int banner_aging = 0x7f0e0000;

  public static final int banner_cartoon = 0x7f0e0001;

  public static final int banner_image_matting = 0x7f0e0002;

  public static final int banner_sing = 0x7f0e0003;

  /**
   * Order follows character codes, not meaning: bg_ names follow banner_ names because 'g' comes
   * after 'a'.
   */
  public static final int bg_gradient_green_purple = 0x7f0e0004;

  public static final int bg_home_subscribe_float = 0x7f0e0005;

  public static final int bg_old_result = 0x7f0e0006;

  public static final int bg_purchase_start_process = 0x7f0e0007;

  public static final int bg_purchase_start_process_2 = 0x7f0e0008;

  /**
   * Numbering is hex, so the entry after 0x7f0e0009 is 0x7f0e000a; 0x7f0e0010 belongs to
   * blur_background, seven fields later.
   */
  public static final int bg_purchase_start_progress_item_h = 0x7f0e0009;

  public static final int bg_purchase_start_progress_item_h_selected = 0x7f0e000a;

  public static final int bg_rainbow = 0x7f0e000b;

  public static final int bg_share_btn = 0x7f0e000c;

  public static final int bg_user_center = 0x7f0e000d;

  public static final int bg_user_center_default = 0x7f0e000e;

  public static final int bg_vip_cartoon = 0x7f0e000f;

  public static final int blur_background = 0x7f0e0010;

  public static final int camera_scanning = 0x7f0e0011;

  /**
   * The filter groups take unbroken runs: five aging values from 0x12 to 0x16, six cartoon values
   * from 0x17 to 0x1c and eight matting values from 0x1d to 0x24.
   */
  public static final int filter_aging_1 = 0x7f0e0012;

  public static final int filter_aging_2 = 0x7f0e0013;

  public static final int filter_aging_3 = 0x7f0e0014;

  public static final int filter_aging_4 = 0x7f0e0015;

  public static final int filter_aging_5 = 0x7f0e0016;

  public static final int filter_cartoon_1 = 0x7f0e0017;

  public static final int filter_cartoon_2 = 0x7f0e0018;

  public static final int filter_cartoon_3 = 0x7f0e0019;

  public static final int filter_cartoon_4 = 0x7f0e001a;

  public static final int filter_cartoon_5 = 0x7f0e001b;

  public static final int filter_cartoon_6 = 0x7f0e001c;

  public static final int filter_image_matting_1 = 0x7f0e001d;

  public static final int filter_image_matting_2 = 0x7f0e001e;

  public static final int filter_image_matting_3 = 0x7f0e001f;

  public static final int filter_image_matting_4 = 0x7f0e0020;

  public static final int filter_image_matting_5 = 0x7f0e0021;

  public static final int filter_image_matting_6 = 0x7f0e0022;

  public static final int filter_image_matting_7 = 0x7f0e0023;

  public static final int filter_image_matting_8 = 0x7f0e0024;

  /**
   * home_logo comes before the home_top_ names because 'l' sorts before 't'.
   */
  public static final int home_logo = 0x7f0e0025;

  public static final int home_top_entrance_aging = 0x7f0e0026;

  public static final int home_top_entrance_animal = 0x7f0e0027;

  public static final int home_top_entrance_cartoon = 0x7f0e0028;

  public static final int home_top_entrance_import = 0x7f0e0029;

  public static final int home_top_entrance_sing = 0x7f0e002a;

  public static final int home_top_entrance_young = 0x7f0e002b;

  /**
   * homt_top_entrance_hair_style sorts after every home_ name because 't' follows 'e' at the
   * fourth character, so it takes 0x7f0e002c, the slot after home_top_entrance_young.
   */
  public static final int homt_top_entrance_hair_style = 0x7f0e002c;

  /**
   * The ic_ block is the longest run, going from 0x2d here to 0xd7 at its last field.
   */
  public static final int ic_add = 0x7f0e002d;

  public static final int ic_add_local_face = 0x7f0e002e;

  public static final int ic_ai = 0x7f0e002f;

  public static final int ic_album = 0x7f0e0030;

  public static final int ic_album_camera = 0x7f0e0031;

  public static final int ic_album_folder_check = 0x7f0e0032;

  public static final int ic_alipay = 0x7f0e0033;

  public static final int ic_arrow_black_right = 0x7f0e0034;

  public static final int ic_arrow_home_waterfall = 0x7f0e0035;

  public static final int ic_arrow_white_right = 0x7f0e0036;

  /**
   * ic_back_white_left comes right after ic_back because a name sorts after its own prefix.
   */
  public static final int ic_back = 0x7f0e0037;

  public static final int ic_back_white_left = 0x7f0e0038;

  public static final int ic_bad_example = 0x7f0e0039;

  public static final int ic_btn_video = 0x7f0e003a;

  public static final int ic_camera_album = 0x7f0e003b;

  public static final int ic_change_face = 0x7f0e003c;

  public static final int ic_check_vip = 0x7f0e003d;

  public static final int ic_close = 0x7f0e003e;

  /**
   * ic_close2 sits between ic_close and ic_close_white because the digit '2' sorts before the
   * underscore.
   */
  public static final int ic_close2 = 0x7f0e003f;

  public static final int ic_close_white = 0x7f0e0040;

  public static final int ic_deeplink_return = 0x7f0e0041;

  public static final int ic_demo_guide_close = 0x7f0e0042;

  public static final int ic_down_arrow = 0x7f0e0043;

  public static final int ic_edit_aging = 0x7f0e0044;

  public static final int ic_edit_animal = 0x7f0e0045;

  public static final int ic_edit_art = 0x7f0e0046;

  public static final int ic_edit_contrast = 0x7f0e0047;

  public static final int ic_edit_effects = 0x7f0e0048;

  public static final int ic_edit_filter = 0x7f0e0049;

  public static final int ic_edit_function = 0x7f0e004a;

  public static final int ic_edit_hairstyle = 0x7f0e004b;

  public static final int ic_edit_photo = 0x7f0e004c;

  public static final int ic_edit_sing = 0x7f0e004d;

  public static final int ic_edit_sticker = 0x7f0e004e;

  public static final int ic_edit_young = 0x7f0e004f;

  public static final int ic_example_face = 0x7f0e0050;

  public static final int ic_feat_check = 0x7f0e0051;

  public static final int ic_female = 0x7f0e0052;

  /**
   * Number suffixes sort as text: ic_female_10 (0x53) and ic_female_18 (0x58) both come before
   * ic_female_5 (0x5d), because '1' precedes '5'.
   */
  public static final int ic_female_10 = 0x7f0e0053;

  public static final int ic_female_10_1 = 0x7f0e0054;

  public static final int ic_female_10_2 = 0x7f0e0055;

  public static final int ic_female_10_3 = 0x7f0e0056;

  public static final int ic_female_10_4 = 0x7f0e0057;

  public static final int ic_female_18 = 0x7f0e0058;

  public static final int ic_female_18_1 = 0x7f0e0059;

  public static final int ic_female_18_2 = 0x7f0e005a;

  public static final int ic_female_18_3 = 0x7f0e005b;

  public static final int ic_female_18_4 = 0x7f0e005c;

  public static final int ic_female_5 = 0x7f0e005d;

  public static final int ic_female_5_1 = 0x7f0e005e;

  public static final int ic_female_5_2 = 0x7f0e005f;

  public static final int ic_female_5_3 = 0x7f0e0060;

  public static final int ic_female_5_4 = 0x7f0e0061;

  public static final int ic_good_example = 0x7f0e0062;

  public static final int ic_home = 0x7f0e0063;

  public static final int ic_home_heart = 0x7f0e0064;

  public static final int ic_home_setting = 0x7f0e0065;

  public static final int ic_home_subscribe_next = 0x7f0e0066;

  public static final int ic_home_top = 0x7f0e0067;

  public static final int ic_home_vip = 0x7f0e0068;

  public static final int ic_home_waterfall_btn = 0x7f0e0069;

  public static final int ic_kwai = 0x7f0e006a;

  public static final int ic_launcher = 0x7f0e006b;

  public static final int ic_launcher_background = 0x7f0e006c;

  public static final int ic_launcher_foreground = 0x7f0e006d;

  public static final int ic_launcher_round = 0x7f0e006e;

  public static final int ic_login_checked = 0x7f0e006f;

  public static final int ic_login_unchecked = 0x7f0e0070;

  public static final int ic_logo_144 = 0x7f0e0071;

  /**
   * The male block mirrors the female one: fifteen numbered fields from 0x73 to 0x81 follow
   * ic_male, in the same 10, 18, 5 text order.
   */
  public static final int ic_male = 0x7f0e0072;

  public static final int ic_male_10 = 0x7f0e0073;

  public static final int ic_male_10_1 = 0x7f0e0074;

  public static final int ic_male_10_2 = 0x7f0e0075;

  public static final int ic_male_10_3 = 0x7f0e0076;

  public static final int ic_male_10_4 = 0x7f0e0077;

  public static final int ic_male_18 = 0x7f0e0078;

  public static final int ic_male_18_1 = 0x7f0e0079;

  public static final int ic_male_18_2 = 0x7f0e007a;

  public static final int ic_male_18_3 = 0x7f0e007b;

  public static final int ic_male_18_4 = 0x7f0e007c;

  public static final int ic_male_5 = 0x7f0e007d;

  public static final int ic_male_5_1 = 0x7f0e007e;

  public static final int ic_male_5_2 = 0x7f0e007f;

  public static final int ic_male_5_3 = 0x7f0e0080;

  public static final int ic_male_5_4 = 0x7f0e0081;

  public static final int ic_next = 0x7f0e0082;

  public static final int ic_next_vip = 0x7f0e0083;

  public static final int ic_original = 0x7f0e0084;

  public static final int ic_purchase_start_progress_close = 0x7f0e0085;

  public static final int ic_recommend = 0x7f0e0086;

  public static final int ic_reset = 0x7f0e0087;

  public static final int ic_reset_no_shadow = 0x7f0e0088;

  public static final int ic_save_success = 0x7f0e0089;

  public static final int ic_select_dark = 0x7f0e008a;

  public static final int ic_setting_contact = 0x7f0e008b;

  public static final int ic_setting_feedback = 0x7f0e008c;

  public static final int ic_setting_policy = 0x7f0e008d;

  public static final int ic_setting_question = 0x7f0e008e;

  public static final int ic_setting_terms_of_service = 0x7f0e008f;

  public static final int ic_share = 0x7f0e0090;

  public static final int ic_star = 0x7f0e0091;

  public static final int ic_sub_bean_style6_15 = 0x7f0e0092;

  public static final int ic_sub_bean_style6_20 = 0x7f0e0093;

  public static final int ic_sub_bean_style6_30 = 0x7f0e0094;

  public static final int ic_sub_bean_style6_40 = 0x7f0e0095;

  public static final int ic_sub_bean_style6_50 = 0x7f0e0096;

  public static final int ic_sub_bean_style6_60 = 0x7f0e0097;

  public static final int ic_sub_bean_style6_70 = 0x7f0e0098;

  public static final int ic_sub_bean_style6_80 = 0x7f0e0099;

  public static final int ic_sub_bean_style7_10 = 0x7f0e009a;

  public static final int ic_sub_bean_style7_15 = 0x7f0e009b;

  public static final int ic_sub_bean_style7_24 = 0x7f0e009c;

  public static final int ic_sub_bean_style7_35 = 0x7f0e009d;

  public static final int ic_sub_bean_style7_50 = 0x7f0e009e;

  public static final int ic_sub_bean_style7_65 = 0x7f0e009f;

  /**
   * ic_sub_bean_style7_7 takes 0x7f0e00a0, after style7_65 at 0x009f, because its text '7' sorts
   * after '6'.
   */
  public static final int ic_sub_bean_style7_7 = 0x7f0e00a0;

  /**
   * style8_1 is followed by style8_10, style8_11 and style8_12 (0xa2 to 0xa4) and only then by
   * style8_2 at 0xa5, again in text order.
   */
  public static final int ic_sub_bean_style8_1 = 0x7f0e00a1;

  public static final int ic_sub_bean_style8_10 = 0x7f0e00a2;

  public static final int ic_sub_bean_style8_11 = 0x7f0e00a3;

  public static final int ic_sub_bean_style8_12 = 0x7f0e00a4;

  public static final int ic_sub_bean_style8_2 = 0x7f0e00a5;

  public static final int ic_sub_bean_style8_3 = 0x7f0e00a6;

  public static final int ic_sub_bean_style8_4 = 0x7f0e00a7;

  public static final int ic_sub_bean_style8_5 = 0x7f0e00a8;

  public static final int ic_sub_bean_style8_6 = 0x7f0e00a9;

  public static final int ic_sub_bean_style8_7 = 0x7f0e00aa;

  public static final int ic_sub_bean_style8_8 = 0x7f0e00ab;

  public static final int ic_sub_bean_style8_9 = 0x7f0e00ac;

  /**
   * The style4 fields are ordered alphabetically by their word suffixes and take 0xad to 0xb1.
   */
  public static final int ic_sub_style4_beijing = 0x7f0e00ad;

  public static final int ic_sub_style4_egypt = 0x7f0e00ae;

  public static final int ic_sub_style4_italy = 0x7f0e00af;

  public static final int ic_sub_style4_japan = 0x7f0e00b0;

  public static final int ic_sub_style4_paris = 0x7f0e00b1;

  public static final int ic_sub_style5_1 = 0x7f0e00b2;

  public static final int ic_sub_style5_2 = 0x7f0e00b3;

  public static final int ic_sub_style5_3 = 0x7f0e00b4;

  public static final int ic_sub_style5_4 = 0x7f0e00b5;

  public static final int ic_sub_style5_5 = 0x7f0e00b6;

  public static final int ic_sub_style5_6 = 0x7f0e00b7;

  public static final int ic_subscribe_close = 0x7f0e00b8;

  public static final int ic_tip = 0x7f0e00b9;

  public static final int ic_user_agreement_checked = 0x7f0e00ba;

  /**
   * The four avatar names end in 190 to 193 and hold 0xbb to 0xbe; the digits in the names and the
   * values are separate counts.
   */
  public static final int ic_user_rating_avatar_190 = 0x7f0e00bb;

  public static final int ic_user_rating_avatar_191 = 0x7f0e00bc;

  public static final int ic_user_rating_avatar_192 = 0x7f0e00bd;

  public static final int ic_user_rating_avatar_193 = 0x7f0e00be;

  public static final int ic_video = 0x7f0e00bf;

  public static final int ic_video_editor_mute_off = 0x7f0e00c0;

  public static final int ic_video_editor_mute_on = 0x7f0e00c1;

  public static final int ic_video_editor_pause = 0x7f0e00c2;

  public static final int ic_video_editor_play = 0x7f0e00c3;

  /**
   * The three bad_face fields come before good_face because 'b' sorts before 'g', so they take
   * 0xc4 to 0xc6 and good_face takes 0xc7.
   */
  public static final int ic_video_example_bad_face1 = 0x7f0e00c4;

  public static final int ic_video_example_bad_face2 = 0x7f0e00c5;

  public static final int ic_video_example_bad_face3 = 0x7f0e00c6;

  public static final int ic_video_example_good_face = 0x7f0e00c7;

  public static final int ic_video_home_custom_face_swap = 0x7f0e00c8;

  public static final int ic_video_home_slice = 0x7f0e00c9;

  public static final int ic_video_pause = 0x7f0e00ca;

  public static final int ic_video_play = 0x7f0e00cb;

  public static final int ic_vip = 0x7f0e00cc;

  public static final int ic_vip_art = 0x7f0e00cd;

  public static final int ic_vip_close = 0x7f0e00ce;

  public static final int ic_vip_cutout = 0x7f0e00cf;

  public static final int ic_vip_logo = 0x7f0e00d0;

  public static final int ic_vip_no_ad = 0x7f0e00d1;

  public static final int ic_vip_sing = 0x7f0e00d2;

  public static final int ic_vip_time = 0x7f0e00d3;

  public static final int ic_vip_unlock_logo = 0x7f0e00d4;

  public static final int ic_warning = 0x7f0e00d5;

  public static final int ic_wechat = 0x7f0e00d6;

  public static final int ic_wechat_pay = 0x7f0e00d7;

  /**
   * The icon_ names follow every ic_ name because the underscore in ic_ sorts before the 'o' in
   * icon.
   */
  public static final int icon_man_50 = 0x7f0e00d8;

  public static final int icon_man_60 = 0x7f0e00d9;

  public static final int icon_man_70 = 0x7f0e00da;

  public static final int icon_woman_50 = 0x7f0e00db;

  public static final int icon_woman_60 = 0x7f0e00dc;

  public static final int icon_woman_70 = 0x7f0e00dd;

  /**
   * image_ follows icon_ because 'm' comes after 'c' at the second letter.
   */
  public static final int image_subscribe3_popup_twodot = 0x7f0e00de;

  public static final int image_subscribe4_popup_topbg = 0x7f0e00df;

  public static final int line_left = 0x7f0e00e0;

  public static final int line_right = 0x7f0e00e1;

  public static final int live_loading = 0x7f0e00e2;

  public static final int live_loading_cancel = 0x7f0e00e3;

  public static final int pic_animal_face = 0x7f0e00e4;

  /**
   * pic_catoon comes before pic_catoon1 because it is the shorter prefix; pic_catoon1 to
   * pic_catoon9 then run from 0xe6 to 0xee with no gap.
   */
  public static final int pic_catoon = 0x7f0e00e5;

  public static final int pic_catoon1 = 0x7f0e00e6;

  public static final int pic_catoon2 = 0x7f0e00e7;

  public static final int pic_catoon3 = 0x7f0e00e8;

  public static final int pic_catoon4 = 0x7f0e00e9;

  public static final int pic_catoon5 = 0x7f0e00ea;

  public static final int pic_catoon6 = 0x7f0e00eb;

  public static final int pic_catoon7 = 0x7f0e00ec;

  public static final int pic_catoon8 = 0x7f0e00ed;

  public static final int pic_catoon9 = 0x7f0e00ee;

  public static final int pic_filter = 0x7f0e00ef;

  public static final int pic_filter2 = 0x7f0e00f0;

  public static final int pic_guide_stroke = 0x7f0e00f1;

  public static final int pic_hairstyle = 0x7f0e00f2;

  public static final int pic_leaves_choose = 0x7f0e00f3;

  public static final int pic_leaves_score = 0x7f0e00f4;

  public static final int pic_loading = 0x7f0e00f5;

  public static final int pic_loading_2 = 0x7f0e00f6;

  public static final int pic_remove_ads = 0x7f0e00f7;

  public static final int pic_star = 0x7f0e00f8;

  public static final int pic_stickers = 0x7f0e00f9;

  public static final int pic_sub_animal_face = 0x7f0e00fa;

  public static final int pic_sub_catoon = 0x7f0e00fb;

  public static final int pic_sub_filter = 0x7f0e00fc;

  public static final int pic_sub_filter2 = 0x7f0e00fd;

  public static final int pic_sub_stickers = 0x7f0e00fe;

  public static final int pop_btn_close = 0x7f0e00ff;

  /**
   * portrait_default takes 0x0100, the first low half that needs a third hex digit, because 256
   * fields come before it.
   */
  public static final int portrait_default = 0x7f0e0100;

  public static final int tag1 = 0x7f0e0101;

  public static final int tag2 = 0x7f0e0102;

  /**
   * The video_ names come after tag2 and before the vip_ names because 'd' sorts before 'p' at the
   * third character.
   */
  public static final int video_background = 0x7f0e0103;

  public static final int video_frame = 0x7f0e0104;

  public static final int vip_logo = 0x7f0e0105;

  /**
   * Last entry, at 0x0106; with one step per field from 0x0000, the class holds 263 identifiers.
   */
  public static final int vip_watermark = 0x7f0e0106;

  /**
   * The private constructor, together with final on the class, means no instance or subclass can
   * be made outside the class, which only carries constants.
   */
  private R$mipmap() {}
}
