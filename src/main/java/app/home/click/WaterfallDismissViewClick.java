/*
 * Dismiss handler that hides the view given at construction and detaches it from its parent. The
 * clicked view passed to onClick is ignored, so the target is always the stored view.
 */
package app.home.click;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class WaterfallDismissViewClick implements View.OnClickListener {
    public final View view;

    public WaterfallDismissViewClick(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        View target = this.view;
        target.setVisibility(View.GONE);
        ViewParent parent = target.getParent();
        ViewGroup group;
        // If the parent is missing or is not a ViewGroup, the view stays attached but hidden.
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(target);
        }
    }
}
