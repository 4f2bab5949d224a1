package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Holds the views of this main screen. The root is a FrameLayout, and fields are final and set
 * once.
 */
public final class ActivityMainWaterfallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnFeedback;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView btnVip;

  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final ShimmerLayout lwsLoading;

  @NonNull
  public final SmartRefreshLayout lwsRefresh;

  @NonNull
  public final AppCompatTextView tvAppName;

  /**
   * The field keeps pointing at the ViewStub. Once inflated the stub is gone from the hierarchy,
   * so use the view returned by inflate.
   */
  @NonNull
  public final ViewStub videoMixDecorator;

  @NonNull
  public final ViewStub vipRewardsDecorator;

  @NonNull
  public final RecyclerView vipRewardsList;

  /**
   * Four ImageView arguments and two ViewStub arguments sit in a row. Swaps compile silently, so
   * keep the declared order.
   */
  public ActivityMainWaterfallBinding(@NonNull FrameLayout rootView, @NonNull ImageView appIcon,
      @NonNull ImageView btnFeedback, @NonNull ImageView btnSetting, @NonNull ImageView btnVip,
      @NonNull RelativeLayout contentLayout, @NonNull FrameLayout flyContainer,
      @NonNull ShimmerLayout lwsLoading, @NonNull SmartRefreshLayout lwsRefresh,
      @NonNull RelativeLayout nativeAdHolderLayout, @NonNull AppCompatTextView tvAppName,
      @NonNull ViewStub videoMixDecorator, @NonNull ViewStub vipRewardsDecorator,
      @NonNull RecyclerView vipRewardsList) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnSetting = btnSetting;
    this.btnVip = btnVip;
    this.flyContainer = flyContainer;
    this.lwsLoading = lwsLoading;
    this.lwsRefresh = lwsRefresh;
    this.tvAppName = tvAppName;
    this.videoMixDecorator = videoMixDecorator;
    this.vipRewardsDecorator = vipRewardsDecorator;
    this.vipRewardsList = vipRewardsList;
  }

  /**
   * Returns the FrameLayout given as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
