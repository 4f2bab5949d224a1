package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Keeps the root, bgLayout and inner as final fields, set once.
 */
public final class ActivityPortraitZeroShotMixing12Loading2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLayout;

  @NonNull
  public final ImageView inner;

  /**
   * bgLayout and inner are both ImageView and adjacent. Swapping them compiles and binds the wrong
   * image.
   */
  public ActivityPortraitZeroShotMixing12Loading2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgLayout, @NonNull ImageView inner,
      @NonNull LottieAnimationView loadingImage, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.inner = inner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
