package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ConstraintLayout root and one ImageView. Both are set once in the constructor.
 */
public final class ItemAlbumRecentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  public ItemAlbumRecentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alertIcon) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
