package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.LoadingHolderView;

/**
 * Binding for one cartoon item: a FrameLayout root, an image frame, three ImageViews and a name
 * label.
 */
public final class ItemEditorCartoonsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppTextView nameText;

  @NonNull
  public final ImageView badgeImage;

  /**
   * loadingView is taken but not stored. coverImage, iconImage and badgeImage are all ImageView,
   * so their argument positions decide which field each one lands in.
   */
  public ItemEditorCartoonsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout imageLayout,
      @NonNull ImageView coverImage, @NonNull ImageView iconImage, @NonNull ImageView badgeImage,
      @NonNull LoadingHolderView loadingView, @NonNull AppTextView nameText) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
