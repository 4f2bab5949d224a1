package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of this main screen. The root is a CoordinatorLayout, and every argument is kept
 * as a final field.
 */
public final class ActivityMainNestedScrollBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnReset;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CoordinatorLayout laughLayout;

  @NonNull
  public final SmartRefreshLayout lwsRefresh;

  @NonNull
  public final AppCompatTextView tvAppName;

  /**
   * Still refers to the stub after inflate, which removes it from the hierarchy. Use the view that
   * inflate returns.
   */
  @NonNull
  public final ViewStub videoMixDecorator;

  @NonNull
  public final ViewStub vipRewardsDecorator;

  @NonNull
  public final RecyclerView vipRewardsList;

  /**
   * rootView and laughLayout share the CoordinatorLayout type, as do the two ViewStub arguments. A
   * swap compiles silently.
   */
  public ActivityMainNestedScrollBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnReset, @NonNull LinearLayout headerLayout,
      @NonNull CoordinatorLayout laughLayout, @NonNull SmartRefreshLayout lwsRefresh,
      @NonNull AppCompatTextView tvAppName, @NonNull ViewStub videoMixDecorator,
      @NonNull ViewStub vipRewardsDecorator, @NonNull RecyclerView vipRewardsList) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.headerLayout = headerLayout;
    this.laughLayout = laughLayout;
    this.lwsRefresh = lwsRefresh;
    this.tvAppName = tvAppName;
    this.videoMixDecorator = videoMixDecorator;
    this.vipRewardsDecorator = vipRewardsDecorator;
    this.vipRewardsList = vipRewardsList;
  }

  /**
   * Returns the rootView passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
