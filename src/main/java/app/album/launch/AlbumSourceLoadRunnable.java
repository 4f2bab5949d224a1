/*
 * Starts a media load through the activity's view model with one of two sources, and both publish
 * into the MutableLiveData given at construction. When useSourceLoader is true, DemoMediaLoader is
 * used and receives all three media flags. Otherwise MediaDBStore is used; it receives only the
 * image and video flags plus a keep flag, so includeAudio has no effect on that path. Whatever
 * observes results must observe this same LiveData instance.
 */
package app.album.launch;

import androidx.lifecycle.MutableLiveData;

import app.abtest.config.Ab1194Config;
import album.media.source.DemoMediaLoader;
import com.cs.bd.jaltanor.func.album.AlbumActivity;
import com.cs.bd.jaltanor.func.album.media.store.MediaDBStore;
import com.cs.bd.jaltanor.purchase.PurchaseManager;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumSourceLoadRunnable implements Runnable {
    public final boolean useSourceLoader;
    public final AlbumActivity activity;
    /**
     * This is a raw type, so any value a source posts is accepted without a compile-time check.
     */
    public final MutableLiveData liveData;
    public final boolean includeImages;
    public final boolean includeVideos;
    public final boolean includeAudio;

    public AlbumSourceLoadRunnable(boolean useSourceLoader, AlbumActivity activity, MutableLiveData liveData, boolean includeImages, boolean includeVideos, boolean includeAudio) {
        this.useSourceLoader = useSourceLoader;
        this.activity = activity;
        this.liveData = liveData;
        this.includeImages = includeImages;
        this.includeVideos = includeVideos;
        this.includeAudio = includeAudio;
    }

    @Override
    public final void run() {
        boolean useSourceLoader = this.useSourceLoader;
        AlbumActivity activity = this.activity;
        MutableLiveData ld = this.liveData;
        boolean image = this.includeImages;
        boolean video = this.includeVideos;
        boolean audio = this.includeAudio;
        int zeroValue = AlbumActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(ld, "$ld");

        if (useSourceLoader) {
            DemoMediaLoader source = new DemoMediaLoader(ld, image, video, audio);
            activity.getMediaViewModel().loadMedia(activity, source);
        } else {
            // isKeep is true only when the user is not subscribed and isEntranceEnabled(3L)
            // returns true. The subscription check runs first, so for subscribers the config is
            // never consulted.
            boolean isKeep = !PurchaseManager.INSTANCE.isSubscribed() && Ab1194Config.INSTANCE.isEntranceEnabled(3L);
            // The last constructor argument is always false on this path.
            MediaDBStore mediaStore = new MediaDBStore(ld, image, video, isKeep, false);
            activity.getMediaViewModel().loadMedia(activity, mediaStore);
        }
    }
}
