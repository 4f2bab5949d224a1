/*
 * Renders a three-pass GPU effect. The input is blurred into an offscreen texture, that result
 * goes through the colour filter into a second texture, and the mask filter then draws the
 * original input back into the first texture, which is finally drawn to the default framebuffer.
 * The two framebuffer/texture pairs are shared by these stages and are created when the output
 * size changes. The child filters are initialized, sized and destroyed together with this one, so
 * onInit and onOutputSizeChanged must run before the first onDraw.
 */
package portrait.gl;

import d.m.a.h.k.render.GPUImageFilter;
import android.opengl.GLES20;

import app.alliance.usage.CommonUtils;

import portrait.filter.GlFilterBase;

import java.nio.FloatBuffer;

public class DualPassFilter extends GlFilterBase {

    /**
     * Each array holds one GL name. The value -1 means it has not been created yet or has already
     * been deleted, and onDestroy checks for that.
     */
    public int[] framebuffer = {-1};
    public int[] texture = {-1};
    public int[] framebuffer2 = {-1};
    public int[] texture2 = {-1};
    public GaussianBlurFilter blurFilter = new GaussianBlurFilter(0.3F);
    public ColorOverlayFilter secondFilter = new ColorOverlayFilter();
    public MaskBlendFilter maskFilter = new MaskBlendFilter();

    public DualPassFilter() {
        super(GPUImageFilter.NO_FILTER_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}");
    }

    @Override
    public void onDestroy() {
        blurFilter.destroy();
        secondFilter.destroy();
        maskFilter.destroy();
        // Each name is reset to -1 after it is deleted, so a second onDestroy skips these GL
        // calls.
        if (framebuffer != null && framebuffer[0] != -1) {
            GLES20.glDeleteFramebuffers(framebuffer.length, framebuffer, 0);
            framebuffer[0] = -1;
        }
        if (texture != null && texture[0] != -1) {
            GLES20.glDeleteTextures(texture.length, texture, 0);
            texture[0] = -1;
        }
        if (framebuffer2 != null && framebuffer2[0] != -1) {
            GLES20.glDeleteFramebuffers(framebuffer2.length, framebuffer2, 0);
            framebuffer2[0] = -1;
        }
        if (texture2 != null && texture2[0] != -1) {
            GLES20.glDeleteTextures(texture2.length, texture2, 0);
            texture2[0] = -1;
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer,
                  FloatBuffer textureBuffer) {
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        // The untouched input is first drawn to whatever framebuffer is currently bound. After
        // adjustTextureCoords, the offscreen passes below read adjustedTextureCoordBuffer.
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        adjustTextureCoords();

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);// 第二次渲染的终点是framebuffer[0]
        // The blur reads the original input texture and writes into texture[0].
        blurFilter.onDraw(textureId, positionBuffer, adjustedTextureCoordBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer2[0]); // 渲染结果会填入framebuffer2[0]
        // The colour pass samples texture[0], so it has to write to the second target. Rendering
        // into the texture being read would give undefined results.
        secondFilter.onDraw(texture[0], positionBuffer, adjustedTextureCoordBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        MaskBlendFilter filter = maskFilter;
        int mtextureId = texture2[0];
        // The queued setter stores texture2[0] only while the mask filter's inputTexture is still
        // -1, so the id from the first frame is the one that sticks.
        filter.runOnDraw(new TextureIdSetter(this.maskFilter, mtextureId));
        // The mask pass reads the original input again and overwrites texture[0]. The blur output
        // is no longer needed after the colour pass.
        this.maskFilter.onDraw(textureId, positionBuffer, adjustedTextureCoordBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        // The final pass draws texture[0] to the screen with the unadjusted textureCoordBuffer.
        super.onDraw(texture[0], positionBuffer, textureCoordBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public void onInit() {
        super.onInit();
        blurFilter.init();
        secondFilter.init();
        maskFilter.init();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        // Only the blur filter receives the full size callback. The colour and mask filters just
        // have their size fields set.
        blurFilter.onOutputSizeChanged(width, height);
        secondFilter.outputWidth = width;
        secondFilter.outputHeight = height;
        maskFilter.outputWidth = width;
        maskFilter.outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        // Both offscreen targets match the output size, so every pass renders at full resolution
        // with the same viewport.
        CommonUtils.createFramebuffer(width, height, framebuffer, texture);
        CommonUtils.createFramebuffer(width, height, framebuffer2, texture2);
    }
}
