/*
 * The constructor stores the blend strength in the base filter's intensity property, and
 * onInitialized uploads it to the shader's intensity uniform. The fragment shader picks the two
 * tiles around each pixel's blue level, samples the same red/green spot in both, and blends the
 * two samples.
 */
package app.editor.core.feature.graphics.render.texture

import android.opengl.GLES20
import d.m.a.h.k.render.texture.BitmapInputFilter

/**
 * Colour lookup (LUT) filter: the second input is a 512x512 lookup image of 8x8 tiles, one tile
 * per blue level, each tile indexed by red (x) and green (y). The result is mixed with the
 * original colour by intensity.
 */
class LookupTexture(intensity: Float) : BitmapInputFilter(LOOKUP_FRAGMENT_SHADER) {

    init {
        this.intensity = intensity
    }

    /**
     * Looks the uniform up by name in programId and sends it the stored intensity value.
     */
    override fun onInitialized() {
        setFloatUniform(GLES20.glGetUniformLocation(programId, "intensity"), intensity)
    }

    companion object {
        /**
         * Example: blue 0.5 gives blueColor 31.5. Floor 31 lands on tile column 7, row 3, ceil 32
         * lands on column 0, row 4, and fract 0.5 weights the two samples equally. The half-texel
         * offset and the 0.125 - 1/512 span keep every sample on texel centres inside one 64-pixel
         * tile, so neighbouring tiles never bleed in. Intensity 0 returns the original pixel, 1
         * returns the pure lookup colour, and the original alpha is kept either way.
         */
        const val LOOKUP_FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n" +
                "varying highp vec2 textureCoordinate2;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform lowp float intensity;\n" +
                "void main()\n{\n" +
                "    highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    highp float blueColor = textureColor.b * 63.0;\n" +
                "    highp vec2 quad1;\n" +
                "    quad1.y = floor(floor(blueColor) / 8.0);\n" +
                "    quad1.x = floor(blueColor) - (quad1.y * 8.0);\n" +
                "    highp vec2 quad2;\n" +
                "    quad2.y = floor(ceil(blueColor) / 8.0);\n" +
                "    quad2.x = ceil(blueColor) - (quad2.y * 8.0);\n" +
                "    highp vec2 texPos1;\n" +
                "    texPos1.x = (quad1.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.r);\n" +
                "    texPos1.y = (quad1.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.g);\n" +
                "    highp vec2 texPos2;\n" +
                "    texPos2.x = (quad2.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.r);\n" +
                "    texPos2.y = (quad2.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.g);\n" +
                "    lowp vec4 newColor1 = texture2D(inputImageTexture2, texPos1);\n" +
                "    lowp vec4 newColor2 = texture2D(inputImageTexture2, texPos2);\n" +
                "    lowp vec4 newColor = mix(newColor1, newColor2, fract(blueColor));\n" +
                "    gl_FragColor = mix(textureColor, vec4(newColor.rgb, textureColor.w), intensity);\n" +
                "}"
    }
}
