/*
 * Handles each load result for the coordinator home. A pending pull-to-refresh is closed first. On
 * success, the waterfall list is rebuilt from the view model's dataList, the skeleton and loading
 * text are hidden, and a first-run guide is inflated into the activity's guideView field before
 * onDataLoaded is called. On failure, the list is emptied. Both the refresh state and the
 * activity's shared waterfallItems list are updated here.
 */
package app.home.click;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.stats.StatsLogger;
import app.ui.util.ViewUtilsKt;
import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.util.kit.StoreKit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;

public final class CoordinatorDataObserver implements Observer {
    public final HomeCoordinatorActivity activity;

    public CoordinatorDataObserver(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeCoordinatorActivity activity = this.activity;
        // The emitted value must be a non-null Boolean, since a null would throw
        // NullPointerException when it is unboxed in the checks below.
        Boolean success = (Boolean) obj;
        // The refresh layout is updated only while it is refreshing, and only then does a success reach
        // onRefreshSuccess.
        if (activity.getBinding().smrlVideo.isRefreshing()) {
            SmartRefreshLayout refreshLayout = activity.getBinding().smrlVideo;
            refreshLayout.finishRefresh(success);
            if (success) {
                activity.getWaterfallAdapter().onRefreshSuccess();
            }
        }
        if (success) {
            // The list is cleared before addAll so it holds only the new dataList. For example, 10
            // old items and 8 loaded ones give 8 items, not 18.
            activity.getWaterfallItems().clear();
            activity.getWaterfallItems().addAll(activity.getAdStreamViewModel().dataList);
            activity.getWaterfallAdapter().setList(activity.getWaterfallItems());
            RecyclerViewSkeletonScreen skeleton = activity.getSkeletonScreen();
            skeleton.hide();
            AppCompatTextView tvDataLoading = activity.getBinding().tvDataLoading;
            ViewUtilsKt.setGone(tvDataLoading, true);
            // The flag defaults to true, so the guide appears on the first successful load. It is
            // set to false before inflating, so later loads skip the guide even when guideView is
            // already set or the stub is gone.
            if (StoreKit.getMmkv().getBoolean("key_home_waterfall_guild", true)) {
                StoreKit.getMmkv().putBoolean("key_home_waterfall_guild", false);
                if (activity.guideView == null) {
                    ViewStub vbGuide = activity.getBinding().vbGuide;
                    // A stub that was already inflated has no parent any more
                    if (vbGuide.getParent() instanceof ViewGroup) {
                        View guideView = vbGuide.inflate();
                        StatsLogger.logOperation(Keys104.Home.guide_view.name(),
                                null, null, null, null, null, null, null, null, null);
                        guideView.setOnClickListener(new CoordinatorDismissViewClick(guideView));
                        activity.guideView = guideView;
                    }
                }
            }
            // This runs only on success, after the list, skeleton and guide have been updated.
            activity.onDataLoaded();
        } else {
            activity.getWaterfallItems().clear();
            activity.getWaterfallAdapter().setList(activity.getWaterfallItems());
        }
    }
}
