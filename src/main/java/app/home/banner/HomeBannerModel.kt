/*
 * Holds one home banner's image and two text resource ids, plus the function id and scene id it
 * carries.
 */
package app.home.banner

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class HomeBannerModel(@DrawableRes val imageResId: Int,
                           @StringRes val titleResId: Int,
                           @StringRes val subTitleResId: Int,
                           val functionId: Long,
                           val sceneId: String)
