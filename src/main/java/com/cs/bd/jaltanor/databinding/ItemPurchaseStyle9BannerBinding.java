/*
 * Binds the item_purchase_style9_banner layout under a ConstraintLayout root. bind requires a
 * banner image, subtitle and title, all kept as fields alongside the root. inflate builds the tree
 * and passes it to bind, so a missing ID throws a NullPointerException naming the first one
 * absent.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class ItemPurchaseStyle9BannerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Banner image; the two fields below are its subtitle and title texts.
   */
  @NonNull
  public final ImageView imageViewBannerImage;

  @NonNull
  public final TextView textViewBannerSubtitle;

  @NonNull
  public final TextView textViewBannerTitle;

  /**
   * Parameter order matches bind's lookup order, image first.
   */
  public ItemPurchaseStyle9BannerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageViewBannerImage, @NonNull TextView textViewBannerSubtitle,
      @NonNull TextView textViewBannerTitle) {
    this.rootLayout = rootLayout;
    this.imageViewBannerImage = imageViewBannerImage;
    this.textViewBannerSubtitle = textViewBannerSubtitle;
    this.textViewBannerTitle = textViewBannerTitle;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPurchaseStyle9BannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseStyle9BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root, not the parent.
    View root = inflater.inflate(R.layout.item_purchase_style9_banner, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseStyle9BannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run image, subtitle, title; only the first missing one is named.
      id = R.id.imageView_banner_image;
      ImageView imageViewBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBannerImage == null) {
        break missingId;
      }

      id = R.id.textView_banner_subtitle;
      TextView textViewBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_banner_title;
      TextView textViewBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannerTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPurchaseStyle9BannerBinding((ConstraintLayout) rootView, imageViewBannerImage, textViewBannerSubtitle, textViewBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
