/*
 * Enumerates eight render states covering surface creation, change and destruction, rendering,
 * pause, resume and stop; it holds no logic.
 */
package com.cs.bd.jaltanor.util.opengl

/**
 * @Desc 渲染状态枚举
 */
enum class RenderState {
    NO_SURFACE,
    FRESH_SURFACE,
    SURFACE_CHANGE,
    RENDERING,
    SURFACE_DESTROY,
    PAUSE,
    RESUME,
    STOP
}
