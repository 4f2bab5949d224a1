package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * All six views are stored; rootLayout and contentLayout are separate ConstraintLayouts, and
 * getRoot returns only rootLayout.
 */
public final class ItemPurchaseStyle1ProductBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productDescription;

  public ItemPurchaseStyle1ProductBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView productImage,
      @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productDescription) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productDescription = productDescription;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

}
