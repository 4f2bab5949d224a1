package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPurchaseStyle9BannerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView bannerSubtitle;

  /**
   * Stores each argument unchanged; getRoot returns the ConstraintLayout root rather than the
   * image or either text.
   */
  public ItemPurchaseStyle9BannerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView bannerImage, @NonNull TextView bannerTitle,
      @NonNull TextView bannerSubtitle) {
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
