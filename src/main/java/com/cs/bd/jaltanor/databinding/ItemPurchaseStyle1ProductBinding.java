/*
 * Binds the item_purchase_style1_product layout under a ConstraintLayout root. bind looks up five
 * child views, an inner content layout, a selection image and three price or period texts, and the
 * constructor keeps all of them plus the root. inflate builds the tree and shares bind's check, so
 * a missing ID throws a NullPointerException naming the first one absent.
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

public final class ItemPurchaseStyle1ProductBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Inner layout found under content_layout, kept apart from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Image under imageView_subscribe_selected; nothing here changes its state.
   */
  @NonNull
  public final ImageView imageViewSubscribeSelected;

  @NonNull
  public final TextView textViewOriginalPrice;

  @NonNull
  public final TextView textViewPeriodDesc;

  @NonNull
  public final TextView textViewPrice;

  /**
   * Parameter order matches bind's lookup order, so changing either one means changing both in
   * step.
   */
  public ItemPurchaseStyle1ProductBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageViewSubscribeSelected,
      @NonNull TextView textViewOriginalPrice,
      @NonNull TextView textViewPeriodDesc, @NonNull TextView textViewPrice) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.imageViewSubscribeSelected = imageViewSubscribeSelected;
    this.textViewOriginalPrice = textViewOriginalPrice;
    this.textViewPeriodDesc = textViewPeriodDesc;
    this.textViewPrice = textViewPrice;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPurchaseStyle1ProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseStyle1ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_purchase_style1_product, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseStyle1ProductBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the error path with id set to the view that was missing.
    missingId: {
      // content_layout is checked first, so its absence hides any later missing IDs from the
      // message.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView_subscribe_selected;
      // findChildViewById searches only the root's descendants; a match of another class throws
      // ClassCastException here.
      ImageView imageViewSubscribeSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSubscribeSelected == null) {
        break missingId;
      }

      id = R.id.textView_original_price;
      TextView textViewOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalPrice == null) {
        break missingId;
      }

      id = R.id.textView_period_desc;
      TextView textViewPeriodDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeriodDesc == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPurchaseStyle1ProductBinding((ConstraintLayout) rootView, contentLayout, imageViewSubscribeSelected, textViewOriginalPrice, textViewPeriodDesc, textViewPrice);
    }
    // For example, if only textView_period_desc is absent, the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
