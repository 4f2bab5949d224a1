/*
 * Dismisses an overlay by hiding the view stored at construction and detaching it from its parent.
 * The view passed to onClick is not used, so taps anywhere on the stored view close it.
 */
package app.home.click;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class GuideDismissClick implements View.OnClickListener {
    public final View view;

    public GuideDismissClick(View view2) {
        this.view = view2;
    }

    @Override
    public final void onClick(View view2) {
        View view = this.view;
        view.setVisibility(View.GONE);
        ViewParent parent = view.getParent();
        ViewGroup group;
        // If there is no ViewGroup parent, for example because the view was already removed, only
        // the visibility change applies.
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(view);
        }
    }
}
