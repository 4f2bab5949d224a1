package app.ad.callback;

import android.view.View;

/** The skip button of a patch ad: tells the listener (on the main thread) that the ad was skipped. */
public class SkipButtonHandler implements View.OnClickListener {
    public final PatchAdRenderer owner;

    public SkipButtonHandler(PatchAdRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.handler.post(new AdSkipTask(this));
    }
}
