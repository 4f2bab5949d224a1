/*
 * Binds the activity_purchase_style9 layout, whose root is a NestedScrollView, to a Banner, a
 * CheckBox, a close image, two LinearLayouts, four RecyclerViews and two TextViews. bind looks up
 * thirteen IDs in a fixed order; text_one_tit and text_two_tit are required but get no fields.
 * Once all thirteen are found it casts the root and builds the binding; otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;
import com.youth.banner.Banner;

public final class ActivityPurchaseStyle9Binding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout and LinearLayout roots elsewhere in this package, the root here is
   * a NestedScrollView, and bind casts to that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A Banner from the com.youth.banner library. This class sets no adapter or data on it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CheckBox checkBoxUserConfirm;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayoutPurchase;

  @NonNull
  public final LinearLayout linearLayoutRetry;

  /**
   * Found under recycle_view_product, spelled recycle rather than recycler, unlike the other three
   * RecyclerView IDs.
   */
  @NonNull
  public final RecyclerView recycleViewProduct;

  @NonNull
  public final RecyclerView recyclerViewCartoon;

  @NonNull
  public final RecyclerView recyclerViewImageMatting;

  @NonNull
  public final RecyclerView recyclerViewTalmeRen;

  @NonNull
  public final TextView textViewMemberServiceAgreement;

  @NonNull
  public final TextView textViewRestorePurchase;

  /**
   * Four RecyclerViews and four TextViews are passed by position. Reordering recycleViewProduct to
   * recyclerViewTalmeRen, or the text arguments, compiles but binds the fields to different views.
   */
  public ActivityPurchaseStyle9Binding(@NonNull NestedScrollView rootView,
      @NonNull Banner banner, @NonNull CheckBox checkBoxUserConfirm,
      @NonNull ImageView imageViewClose, @NonNull LinearLayout linearLayoutPurchase,
      @NonNull LinearLayout linearLayoutRetry, @NonNull RecyclerView recycleViewProduct,
      @NonNull RecyclerView recyclerViewCartoon, @NonNull RecyclerView recyclerViewImageMatting,
      @NonNull RecyclerView recyclerViewTalmeRen, @NonNull TextView textViewMemberServiceAgreement,
      @NonNull TextView textOneTit, @NonNull TextView textViewRestorePurchase, @NonNull TextView textTwoTit) {
    this.rootView = rootView;
    this.banner = banner;
    this.checkBoxUserConfirm = checkBoxUserConfirm;
    this.imageViewClose = imageViewClose;
    this.linearLayoutPurchase = linearLayoutPurchase;
    this.linearLayoutRetry = linearLayoutRetry;
    this.recycleViewProduct = recycleViewProduct;
    this.recyclerViewCartoon = recyclerViewCartoon;
    this.recyclerViewImageMatting = recyclerViewImageMatting;
    this.recyclerViewTalmeRen = recyclerViewTalmeRen;
    this.textViewMemberServiceAgreement = textViewMemberServiceAgreement;
    this.textViewRestorePurchase = textViewRestorePurchase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseStyle9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseStyle9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind needs. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase_style9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseStyle9Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches, so breaking out keeps id pointing at the failed search.
    missingId: {
      id = R.id.banner;
      // findChildViewById looks only below rootView. It tries each direct child in order and
      // returns the first match, so a duplicate ID resolves to the earlier subtree.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.recycle_view_product;
      RecyclerView recycleViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewProduct == null) {
        break missingId;
      }

      id = R.id.recyclerView_cartoon;
      RecyclerView recyclerViewCartoon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCartoon == null) {
        break missingId;
      }

      id = R.id.recyclerView_image_matting;
      RecyclerView recyclerViewImageMatting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImageMatting == null) {
        break missingId;
      }

      id = R.id.recyclerView_talme_ren;
      RecyclerView recyclerViewTalmeRen = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTalmeRen == null) {
        break missingId;
      }

      id = R.id.textView_member_service_agreement;
      TextView textViewMemberServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemberServiceAgreement == null) {
        break missingId;
      }

      // text_one_tit and text_two_tit are looked up and passed to the constructor, so the layout
      // must contain both.
      id = R.id.text_one_tit;
      TextView textOneTit = ViewBindings.findChildViewById(rootView, id);
      if (textOneTit == null) {
        break missingId;
      }

      id = R.id.textView_restore_purchase;
      TextView textViewRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestorePurchase == null) {
        break missingId;
      }

      id = R.id.text_two_tit;
      TextView textTwoTit = ViewBindings.findChildViewById(rootView, id);
      if (textTwoTit == null) {
        break missingId;
      }

      // Reached only after thirteen successful lookups. The cast throws ClassCastException if the
      // inflated root is not a NestedScrollView.
      return new ActivityPurchaseStyle9Binding((NestedScrollView) rootView, banner, checkBoxUserConfirm, imageViewClose, linearLayoutPurchase, linearLayoutRetry, recycleViewProduct, recyclerViewCartoon, recyclerViewImageMatting, recyclerViewTalmeRen, textViewMemberServiceAgreement, textOneTit, textViewRestorePurchase, textTwoTit);
    }
    // Example: if recyclerView_cartoon is missing, the first six checks pass, the seventh breaks
    // out, and the message names recyclerView_cartoon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
