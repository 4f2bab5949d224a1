package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;

/**
 * Holds the views of the AI aging screen. All fields are final and assigned exactly once.
 */
public final class ActivityCalbeTorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView coverOverlay;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final RecyclerView ageList;

  @NonNull
  public final TextView textView;

  /**
   * rootView and optionLayout are both ConstraintLayout, and several ImageView arguments sit side
   * by side. A swapped argument compiles silently, so keep the declared order.
   */
  public ActivityCalbeTorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView titleText,
      @NonNull ConstraintLayout headerLayout, @NonNull FrameLayout coverPanel,
      @NonNull ImageView cover, @NonNull ImageView coverOverlay,
      @NonNull ImageView coverBackground, @NonNull ImageView selectedIcon,
      @NonNull LinearLayout layout, @NonNull ConstraintLayout optionLayout,
      @NonNull RecyclerView ageList, @NonNull FrameLayout bannerLayout,
      @NonNull TextView descriptionText, @NonNull TextView textView,
      @NonNull AppTextView btnStart) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.cover = cover;
    this.coverOverlay = coverOverlay;
    this.selectedIcon = selectedIcon;
    this.optionLayout = optionLayout;
    this.ageList = ageList;
    this.textView = textView;
  }

  /**
   * Always returns the rootView given to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
