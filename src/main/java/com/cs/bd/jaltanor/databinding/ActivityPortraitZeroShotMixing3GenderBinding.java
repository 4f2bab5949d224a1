/*
 * Binds the activity_portrait_zero_shot_mixing_3_gender layout, rooted at a ConstraintLayout, and
 * exposes two RelativeLayouts and one TextView. inflate builds the tree and calls bind. bind looks
 * up eight IDs, from image_back through title1, and builds the binding only if every one is
 * present. It throws a NullPointerException naming the first absent ID, so a layout edit that
 * removes or renames any of the eight makes every bind call fail.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class ActivityPortraitZeroShotMixing3GenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Despite the name, this holds a RelativeLayout, not an ImageView: the view found under
   * imageView_female. imageViewMale likewise comes from imageView_male.
   */
  @NonNull
  public final RelativeLayout imageViewFemale;

  @NonNull
  public final RelativeLayout imageViewMale;

  @NonNull
  public final TextView textViewNeither;

  /**
   * Three ImageView and three TextView parameters sit side by side. Their order decides which view
   * lands in imageViewFemale, imageViewMale and textViewNeither, and a swap compiles without warning.
   */
  public ActivityPortraitZeroShotMixing3GenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull RelativeLayout imageViewFemale, @NonNull RelativeLayout imageViewMale,
      @NonNull TextView tipText, @NonNull TextView textViewNeither, @NonNull TextView title1) {
    this.rootView = rootView;
    this.imageViewFemale = imageViewFemale;
    this.imageViewMale = imageViewMale;
    this.textViewNeither = textViewNeither;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing3GenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing3GenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, reaches bind. When
    // attachToParent is true, the root is then added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_portrait_zero_shot_mixing_3_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing3GenderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so whichever check breaks out leaves id naming that
    // search.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.imageView_female;
      // The generic lookup is cast to RelativeLayout here. If the view under this ID were an
      // ImageView, a ClassCastException would escape instead of the missing-ID error.
      RelativeLayout imageViewFemale = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFemale == null) {
        break missingId;
      }

      id = R.id.imageView_male;
      RelativeLayout imageViewMale = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMale == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.textView_neither;
      TextView textViewNeither = ViewBindings.findChildViewById(rootView, id);
      if (textViewNeither == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Runs only when all eight views were found. The root cast fails if the layout's top element
      // is not a ConstraintLayout.
      return new ActivityPortraitZeroShotMixing3GenderBinding((ConstraintLayout) rootView, imageBack, imageFirst, imageSecond, imageViewFemale, imageViewMale, tipText, textViewNeither, title1);
    }
    // Example: if image_back, image_first and image_second are present but imageView_female is
    // absent, id holds R.id.imageView_female here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
