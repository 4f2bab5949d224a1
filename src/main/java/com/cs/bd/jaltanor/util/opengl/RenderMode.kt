/*
 * Enumerates two rendering modes, continuous and only when dirty; it carries no behavior.
 */
package com.cs.bd.jaltanor.util.opengl

/**
 * @Desc 渲染模式
 */
enum class RenderMode {
    RENDER_CONTINUOUSLY,
    RENDER_WHEN_DIRTY
}
