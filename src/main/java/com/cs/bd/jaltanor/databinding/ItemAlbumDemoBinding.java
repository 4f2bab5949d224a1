package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ConstraintLayout root and one ImageView.
 */
public final class ItemAlbumDemoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  /**
   * alertTitle is taken but not stored. Only rootView and alertIcon are reachable from this
   * binding.
   */
  public ItemAlbumDemoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alertIcon,
      @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
