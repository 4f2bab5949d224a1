package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the video home screen. Only the root and the entrance list are kept.
 */
public final class FragmentVideoHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout entranceList;

  /**
   * Ten arguments are taken, and only the first two are stored. The guidelines, icons and titles
   * are accepted by position only.
   */
  public FragmentVideoHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout entranceList, @NonNull Guideline guideLine,
      @NonNull Guideline guidelineEnd, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull TextView titleOne, @NonNull TextView titleTwo,
      @NonNull TextView titleThree) {
    this.rootView = rootView;
    this.entranceList = entranceList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
