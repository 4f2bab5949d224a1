/*
 * Binds the activity_demo_dorri_tix_simple layout. bind checks nine ids beneath the root, and the
 * constructor keeps five of those views plus the root. Both inflate overloads hand the inflated
 * tree to bind, which throws a NullPointerException naming the first id it cannot resolve.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.ShadowLayout;
import com.jaltanor.editor.R;

/**
 * The root is a FrameLayout, and the ConstraintLayout that callers use is held separately as
 * clPhoto.
 */
public final class ActivityDemoDorriTixSimpleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final AppTextView tvAnimal;

  /**
   * Typed as plain View, so any view class under divider passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * constraintLayout (second) and clPhoto (third) are both ConstraintLayouts. Only the third
   * is stored, so passing them in the wrong order exposes the wrong container.
   */
  public ActivityDemoDorriTixSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout clPhoto,
      @NonNull ImageView ivOriginal, @NonNull ImageView ivResult,
      @NonNull LinearLayout linearLayout, @NonNull ShadowLayout shadowLayout,
      @NonNull AppTextView tvAnimal, @NonNull AppTextView thirdAppTextView,
      @NonNull View divider) {
    // Along with constraintLayout, the arguments linearLayout, shadowLayout and thirdAppTextView
    // are required by bind but kept in no field.
    this.rootView = rootView;
    this.clPhoto = clPhoto;
    this.ivOriginal = ivOriginal;
    this.ivResult = ivResult;
    this.tvAnimal = tvAnimal;
    this.divider = divider;
  }

  /**
   * Returns the FrameLayout root, not clPhoto.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoDorriTixSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoDorriTixSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo_dorri_tix_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoDorriTixSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // constraint_layout is resolved below the root, so it names a child ConstraintLayout,
      // distinct from both the FrameLayout root and cl_photo.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      // ivOriginal and ivResult are both ImageViews. Here the lookup by id keeps them apart, but
      // in the constructor only their order does.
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

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // tvAnimal and thirdAppTextView are AppTextViews in adjacent parameters, so the first of the
      // pair becomes tvAnimal.
      id = R.id.tv_animal;
      AppTextView tvAnimal = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimal == null) {
        break missingId;
      }

      id = R.id.third_app_text_view;
      AppTextView thirdAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdAppTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout. A ConstraintLayout root, as used
      // by ActivityDemoDorriTixBinding, would throw ClassCastException here.
      return new ActivityDemoDorriTixSimpleBinding((FrameLayout) rootView, constraintLayout, clPhoto, ivOriginal, ivResult, linearLayout, shadowLayout, tvAnimal, thirdAppTextView, divider);
    }
    // For example, if only divider is missing, id still holds R.id.divider from the last
    // assignment, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
