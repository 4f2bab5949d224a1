/*
 * Binds the item_purchase_style9_filter layout under a LinearLayout root, keeping one ImageView
 * and one TextView found by ID. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming whichever required ID is missing first.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class ItemPurchaseStyle9FilterBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final TextView textViewFilter;

  public ItemPurchaseStyle9FilterBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imageViewFilter, @NonNull TextView textViewFilter) {
    this.rootLayout = rootLayout;
    this.imageViewFilter = imageViewFilter;
    this.textViewFilter = textViewFilter;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPurchaseStyle9FilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseStyle9FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root; attaching is done below when
    // asked.
    View root = inflater.inflate(R.layout.item_purchase_style9_filter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseStyle9FilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the text, so if both are absent only imageView_filter is
      // reported.
      id = R.id.imageView_filter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.textView_filter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a layout whose root is not a LinearLayout.
      return new ItemPurchaseStyle9FilterBinding((LinearLayout) rootView, imageViewFilter, textViewFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
