package lib.base.core.data.module

import app.jaltanor.core.business.config.AppSettings

/** Top modules whose cards CardItemInfo treats specially (see AppSettings for the ids). */
object ModuleIds {
    const val mainModuleId = AppSettings.EFFECT
    const val sideModuleId = AppSettings.FILTER
    const val excludedModuleId = AppSettings.PAINTING
    const val extraModuleId = AppSettings.STICKER
    const val categoryModuleId = AppSettings.CARTOON
    const val specialCategoryId = AppSettings.EFFECT_CATEGORY_ID
    const val restrictedModuleId = AppSettings.HAIR
}
