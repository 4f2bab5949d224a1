/*
 * Switches the splash screen into a loading state. The video is paused, the loading layout is
 * updated, and a skeleton placeholder is laid over the video recycler. The proxy then waits for
 * navigation data. The skeleton handle is kept on the proxy through setDisposable, and from is
 * passed unchanged to performNavigationWaitInfo.
 */
package app.splash.flow;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.ViewUtilsKt;
import com.cs.bd.jaltanor.databinding.ActivitySplashBinding;
import com.cs.bd.jaltanor.func.home.adapter.HomeAdapter;
import com.cs.bd.jaltanor.func.splash.SplashPageProxy;
import com.jaltanor.editor.R;

import kotlin.jvm.internal.Intrinsics;

public final class SplashLoadingRunnable implements Runnable {
    public final SplashPageProxy proxy;
    public final String from;

    public SplashLoadingRunnable(SplashPageProxy splashPageProxy, String from) {
        this.proxy = splashPageProxy;
        this.from = from;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashPageProxy splashPageProxy = this.proxy;
        String from = this.from;
        Intrinsics.checkNotNullParameter(splashPageProxy, "this$0");
        Intrinsics.checkNotNullParameter(from, "$from");
        ActivitySplashBinding requireBinding = splashPageProxy.getSplashView().requireBinding();
        // Paused before the loading views appear, so the video does not keep playing underneath
        // them.
        requireBinding.videoView.pause();
        RelativeLayout relativeLayout = requireBinding.rlLoading;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlLoading");
        ViewUtilsKt.setGone(relativeLayout, false);
        RecyclerView recyclerView = splashPageProxy.getSplashView().requireBinding().videoRecycler;
        // Skeleton placeholder shown over the list while data is loading
        RecyclerViewSkeletonScreen.Builder builder = new RecyclerViewSkeletonScreen.Builder(recyclerView);
        // HomeAdapter is registered as the list's real adapter, separate from the placeholder rows
        // built from item_home_waterfall_skeleton.
        builder.adapter(new HomeAdapter());
        // frozen(true) stops the placeholder list from scrolling, and shimmer(false) shows the
        // skeleton rows without the shimmer animation.
        builder.frozen(true);
        builder.shimmer(false);
        builder.load(R.layout.item_home_waterfall_skeleton);
        // The skeleton is already showing before the navigation wait starts, and its handle is
        // stored on the proxy so that code holding the proxy can reach it.
        splashPageProxy.setDisposable(builder.show());
        splashPageProxy.performNavigationWaitInfo(from);
    }
}
