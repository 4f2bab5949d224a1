/*
 * Wraps the activity_demo_talme_ren layout, rooted at a ConstraintLayout, and exposes twenty-two
 * child views as public fields. bind resolves twenty-eight ids beneath the root in the
 * constructor's parameter order and stops at the first absent one. The constructor drops six of
 * the views it receives, so those ids are required by bind but unreachable afterwards. Three
 * parallel groups line up by the numeric suffix in their names and ids: ivAvater50/60/70,
 * rlAging50/60/70, and tv50/60/70 with their Tip views.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.jaltanor.editor.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDemoTalmeRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout constraintLayoutResult;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout frameLayoutLoading;

  /**
   * The three CircleImageView fields come from iv_avater50, iv_avater60 and iv_avater70. The class
   * comes from the imported circleimageview package, so the layout must declare these ids with it
   * for the casts in bind to pass.
   */
  @NonNull
  public final CircleImageView ivAvater50;

  @NonNull
  public final CircleImageView ivAvater60;

  @NonNull
  public final CircleImageView ivAvater70;

  @NonNull
  public final ImageView ivContrast;

  @NonNull
  public final ImageView ivOrigin;

  /**
   * ivOrigin and ivOriginal are different views, found under iv_origin and iv_original. Both are
   * ImageViews in adjacent parameters, so only their order keeps them apart in the constructor.
   */
  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivResult;

  /**
   * rlAging50, rlAging60 and rlAging70 are RelativeLayouts, each paired by suffix with the avatar
   * and text fields of the same number.
   */
  @NonNull
  public final RelativeLayout rlAging50;

  @NonNull
  public final RelativeLayout rlAging60;

  @NonNull
  public final RelativeLayout rlAging70;

  @NonNull
  public final TextView textViewChangeModel;

  @NonNull
  public final TextView textViewTryMyPhoto;

  /**
   * tv50 and tv50Tip, tv60 and tv60Tip, and tv70 and tv70Tip alternate in the parameter list, so
   * each plain value comes right before its Tip.
   */
  @NonNull
  public final TextView tv50;

  @NonNull
  public final TextView tv50Tip;

  @NonNull
  public final TextView tv60;

  @NonNull
  public final TextView tv60Tip;

  @NonNull
  public final TextView tv70;

  @NonNull
  public final TextView tv70Tip;

  /**
   * Arguments are positional and out of name order. thirdFrame is passed before frameLayoutLoading, and
   * fourthFrame sits between textViewTryMyPhoto and tv50. The eight TextViews and three
   * CircleImageViews map by position, so a swapped pair compiles and binds the wrong view.
   */
  public ActivityDemoTalmeRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView relativeContainer,
      @NonNull ConstraintLayout constraintLayoutResult, @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout thirdFrame,
      @NonNull FrameLayout frameLayoutLoading, @NonNull CircleImageView ivAvater50,
      @NonNull CircleImageView ivAvater60, @NonNull CircleImageView ivAvater70,
      @NonNull ImageView ivContrast, @NonNull ImageView ivOrigin,
      @NonNull ImageView ivOriginal, @NonNull ImageView ivResult,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout rlAging50,
      @NonNull RelativeLayout rlAging60, @NonNull RelativeLayout rlAging70,
      @NonNull TextView textViewChangeModel, @NonNull TextView textViewTryMyPhoto,
      @NonNull FrameLayout fourthFrame, @NonNull TextView tv50,
      @NonNull TextView tv50Tip, @NonNull TextView tv60,
      @NonNull TextView tv60Tip, @NonNull TextView tv70,
      @NonNull TextView tv70Tip, @NonNull AppTextView appTextView) {
    // Six arguments are not stored: relativeContainer, secondConstraintLayout, thirdFrame,
    // linearLayout, fourthFrame and appTextView. Their lookups in bind still have to succeed.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.constraintLayoutResult = constraintLayoutResult;
    this.flAdContainer = flAdContainer;
    this.frameLayoutLoading = frameLayoutLoading;
    this.ivAvater50 = ivAvater50;
    this.ivAvater60 = ivAvater60;
    this.ivAvater70 = ivAvater70;
    this.ivContrast = ivContrast;
    this.ivOrigin = ivOrigin;
    this.ivOriginal = ivOriginal;
    this.ivResult = ivResult;
    this.rlAging50 = rlAging50;
    this.rlAging60 = rlAging60;
    this.rlAging70 = rlAging70;
    this.textViewChangeModel = textViewChangeModel;
    this.textViewTryMyPhoto = textViewTryMyPhoto;
    this.tv50 = tv50;
    this.tv50Tip = tv50Tip;
    this.tv60 = tv60;
    this.tv60Tip = tv60Tip;
    this.tv70 = tv70;
    this.tv70Tip = tv70Tip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoTalmeRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoTalmeRenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo_talme_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoTalmeRenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // relative_container is looked up as an ImageView here, as it is in
      // ActivityDemoCartoonBinding, so the layout must give it an ImageView class.
      id = R.id.relative_container;
      ImageView relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      // constraintLayout_result mixes camel case into the id. The R.id constant keeps that
      // spelling, as do frameLayout_loading and the textView_ ids below.
      id = R.id.constraintLayout_result;
      ConstraintLayout constraintLayoutResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutResult == null) {
        break missingId;
      }

      id = R.id.second_constraint_layout;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.third_frame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      // frameLayout_loading is checked after third_frame, so when both are missing the message
      // names third_frame.
      id = R.id.frameLayout_loading;
      FrameLayout frameLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLoading == null) {
        break missingId;
      }

      id = R.id.iv_avater50;
      CircleImageView ivAvater50 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater50 == null) {
        break missingId;
      }

      id = R.id.iv_avater60;
      CircleImageView ivAvater60 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater60 == null) {
        break missingId;
      }

      id = R.id.iv_avater70;
      CircleImageView ivAvater70 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater70 == null) {
        break missingId;
      }

      id = R.id.iv_contrast;
      ImageView ivContrast = ViewBindings.findChildViewById(rootView, id);
      if (ivContrast == null) {
        break missingId;
      }

      id = R.id.iv_origin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.iv_original;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rl_aging50;
      RelativeLayout rlAging50 = ViewBindings.findChildViewById(rootView, id);
      if (rlAging50 == null) {
        break missingId;
      }

      id = R.id.rl_aging60;
      RelativeLayout rlAging60 = ViewBindings.findChildViewById(rootView, id);
      if (rlAging60 == null) {
        break missingId;
      }

      id = R.id.rl_aging70;
      RelativeLayout rlAging70 = ViewBindings.findChildViewById(rootView, id);
      if (rlAging70 == null) {
        break missingId;
      }

      id = R.id.textView_change_model;
      TextView textViewChangeModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeModel == null) {
        break missingId;
      }

      id = R.id.textView_try_my_photo;
      TextView textViewTryMyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewTryMyPhoto == null) {
        break missingId;
      }

      id = R.id.fourth_frame;
      FrameLayout fourthFrame = ViewBindings.findChildViewById(rootView, id);
      if (fourthFrame == null) {
        break missingId;
      }

      // tv50 is the first of six TextView lookups in a row. Each failing check leaves id at its
      // own constant, so the message says which of the six is missing.
      id = R.id.tv50;
      TextView tv50 = ViewBindings.findChildViewById(rootView, id);
      if (tv50 == null) {
        break missingId;
      }

      id = R.id.tv50_tip;
      TextView tv50Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv50Tip == null) {
        break missingId;
      }

      id = R.id.tv60;
      TextView tv60 = ViewBindings.findChildViewById(rootView, id);
      if (tv60 == null) {
        break missingId;
      }

      id = R.id.tv60_tip;
      TextView tv60Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv60Tip == null) {
        break missingId;
      }

      id = R.id.tv70;
      TextView tv70 = ViewBindings.findChildViewById(rootView, id);
      if (tv70 == null) {
        break missingId;
      }

      id = R.id.tv70_tip;
      TextView tv70Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv70Tip == null) {
        break missingId;
      }

      // app_text_view is the last lookup, so reaching the return means all twenty-eight ids
      // resolved.
      id = R.id.app_text_view;
      AppTextView appTextView = ViewBindings.findChildViewById(rootView, id);
      if (appTextView == null) {
        break missingId;
      }

      // Arguments follow the lookup order above one for one. Inserting a view needs a lookup, a
      // parameter at the same position and an argument here.
      return new ActivityDemoTalmeRenBinding((ConstraintLayout) rootView, btnBack, relativeContainer, constraintLayoutResult, secondConstraintLayout, flAdContainer, thirdFrame, frameLayoutLoading, ivAvater50, ivAvater60, ivAvater70, ivContrast, ivOrigin, ivOriginal, ivResult, linearLayout, rlAging50, rlAging60, rlAging70, textViewChangeModel, textViewTryMyPhoto, fourthFrame, tv50, tv50Tip, tv60, tv60Tip, tv70, tv70Tip, appTextView);
    }
    // getResourceName turns the stored int id into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
