package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only rootView and imageView are kept from the five views passed in.
 */
public final class ActivityDemoCartoonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * relativeContainer (second) and imageView (fourth) are both ImageViews. imageView must be the
   * fourth argument.
   */
  public ActivityDemoCartoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView relativeContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
