package com.cs.bd.jaltanor.config

import app.jaltanor.core.business.config.AppSettings

/** The hairstyle function and its per-gender tabs. */
object FunctionIds {
    const val hairFunctionId = AppSettings.HAIR
    const val hairTabIdOfFirstGender = 1011L
    const val hairTabIdOfSecondGender = 1012L
}
