/*
 * Binds the activity_portrait_zero_shot_mixing_12_loading_2 layout. bind requires four children in
 * a set order and passes them to the constructor, which keeps the ConstraintLayout root and two
 * ImageViews. The Lottie view and the text are only checked for presence, and a missing id ends
 * bind with a NullPointerException.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaltanor.editor.R;

public final class ActivityPortraitZeroShotMixing12Loading2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLayout;

  @NonNull
  public final ImageView inner;

  public ActivityPortraitZeroShotMixing12Loading2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgLayout, @NonNull ImageView inner,
      @NonNull LottieAnimationView loadingImage, @NonNull TextView loadingText) {
    this.rootView = rootView;
    // bgLayout and inner are adjacent ImageView parameters, so swapping them compiles silently.
    // loadingImage and loadingText are not stored.
    this.bgLayout = bgLayout;
    this.inner = inner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing12Loading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing12Loading2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_portrait_zero_shot_mixing_12_loading_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing12Loading2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_layout;
      ImageView bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.inner;
      ImageView inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.loading_image;
      // Assigning to LottieAnimationView casts the found view; another class under loading_image
      // throws ClassCastException.
      LottieAnimationView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the arguments follow the constructor's order.
      return new ActivityPortraitZeroShotMixing12Loading2Binding((ConstraintLayout) rootView, bgLayout, inner, loadingImage, loadingText);
    }
    // Names only the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
