package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.ShadowLayout;

/**
 * The root is a FrameLayout, and the ConstraintLayout that callers use is held separately as
 * contentLayout.
 */
public final class ActivityDemoDorriTixSimpleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final AppTextView appTextView;

  @NonNull
  public final View divider;

  /**
   * constraintLayout (second) and contentLayout (third) are both ConstraintLayouts. Only the third
   * is stored, so passing them in the wrong order exposes the wrong container.
   */
  public ActivityDemoDorriTixSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull LinearLayout linearLayout, @NonNull ShadowLayout shadowLayout,
      @NonNull AppTextView appTextView, @NonNull AppTextView thirdAppTextView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.appTextView = appTextView;
    this.divider = divider;
  }

  /**
   * Returns the FrameLayout root, not contentLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
