// Stand-in for video-effect (com.marvhong.videoeffect, marvhong/VideoEffect): the GL view that shows a
// video through effect shaders. Without a GPU here it renders nothing: init() makes the video
// SurfaceTexture once the view is attached and hands it to the callback, after the attach (as the GL
// thread's surface arrives after the view is attached).
package com.marvhong.videoeffect;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class GlVideoView extends GLSurfaceView {
    private IVideoSurface videoSurface;
    private SurfaceTexture surfaceTexture;

    public GlVideoView(Context context) {
        super(context);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(IVideoSurface videoSurface) {
        this.videoSurface = videoSurface;
        if (isAttachedToWindow()) post(this::createSurface);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (videoSurface != null) post(this::createSurface);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        super.onDetachedFromWindow();
    }

    private void createSurface() {
        if (surfaceTexture != null || !isAttachedToWindow()) return;
        surfaceTexture = new SurfaceTexture(0);
        videoSurface.onCreated(surfaceTexture);
    }
}
