/*
 * Handles each load result for the nested-scroll home. A pending pull-to-refresh is closed first.
 * On success, waterfallItems is rebuilt from the home view model's dataList and given to the
 * adapter, the skeleton and loading text are hidden, and a one-time guide is inflated into the
 * activity's guideView with a GuideDismissClick attached. On failure, the list is emptied and the
 * empty list is given to the adapter.
 */
package app.home.click;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.stats.StatsLogger;
import app.ui.util.ViewUtilsKt;
import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.util.kit.StoreKit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;

public final class NestedDataObserver implements Observer {
    public final HomeNestedScrollActivity activity;

    public NestedDataObserver(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeNestedScrollActivity activity = this.activity;
        // The value must be a non-null Boolean, because a null would throw NullPointerException
        // when unboxed in the checks below.
        Boolean success = (Boolean) obj;
        // The refresh layout is updated only while it is refreshing, and only then does a success reach
        // onRefreshSuccess.
        if (activity.getMainBinding().smrlVideo.isRefreshing()) {
            SmartRefreshLayout refreshLayout = activity.getMainBinding().smrlVideo;
            refreshLayout.finishRefresh(success);
            if (success) {
                activity.getHomeAdapter().onRefreshSuccess();
            }
        }
        if (success) {
            // The list is cleared before addAll so it holds exactly the new dataList. For example,
            // 6 old items and 9 loaded ones give 9.
            activity.getWaterfallItems().clear();
            activity.getWaterfallItems().addAll(activity.getHomeViewModel().dataList);
            activity.getHomeAdapter().setList(activity.getWaterfallItems());
            RecyclerViewSkeletonScreen skeleton = activity.getSkeletonScreen();
            skeleton.hide();
            AppCompatTextView tvDataLoading = activity.getMainBinding().tvDataLoading;
            ViewUtilsKt.setGone(tvDataLoading, true);
            // The key defaults to true, so only the first successful load shows the guide. It is
            // set to false before the guideView and stub checks, so it stays false even if nothing
            // is inflated.
            if (StoreKit.getMmkv().getBoolean("key_home_waterfall_guild", true)) {
                StoreKit.getMmkv().putBoolean("key_home_waterfall_guild", false);
                if (activity.guideView == null) {
                    ViewStub vbGuide = activity.getMainBinding().vbGuide;
                    // A stub that was already inflated has no parent any more
                    if (vbGuide.getParent() instanceof ViewGroup) {
                        View view = vbGuide.inflate();
                        StatsLogger.logOperation(Keys104.Home.guide_view.name(),
                                null, null, null, null, null, null, null, null, null);
                        // The guide removes itself from its parent on tap.
                        view.setOnClickListener(new GuideDismissClick(view));
                        activity.guideView = view;
                    }
                }
            }
        } else {
            activity.getWaterfallItems().clear();
            activity.getHomeAdapter().setList(activity.getWaterfallItems());
        }
    }
}
