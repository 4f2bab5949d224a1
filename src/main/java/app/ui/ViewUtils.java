package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

/** View helpers of the ad SDK parts: image loading into a view of a live activity, and pixel sizes in dp. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Loads the image (a GIF plays) into the view, with a thumbnail of the given size fraction first; nothing when the activity is gone. */
    public static void loadImage(WeakReference<Activity> activityRef, ImageView view, String url, float thumbnail) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || view == null) {
            return;
        }
        Glide.with(activity).load(url).thumbnail(thumbnail).into(view);
    }

    /** A size in pixels as dp, rounded. */
    public static int formatSize(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
