/*
 * Binds the activity_purchase_style12 layout, rooted at a ConstraintLayout, to a CheckBox, a close
 * image, two LinearLayouts, a PAGView and three TextViews. bind looks up nine IDs in a fixed
 * order, including text_four, which has no field of its own. It constructs the binding only when
 * all nine are found; otherwise the first missing ID produces a NullPointerException naming it.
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

import com.jaltanor.editor.R;
import org.libpag.PAGView;

public final class ActivityPurchaseStyle12Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxUserConfirm;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayoutPurchase;

  @NonNull
  public final LinearLayout linearLayoutRetry;

  /**
   * Found under pag_view, in snake case, unlike the pagView ID that the style 11 layout uses. The
   * XML must declare this exact name.
   */
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView textViewMemberServiceAgreement;

  @NonNull
  public final TextView textViewPriceDesc;

  @NonNull
  public final TextView textViewRestorePurchase;

  /**
   * Argument order matters here. textViewMemberServiceAgreement, textViewPriceDesc, textFour and textViewRestorePurchase are all TextViews, and
   * textViewRestorePurchase is the last parameter, not the one after textViewPriceDesc.
   */
  public ActivityPurchaseStyle12Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxUserConfirm, @NonNull ImageView imageViewClose, @NonNull LinearLayout linearLayoutPurchase,
      @NonNull LinearLayout linearLayoutRetry, @NonNull PAGView pagView, @NonNull TextView textViewMemberServiceAgreement,
      @NonNull TextView textViewPriceDesc, @NonNull TextView textFour, @NonNull TextView textViewRestorePurchase) {
    this.rootView = rootView;
    this.checkBoxUserConfirm = checkBoxUserConfirm;
    this.imageViewClose = imageViewClose;
    this.linearLayoutPurchase = linearLayoutPurchase;
    this.linearLayoutRetry = linearLayoutRetry;
    this.pagView = pagView;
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
  public static ActivityPurchaseStyle12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseStyle12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind gets the new root itself. When attachToParent is true,
    // addView attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_purchase_style12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseStyle12Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the code after the block can name the
    // one that failed.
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

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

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

      // text_four must exist even though no field exposes it. Removing it from the layout makes
      // every bind call throw.
      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textView_restore_purchase;
      TextView textViewRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestorePurchase == null) {
        break missingId;
      }

      // Runs only after all nine views were found. Casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new ActivityPurchaseStyle12Binding((ConstraintLayout) rootView, checkBoxUserConfirm, imageViewClose, linearLayoutPurchase, linearLayoutRetry, pagView, textViewMemberServiceAgreement, textViewPriceDesc, textFour, textViewRestorePurchase);
    }
    // Example: a layout missing textView_price_desc passes the first six checks, and the message
    // names textView_price_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
