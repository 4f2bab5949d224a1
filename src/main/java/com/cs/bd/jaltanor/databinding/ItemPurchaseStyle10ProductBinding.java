/*
 * Binds the item_purchase_style10_product layout under a ConstraintLayout root and keeps six
 * TextViews as fields. bind finds each with the root's own findViewById in alphabetical ID order
 * and passes them to the constructor in that same order, which differs from field declaration
 * order. inflate builds the tree and calls bind, so a missing ID throws a NullPointerException
 * naming the first one absent.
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

public final class ItemPurchaseStyle10ProductBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvUserChoose;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewOriginalPrice;

  @NonNull
  public final TextView textViewItemDesc;

  @NonNull
  public final TextView textViewCycleUnit;

  @NonNull
  public final TextView textViewCycleCount;

  /**
   * Parameter order follows bind's lookup order, not field order; swapping two TextView arguments
   * would compile and silently wire the wrong views.
   */
  public ItemPurchaseStyle10ProductBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView textViewCycleCount, @NonNull TextView textViewCycleUnit,
      @NonNull TextView textViewItemDesc, @NonNull TextView textViewOriginalPrice,
      @NonNull TextView textViewPrice, @NonNull TextView tvUserChoose) {
    this.rootLayout = rootLayout;
    this.tvUserChoose = tvUserChoose;
    this.textViewPrice = textViewPrice;
    this.textViewOriginalPrice = textViewOriginalPrice;
    this.textViewItemDesc = textViewItemDesc;
    this.textViewCycleUnit = textViewCycleUnit;
    this.textViewCycleCount = textViewCycleCount;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * bind is declared before inflate here, but inflate still routes every new tree through it.
   */
  @NonNull
  public static ItemPurchaseStyle10ProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the view not found; only the
    // first missing one is reported.
    missingId: {
      id = R.id.textView_cycle_count;
      // View.findViewById also checks the root itself, unlike the descendant-only search in the
      // other bindings; the explicit cast throws ClassCastException for a non-TextView match.
      TextView textViewCycleCount = (TextView) rootView.findViewById(id);
      if (textViewCycleCount == null) {
        break missingId;
      }

      id = R.id.textView_cycle_unit;
      TextView textViewCycleUnit = (TextView) rootView.findViewById(id);
      if (textViewCycleUnit == null) {
        break missingId;
      }

      id = R.id.textView_item_desc;
      TextView textViewItemDesc = (TextView) rootView.findViewById(id);
      if (textViewItemDesc == null) {
        break missingId;
      }

      id = R.id.textView_original_price;
      TextView textViewOriginalPrice = (TextView) rootView.findViewById(id);
      if (textViewOriginalPrice == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView textViewPrice = (TextView) rootView.findViewById(id);
      if (textViewPrice == null) {
        break missingId;
      }

      // tv_user_choose is checked last, so its absence is reported only when all five earlier IDs
      // are present.
      id = R.id.tv_user_choose;
      TextView tvUserChoose = (TextView) rootView.findViewById(id);
      if (tvUserChoose == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPurchaseStyle10ProductBinding((ConstraintLayout) rootView, textViewCycleCount,
          textViewCycleUnit, textViewItemDesc, textViewOriginalPrice, textViewPrice, tvUserChoose);
    }
    // getResourceName gives the ID's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPurchaseStyle10ProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseStyle10ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root; attaching happens below if
    // requested.
    View root = inflater.inflate(R.layout.item_purchase_style10_product, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
