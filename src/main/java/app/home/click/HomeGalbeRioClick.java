/*
 * Opens GalbeRioActivity from HomeActivity with an explicit Intent. The activity serves as the
 * Context. No event is logged and the clicked view is ignored.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import com.cs.bd.jaltanor.func.galberio.ui.GalbeRioActivity;
import com.cs.bd.jaltanor.func.home.ui.HomeActivity;

public final class HomeGalbeRioClick implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeGalbeRioClick(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        activity.startActivity(new Intent(activity, GalbeRioActivity.class));
    }
}
