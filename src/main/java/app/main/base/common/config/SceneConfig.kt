package app.main.base.common.config

/**
 * Fuse-face template ids used when no template of the chosen age and index is found: the first male and the
 * first female template of the built-in template table.
 */
object SceneConfig {
    const val DEFAULT_M_SCENE_ID = 901
    const val DEFAULT_F_SCENE_ID = 925
}
