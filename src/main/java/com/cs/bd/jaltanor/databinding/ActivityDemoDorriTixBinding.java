package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.ShadowLayout;

/**
 * The fields are final and reference views from one tree. A new binding is needed for each
 * inflation.
 */
public final class ActivityDemoDorriTixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final AppTextView appTextView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * Positional and type-heavy. The second and third arguments are both ImageViews, as are the
   * eighth to tenth. The last two are plain Views assigned to firstView and secondView in that
   * order, so the argument order alone decides which view each field holds.
   */
  public ActivityDemoDorriTixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull ImageView linearContainer,
      @NonNull ConstraintLayout firstConstraintLayout, @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
      @NonNull ImageView fourthImageView, @NonNull LinearLayout linearLayout,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull FrameLayout thirdFrame,
      @NonNull AppTextView appTextView, @NonNull AppTextView secondAppTextView,
      @NonNull AppTextView thirdAppTextView, @NonNull View firstView, @NonNull View secondView) {
    // Only the arguments with a matching field are stored. Their order here does not affect the
    // mapping, which is set by parameter names.
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstConstraintLayout = firstConstraintLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.shadowLayout = shadowLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.appTextView = appTextView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  /**
   * Returns the ConstraintLayout root passed first.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
