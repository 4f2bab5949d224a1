package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Effect preview binding with two FrameLayout containers and an overlay ImageView.
 */
public final class LayoutEditEffectPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout previewShowFramelayout;

  @NonNull
  public final FrameLayout renderFramelayout;

  @NonNull
  public final ImageView transparentIv;

  /**
   * Both FrameLayout arguments share a type, so reversing them compiles but swaps the containers.
   */
  public LayoutEditEffectPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout previewShowFramelayout, @NonNull FrameLayout renderFramelayout,
      @NonNull ImageView transparentIv) {
    this.rootView = rootView;
    this.previewShowFramelayout = previewShowFramelayout;
    this.renderFramelayout = renderFramelayout;
    this.transparentIv = transparentIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
