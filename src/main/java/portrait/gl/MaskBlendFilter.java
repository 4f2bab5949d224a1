/*
 * Fades the main input toward transparent black wherever a mask texture's red channel is high. The
 * mask comes from maskBitmap, which onInit schedules for upload through a MaskTextureLoader.
 * TextureIdSetter fills in inputTexture later. Both extra samplers are bound to fixed texture
 * units just before each draw.
 */
package portrait.gl;

import d.m.a.h.k.render.GPUImageFilter;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import portrait.filter.GlFilterBase;

public class MaskBlendFilter extends GlFilterBase {

    public int textureLocation2;
    public int textureLocation3;
    /**
     * The value -1 marks that no texture exists yet. MaskTextureLoader and TextureIdSetter write
     * only while the field still holds -1.
     */
    public int maskTexture = -1;
    public int inputTexture = -1;
    public Bitmap maskBitmap;

    public MaskBlendFilter() {
        // The output is mix(original, transparent black, mask.r). With a mask red of 0.25 a pixel
        // keeps 75% of its colour and alpha, and with a red of 1 it is cleared.
        super(GPUImageFilter.NO_FILTER_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        " uniform sampler2D inputImageTexture;\n" +
                        " uniform sampler2D inputImageTexture2; \n" +
                        " uniform sampler2D inputImageTexture3; \n" +
                        " \n" +
                        " void main()\n" +
                        " {\n" +
                        "     lowp vec4 originImageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "     lowp vec4 modifiedImageColor = texture2D(inputImageTexture2, textureCoordinate);\n" +
                        "     lowp vec4 select = texture2D(inputImageTexture3, textureCoordinate);\n" +
                        "     \n" +
                        "     gl_FragColor = mix(originImageColor, vec4(0.0, 0.0, 0.0, 0.0), select.r);\n" +
                        " }\n");
    }

    @Override
    public void onDestroy() {
        // maskBitmap is also cleared here, so a new bitmap must be assigned before the next init
        // for a mask to load again.
        int[] t = new int[]{this.maskTexture};
        GLES20.glDeleteTextures(1, t, 0);
        this.maskTexture = -1;
        this.maskBitmap = null;
    }

    @Override
    public void onDrawArraysPre() {
        // The samplers point at fixed units 3 and 5, and these bindings are redone before every
        // draw.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.inputTexture);
        GLES20.glUniform1i(this.textureLocation2, 3);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.maskTexture);
        GLES20.glUniform1i(this.textureLocation3, 5);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.textureLocation2 = GLES20.glGetUniformLocation(this.programId, "inputImageTexture2");
        this.textureLocation3 = GLES20.glGetUniformLocation(this.programId, "inputImageTexture3");
        // The upload is scheduled only if a live bitmap was set before init. Otherwise maskTexture
        // stays -1.
        if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
            if (this.maskBitmap == null || !this.maskBitmap.isRecycled()) {
                Bitmap bitmap = this.maskBitmap;
                this.maskBitmap = bitmap;
                if (bitmap != null) {
                    this.runOnDraw(new MaskTextureLoader(this, bitmap));
                }
            }
        }
    }
}
