/*
 * Gives typed access to the ten required child views of the activity_vip layout, whose root is a
 * ConstraintLayout. Both inflate methods inflate the layout and delegate to bind. bind looks each
 * view up by id under the root and constructs the binding only after all ten are found. If the
 * layout lacks any of these ids, bind, and so inflate, throws instead of returning. The root
 * passed in is kept and returned by getRoot.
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
 * View binding for {@code activity_vip.xml}. Written from the views its callers read.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutUserRenewPanel;

  @NonNull
  public final TextView textViewCancelSubscribe;

  @NonNull
  public final TextView textViewValidDate;

  @NonNull
  public final TextView textViewVipFee;

  @NonNull
  public final TextView textViewVipNextTime;

  @NonNull
  public final TextView textViewVipPaymentType;

  @NonNull
  public final TextView textViewVipPrice;

  @NonNull
  public final TextView textViewVipStatus;

  @NonNull
  public final TextView textViewVipType;

  /**
   * Takes the views as given without checking them. bind is what ensures each one is non-null and
   * comes from the root's hierarchy.
   */
  public ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewBack, @NonNull LinearLayout linearLayoutUserRenewPanel, @NonNull TextView textViewCancelSubscribe, @NonNull TextView textViewValidDate, @NonNull TextView textViewVipFee, @NonNull TextView textViewVipNextTime, @NonNull TextView textViewVipPaymentType, @NonNull TextView textViewVipPrice, @NonNull TextView textViewVipStatus, @NonNull TextView textViewVipType) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.linearLayoutUserRenewPanel = linearLayoutUserRenewPanel;
    this.textViewCancelSubscribe = textViewCancelSubscribe;
    this.textViewValidDate = textViewValidDate;
    this.textViewVipFee = textViewVipFee;
    this.textViewVipNextTime = textViewVipNextTime;
    this.textViewVipPaymentType = textViewVipPaymentType;
    this.textViewVipPrice = textViewVipPrice;
    this.textViewVipStatus = textViewVipStatus;
    this.textViewVipType = textViewVipType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without LayoutParams, so its XML layout_* sizes
    // take effect only once some container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the layout's root itself and not parent. A
    // true attachToParent then calls parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: imageView_back, the renew panel, then the eight text views. The
   * first one not found decides the reported id. rootView must be a ConstraintLayout because of
   * the cast before construction.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, after a break, it still holds the id that was not
      // found. For example, if textView_vip_fee is absent, the four lookups before it succeeded
      // and the error names textView_vip_fee.
      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_user_renew_panel;
      LinearLayout linearLayoutUserRenewPanel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUserRenewPanel == null) {
        break missingId;
      }

      id = R.id.textView_cancel_subscribe;
      TextView textViewCancelSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelSubscribe == null) {
        break missingId;
      }

      id = R.id.textView_valid_date;
      TextView textViewValidDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewValidDate == null) {
        break missingId;
      }

      id = R.id.textView_vip_fee;
      TextView textViewVipFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewVipFee == null) {
        break missingId;
      }

      id = R.id.textView_vip_next_time;
      TextView textViewVipNextTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewVipNextTime == null) {
        break missingId;
      }

      id = R.id.textView_vip_payment_type;
      TextView textViewVipPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textViewVipPaymentType == null) {
        break missingId;
      }

      id = R.id.textView_vip_price;
      TextView textViewVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewVipPrice == null) {
        break missingId;
      }

      id = R.id.textView_vip_status;
      TextView textViewVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewVipStatus == null) {
        break missingId;
      }

      id = R.id.textView_vip_type;
      TextView textViewVipType = ViewBindings.findChildViewById(rootView, id);
      if (textViewVipType == null) {
        break missingId;
      }

      return new ActivityVipBinding((ConstraintLayout) rootView, imageViewBack, linearLayoutUserRenewPanel, textViewCancelSubscribe, textViewValidDate, textViewVipFee, textViewVipNextTime, textViewVipPaymentType, textViewVipPrice, textViewVipStatus, textViewVipType);
    }
    // Converts the failing id into its package:type/entry name for the message, then raises an
    // unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
