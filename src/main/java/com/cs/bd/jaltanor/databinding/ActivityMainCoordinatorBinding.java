package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the views of this main screen. rootView and laughLayout are both CoordinatorLayout but are
 * separate fields, so take care not to confuse them.
 */
public final class ActivityMainCoordinatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ConstraintLayout btnTalmeRen;

  @NonNull
  public final ConstraintLayout btnFunConvert;

  @NonNull
  public final ConstraintLayout btnInvite;

  @NonNull
  public final ConstraintLayout btnInviting;

  @NonNull
  public final ConstraintLayout btnNewVideo;

  @NonNull
  public final ConstraintLayout btnTryAi;

  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final ImageView imageIcon2;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CoordinatorLayout laughLayout;

  @NonNull
  public final SmartRefreshLayout lwsRefresh;

  @NonNull
  public final AppCompatTextView tvAppName;

  /**
   * These fields keep referring to the ViewStub itself. After inflate the stub leaves the
   * hierarchy, so take the inflated view from inflate's return value.
   */
  @NonNull
  public final ViewStub videoMixDecorator;

  @NonNull
  public final ViewStub vipRewardsDecorator;

  @NonNull
  public final RecyclerView vipRewardsList;

  /**
   * Long runs of same-typed arguments (ConstraintLayout, ImageView, TextView) make silent swaps
   * easy. Keep the declared order.
   */
  public ActivityMainCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Banner bannerView, @NonNull ConstraintLayout btnTalmeRen,
      @NonNull ConstraintLayout btnFunConvert, @NonNull ConstraintLayout btnInvite,
      @NonNull ConstraintLayout btnInviting, @NonNull ConstraintLayout btnNewVideo,
      @NonNull ConstraintLayout btnTryAi, @NonNull ImageView btnVideoMix,
      @NonNull ImageView coinIcon, @NonNull ImageView coinIconMini, @NonNull ImageView face,
      @NonNull ImageView faceOld, @NonNull ImageView iconNull, @NonNull ImageView imageIcon1,
      @NonNull ImageView imageIcon2, @NonNull RecyclerView itemList,
      @NonNull CoordinatorLayout laughLayout, @NonNull SmartRefreshLayout lwsRefresh,
      @NonNull TextView miniAmount, @NonNull TextView miniDescription,
      @NonNull TextView miniTitle, @NonNull TextView tryAiTitle,
      @NonNull TextView talmeRenTitle, @NonNull RelativeLayout nativeAdHolderLayout,
      @NonNull AppCompatTextView tvAppName, @NonNull ViewStub videoMixDecorator,
      @NonNull ViewStub vipRewardsDecorator, @NonNull RecyclerView vipRewardsList) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnTalmeRen = btnTalmeRen;
    this.btnFunConvert = btnFunConvert;
    this.btnInvite = btnInvite;
    this.btnInviting = btnInviting;
    this.btnNewVideo = btnNewVideo;
    this.btnTryAi = btnTryAi;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.itemList = itemList;
    this.laughLayout = laughLayout;
    this.lwsRefresh = lwsRefresh;
    this.tvAppName = tvAppName;
    this.videoMixDecorator = videoMixDecorator;
    this.vipRewardsDecorator = vipRewardsDecorator;
    this.vipRewardsList = vipRewardsList;
  }

  /**
   * Returns the CoordinatorLayout passed as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
