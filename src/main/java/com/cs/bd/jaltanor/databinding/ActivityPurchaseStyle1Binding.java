/*
 * Binds the root and fifteen child views of one purchase layout into final fields. inflate
 * inflates the layout, optionally adds it to a parent, and hands the root to bind. bind resolves
 * each child by id in declaration order and calls the constructor only when every lookup succeeds.
 * Otherwise it throws with the resource name of the first id that was absent. Besides plain
 * widgets, the bound views include a RecyclerView, a RecyclerBanner and a VideoContainer, each
 * found by the same id lookup.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.func.purchase.ui.view.RecyclerBanner;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

/**
 * View binding for {@code activity_purchase_style1.xml}. Written from the views its callers read.
 */
public final class ActivityPurchaseStyle1Binding implements ViewBinding {
  /**
   * Holds the same view passed to bind, cast to ConstraintLayout; getRoot is the only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RecyclerBanner, so the lookup of R.id.banner in bind casts to that class. A view
   * of another class under that id fails with ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  public final RecyclerBanner banner;

  @NonNull
  public final CheckBox checkBoxUserConfirm;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewPaymentIcon;

  @NonNull
  public final LinearLayout linearLayoutPurchase;

  @NonNull
  public final LinearLayout linearLayoutRetry;

  /**
   * Bound like the other children and returned as found. Nothing in this class sets an adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewPrice;

  @NonNull
  public final TextView textViewMemberServiceAgreement;

  @NonNull
  public final TextView textViewPayment;

  @NonNull
  public final TextView textViewPaymentDesc;

  @NonNull
  public final TextView textViewPriceDesc;

  @NonNull
  public final TextView textViewPurchase;

  @NonNull
  public final TextView textViewRestorePurchase;

  @NonNull
  public final TextView textViewUserAgreementDesc;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * Stores the views without checking them. The order is fixed by the call in bind, which passes
   * fifteen children after the root.
   */
  public ActivityPurchaseStyle1Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerBanner banner, @NonNull CheckBox checkBoxUserConfirm, @NonNull ImageView imageViewClose, @NonNull ImageView imageViewPaymentIcon, @NonNull LinearLayout linearLayoutPurchase, @NonNull LinearLayout linearLayoutRetry, @NonNull RecyclerView recyclerViewPrice, @NonNull TextView textViewMemberServiceAgreement, @NonNull TextView textViewPayment, @NonNull TextView textViewPaymentDesc, @NonNull TextView textViewPriceDesc, @NonNull TextView textViewPurchase, @NonNull TextView textViewRestorePurchase, @NonNull TextView textViewUserAgreementDesc, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.checkBoxUserConfirm = checkBoxUserConfirm;
    this.imageViewClose = imageViewClose;
    this.imageViewPaymentIcon = imageViewPaymentIcon;
    this.linearLayoutPurchase = linearLayoutPurchase;
    this.linearLayoutRetry = linearLayoutRetry;
    this.recyclerViewPrice = recyclerViewPrice;
    this.textViewMemberServiceAgreement = textViewMemberServiceAgreement;
    this.textViewPayment = textViewPayment;
    this.textViewPaymentDesc = textViewPaymentDesc;
    this.textViewPriceDesc = textViewPriceDesc;
    this.textViewPurchase = textViewPurchase;
    this.textViewRestorePurchase = textViewRestorePurchase;
    this.textViewUserAgreementDesc = textViewUserAgreementDesc;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag leave the root unattached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root and can be
    // handed straight to bind below.
    View root = inflater.inflate(R.layout.activity_purchase_style1, parent, false);
    // When this flag is true, parent must not be null, since the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before binding, so a layout that lacks a required view has
    // already been attached by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseStyle1Binding bind(@NonNull View rootView) {
    // Reassigned before every lookup. When a break leaves the block, it names the view whose
    // search returned null.
    int id;
    missingId: {
      // With fifteen lookups in this order, a layout missing only videoContainer passes fourteen
      // checks and fails at the last one.
      id = R.id.banner;
      RecyclerBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.checkBox_user_confirm;
      CheckBox checkBoxUserConfirm = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUserConfirm == null) {
        break missingId;
      }

      id = R.id.imageView_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageView_payment_icon;
      ImageView imageViewPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout_purchase;
      LinearLayout linearLayoutPurchase = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPurchase == null) {
        break missingId;
      }

      id = R.id.linearLayout_retry;
      LinearLayout linearLayoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRetry == null) {
        break missingId;
      }

      id = R.id.recyclerView_price;
      // The search returns null both when no view has the id and when rootView has no children to
      // search. Either way it ends the block with this id reported.
      RecyclerView recyclerViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrice == null) {
        break missingId;
      }

      id = R.id.textView_member_service_agreement;
      TextView textViewMemberServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemberServiceAgreement == null) {
        break missingId;
      }

      id = R.id.textView_payment;
      TextView textViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayment == null) {
        break missingId;
      }

      id = R.id.textView_payment_desc;
      TextView textViewPaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentDesc == null) {
        break missingId;
      }

      id = R.id.textView_price_desc;
      TextView textViewPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceDesc == null) {
        break missingId;
      }

      id = R.id.textView_purchase;
      TextView textViewPurchase = ViewBindings.findChildViewById(rootView, id);
      if (textViewPurchase == null) {
        break missingId;
      }

      id = R.id.textView_restore_purchase;
      TextView textViewRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestorePurchase == null) {
        break missingId;
      }

      id = R.id.textView_user_agreement_desc;
      TextView textViewUserAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserAgreementDesc == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups were non-null. The cast then requires rootView
      // itself to be a ConstraintLayout.
      return new ActivityPurchaseStyle1Binding((ConstraintLayout) rootView, banner, checkBoxUserConfirm, imageViewClose, imageViewPaymentIcon, linearLayoutPurchase, linearLayoutRetry, recyclerViewPrice, textViewMemberServiceAgreement, textViewPayment, textViewPaymentDesc, textViewPriceDesc, textViewPurchase, textViewRestorePurchase, textViewUserAgreementDesc, videoContainer);
    }
    // Builds the message from the full resource name of the last id tried. For example, a missing
    // linearLayout_retry is reported as a name ending in id/linearLayout_retry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller must catch that type to handle a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
