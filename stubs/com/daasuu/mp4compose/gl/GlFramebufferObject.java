// Stand-in for Mp4Composer-android (com.daasuu.mp4compose, MasayukiSuda/Mp4Composer-android): an
// off-screen GL framebuffer with a colour texture.
package com.daasuu.mp4compose.gl;

import android.opengl.GLES20;

public class GlFramebufferObject {
    private int width;
    private int height;
    private int framebufferName;
    private int texName;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTexName() {
        return texName;
    }

    public void setup(int width, int height) {
        release();
        this.width = width;
        this.height = height;
        int[] args = new int[1];
        GLES20.glGenFramebuffers(1, args, 0);
        framebufferName = args[0];
        GLES20.glGenTextures(1, args, 0);
        texName = args[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texName);
        // This stub attaches only a colour texture: it sets no filtering parameters, adds no depth
        // renderbuffer and does not check framebuffer completeness. The library's setup does all
        // three.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                texName, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void enable() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName);
    }

    public void release() {
        if (texName != 0) GLES20.glDeleteTextures(1, new int[]{texName}, 0);
        if (framebufferName != 0) GLES20.glDeleteFramebuffers(1, new int[]{framebufferName}, 0);
        texName = 0;
        framebufferName = 0;
    }
}
