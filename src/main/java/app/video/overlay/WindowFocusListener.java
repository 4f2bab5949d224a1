/*
 * Window focus listener that, whenever the window gains focus, copies the surface view's current
 * width and height into the controller's surfaceSize array. It restarts playback only when the
 * controller is not paused and both that size and the fallback size pass isValidSize. Losing focus
 * is ignored.
 */
package app.video.overlay;

import android.view.ViewTreeObserver;

import com.alliance.ssp.ad.video.VideoController;

import java.util.Objects;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final VideoController videoController;

    public WindowFocusListener(VideoController controller) {
        this.videoController = controller;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        VideoController controller = this.videoController;
        Objects.requireNonNull(controller);
        if (hasFocus) {
            // Update surface dimensions
            controller.surfaceSize[0] = controller.surfaceView.getWidth();
            controller.surfaceSize[1] = controller.surfaceView.getHeight();

            // Check if playback can resume
            if (!controller.paused && VideoController.isValidSize(controller.surfaceSize)
                    && VideoController.isValidSize(controller.fallbackSize)) {
                controller.startPlayback();
            }
        }
    }
}
