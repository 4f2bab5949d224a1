package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Holds the views of this main screen. The root is a FrameLayout, and all fields are final and set
 * once.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnFeedback;

  @NonNull
  public final ImageView btnInvite;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final ShimmerLayout lwsLoading;

  @NonNull
  public final SmartRefreshLayout lwsRefresh;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final RecyclerView uiEffectList;

  /**
   * Five ImageView arguments come in a row, and only btnFeedback, btnInvite and btnSetting are
   * kept. A misordered call shifts which image each field points to without any compile error.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView appIcon,
      @NonNull ImageView btnVip, @NonNull ImageView btnFeedback, @NonNull ImageView btnInvite,
      @NonNull ImageView btnSetting, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout flyContainer, @NonNull ShimmerLayout lwsLoading,
      @NonNull SmartRefreshLayout lwsRefresh, @NonNull RelativeLayout nativeAdHolderLayout,
      @NonNull AppCompatTextView tvAppName, @NonNull RecyclerView uiEffectList) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnInvite = btnInvite;
    this.btnSetting = btnSetting;
    this.contentLayout = contentLayout;
    this.flyContainer = flyContainer;
    this.lwsLoading = lwsLoading;
    this.lwsRefresh = lwsRefresh;
    this.tvAppName = tvAppName;
    this.uiEffectList = uiEffectList;
  }

  /**
   * Returns the FrameLayout passed as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
