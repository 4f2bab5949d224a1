/*
 * A colour-multiply filter built on GlFilterBase. For example, colour {1, 0.5, 0.5, 1} turns a
 * pixel (0.8, 0.8, 0.8, a) into (0.8, 0.4, 0.4, a).
 */
package portrait.gl;

import d.m.a.h.k.render.GPUImageFilter;
import android.opengl.GLES20;

import portrait.filter.ColorUniformUpdater;
import portrait.filter.GlFilterBase;

/** Tints the input with {@link #color} (RGBA 0..1): each channel multiplied by the colour's, alpha kept. */
public class ColorOverlayFilter extends GlFilterBase {
    /**
     * The updater queued in onInit keeps this same array, so changes to its elements made before
     * the next draw are uploaded.
     */
    public float[] color = {1f, 1f, 1f, 1f};
    public int colorLocation;

    public ColorOverlayFilter() {
        super(GPUImageFilter.NO_FILTER_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform lowp vec4 color;\n" +
                        "void main()\n" +
                        "{\n" +
                        "    lowp vec4 source = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "    gl_FragColor = vec4(source.rgb * color.rgb, source.a);\n" +
                        "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        colorLocation = GLES20.glGetUniformLocation(programId, "color");
        // Queued rather than set at once, so the upload runs in the draw pass.
        runOnDraw(new ColorUniformUpdater(this, colorLocation, color));
    }
}
