package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.VideoContainer;

/**
 * Binding for a single video detail screen with a ConstraintLayout root, a toolbar, a loading
 * animation and a VideoContainer.
 */
public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final AppTextView descriptionText;

  @NonNull
  public final FrameLayout fragmentSingleVideoFrameLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView shareText;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppTextView titleText;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * Arguments are positional. shareButton is a FrameLayout that is not stored, while the shareText
   * field receives the ImageView argument near the end. durationText is a plain TextView, while
   * titleText and descriptionText are AppTextView.
   */
  public FragmentVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout fragmentSingleVideoFrameLayout,
      @NonNull ImageView playButton, @NonNull LottieAnimationView loadingAnimation,
      @NonNull RelativeLayout toolbar, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout shareButton, @NonNull AppTextView titleText,
      @NonNull TextView durationText, @NonNull AppTextView descriptionText,
      @NonNull ImageView shareText, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fragmentSingleVideoFrameLayout = fragmentSingleVideoFrameLayout;
    // Assignment order here does not matter; only the argument positions decide which view each
    // field holds.
    this.loadingAnimation = loadingAnimation;
    this.playButton = playButton;
    this.shareText = shareText;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.durationText = durationText;
    this.descriptionText = descriptionText;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
