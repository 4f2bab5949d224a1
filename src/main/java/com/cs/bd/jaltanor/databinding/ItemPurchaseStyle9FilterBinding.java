package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPurchaseStyle9FilterBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterTitle;

  /**
   * Keeps a LinearLayout root with one image and one title; every argument becomes a field.
   */
  public ItemPurchaseStyle9FilterBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView filterImage, @NonNull TextView filterTitle) {
    this.rootLayout = rootLayout;
    this.filterImage = filterImage;
    this.filterTitle = filterTitle;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

}
