/*
 * Gives typed access to the five required views of the item_purchase_style9_product layout: a
 * ConstraintLayout root that contains a further ConstraintLayout item. Callers inflate the layout
 * through an inflate method or bind an existing view. Either way, bind must find all five ids
 * under the root before it constructs the binding, and it throws otherwise.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * View binding for {@code item_purchase_style9_product.xml}. Written from the views its callers read.
 */
public final class ItemPurchaseStyle9ProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutBuyoutItem;

  @NonNull
  public final TextView textViewCycle;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewOriginalPrice;

  @NonNull
  public final TextView textViewPrice;

  public ItemPurchaseStyle9ProductBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayoutBuyoutItem, @NonNull TextView textViewCycle, @NonNull TextView textViewDiscount, @NonNull TextView textViewOriginalPrice, @NonNull TextView textViewPrice) {
    this.rootView = rootView;
    this.constraintLayoutBuyoutItem = constraintLayoutBuyoutItem;
    this.textViewCycle = textViewCycle;
    this.textViewDiscount = textViewDiscount;
    this.textViewOriginalPrice = textViewOriginalPrice;
    this.textViewPrice = textViewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseStyle9ProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseStyle9ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root LayoutParams from that
    // parent while still returning the root itself. The manual addView runs only when asked and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_purchase_style9_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView in the order constraintLayout_buyout_item, textView_cycle,
   * textView_discount, textView_original_price, textView_price. Each id is stored first, so the
   * first missing one is the one reported.
   */
  @NonNull
  public static ItemPurchaseStyle9ProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout_buyout_item;
      ConstraintLayout constraintLayoutBuyoutItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBuyoutItem == null) {
        break missingId;
      }

      id = R.id.textView_cycle;
      TextView textViewCycle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCycle == null) {
        break missingId;
      }

      id = R.id.textView_discount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textView_original_price;
      TextView textViewOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalPrice == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      // All five lookups succeeded here. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemPurchaseStyle9ProductBinding((ConstraintLayout) rootView, constraintLayoutBuyoutItem, textViewCycle, textViewDiscount, textViewOriginalPrice, textViewPrice);
    }
    // Builds the message from the full resource name of the id left in id, then throws an
    // unchecked NullPointerException, which propagates out of inflate as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
