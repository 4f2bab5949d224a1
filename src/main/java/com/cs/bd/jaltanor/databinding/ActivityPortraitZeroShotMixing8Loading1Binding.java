/*
 * Binds the activity_portrait_zero_shot_mixing_8_loading_1 layout, rooted at a ConstraintLayout,
 * and exposes its two image views. bind requires five IDs: image_first, image_second,
 * progress_bar, text and text_loading_animator. The layout must therefore keep all five, even
 * though only the images are reachable through fields.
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

public final class ActivityPortraitZeroShotMixing8Loading1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * Arguments are positional. imageFirst and imageSecond share a type, so swapping them compiles
   * but exchanges the fields.
   */
  public ActivityPortraitZeroShotMixing8Loading1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull LottieAnimationView progressBar, @NonNull TextView text,
      @NonNull TextView textLoadingAnimator) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing8Loading1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing8Loading1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root that bind expects. addView
    // attaches it afterwards only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_portrait_zero_shot_mixing_8_loading_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing8Loading1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // progress_bar must be a LottieAnimationView. A view of another class under this ID makes
      // the generic cast throw ClassCastException.
      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_loading_animator;
      TextView textLoadingAnimator = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingAnimator == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityPortraitZeroShotMixing8Loading1Binding((ConstraintLayout) rootView, imageFirst, imageSecond, progressBar, text, textLoadingAnimator);
    }
    // id holds the last searched ID. For example, it is R.id.text when image_first, image_second
    // and progress_bar exist but text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
