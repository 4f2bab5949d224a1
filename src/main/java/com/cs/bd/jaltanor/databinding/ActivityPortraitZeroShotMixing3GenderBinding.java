package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPortraitZeroShotMixing3GenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout firstOption;

  @NonNull
  public final RelativeLayout secondOption;

  @NonNull
  public final TextView titleText;

  /**
   * Three ImageView and three TextView parameters sit side by side. Their order decides which view
   * lands in firstOption, secondOption and titleText, and a swap compiles without warning.
   */
  public ActivityPortraitZeroShotMixing3GenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull RelativeLayout firstOption, @NonNull RelativeLayout secondOption,
      @NonNull TextView tipText, @NonNull TextView titleText, @NonNull TextView title1) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
