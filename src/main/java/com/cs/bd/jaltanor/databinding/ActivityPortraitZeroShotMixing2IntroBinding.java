package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.VideoContainer;

public final class ActivityPortraitZeroShotMixing2IntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final VideoContainer videoContainer;

  public ActivityPortraitZeroShotMixing2IntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView next, @NonNull LinearLayout container, @NonNull TextView space,
      @NonNull TextView space2, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.container = container;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
