package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.VideoContainer;

public final class ActivityPreDorriTixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * With fourteen positional parameters, several of the same type (ConstraintLayout, Guideline,
   * ImageView, TextView), argument order is the only link between each view and its field.
   */
  public ActivityPreDorriTixBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout btnCall, @NonNull ConstraintLayout btnSms,
      @NonNull LinearLayout buttonContainer, @NonNull Guideline lineCenter,
      @NonNull Guideline lineVertical, @NonNull ImageView imageView, @NonNull ImageView line,
      @NonNull LottieAnimationView animationView, @NonNull TextView textNavigation,
      @NonNull TextView textTitle, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.container = container;
    this.backButton = backButton;
    this.imageView = imageView;
    this.animationView = animationView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout given first, not the inner LinearLayout container.
    return rootView;
  }
}
