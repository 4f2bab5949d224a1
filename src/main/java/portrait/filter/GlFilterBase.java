/*
 * Owns one GL program and the fixed quad geometry, and draws it with the current texture. The
 * owner calls init on the GL thread before the first draw. It calls onOutputSizeChanged when the
 * target size changes, and onDraw each frame. Other threads hand GL work to runOnDraw; it runs at
 * the start of the next onDraw, on the GL thread, in the order queued. Subclasses hook in through
 * onInit, onDrawArraysPre and onDestroy.
 */
package portrait.filter;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * Base of the portrait GL filters: one shader program drawn over a full-screen quad from an input
 * texture. {@link #init()} builds the program on the GL thread, {@link #runOnDraw} queues work for
 * the next draw, {@link #onDraw} draws. Offscreen passes draw with {@link #adjustedTextureCoordBuffer}
 * (texture coordinates flipped vertically, see {@link #adjustTextureCoords()}), the pass to the
 * screen with {@link #textureCoordBuffer}.
 */
public class GlFilterBase {
    /**
     * Corners of clip space in triangle-strip order: bottom-left, bottom-right, top-left,
     * top-right.
     */
    public static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Texture coordinates matched vertex by vertex to CUBE, so the bottom-left corner samples
     * (0,1) and the top-left samples (0,0).
     */
    public static final float[] TEXTURE_NO_ROTATION = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    /**
     * The list is its own lock, because runOnDraw may be called from any thread while onDraw
     * drains it on the GL thread.
     */
    private final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    private final String vertexShader;
    private final String fragmentShader;
    /**
     * Zero when compiling or linking failed, see loadProgram.
     */
    public int programId;
    public int attribPosition;
    public int uniformTexture;
    public int attribTextureCoordinate;
    public int outputWidth;
    public int outputHeight;
    public boolean isInitialized;
    public final FloatBuffer positionBuffer = floatBuffer(CUBE);
    public final FloatBuffer textureCoordBuffer = floatBuffer(TEXTURE_NO_ROTATION);
    public final FloatBuffer adjustedTextureCoordBuffer = floatBuffer(TEXTURE_NO_ROTATION);

    public GlFilterBase(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * Allocates 4 bytes a float in native order, as GL expects. The position is rewound to 0 so GL
     * reads from the first value.
     */
    public static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * The flag is set only after onInit returns, so onDraw skips drawing until the program and its
     * locations exist.
     */
    public final void init() {
        onInit();
        isInitialized = true;
    }

    /**
     * Subclass overrides call this first, because their uniform lookups need programId.
     */
    public void onInit() {
        programId = loadProgram(vertexShader, fragmentShader);
        attribPosition = GLES20.glGetAttribLocation(programId, "position");
        uniformTexture = GLES20.glGetUniformLocation(programId, "inputImageTexture");
        attribTextureCoordinate = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
    }

    /**
     * The flag is cleared before the program is deleted, so a later onDraw no longer draws with
     * it.
     */
    public final void destroy() {
        isInitialized = false;
        GLES20.glDeleteProgram(programId);
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** Fills {@link #adjustedTextureCoordBuffer} with the texture coordinates flipped vertically. */
    public void adjustTextureCoords() {
        // Worked example: the pair (0,1) becomes (0,0), and (0,0) becomes (0,1). The u values stay
        // as they are.
        float[] coords = new float[TEXTURE_NO_ROTATION.length];
        for (int i = 0; i < coords.length; i += 2) {
            coords[i] = TEXTURE_NO_ROTATION[i];
            coords[i + 1] = 1f - TEXTURE_NO_ROTATION[i + 1];
        }
        // clear resets the position and limit so the put refills the buffer from the start.
        adjustedTextureCoordBuffer.clear();
        adjustedTextureCoordBuffer.put(coords).position(0);
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(programId);
        // Queued tasks run even before init, and after glUseProgram, so their uniform calls act on
        // this program.
        runPendingOnDrawTasks();
        if (!isInitialized) {
            return;
        }
        // glVertexAttribPointer reads from the buffer's current position, so both buffers are
        // rewound first.
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(attribPosition);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate);
        // A textureId of -1 means no input texture is bound here, and the sampler uniform is left
        // unset.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(uniformTexture, 0);
        }
        onDrawArraysPre();
        // Four strip vertices make two triangles that cover the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTextureCoordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** Binds a subclass's extra textures and uniforms just before the quad is drawn. */
    public void onDrawArraysPre() {
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(runnable);
        }
    }

    /**
     * The lock is held only while taking a task. A task can therefore queue another one, which
     * this loop runs in the same pass.
     */
    protected void runPendingOnDrawTasks() {
        while (true) {
            Runnable task;
            synchronized (runOnDraw) {
                if (runOnDraw.isEmpty()) {
                    return;
                }
                task = runOnDraw.removeFirst();
            }
            task.run();
        }
    }

    /**
     * Returns 0 if either shader fails to compile or the link fails. The shaders are deleted after
     * linking; an attached shader is only flagged for deletion until it is detached.
     */
    public static int loadProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        return status[0] > 0 ? program : 0;
    }

    /**
     * Returns 0 and deletes the shader if compiling fails.
     */
    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
