package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.ShadowLayout;

/**
 * The binding exposes the views listed as fields. Every reference is final, so one instance serves
 * one inflated tree.
 */
public final class ActivityDorriTixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppTextView appTextView;

  @NonNull
  public final View divider;

  /**
   * Arguments are positional. linearContainer (second) and linearLayout (fourteenth) are both
   * LinearLayouts, and five ImageViews and three FrameLayouts repeat types too. Reordering any
   * same-typed pair compiles silently and swaps the views.
   */
  public ActivityDorriTixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull LinearLayout linearContainer,
      @NonNull ImageView secondImageView, @NonNull ConstraintLayout firstConstraintLayout,
      @NonNull ConstraintLayout secondConstraintLayout, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull FrameLayout thirdFrame,
      @NonNull Guideline guideline, @NonNull ImageView thirdImageView,
      @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView,
      @NonNull LinearLayout linearLayout, @NonNull ShadowLayout shadowLayout,
      @NonNull FrameLayout frameLayout, @NonNull TextView titleText,
      @NonNull TextView secondTextView, @NonNull AppTextView appTextView,
      @NonNull AppTextView secondAppTextView, @NonNull AppTextView thirdAppTextView,
      @NonNull View divider) {
    // Assignments pair each stored argument with the field of the same name. Arguments without a
    // matching field are not kept on the binding.
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.linearContainer = linearContainer;
    this.secondImageView = secondImageView;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.shadowLayout = shadowLayout;
    this.titleText = titleText;
    this.appTextView = appTextView;
    this.divider = divider;
  }

  /**
   * Returns the ConstraintLayout passed as the first argument.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
