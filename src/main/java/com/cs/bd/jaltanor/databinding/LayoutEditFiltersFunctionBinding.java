package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the filter function panel's controls, with rootView as the top-level ConstraintLayout.
 */
public final class LayoutEditFiltersFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final ImageView confirmImageView;

  @NonNull
  public final ImageView effectStrengthImageView;

  @NonNull
  public final RecyclerView mFilterRecycler;

  @NonNull
  public final TabLayout mTabLayout;

  /**
   * Arguments are positional. Swapping the three ImageView arguments still compiles but binds
   * cancel, confirm and strength to the wrong views.
   */
  public LayoutEditFiltersFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelImageView, @NonNull ImageView confirmImageView,
      @NonNull ImageView effectStrengthImageView, @NonNull RecyclerView mFilterRecycler,
      @NonNull TabLayout mTabLayout, @NonNull AppTextView txtCountFilter) {
    this.rootView = rootView;
    this.cancelImageView = cancelImageView;
    this.confirmImageView = confirmImageView;
    this.effectStrengthImageView = effectStrengthImageView;
    this.mFilterRecycler = mFilterRecycler;
    this.mTabLayout = mTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
