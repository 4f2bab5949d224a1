package app.jaltanor.core.business.config

/**
 * The ids of the app's features as the function-config server uses them. A feature has one id,
 * used as the card's top module id, as the id of its entry in the function list and as the guide
 * type of its demo; the other names below are that id under the names the screens use.
 */
object AppSettings {
    // Features.
    const val HAIR = 101L
    const val STICKER = 102L
    const val FILTER = 103L
    const val EFFECT = 104L
    const val CARTOON = 105L
    /** Photo-sing (face fake). */
    const val FACE_FAKE = 106L
    const val BE_ANIMAL = 107L
    /** Aging (old). */
    const val FACE_AGING = 108L
    /** AI age (young), the feature of the intro steps. */
    const val AI_AGING = 109L
    const val PAINTING = 110L

    // The same features under the names of the demo guide and the home screens.
    const val HAIRSTYLE = HAIR
    const val PHOTO_SING = FACE_FAKE
    const val ANIMAL = BE_ANIMAL
    const val OLD = FACE_AGING
    const val YOUNG = AI_AGING
    const val FUNC_HAIR = HAIR
    const val FUNC_SING = FACE_FAKE
    const val FUNC_FACE_FAKE = FACE_FAKE
    const val FUNC_ANIMAL = BE_ANIMAL
    const val FUNC_AGING = FACE_AGING
    const val FUNC_YOUNG = AI_AGING
    const val FUNC_CARTOON = CARTOON
    const val hairModuleId = HAIR
    const val cartoonModuleId = CARTOON
    const val cartoonFunctionId = CARTOON
    const val CARTOON_FUNC_ID = CARTOON
    const val STICKER_FUNCTION_ID = STICKER
    const val FUNCTION_EFFECT_ID = EFFECT
    const val singFunctionId = FACE_FAKE
    const val dorbeRenFunctionId = FACE_FAKE
    const val DEMO_FUNCTION_ID = FACE_FAKE
    const val agingFunctionId = FACE_AGING
    const val longEntrance2FunctionId = AI_AGING
    const val introModuleId = AI_AGING
    const val TOP_MODULE_ID = introModuleId

    /** No function chosen yet. */
    const val defaultFunctionId = -1L

    // Home entrance categories, each counted under its own stats number.
    const val categoryIdStat4 = CARTOON
    const val categoryIdStat6 = FACE_AGING
    const val categoryIdStat7 = HAIR
    const val categoryIdStat8 = BE_ANIMAL
    const val categoryIdStat9 = FILTER
    const val categoryIdStat10 = STICKER
    const val categoryIdStat11 = EFFECT
    const val dorbeRenCategoryId = FACE_FAKE
    const val defaultStartId = FACE_FAKE

    // Values the home entrances log.
    const val entranceClickValue = PAINTING
    const val entranceTwelveConfig = FACE_FAKE
    const val entranceThirteenConfig = AI_AGING
    const val templateClickValue = EFFECT

    // Card categories.
    const val PAINTING_CATEGORY = 201L
    const val LOCKED_CATEGORY_ID = 202L
    const val EFFECT_CATEGORY_ID = 203L
    const val BANNER = 204L
    const val CHARGING = 205L
    const val OFFERWALL = 206L

    /** The synthetic tabs of the effect list: none and recently used. */
    const val TABS_NONE_ID = -1L
    const val TABS_RECENT_ID = -2L

    /** Effect kinds drawn through the GL pipeline. */
    const val EFFECT_LIGHT_SHADOW_KIND = 1
    const val EFFECT_LINE_SKETCH_KIND = 2
    const val EFFECT_OIL_PAINTING_KIND = 3

    /** The functions the album opens in modes 0, 1 and 2 (advance pages): cartoon, aging, AI age. */
    const val modeIdZero = CARTOON
    const val modeIdOne = FACE_AGING
    const val modeIdTwo = AI_AGING

    /** When this process started (ms). */
    @JvmField
    val startTime: Long = System.currentTimeMillis()
}
