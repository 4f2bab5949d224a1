package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the face analyze screen. All fields are final and assigned once.
 */
public final class ActivityFaceAnalyzeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout cameraPanel;

  @NonNull
  public final ImageView cameraView;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final LottieAnimationView lottieRadar;

  /**
   * rootView and cameraPanel share a type, and three LottieAnimationView arguments are adjacent.
   * Only lottieRadar is kept of those three, so misordering them binds the wrong animation without
   * a compile error.
   */
  public ActivityFaceAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout titleLayout, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout cameraPanel, @NonNull FragmentContainerView cameraLayout,
      @NonNull LinearLayout panel, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView cameraView, @NonNull ImageView faceImage,
      @NonNull LottieAnimationView lottieAnalyze, @NonNull LottieAnimationView lottieCamera,
      @NonNull LottieAnimationView lottieRadar, @NonNull TextView countdownText,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.backButton = backButton;
    this.cameraPanel = cameraPanel;
    this.cameraView = cameraView;
    this.faceImage = faceImage;
    this.lottieRadar = lottieRadar;
  }

  /**
   * Returns the rootView passed in, unchanged.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
