package portrait.filter;

import android.opengl.GLES20;

/** Uploads an RGBA colour to a filter's vec4 uniform (queued with runOnDraw, runs in the draw pass). */
public class ColorUniformUpdater implements Runnable {
    public final GlFilterBase filter;
    public final int location;
    public final float[] color;

    public ColorUniformUpdater(GlFilterBase filter, int location, float[] color) {
        this.filter = filter;
        this.location = location;
        this.color = color;
    }

    @Override
    public void run() {
        GLES20.glUseProgram(filter.programId);
        GLES20.glUniform4fv(location, 1, color, 0);
    }
}
