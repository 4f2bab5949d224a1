// Stand-in for video-effect (com.marvhong.videoeffect, marvhong/VideoEffect): told when the view's video
// SurfaceTexture exists, so a player can draw into it.
package com.marvhong.videoeffect;

import android.graphics.SurfaceTexture;

public interface IVideoSurface {
    void onCreated(SurfaceTexture surfaceTexture);
}
