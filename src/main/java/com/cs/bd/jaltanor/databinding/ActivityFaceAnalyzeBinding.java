/*
 * Binds the activity_face_analyze layout: inflate creates the tree, and bind finds thirteen
 * required children in a set order before calling the constructor. The root and six of the views
 * are kept in final fields. The lottie, guideline, camera and text views that are not kept must
 * still be present, or bind throws a NullPointerException naming the first id it could not find.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaltanor.editor.R;

public final class ActivityFaceAnalyzeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout cameraPanel;

  @NonNull
  public final ImageView cameraView;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final LottieAnimationView lottieRadar;

  /**
   * rootView and cameraPanel are both ConstraintLayout, three LottieAnimationView parameters sit
   * together, and so do two Guideline and two ImageView pairs. A call with two of these swapped
   * still compiles and binds the wrong view, so keep bind's argument order in step with this list.
   */
  public ActivityFaceAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout titleLayout, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout cameraPanel, @NonNull FragmentContainerView cameraLayout,
      @NonNull LinearLayout panel, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView cameraView, @NonNull ImageView faceImage,
      @NonNull LottieAnimationView lottieAnalyze, @NonNull LottieAnimationView lottieCamera,
      @NonNull LottieAnimationView lottieRadar, @NonNull TextView countdownText,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.backButton = backButton;
    this.cameraPanel = cameraPanel;
    this.cameraView = cameraView;
    this.faceImage = faceImage;
    this.lottieRadar = lottieRadar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root is created without parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAnalyzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAnalyzeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom and stop at the first null. If both panel and loading_text
    // were missing, for example, the exception would name only panel.
    missingId: {
      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.camera_panel;
      ConstraintLayout cameraPanel = ViewBindings.findChildViewById(rootView, id);
      if (cameraPanel == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      FragmentContainerView cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      // A Guideline is itself a View in the tree, so it is looked up and required like any visible
      // child.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.camera_view;
      ImageView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.face_image;
      ImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.lottie_analyze;
      LottieAnimationView lottieAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnalyze == null) {
        break missingId;
      }

      id = R.id.lottie_camera;
      LottieAnimationView lottieCamera = ViewBindings.findChildViewById(rootView, id);
      if (lottieCamera == null) {
        break missingId;
      }

      id = R.id.lottie_radar;
      LottieAnimationView lottieRadar = ViewBindings.findChildViewById(rootView, id);
      if (lottieRadar == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout. A different root type
      // throws ClassCastException here, after every child lookup has already passed.
      return new ActivityFaceAnalyzeBinding((ConstraintLayout) rootView, titleLayout, backButton, cameraPanel, cameraLayout, panel, startGuideline, endGuideline, cameraView, faceImage, lottieAnalyze, lottieCamera, lottieRadar, countdownText, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix plus the resource name, so it points to the one id
    // that broke the chain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
