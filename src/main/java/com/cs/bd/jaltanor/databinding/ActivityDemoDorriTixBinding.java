/*
 * Binds the activity_demo_dorri_tix layout, rooted at a ConstraintLayout, to thirteen public
 * fields. bind resolves nineteen ids below the root in constructor order and stops at the first
 * absent one with a NullPointerException naming that id. The constructor then keeps only part of
 * what it receives. Both inflate overloads end in bind, so every path requires the same set of
 * ids.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.ShadowLayout;
import com.jaltanor.editor.R;

public final class ActivityDemoDorriTixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flSurfaceContainer;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivOriginalBegin;

  /**
   * ivResul is filled from the iv_resul lookup. ivOriginal, ivOriginalBegin and ivResul come from
   * iv_original, iv_original_begin and iv_resul and are passed as three consecutive ImageViews.
   */
  @NonNull
  public final ImageView ivResul;

  @NonNull
  public final ShadowLayout slOriginal;

  @NonNull
  public final TextView textViewChangeModel;

  @NonNull
  public final TextView textViewTryMyPhoto;

  @NonNull
  public final AppTextView tvAnimal;

  /**
   * firstView and secondView are typed as plain View, so their lookups accept any view class under
   * first_view and second_view; only absence fails.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * Twenty parameters fill fourteen fields. linearContainer, secondConstraintLayout, linearLayout,
   * thirdFrame, secondAppTextView and thirdAppTextView are required by bind but not stored.
   * backButton and linearContainer are adjacent ImageViews, as are the ConstraintLayouts
   * clBackground and secondConstraintLayout, so within each pair only position decides which view
   * becomes the field.
   */
  public ActivityDemoDorriTixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView linearContainer,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flSurfaceContainer,
      @NonNull ImageView ivOriginal, @NonNull ImageView ivOriginalBegin,
      @NonNull ImageView ivResul, @NonNull LinearLayout linearLayout,
      @NonNull ShadowLayout slOriginal, @NonNull TextView textViewChangeModel,
      @NonNull TextView textViewTryMyPhoto, @NonNull FrameLayout thirdFrame,
      @NonNull AppTextView tvAnimal, @NonNull AppTextView secondAppTextView,
      @NonNull AppTextView thirdAppTextView, @NonNull View firstView, @NonNull View secondView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clBackground = clBackground;
    this.flAdContainer = flAdContainer;
    this.flSurfaceContainer = flSurfaceContainer;
    this.ivOriginal = ivOriginal;
    this.ivOriginalBegin = ivOriginalBegin;
    this.ivResul = ivResul;
    this.slOriginal = slOriginal;
    this.textViewChangeModel = textViewChangeModel;
    this.textViewTryMyPhoto = textViewTryMyPhoto;
    this.tvAnimal = tvAnimal;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoDorriTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoDorriTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo_dorri_tix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoDorriTixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // linear_container is looked up as an ImageView despite its name, so the layout must give
      // that id an ImageView class.
      id = R.id.linear_container;
      ImageView linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.cl_background;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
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

      id = R.id.fl_surface_container;
      FrameLayout flSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.iv_original;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.iv_original_begin;
      ImageView ivOriginalBegin = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalBegin == null) {
        break missingId;
      }

      id = R.id.iv_resul;
      ImageView ivResul = ViewBindings.findChildViewById(rootView, id);
      if (ivResul == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // slOriginal must be a ShadowLayout; the cast at this assignment throws ClassCastException
      // for any other class under sl_original.
      id = R.id.sl_original;
      ShadowLayout slOriginal = ViewBindings.findChildViewById(rootView, id);
      if (slOriginal == null) {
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

      // third_frame comes between the two textView_ ids and tv_animal in the sequence. Its absence
      // fails bind just like a kept view's would.
      id = R.id.third_frame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      // tvAnimal, secondAppTextView and thirdAppTextView are three AppTextViews in a row. Only
      // tvAnimal becomes a field, and it must be the first of the three arguments.
      id = R.id.tv_animal;
      AppTextView tvAnimal = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimal == null) {
        break missingId;
      }

      id = R.id.second_app_text_view;
      AppTextView secondAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAppTextView == null) {
        break missingId;
      }

      id = R.id.third_app_text_view;
      AppTextView thirdAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdAppTextView == null) {
        break missingId;
      }

      id = R.id.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // The argument order mirrors the lookup order above. A new view therefore needs a lookup, a
      // matching parameter slot and an argument in the same place.
      return new ActivityDemoDorriTixBinding((ConstraintLayout) rootView, backButton, linearContainer, clBackground, secondConstraintLayout, flAdContainer, flSurfaceContainer, ivOriginal, ivOriginalBegin, ivResul, linearLayout, slOriginal, textViewChangeModel, textViewTryMyPhoto, thirdFrame, tvAnimal, secondAppTextView, thirdAppTextView, firstView, secondView);
    }
    // Only the first missing id is named. For example, with tv_animal and second_view both absent,
    // the message names tv_animal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
