/*
 * Stores a crop region as four normalized floats and inherits an interpolator.
 */
package d.m.a.h.k.render

/**
 * 裁剪放大
 */
class CropRect(
    startX: Float = 0f,
    endX: Float = 1f,
    startY: Float = 0f,
    endY: Float = 1f,
) : InterpolatorHolder() {
    var boundsX: FloatArray = floatArrayOf(
        0f, 1f, 0f, 1f
    )

    var boundsY: FloatArray = floatArrayOf(
        0f, 1f, 0f, 1f
    )

    /**
     * GPUImageFilter sends elements 0 and 1 as they are; the defaults cover the full 0..1 frame.
     */
    var bounds: FloatArray = floatArrayOf(
        startX, // 左边位置
        endX, // 右边位置
        startY,// 顶边位置
        endY // 底边位置
    )
}
