package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.AppTextView;
import com.github.mmin18.widget.RealtimeBlurView;

/**
 * Face-fake loading binding exposing pausePageImageView and text besides rootView.
 */
public final class LayoutDorbeRenLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView pausePageImageView;

  @NonNull
  public final AppTextView text;

  /**
   * LottieAnimationView extends ImageView, so passing gifView first still compiles.
   */
  public LayoutDorbeRenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pausePageImageView, @NonNull LottieAnimationView gifView,
      @NonNull LinearLayout previewLayout, @NonNull RealtimeBlurView localCountText,
      @NonNull AppTextView text) {
    this.rootView = rootView;
    this.pausePageImageView = pausePageImageView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
