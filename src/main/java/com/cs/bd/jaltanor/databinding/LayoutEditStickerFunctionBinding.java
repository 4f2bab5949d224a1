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
 * Holds the sticker function panel's controls, with rootView as the top-level ConstraintLayout.
 */
public final class LayoutEditStickerFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final ImageView confirmImageView;

  @NonNull
  public final RecyclerView mStickerRecycler;

  @NonNull
  public final TabLayout mTabLayout;

  /**
   * Arguments are positional. cancelImageView and confirmImageView share a type, so reversing them
   * compiles but swaps the two buttons.
   */
  public LayoutEditStickerFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelImageView, @NonNull ImageView confirmImageView,
      @NonNull RecyclerView mStickerRecycler, @NonNull TabLayout mTabLayout,
      @NonNull AppTextView txtCountSticker) {
    this.rootView = rootView;
    this.cancelImageView = cancelImageView;
    this.confirmImageView = confirmImageView;
    this.mStickerRecycler = mStickerRecycler;
    this.mTabLayout = mTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
