package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.VideoContainer;

/**
 * Holds the views of the painting screen. Every constructor argument is kept as a final field.
 */
public final class ActivityPaintingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout coverPanel;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout holderLayout;

  @NonNull
  public final AppTextView text1;

  @NonNull
  public final AppTextView text2;

  @NonNull
  public final VideoContainer videoLayout;

  /**
   * text1 and text2 are both AppTextView, and three FrameLayout arguments appear. Swapping any of
   * them compiles and binds the wrong view.
   */
  public ActivityPaintingBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull FrameLayout coverPanel, @NonNull ImageView cover,
      @NonNull FrameLayout holderLayout, @NonNull AppTextView text1, @NonNull AppTextView text2,
      @NonNull VideoContainer videoLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.coverPanel = coverPanel;
    this.cover = cover;
    this.holderLayout = holderLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
