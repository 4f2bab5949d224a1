package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.VideoContainer;

public final class ActivityPortraitZeroShotMixing6RatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * This class sets no adapter on recyclerView, so the list shows nothing until a caller attaches
   * one. Argument order ties each view to its field.
   */
  public ActivityPortraitZeroShotMixing6RatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView tips, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
