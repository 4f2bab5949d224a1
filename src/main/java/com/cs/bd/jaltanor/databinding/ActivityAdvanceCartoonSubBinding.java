package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.VideoContainer;

public final class ActivityAdvanceCartoonSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * Both children are passed by position. Build this from the inflated layout so linearContainer
   * and videoContainer come from the same tree as rootView.
   */
  public ActivityAdvanceCartoonSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.videoContainer = videoContainer;
  }

  /**
   * Returns the stored ConstraintLayout, so the view set as content is the parent of both bound
   * children.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
