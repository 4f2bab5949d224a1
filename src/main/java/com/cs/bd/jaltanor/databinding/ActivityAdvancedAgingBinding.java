package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.VideoContainer;

public final class ActivityAdvancedAgingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * Arguments are positional. The two children must come from the tree under rootView, or
   * getRoot() and the fields will refer to different screens.
   */
  public ActivityAdvancedAgingBinding(@NonNull ConstraintLayout rootView,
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
