package com.cs.bd.jaltanor.core.gpuimage.filter

import android.graphics.Bitmap
import d.m.a.h.k.render.texture.BitmapInputFilter

/**
 * Blends the picture in bitmap (second input) with the frame below it; subclasses give the
 * blend mode.
 */
open class BlendFilter(fragmentShader: String = NORMAL_BLEND) : BitmapInputFilter(fragmentShader) {

    var sourceBitmap: Bitmap?
        get() = bitmap
        set(value) {
            bitmap = value
        }

    companion object {
        private const val HEAD =
            "varying highp vec2 textureCoordinate;\nvarying highp vec2 textureCoordinate2;\n" +
                "uniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\n" +
                "void main()\n{\n    mediump vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    mediump vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n"

        /** overlay drawn over base by its alpha. */
        const val NORMAL_BLEND = HEAD +
            "    gl_FragColor = vec4(mix(base.rgb, overlay.rgb, overlay.a), max(base.a, overlay.a));\n}"

        const val HARD_LIGHT_BLEND = HEAD +
            "    mediump vec3 lo = 2.0 * overlay.rgb * base.rgb;\n" +
            "    mediump vec3 hi = 1.0 - 2.0 * (1.0 - overlay.rgb) * (1.0 - base.rgb);\n" +
            "    gl_FragColor = vec4(mix(lo, hi, step(0.5, overlay.rgb)), base.a);\n}"

        const val OVERLAY_BLEND = HEAD +
            "    mediump vec3 lo = 2.0 * overlay.rgb * base.rgb;\n" +
            "    mediump vec3 hi = 1.0 - 2.0 * (1.0 - overlay.rgb) * (1.0 - base.rgb);\n" +
            "    gl_FragColor = vec4(mix(lo, hi, step(0.5, base.rgb)), base.a);\n}"
    }
}

/** The resource's background picture blended under the photo. */
class BackgroundFilter : BlendFilter()

/** mixmode "HardLightBlend". */
class HardLightFilter : BlendFilter(BlendFilter.HARD_LIGHT_BLEND)

/** mixmode "OverlayBlend". */
class OverlayFilter : BlendFilter(BlendFilter.OVERLAY_BLEND)

/** mixmode "null": the layer drawn as it is. */
class Effect : BlendFilter()
