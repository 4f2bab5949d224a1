/*
 * On any click, hides the view given at construction and then detaches it from its parent. The
 * clicked view is not used, so the listener can sit on one view and remove another.
 */
package app.album.launch;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.cs.bd.jaltanor.func.album.AlbumActivity;

public final class RemoveViewClickListener implements View.OnClickListener {
    public final View view;

    public RemoveViewClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        int zeroValue = AlbumActivity.ZERO_VALUE;
        view.setVisibility(View.GONE);
        ViewParent parent = view.getParent();
        ViewGroup viewGroup;
        ViewGroup parent2;
        // With no ViewGroup parent, for example after an earlier click already removed the view,
        // the view is only set to GONE again.
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            parent2 = viewGroup;
        } else {
            parent2 = null;
        }
        if (parent2 != null) {
            parent2.removeView(view);
        }
    }
}
