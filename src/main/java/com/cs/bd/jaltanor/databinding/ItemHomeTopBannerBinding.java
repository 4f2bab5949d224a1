package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeTopBannerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView bannerSubtitle;

  /**
   * contentLayout is accepted but not stored; only the root, image, title and subtitle become
   * fields, and getRoot returns the outer ConstraintLayout.
   */
  public ItemHomeTopBannerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView bannerImage,
      @NonNull TextView bannerTitle, @NonNull TextView bannerSubtitle) {
    this.rootLayout = rootLayout;
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
    this.bannerSubtitle = bannerSubtitle;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

}
