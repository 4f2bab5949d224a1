package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AutoImageView;

/**
 * Cartoon preview binding; cartoonImageView and originalImageView share the AutoImageView type.
 */
public final class LayoutEditCartoonPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final View _View;

  @NonNull
  public final AutoImageView cartoonImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AutoImageView originalImageView;

  /**
   * Parameter order differs from field order. originalImageView is the fifth argument, after
   * cartoonImageView, and _View is the ninth. Swapping the two AutoImageView arguments compiles
   * but swaps the images.
   */
  public LayoutEditCartoonPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull FrameLayout pictureFrameLayout,
      @NonNull AutoImageView cartoonImageView, @NonNull AutoImageView originalImageView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull TextView splitLineTextView, @NonNull View _View) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.cartoonImageView = cartoonImageView;
    this.originalImageView = originalImageView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this._View = _View;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
