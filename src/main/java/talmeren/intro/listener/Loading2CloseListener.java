/*
 * Closes the second loading screen by finishing its activity when the close view is tapped. Unlike
 * most intro listeners, it logs no event and requests no navigation.
 */
package talmeren.intro.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing12Loading2Activity;

public final class Loading2CloseListener implements View.OnClickListener {
    public final PortraitZeroShotMixing12Loading2Activity activity;

    public Loading2CloseListener(PortraitZeroShotMixing12Loading2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
