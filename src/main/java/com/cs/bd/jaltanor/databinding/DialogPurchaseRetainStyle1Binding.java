/*
 * Gives typed access to the seven required views of the dialog_purchase_retain_style1 layout,
 * whose root is a ConstraintLayout. The inflate methods inflate the layout and call bind. bind
 * finds each view by id under the root and builds the binding only when all seven exist; otherwise
 * it throws, naming the first id it could not find. getRoot returns the root that was bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * View binding for {@code dialog_purchase_retain_style1.xml}. Written from the views its callers read.
 */
public final class DialogPurchaseRetainStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvRetainSecondSingle;

  @NonNull
  public final TextView tvRetainSecondTens;

  @NonNull
  public final TextView tvTitle;

  public DialogPurchaseRetainStyle1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llRetry, @NonNull LinearLayout llSubscribe, @NonNull TextView tvPriceDesc, @NonNull TextView tvRetainSecondSingle, @NonNull TextView tvRetainSecondTens, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llRetry = llRetry;
    this.llSubscribe = llSubscribe;
    this.tvPriceDesc = tvPriceDesc;
    this.tvRetainSecondSingle = tvRetainSecondSingle;
    this.tvRetainSecondTens = tvRetainSecondTens;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseRetainStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the sizes declared
    // on it apply only once it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseRetainStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects.
    // Attaching is done afterwards and works only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_purchase_retain_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: iv_close, ll_retry, ll_subscribe, then the four text views. For
   * example, if ll_retry and tv_title are both absent, ll_retry is reported because its check
   * comes first.
   */
  @NonNull
  public static DialogPurchaseRetainStyle1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_retain_second_single;
      TextView tvRetainSecondSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetainSecondSingle == null) {
        break missingId;
      }

      id = R.id.tv_retain_second_tens;
      TextView tvRetainSecondTens = ViewBindings.findChildViewById(rootView, id);
      if (tvRetainSecondTens == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout. A different root type throws
      // ClassCastException here, after all ids were found.
      return new DialogPurchaseRetainStyle1Binding((ConstraintLayout) rootView, ivClose, llRetry, llSubscribe, tvPriceDesc, tvRetainSecondSingle, tvRetainSecondTens, tvTitle);
    }
    // id still holds the value set before the failed lookup. getResourceName turns it into the
    // readable resource name placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
