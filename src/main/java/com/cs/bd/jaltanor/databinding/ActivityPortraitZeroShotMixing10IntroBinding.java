package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.VideoContainer;

/**
 * Keeps only the root, backLayout and videoContainer as fields. All are final and set once.
 */
public final class ActivityPortraitZeroShotMixing10IntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * titleText and rightText are both TextView and adjacent, so misordering them compiles silently.
   */
  public ActivityPortraitZeroShotMixing10IntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout backLayout, @NonNull TextView titleText,
      @NonNull TextView rightText, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
