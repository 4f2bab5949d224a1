package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.VideoContainer;

/**
 * Only rootView, linearContainer and videoContainer are kept. None of them is checked for null at
 * runtime, despite the annotations.
 */
public final class ActivityAdvancedCartoonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * The views are taken as given and no lookup happens here. The caller must supply them from one
   * inflation of the layout.
   */
  public ActivityAdvancedCartoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
