package app.portrait.rating

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 好评数据类
 * @param avatarResId 用户头像资源ID
 * @param nameResId 用户名资源ID
 * @param ratingContentResId 好评文案资源ID
 */
data class PortraitZeroShotMixingRatingModel(
    @DrawableRes
    val avatarResId: Int,
    @StringRes
    val nameResId: Int,
    @StringRes
    val ratingContentResId: Int
)
