package app.portrait.rating

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 好评数据类
 * @param userAvatarRseId 用户头像资源ID
 * @param userNameResId 用户名资源ID
 * @param ratingContentResId 好评文案资源ID
 */
data class PortraitZeroShotMixingRatingModel(
    @DrawableRes
    val userAvatarRseId: Int,
    @StringRes
    val userNameResId: Int,
    @StringRes
    val ratingContentResId: Int
)
