package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.VideoContainer;

/**
 * Holds the views of one screen layout. Every field is final and set once in the constructor, so
 * the view set cannot change after construction.
 */
public final class ActivityPortraitZeroShotMixing1HighRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textTertiary;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * Several parameters share the TextView type, so callers must pass them in declared order.
   * Swapped arguments still compile but bind the wrong views.
   */
  public ActivityPortraitZeroShotMixing1HighRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout container,
      @NonNull TextView space, @NonNull TextView space2, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary, @NonNull TextView textTertiary,
      @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.container = container;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
