// Stand-in for Mp4Composer-android (com.daasuu.mp4compose, MasayukiSuda/Mp4Composer-android): a GL
// shader pass over the video frame. setup() builds the program and the quad's vertex buffer;
// draw(texName, fbo) draws the input texture through the program. presentationTimeUs is the time of
// the frame being drawn, which the project's build of the library hands to its filters.
package com.daasuu.mp4compose.filter;

import android.opengl.GLES20;

import com.daasuu.mp4compose.gl.GlFramebufferObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;

public class GlFilter {
    public static final String DEFAULT_VERTEX_SHADER =
            "attribute highp vec4 aPosition;\n" +
            "attribute highp vec4 aTextureCoord;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "gl_Position = aPosition;\n" +
            "vTextureCoord = aTextureCoord.xy;\n" +
            "}\n";
    public static final String DEFAULT_FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "uniform lowp sampler2D sTexture;\n" +
            "void main() {\n" +
            "gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";
    private static final float[] VERTICES_DATA = {
            -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
            1.0f, 1.0f, 0.0f, 1.0f, 1.0f,
            -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
            1.0f, -1.0f, 0.0f, 1.0f, 0.0f
    };
    protected static final int FLOAT_SIZE_BYTES = 4;
    protected static final int VERTICES_DATA_STRIDE_BYTES = 5 * FLOAT_SIZE_BYTES;

    private final String vertexShaderSource;
    private final String fragmentShaderSource;
    private int program;
    private int vertexShader;
    private int fragmentShader;
    private int vertexBufferName;
    private final HashMap<String, Integer> handleMap = new HashMap<>();
    protected long presentationTimeUs;

    public GlFilter() {
        this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);
    }

    public GlFilter(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
    }

    public void setup() {
        release();
        vertexShader = loadShader(vertexShaderSource, GLES20.GL_VERTEX_SHADER);
        fragmentShader = loadShader(fragmentShaderSource, GLES20.GL_FRAGMENT_SHADER);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        // Neither shader compilation nor this link is checked in this stub, so bad shader source
        // passes without an error. The library checks both statuses and throws when one fails.
        GLES20.glLinkProgram(program);
        FloatBuffer buffer = ByteBuffer.allocateDirect(VERTICES_DATA.length * FLOAT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(VERTICES_DATA).position(0);
        int[] buffers = new int[1];
        GLES20.glGenBuffers(1, buffers, 0);
        vertexBufferName = buffers[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferName);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, VERTICES_DATA.length * FLOAT_SIZE_BYTES, buffer,
                GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        handleMap.clear();
    }

    public void setFrameSize(int width, int height) {
    }

    public void setPresentationTimeUs(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    public void release() {
        if (program != 0) GLES20.glDeleteProgram(program);
        if (vertexShader != 0) GLES20.glDeleteShader(vertexShader);
        if (fragmentShader != 0) GLES20.glDeleteShader(fragmentShader);
        if (vertexBufferName != 0) GLES20.glDeleteBuffers(1, new int[]{vertexBufferName}, 0);
        program = 0;
        vertexShader = 0;
        fragmentShader = 0;
        vertexBufferName = 0;
        handleMap.clear();
    }

    public void draw(int texName, GlFramebufferObject fbo) {
        GLES20.glUseProgram(program);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferName);
        GLES20.glEnableVertexAttribArray(getHandle("aPosition"));
        GLES20.glVertexAttribPointer(getHandle("aPosition"), 3, GLES20.GL_FLOAT, false, VERTICES_DATA_STRIDE_BYTES, 0);
        GLES20.glEnableVertexAttribArray(getHandle("aTextureCoord"));
        GLES20.glVertexAttribPointer(getHandle("aTextureCoord"), 2, GLES20.GL_FLOAT, false, VERTICES_DATA_STRIDE_BYTES,
                3 * FLOAT_SIZE_BYTES);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texName);
        GLES20.glUniform1i(getHandle("sTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(getHandle("aPosition"));
        GLES20.glDisableVertexAttribArray(getHandle("aTextureCoord"));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    protected final void useProgram() {
        GLES20.glUseProgram(program);
    }

    protected final int getProgram() {
        return program;
    }

    protected final int getVertexBufferName() {
        return vertexBufferName;
    }

    protected final int getHandle(String name) {
        Integer value = handleMap.get(name);
        if (value != null) return value;
        int location = GLES20.glGetAttribLocation(program, name);
        if (location == -1) location = GLES20.glGetUniformLocation(program, name);
        if (location == -1) throw new IllegalStateException("Could not get attrib or uniform location for " + name);
        handleMap.put(name, location);
        return location;
    }

    private static int loadShader(String source, int type) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
