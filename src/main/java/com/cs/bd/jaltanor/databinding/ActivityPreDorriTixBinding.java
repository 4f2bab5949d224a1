/*
 * Binds the activity_pre_dorri_tix layout, rooted at a ConstraintLayout, and exposes a container,
 * a back button, an image, a Lottie animation and a video container alongside the root. bind looks
 * up thirteen IDs in a fixed order and requires every one. These include the btn_call and btn_sms
 * ConstraintLayouts, two Guidelines and two text views that have no field here. The first null
 * lookup ends the search with a NullPointerException that names that ID.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

public final class ActivityPreDorriTixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The LinearLayout found under the ID container. buttonContainer is a separate LinearLayout that
   * bind also requires.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * Fourteen positional arguments with several repeated types: three ConstraintLayouts, two
   * LinearLayouts, two Guidelines, two ImageViews and two TextViews. The order must follow the one
   * bind uses, since a swap within a type compiles.
   */
  public ActivityPreDorriTixBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout btnCall, @NonNull ConstraintLayout btnSms,
      @NonNull LinearLayout buttonContainer, @NonNull Guideline lineCenter,
      @NonNull Guideline lineVertical, @NonNull ImageView imageView, @NonNull ImageView line,
      @NonNull LottieAnimationView animationView, @NonNull TextView textNavigation,
      @NonNull TextView textTitle, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.container = container;
    this.backButton = backButton;
    this.imageView = imageView;
    this.animationView = animationView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreDorriTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreDorriTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects. When
    // attachToParent is true, addView attaches it, and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pre_dorri_tix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreDorriTixBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then searches, so a break leaves id naming the failed search.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ConstraintLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_sms;
      ConstraintLayout btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.line_center;
      // Guideline is a View, so the same lookup finds it. The layout must keep both line_center
      // and line_vertical for bind to succeed.
      Guideline lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      Guideline lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.text_navigation;
      TextView textNavigation = ViewBindings.findChildViewById(rootView, id);
      if (textNavigation == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups returned views. It then casts the root, which throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPreDorriTixBinding((ConstraintLayout) rootView, container, backButton, btnCall, btnSms, buttonContainer, lineCenter, lineVertical, imageView, line, animationView, textNavigation, textTitle, videoContainer);
    }
    // Example: a root whose layout lacks btn_sms passes the first three checks and stops there, so
    // the message names btn_sms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
