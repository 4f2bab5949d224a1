/*
 * Observes a Boolean and hides the header views while it is true, showing them while it is false.
 */
package camera.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.jaltanor.core.business.config.AppSettings;
import app.ui.util.ViewUtilsKt;
import com.cs.bd.jaltanor.databinding.FragmentAppCameraBinding;
import com.cs.bd.jaltanor.func.album.util.AlbumStartType;
import com.cs.bd.jaltanor.func.camera.AppCameraFragment;

public final class TitleVisibilityObserver implements Observer {
    public final AppCameraFragment fragment;

    public TitleVisibilityObserver(AppCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        AppCameraFragment fragment = this.fragment;
        Boolean it = (Boolean) value;
        // navBack is toggled only when the fragment allows going back; otherwise its visibility is
        // left as it is.
        if (fragment.canGoBack) {
            FragmentAppCameraBinding binding = fragment.binding;
            ImageView imageView = binding.navBack;
            ViewUtilsKt.setVisible(imageView, !it.booleanValue());
        }
        // Title and tips are toggled only for the top module or the intro-process start type. For
        // example, true with startType INTRO_PROCESS hides tvTitle and tvTips, while other start
        // types outside the top module leave both untouched.
        if (fragment.getTopModuleId() == AppSettings.TOP_MODULE_ID || fragment.startType == AlbumStartType.INTRO_PROCESS.getTypeId()) {
            FragmentAppCameraBinding binding2 = fragment.binding;
            TextView textView = binding2.tvTitle;
            ViewUtilsKt.setVisible(textView, !it.booleanValue());
            FragmentAppCameraBinding binding3 = fragment.binding;
            TextView textView2 = binding3.tvTips;
            // it ^ true equals !it, so tvTips follows the same rule as tvTitle.
            ViewUtilsKt.setVisible(textView2, it.booleanValue() ^ true);
        }
    }
}
