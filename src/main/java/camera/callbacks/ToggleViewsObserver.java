/*
 * Forwards each Boolean change to the fragment's permissionObserver function. Then, for the top
 * module or the intro-process start type, it makes the title and tips visible.
 */
package camera.callbacks;

import androidx.lifecycle.Observer;

import app.jaltanor.core.business.config.AppSettings;
import com.cs.bd.jaltanor.databinding.FragmentAppCameraBinding;
import com.cs.bd.jaltanor.func.album.util.AlbumStartType;
import com.cs.bd.jaltanor.func.camera.AppCameraFragment;

import kotlin.jvm.functions.Function1;

public final class ToggleViewsObserver implements Observer {
    public final AppCameraFragment fragment;

    public ToggleViewsObserver(AppCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        AppCameraFragment fragment = this.fragment;
        Boolean it = (Boolean) value;
        Function1 permissionObserver = fragment.permissionObserver;
        // The value is passed through unchanged, and before the visibility step, so anything
        // permissionObserver sets on tvTitle and tvTips can be overridden just below.
        permissionObserver.invoke(it);
        if (fragment.getTopModuleId() == AppSettings.TOP_MODULE_ID || fragment.startType == AlbumStartType.INTRO_PROCESS.getTypeId()) {
            FragmentAppCameraBinding fragmentAppCameraBinding = fragment.binding;
            // 0 is View.VISIBLE. Unlike TitleVisibilityObserver, this ignores the value and shows
            // both views on these start paths.
            fragmentAppCameraBinding.tvTitle.setVisibility(0);
            FragmentAppCameraBinding fragmentAppCameraBinding2 = fragment.binding;
            fragmentAppCameraBinding2.tvTips.setVisibility(0);
        }
    }
}
