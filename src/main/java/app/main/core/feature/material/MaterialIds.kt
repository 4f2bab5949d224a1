/*
 * Gives the home entrances' function ids under feature-local names. Each is a compile-time
 * constant taken from the matching AppSettings constant, so the two always hold the same value.
 */
package app.main.core.feature.material

import app.jaltanor.core.business.config.AppSettings

/** Function-list ids of the home entrances (see AppSettings). */
object MaterialIds {
    const val dorbeRenId = AppSettings.FACE_FAKE
    const val cartoonId = AppSettings.CARTOON
    const val agingId = AppSettings.FACE_AGING
    const val hairId = AppSettings.HAIR
    const val filterId = AppSettings.FILTER
    const val effectsId = AppSettings.EFFECT
    const val stickerId = AppSettings.STICKER
    const val animalId = AppSettings.BE_ANIMAL
}
