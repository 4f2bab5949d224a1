package app.constant

import app.jaltanor.core.business.config.AppSettings

/** Demo-guide types: the id of the feature each guide shows. */
object FunctionTypes {
    const val GUIDE_TYPE_PHOTO_SING = AppSettings.PHOTO_SING
    const val GUIDE_TYPE_YOUNG = AppSettings.YOUNG
    const val GUIDE_TYPE_OLD = AppSettings.OLD
    const val GUIDE_TYPE_CARTOON = AppSettings.CARTOON
    const val GUIDE_TYPE_HAIR = AppSettings.HAIRSTYLE
    const val GUIDE_TYPE_ANIMAL = AppSettings.ANIMAL
}
