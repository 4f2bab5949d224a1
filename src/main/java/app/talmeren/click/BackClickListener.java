/*
 * Back-button handler for the face analysis screen: it opens home with arguments 3 and false only
 * when shouldGoHome is set, then finishes the activity in every case.
 */
package app.talmeren.click;

import android.view.View;

import com.cs.bd.jaltanor.func.talmeren.FaceAnalyzeActivity;

import app.home.nav.HomeNavigator;

public final class BackClickListener implements View.OnClickListener {
    public final FaceAnalyzeActivity activity;

    public BackClickListener(FaceAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.shouldGoHome) {
            HomeNavigator.INSTANCE.startHome(activity, 3, false);
        }
        activity.finish();
    }
}
