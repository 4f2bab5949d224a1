/*
 * A blur that samples the centre and its eight neighbours. Weights are 4 for the centre, 2 for
 * each edge tap and 1 for each corner tap, totalling 16. The tap spacing is set from the output
 * size just before each draw.
 */
package portrait.gl;

import d.m.a.h.k.render.GPUImageFilter;
import android.opengl.GLES20;

import portrait.filter.GlFilterBase;

/**
 * One-pass blur: a 3 x 3 Gaussian kernel (weights 1-2-1 by 1-2-1, over 16) whose taps are
 * {@code blurSize} x 4 texels apart.
 */
public class GaussianBlurFilter extends GlFilterBase {
    /**
     * Scales the tap spacing: each step is blurSize × 4 pixels.
     */
    public final float blurSize;
    public int texelWidthLocation;
    public int texelHeightLocation;

    public GaussianBlurFilter(float blurSize) {
        super(GPUImageFilter.NO_FILTER_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform highp float texelWidth;\n" +
                        "uniform highp float texelHeight;\n" +
                        "void main()\n" +
                        "{\n" +
                        "    highp vec2 dx = vec2(texelWidth, 0.0);\n" +
                        "    highp vec2 dy = vec2(0.0, texelHeight);\n" +
                        "    mediump vec4 sum = texture2D(inputImageTexture, textureCoordinate) * 4.0;\n" +
                        "    sum += (texture2D(inputImageTexture, textureCoordinate - dx) + texture2D(inputImageTexture, textureCoordinate + dx)\n" +
                        "          + texture2D(inputImageTexture, textureCoordinate - dy) + texture2D(inputImageTexture, textureCoordinate + dy)) * 2.0;\n" +
                        "    sum += texture2D(inputImageTexture, textureCoordinate - dx - dy) + texture2D(inputImageTexture, textureCoordinate + dx - dy)\n" +
                        "          + texture2D(inputImageTexture, textureCoordinate - dx + dy) + texture2D(inputImageTexture, textureCoordinate + dx + dy);\n" +
                        "    gl_FragColor = sum / 16.0;\n" +
                        "}");
        this.blurSize = blurSize;
    }

    @Override
    public void onInit() {
        super.onInit();
        // These lookups need programId, which super.onInit sets.
        texelWidthLocation = GLES20.glGetUniformLocation(programId, "texelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(programId, "texelHeight");
    }

    @Override
    public void onDrawArraysPre() {
        // Example: blurSize 1 and width 720 give a step of 4 and texelWidth 4/720 ≈ 0.0056. The
        // taps are then 4 pixels apart. A width or height of 0 gives offset 0, so all taps on that
        // axis hit the centre and the image is unchanged there.
        float step = blurSize * 4f;
        GLES20.glUniform1f(texelWidthLocation, outputWidth > 0 ? step / outputWidth : 0f);
        GLES20.glUniform1f(texelHeightLocation, outputHeight > 0 ? step / outputHeight : 0f);
    }
}
