/*
 * Binds the activity_purchase_style10 layout, rooted at a ConstraintLayout, to a CheckBox, a close
 * image, an intro view, several LinearLayouts, a Lottie view, three product items and the
 * agreement and restore texts. bind looks up thirteen IDs in order. For the three purchase_item
 * IDs it finds a sub-root, delegates to ItemPurchaseStyle10ProductBinding.bind and stores the
 * nested binding it returns. Any missing top-level ID ends the search with a NullPointerException
 * naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.func.purchase.ui.view.PurchaseStyle10IntroView;
import com.jaltanor.editor.R;

public final class ActivityPurchaseStyle10Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxUserConfirm;

  @NonNull
  public final ImageView imageViewClose;

  /**
   * A PurchaseStyle10IntroView from this project. The lookup casts to that class, so the XML
   * element under introView must be one.
   */
  @NonNull
  public final PurchaseStyle10IntroView introView;

  @NonNull
  public final LinearLayout linearLayoutPurchase;

  @NonNull
  public final LinearLayout linearLayoutRetry;

  @NonNull
  public final LinearLayout llPurchaseItems;

  /**
   * Found under the ID lottieBg. This class loads no animation into it.
   */
  @NonNull
  public final LottieAnimationView lottieBg;

  /**
   * The three product slots use the same nested binding type. purchaseItem1, purchaseItem2 and
   * purchaseItem3 expose identical fields and differ only by the instance passed in.
   */
  @NonNull
  public final ItemPurchaseStyle10ProductBinding purchaseItem1;

  @NonNull
  public final ItemPurchaseStyle10ProductBinding purchaseItem2;

  @NonNull
  public final ItemPurchaseStyle10ProductBinding purchaseItem3;

  /**
   * The agreement text is found under textView_member_service_agreement and the restore text under
   * textView_restore_purchase. Between them, bind also requires textView_purchase.
   */
  @NonNull
  public final TextView textViewMemberServiceAgreement;

  @NonNull
  public final TextView textViewRestorePurchase;

  /**
   * Arguments follow bind's lookup order. The last three TextViews (agreement, subtitleText and
   * restore) share a type, so swapping them compiles but rebinds the fields.
   */
  public ActivityPurchaseStyle10Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxUserConfirm, @NonNull ImageView imageViewClose,
      @NonNull PurchaseStyle10IntroView introView, @NonNull LinearLayout linearLayoutPurchase,
      @NonNull LinearLayout linearLayoutRetry, @NonNull LinearLayout llPurchaseItems,
      @NonNull LottieAnimationView lottieBg, @NonNull ItemPurchaseStyle10ProductBinding purchaseItem1,
      @NonNull ItemPurchaseStyle10ProductBinding purchaseItem2,
      @NonNull ItemPurchaseStyle10ProductBinding purchaseItem3, @NonNull TextView textViewMemberServiceAgreement,
      @NonNull TextView subtitleText, @NonNull TextView textViewRestorePurchase) {
    this.rootView = rootView;
    this.checkBoxUserConfirm = checkBoxUserConfirm;
    this.imageViewClose = imageViewClose;
    this.introView = introView;
    this.linearLayoutPurchase = linearLayoutPurchase;
    this.linearLayoutRetry = linearLayoutRetry;
    this.llPurchaseItems = llPurchaseItems;
    this.lottieBg = lottieBg;
    this.purchaseItem1 = purchaseItem1;
    this.purchaseItem2 = purchaseItem2;
    this.purchaseItem3 = purchaseItem3;
    this.textViewMemberServiceAgreement = textViewMemberServiceAgreement;
    this.textViewRestorePurchase = textViewRestorePurchase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseStyle10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseStyle10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root, not parent. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase_style10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseStyle10Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the lookup that returned null.
    missingId: {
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

      id = R.id.introView;
      PurchaseStyle10IntroView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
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

      id = R.id.ll_purchase_items;
      LinearLayout llPurchaseItems = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseItems == null) {
        break missingId;
      }

      id = R.id.lottieBg;
      LottieAnimationView lottieBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieBg == null) {
        break missingId;
      }

      id = R.id.purchase_item_1;
      // Only the item's root view is looked up here. If it is missing, id names purchase_item_1.
      View purchaseItem1Root = ViewBindings.findChildViewById(rootView, id);
      if (purchaseItem1Root == null) {
        break missingId;
      }
      // The nested bind runs on that sub-root at once. Any exception it throws is not caught by
      // this labelled block and leaves this method as is, so the message then comes from the item
      // binding.
      ItemPurchaseStyle10ProductBinding purchaseItem1 = ItemPurchaseStyle10ProductBinding.bind(purchaseItem1Root);

      id = R.id.purchase_item_2;
      View purchaseItem2Root = ViewBindings.findChildViewById(rootView, id);
      if (purchaseItem2Root == null) {
        break missingId;
      }
      ItemPurchaseStyle10ProductBinding purchaseItem2 = ItemPurchaseStyle10ProductBinding.bind(purchaseItem2Root);

      id = R.id.purchase_item_3;
      View purchaseItem3Root = ViewBindings.findChildViewById(rootView, id);
      if (purchaseItem3Root == null) {
        break missingId;
      }
      ItemPurchaseStyle10ProductBinding purchaseItem3 = ItemPurchaseStyle10ProductBinding.bind(purchaseItem3Root);

      id = R.id.textView_member_service_agreement;
      TextView textViewMemberServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemberServiceAgreement == null) {
        break missingId;
      }

      // textView_purchase is a required TextView, passed to the constructor as subtitleText.
      id = R.id.textView_purchase;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textView_restore_purchase;
      TextView textViewRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestorePurchase == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups and the three nested binds succeed. The root cast
      // requires a ConstraintLayout.
      return new ActivityPurchaseStyle10Binding((ConstraintLayout) rootView, checkBoxUserConfirm, imageViewClose, introView, linearLayoutPurchase, linearLayoutRetry, llPurchaseItems, lottieBg, purchaseItem1, purchaseItem2, purchaseItem3, textViewMemberServiceAgreement, subtitleText, textViewRestorePurchase);
    }
    // Example: if purchase_item_2 has no view, purchaseItem1 has already been bound, id holds
    // R.id.purchase_item_2, and the message names purchase_item_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
