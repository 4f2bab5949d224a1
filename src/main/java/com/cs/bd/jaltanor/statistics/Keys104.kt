/*
 * Each enum is only a namespace. Callers send just the constant's name, so the group name never
 * reaches the server, while the spelling of every constant is the exact code reported. Moving a
 * constant to another group changes no sent code, but renaming a constant does. The suppressed
 * EnumEntryName check is what allows lowercase constant names.
 */
package com.cs.bd.jaltanor.statistics

/**
 * Operation codes of the 104 statistics protocol, grouped by screen. The constant's name is what is
 * sent as the operation code (callers pass `Keys104.Group.code.name`).
 */
@Suppress("EnumEntryName")
object Keys104 {
    /**
     * The three codes differ only by suffix, and each suffix is a code of its own, not a
     * parameter.
     */
    enum class Ab { cam_distribution, cam_distribution_test1, cam_distribution_test2 }
    enum class AbTest { ab_request, ab_retention }
    enum class App { ad_process, users_interface }
    /**
     * Two sets of banner codes, ad_banner_* and banner_ad_*, sit in one group; they are distinct
     * codes, and a report of one does not count as the other.
     */
    enum class BannerAd { ad_banner_click, ad_banner_close, ad_banner_failed, ad_banner_filled, ad_banner_request, ad_banner_view, banner_ad_cli, banner_ad_close, banner_ad_request, banner_ad_show }
    enum class Cartoon { cartoon_compression, cartoon_download, cartoon_effect_cli, cartoon_effect_return, cartoon_effect_save, cartoon_effect_show, cartoon_page_close, cartoon_page_show, cartoon_return, cartoon_reward_unlock_cli, cartoon_timeout_toast_view, cartoon_upload }
    enum class Celebrity { celebrity_change_save, celebrity_result_show }
    enum class DemoGuide { jy_album_click, jy_album_close, jy_album_view, jy_loading_result, jy_loading_view, jy_result_click, jy_result_view, jy_takephoto_click, jy_takephoto_view, jy_video_cart_click, jy_video_cart_view }
    enum class DorriTix { animal_again_cli, animal_result_save, animal_result_show, animal_savepage_share, animal_savepage_show, animal_unlockpage_cli }
    enum class Home { app_start, detail_card_cli, detail_card_show, f000_home_card, guide_view, home_card_show, home_click, home_create_cli, home_page_show, home_plate_number, plate_view, sub_float_click, sub_float_close, sub_float_view, t000_home_data_get_result, t000_home_pic_get_result, t000_home_pic_request }
    /**
     * As with BannerAd, interstitial codes exist both here and in interAd below under different
     * spellings.
     */
    enum class InterstitialAd { ad_inter_click, ad_inter_close, ad_inter_failed, ad_inter_filled, ad_inter_filled_failed, ad_inter_request, ad_inter_view }
    enum class IntroProcessAlbum { ai_age_album_click, ai_age_album_view, ai_age_takephoto_click, ai_age_takephoto_confirm_cli, ai_age_takephoto_confirm_show, ai_age_takephoto_view }
    enum class OpenAd { open_ad_cli, open_ad_close, open_ad_failed, open_ad_filled, open_ad_filled_failed, open_ad_request, open_ad_show }
    /**
     * Codes here mix the c000_/f000_/t000_ prefixed style with plain names; both kinds are sent
     * unchanged.
     */
    enum class PicEdit { c000_edit_photo, contrast_photo_cli, edit_new_clcik, edit_new_view, exit_edit_photo_cli, exit_edit_pop_cli, exit_edit_pop_show, f000_edit_photo, t000_save_photo, withdraw_photo_cli }
    enum class PicEditDorbeRen { pic_pag_download, pic_sing_click, pic_sing_close, pic_sing_composite, pic_sing_download, pic_sing_edit_click, pic_sing_effect_save, pic_sing_effect_show, pic_sing_return, pic_sing_show, pic_sing_upload, pic_sing_view }
    /**
     * Prefixes such as c000_, f000_ and t000_ are part of the code itself; callers do not add
     * them.
     */
    enum class PicEditEffect { c000_effect_choose, c000_effect_download_result, c000_effect_kind, f000_effect_load_success, f000_effect_page, t000_effect_close, t000_effect_download, t000_effect_save }
    enum class PicEditFilter { c000_filter_zip_download, c000_filter_zip_download_result, f000_filter_page, t000_filter_notsave }
    enum class PicEditHairstyle { c000_hairstyle_choose, c000_hairstyle_kind, f000_hairstyle_page, t000_hairstyle_add_success, t000_hairstyle_download, t000_hairstyle_download_result, t000_hairstyle_edit, t000_hairstyle_notsave, t000_hairstyle_save }
    enum class PicEditSticker { c000_sticker_choose, c000_sticker_kind, f000_sticker_page, t000_sticker_add_success, t000_sticker_edit, t000_sticker_notsave, t000_sticker_save, t000_stickers_download, t000_stickers_download_result }
    enum class Picture { album_authorized, album_choose_cli, album_close, album_no_face_click, album_no_face_view, album_photo_click, album_photo_load, album_photo_model, album_show, camera_authorized, go_setting_click, go_setting_view, go_system_click, go_system_view, no_permissions_popup_click, no_permissions_popup_view, popup_album_result, popup_album_view, popup_camera_result, popup_camera_view, takephoto_cli, takephoto_confirm_cli, takephoto_confirm_show, takephoto_show }
    enum class Preunlock { preunlock_page_clli, preunlock_page_show }
    enum class Question { common_cancel_sub_cli, common_page_cli, common_restore_cli }
    /**
     * Because it is nested inside Keys104, it does not clash with the widget class of the same
     * name; callers write Keys104.RecyclerView.
     */
    enum class RecyclerView { album_slide, home_slide }
    enum class Reward { reward_ad_cli, reward_ad_close, reward_ad_request, reward_ad_show, reward_unlock_cli, reward_unlock_close, reward_unlock_show }
    /**
     * Separate from Reward above: ad_reward_* and reward_ad_* are different codes.
     */
    enum class RewardAd { ad_reward_click, ad_reward_close, ad_reward_completed, ad_reward_failed, ad_reward_filled, ad_reward_request, ad_reward_request_re, ad_reward_view }
    enum class Setting { c000_feedback, c000_feedback_submit, f000_feedback, f000_setting }
    enum class Share { share_back_cli, share_cli, share_exchange_click, share_home_cli, share_show }
    /**
     * The group name is never sent, so its spelling matters only to callers.
     */
    enum class SplashPgae { ab_back, af_back, first_open_ad_result, first_open_ad_wait, first_startpage_wait, front_result, if_simcard, initialize_subscription, is_sub_area, judge_method, loading_page_show, no_sub_process, openad_skip, start_subpage_show_0, startpage_quit }
    enum class Subscribe { alipay_no_result }
    enum class TalmeRen { old_result_cli, old_result_show, old_unlock_pop_cli }
    enum class TeldeVex { ad_ecpm, user_active, user_normal_active }
    /**
     * Lowercase group name; like the others, it is not part of what is sent.
     */
    enum class interAd { inter_ad_cli, inter_ad_close, inter_ad_request, inter_ad_show }
}
