/*
 * Reacts to the waterfall screen's load result. A running pull-to-refresh is always finished first
 * with that result. On success it copies the view model's data into the activity's item list,
 * pushes the list to the adapter, hides the skeleton and the loading text, and shows a first-run
 * guide once; on failure it only empties the list.
 */
package app.home.click;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.util.kit.StoreKit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.stats.StatsLogger;
import app.ui.util.ViewUtilsKt;

public final class WaterfallDataObserver2 implements Observer {
    public final HomeWaterfallActivity activity;

    public WaterfallDataObserver2(HomeWaterfallActivity homeWaterfallActivity) {
        this.activity = homeWaterfallActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is unboxed in the checks below, so a null value throws a NullPointerException.
        Boolean success = (Boolean) obj;
        // finish a running pull-to-refresh with the load result
        if (activity.getBinding().smrlVideo.isRefreshing()) {
            SmartRefreshLayout refreshLayout = activity.getBinding().smrlVideo;
            // finishRefresh receives the result so the header can show success or failure;
            // onRefreshSuccess runs only when a pull-to-refresh was in progress and succeeded, not
            // on an ordinary load.
            refreshLayout.finishRefresh(success);
            if (success) {
                activity.getHomeAdapter().onRefreshSuccess();
            }
        }
        if (success) {
            // The activity's own list is refilled and then handed to setList, so the activity and
            // the adapter both hold the same contents as dataList.
            activity.getItems().clear();
            activity.getItems().addAll(activity.getViewModel().dataList);
            activity.getHomeAdapter().setList(activity.getItems());
            RecyclerViewSkeletonScreen skeleton = activity.getSkeletonScreen();
            skeleton.hide();
            AppCompatTextView tvDataLoading = activity.getBinding().tvDataLoading;
            ViewUtilsKt.setGone(tvDataLoading, true);
            // the guide is shown only once
            if (StoreKit.getMmkv().getBoolean("key_home_waterfall_guild", true)) {
                StoreKit.getMmkv().putBoolean("key_home_waterfall_guild", false);
                if (activity.guideView == null) {
                    ViewStub vbGuide = activity.getBinding().vbGuide;
                    // A ViewStub loses its parent once inflated, and inflating a detached stub
                    // throws, so this check guards against a second inflation.
                    if (vbGuide.getParent() instanceof ViewGroup) {
                        View view = vbGuide.inflate();
                        StatsLogger.logOperation(Keys104.Home.guide_view.name(), null, null,
                                null, null, null, null, null, null, null);
                        // Tapping the guide hides and removes it, and storing it in guideView
                        // stops the null check above from passing again.
                        view.setOnClickListener(new WaterfallDismissViewClick(view));
                        activity.guideView = view;
                    }
                }
            }
        } else {
            // On failure the adapter gets an empty list, so old cards are not left on screen; the
            // skeleton and the loading text keep their current state.
            activity.getItems().clear();
            activity.getHomeAdapter().setList(activity.getItems());
        }
    }
}
