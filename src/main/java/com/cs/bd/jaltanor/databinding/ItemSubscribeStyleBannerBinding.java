package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSubscribeStyleBannerBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerValue;

  /**
   * Keeps a LinearLayout root with one image and one value text; every argument becomes a field.
   */
  public ItemSubscribeStyleBannerBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView bannerImage, @NonNull TextView bannerValue) {
    this.rootLayout = rootLayout;
    this.bannerImage = bannerImage;
    this.bannerValue = bannerValue;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

}
