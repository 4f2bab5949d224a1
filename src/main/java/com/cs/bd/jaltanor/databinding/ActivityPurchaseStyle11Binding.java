/*
 * Binds the activity_purchase_style11 layout, rooted at a ConstraintLayout, and exposes nineteen
 * of its views. Among them are a CountdownTimerView, two FrameLayouts, two PAGViews and three
 * product items bound through ItemPurchaseStyle10ProductBinding. inflate creates the tree and
 * calls bind, which performs nineteen lookups in a fixed order and hands each purchase_item
 * sub-root to the nested binding's bind. The first absent ID stops bind with a
 * NullPointerException naming it.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.func.purchase.ui.view.CountdownTimerView;
import com.jaltanor.editor.R;
import org.libpag.PAGView;

public final class ActivityPurchaseStyle11Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under tv_count_down. That view reaches the constructor as its last
   * parameter, textThreeTwo.
   */
  @NonNull
  public final TextView tvCountDown;

  /**
   * Holds the view found under textView_purchase, passed as textThreeOne between textViewPriceDesc
   * and textViewRestorePurchase.
   */
  @NonNull
  public final TextView textViewPurchase;

  @NonNull
  public final CheckBox checkBoxUserConfirm;

  /**
   * The lookup casts to CountdownTimerView, so the element under countdownTimerView must be that
   * class or a subclass. This binding starts no timer.
   */
  @NonNull
  public final CountdownTimerView countdownTimerView;

  /**
   * flPagContainer and flPagContainer2 are separate FrameLayouts. The PAGViews are looked up from
   * the root on their own, not through these containers.
   */
  @NonNull
  public final FrameLayout flPagContainer;

  @NonNull
  public final FrameLayout flPagContainer2;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayoutPurchase;

  @NonNull
  public final LinearLayout linearLayoutRetry;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llPurchaseItems;

  /**
   * pagView and pagView2 are only held here as views. This class loads no content into them
   * and starts no playback.
   */
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final PAGView pagView2;

  /**
   * The item bindings here have the same type as in the style 10 layout, so each purchase_item
   * view in this layout must satisfy what that binding's bind looks up.
   */
  @NonNull
  public final ItemPurchaseStyle10ProductBinding purchaseItem1;

  @NonNull
  public final ItemPurchaseStyle10ProductBinding purchaseItem2;

  @NonNull
  public final ItemPurchaseStyle10ProductBinding purchaseItem3;

  @NonNull
  public final TextView textViewMemberServiceAgreement;

  @NonNull
  public final TextView textViewPriceDesc;

  @NonNull
  public final TextView textViewRestorePurchase;

  /**
   * Twenty positional arguments. textThreeOne comes before textViewRestorePurchase, and
   * textThreeTwo is last, so the order must match bind's call exactly.
   */
  public ActivityPurchaseStyle11Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxUserConfirm, @NonNull CountdownTimerView countdownTimerView,
      @NonNull FrameLayout flPagContainer, @NonNull FrameLayout flPagContainer2, @NonNull ImageView imageViewClose,
      @NonNull LinearLayout linearLayoutPurchase, @NonNull LinearLayout linearLayoutRetry,
      @NonNull LinearLayout llCountdown, @NonNull LinearLayout llPurchaseItems,
      @NonNull PAGView pagView, @NonNull PAGView pagView2,
      @NonNull ItemPurchaseStyle10ProductBinding purchaseItem1,
      @NonNull ItemPurchaseStyle10ProductBinding purchaseItem2,
      @NonNull ItemPurchaseStyle10ProductBinding purchaseItem3, @NonNull TextView textViewMemberServiceAgreement,
      @NonNull TextView textViewPriceDesc, @NonNull TextView textThreeOne, @NonNull TextView textViewRestorePurchase,
      @NonNull TextView textThreeTwo) {
    this.rootView = rootView;
    // This line and the next map the generically named parameters onto the countdown and purchase
    // text fields. Moving either parameter changes which view these fields hold.
    this.tvCountDown = textThreeTwo;
    this.textViewPurchase = textThreeOne;
    this.checkBoxUserConfirm = checkBoxUserConfirm;
    this.countdownTimerView = countdownTimerView;
    this.flPagContainer = flPagContainer;
    this.flPagContainer2 = flPagContainer2;
    this.imageViewClose = imageViewClose;
    this.linearLayoutPurchase = linearLayoutPurchase;
    this.linearLayoutRetry = linearLayoutRetry;
    this.llCountdown = llCountdown;
    this.llPurchaseItems = llPurchaseItems;
    this.pagView = pagView;
    this.pagView2 = pagView2;
    this.purchaseItem1 = purchaseItem1;
    this.purchaseItem2 = purchaseItem2;
    this.purchaseItem3 = purchaseItem3;
    this.textViewMemberServiceAgreement = textViewMemberServiceAgreement;
    this.textViewPriceDesc = textViewPriceDesc;
    this.textViewRestorePurchase = textViewRestorePurchase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseStyle11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseStyle11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase_style11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseStyle11Binding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its search, so a break leaves id naming the search that
    // returned null.
    missingId: {
      id = R.id.checkBox_user_confirm;
      CheckBox checkBoxUserConfirm = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUserConfirm == null) {
        break missingId;
      }

      id = R.id.countdownTimerView;
      CountdownTimerView countdownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView == null) {
        break missingId;
      }

      id = R.id.fl_pag_container;
      FrameLayout flPagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPagContainer == null) {
        break missingId;
      }

      id = R.id.fl_pag_container2;
      FrameLayout flPagContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (flPagContainer2 == null) {
        break missingId;
      }

      id = R.id.imageView_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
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

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_purchase_items;
      LinearLayout llPurchaseItems = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseItems == null) {
        break missingId;
      }

      id = R.id.pagView;
      // The cast is to PAGView from the libpag library. The element under pagView must be one, or
      // the assignment throws ClassCastException.
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.pagView2;
      PAGView pagView2 = ViewBindings.findChildViewById(rootView, id);
      if (pagView2 == null) {
        break missingId;
      }

      id = R.id.purchase_item_1;
      // Only the item sub-root is found here. Its own views are resolved by the nested bind on the
      // next step.
      View purchaseItem1Root = ViewBindings.findChildViewById(rootView, id);
      if (purchaseItem1Root == null) {
        break missingId;
      }
      // An exception from the nested bind propagates past this labelled block, so the missing-ID
      // message below is never reached for a failure inside an item.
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

      id = R.id.textView_price_desc;
      TextView textViewPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceDesc == null) {
        break missingId;
      }

      id = R.id.textView_purchase;
      TextView textThreeOne = ViewBindings.findChildViewById(rootView, id);
      if (textThreeOne == null) {
        break missingId;
      }

      id = R.id.textView_restore_purchase;
      TextView textViewRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestorePurchase == null) {
        break missingId;
      }

      // Looked up last, so a layout missing only tv_count_down still runs all eighteen earlier
      // lookups and all three nested binds before failing.
      id = R.id.tv_count_down;
      TextView textThreeTwo = ViewBindings.findChildViewById(rootView, id);
      if (textThreeTwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast needs a ConstraintLayout.
      return new ActivityPurchaseStyle11Binding((ConstraintLayout) rootView, checkBoxUserConfirm, countdownTimerView, flPagContainer, flPagContainer2, imageViewClose, linearLayoutPurchase, linearLayoutRetry, llCountdown, llPurchaseItems, pagView, pagView2, purchaseItem1, purchaseItem2, purchaseItem3, textViewMemberServiceAgreement, textViewPriceDesc, textThreeOne, textViewRestorePurchase, textThreeTwo);
    }
    // Example: if pagView is present but pagView2 is absent, the eleventh check breaks out and the
    // message names pagView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
