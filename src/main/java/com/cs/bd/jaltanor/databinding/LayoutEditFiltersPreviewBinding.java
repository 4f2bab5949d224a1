package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.AutoImageView;

/**
 * Filter preview binding: the original image, two frame containers and a seek bar with its two
 * labels.
 */
public final class LayoutEditFiltersPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View _View;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout filterFrameLayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final AutoImageView originalImageView;

  @NonNull
  public final SeekBar progressSeekbar;

  @NonNull
  public final AppTextView txtProgress;

  @NonNull
  public final AppTextView txtProgressName;

  /**
   * _View is the ninth argument, though it is the first field. filterFrameLayout precedes
   * mainFrameLayout, and txtProgress precedes txtProgressName. Each pair shares a type, so a swap
   * compiles silently.
   */
  public LayoutEditFiltersPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout filterFrameLayout, @NonNull FrameLayout mainFrameLayout,
      @NonNull AutoImageView originalImageView, @NonNull SeekBar progressSeekbar,
      @NonNull AppTextView txtProgress, @NonNull AppTextView txtProgressName,
      @NonNull View _View) {
    this.rootView = rootView;
    this._View = _View;
    this.constraintLayout = constraintLayout;
    this.filterFrameLayout = filterFrameLayout;
    this.mainFrameLayout = mainFrameLayout;
    this.originalImageView = originalImageView;
    this.progressSeekbar = progressSeekbar;
    this.txtProgress = txtProgress;
    this.txtProgressName = txtProgressName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
