package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.AutoImageView;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.github.mmin18.widget.RealtimeBlurView;

/**
 * Only the views with fields are kept. The animation, blur and linear-layout arguments are not
 * reachable from the binding.
 */
public final class ActivityDemoDorbeRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final AutoImageView autoImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * The three TextViews are positional. firstTextView and secondTextView are the tenth and
   * eleventh arguments, so their order at the call site decides which field gets which view.
   */
  public ActivityDemoDorbeRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout secondConstraintLayout, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull ImageView firstImageView,
      @NonNull AutoImageView autoImageView, @NonNull ImageView secondImageView,
      @NonNull LottieAnimationView relativeContainer, @NonNull LinearLayout rootLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull VideoContainer videoContainer,
      @NonNull RealtimeBlurView blurView) {
    this.rootView = rootView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.firstImageView = firstImageView;
    this.autoImageView = autoImageView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.videoContainer = videoContainer;
  }

  /**
   * Returns the outer ConstraintLayout. secondConstraintLayout is a separate view inside it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
