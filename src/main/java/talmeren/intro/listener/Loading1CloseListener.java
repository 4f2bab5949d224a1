/*
 * Closes the first loading screen by finishing its activity when the close view is tapped. Unlike
 * most intro listeners, it logs no event and requests no navigation.
 */
package talmeren.intro.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing8Loading1Activity;

public final class Loading1CloseListener implements View.OnClickListener {
    public final PortraitZeroShotMixing8Loading1Activity activity;

    public Loading1CloseListener(PortraitZeroShotMixing8Loading1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
