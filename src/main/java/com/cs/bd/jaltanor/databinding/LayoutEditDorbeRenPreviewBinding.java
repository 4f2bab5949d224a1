package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AutoImageView;
import com.cs.bd.jaltanor.widget.VideoContainer;

/**
 * Exposes the original image and video container of the preview layout, plus rootView for getRoot.
 */
public final class LayoutEditDorbeRenPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoImageView originalImageView;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * Seven positional arguments: originalImageView is the third and videoContainer the seventh.
   */
  public LayoutEditDorbeRenPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AutoImageView originalImageView,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull TextView pv_blur_view, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.originalImageView = originalImageView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
