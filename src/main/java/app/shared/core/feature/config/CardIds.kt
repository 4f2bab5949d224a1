package app.shared.core.feature.config

import app.jaltanor.core.business.config.AppSettings

/** Cards the home banners and long entrances open: the feature's id (see AppSettings). */
object CardIds {
    const val singCardId = AppSettings.singFunctionId
    const val cartoonCardId = AppSettings.cartoonFunctionId
    const val agingCardId = AppSettings.agingFunctionId
    const val longEntrance4CardId = AppSettings.PAINTING
}
