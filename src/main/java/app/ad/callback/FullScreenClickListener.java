package app.ad.callback;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import app.alliance.usage.ActivityTracker;

/**
 * Leaves full screen: it forces portrait and restores the container to the accepted express view
 * size.
 */
public final class FullScreenClickListener implements View.OnClickListener {
    public final PatchAdRenderer owner;

    /**
     * Initialize an instance of class {@link FullScreenClickListener}.
     *
     * @param owner The value of the field {@link #owner}.
     */
    public FullScreenClickListener(final PatchAdRenderer owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = ActivityTracker.getCurrentActivity();
        // Without a tracked current activity, the click changes neither the orientation nor the
        // layout.
        if (null != activity) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // leave full screen: swap the buttons and restore the accepted express view size
            try {
                owner.fullScreenButton.setVisibility(View.VISIBLE);
                owner.exitFullScreenButton.setVisibility(View.GONE);
                owner.containerLayoutParams.width = owner.adParams.getExpressViewAcceptedWidth();
                owner.containerLayoutParams.height = owner.adParams.getExpressViewAcceptedHeight();
                // setLayoutParams makes the new width and height take effect. Any exception in
                // this block is only printed, so the buttons may already be swapped.
                owner.adContainer.setLayoutParams(owner.containerLayoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
