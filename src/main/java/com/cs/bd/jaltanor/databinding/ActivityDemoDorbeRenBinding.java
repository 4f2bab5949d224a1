/*
 * Wraps the activity_demo_dorbe_ren layout with a ConstraintLayout root. bind resolves thirteen
 * ids, from cl_result to blur_view, in a fixed sequence, and the constructor receives them in the
 * same order, keeping eleven as public fields next to the root. Several parameters are named
 * differently from the fields they fill, so the mapping must be read from the constructor body,
 * not from the names.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.AutoImageView;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.github.mmin18.widget.RealtimeBlurView;
import com.jaltanor.editor.R;

public final class ActivityDemoDorbeRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the LinearLayout found under ll_container, which the constructor receives as its
   * rootLayout parameter. It is a child, not the binding's root.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Holds the LottieAnimationView found under lav_loading, passed in as the relativeContainer
   * parameter.
   */
  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout frameLayoutLoading;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivOriginal is an AutoImageView, so the iv_original lookup casts to that class, and a plain
   * ImageView under that id fails.
   */
  @NonNull
  public final AutoImageView ivOriginal;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final VideoContainer videoPreviewContainer;

  /**
   * Fourteen parameters fill twelve fields; bind checks thirdTextView and blurView, but they are
   * not stored. Parameters eight and nine, relativeContainer and rootLayout, have different types,
   * so swapping them fails to compile. The kept TextViews firstTextView and secondTextView, by
   * contrast, would swap silently.
   */
  public ActivityDemoDorbeRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResult, @NonNull FrameLayout flAdContainer,
      @NonNull FrameLayout frameLayoutLoading, @NonNull ImageView ivClose,
      @NonNull AutoImageView ivOriginal, @NonNull ImageView ivSave,
      @NonNull LottieAnimationView relativeContainer, @NonNull LinearLayout rootLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull VideoContainer videoPreviewContainer,
      @NonNull RealtimeBlurView blurView) {
    this.rootView = rootView;
    // These assignments are not in parameter order: the ninth parameter goes to llContainer and
    // the eighth to lavLoading.
    this.llContainer = rootLayout;
    this.lavLoading = relativeContainer;
    this.clResult = clResult;
    this.flAdContainer = flAdContainer;
    this.frameLayoutLoading = frameLayoutLoading;
    this.ivClose = ivClose;
    this.ivOriginal = ivOriginal;
    this.ivSave = ivSave;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.videoPreviewContainer = videoPreviewContainer;
  }

  /**
   * Returns the outer ConstraintLayout. clResult is a separate view inside it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoDorbeRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoDorbeRenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo_dorbe_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoDorbeRenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout_loading;
      FrameLayout frameLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLoading == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_original;
      AutoImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      // The lav_loading view goes into the local named relativeContainer. That name carries
      // through to the constructor, and the view ends up in lavLoading.
      id = R.id.lav_loading;
      LottieAnimationView relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.video_preview_container;
      VideoContainer videoPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewContainer == null) {
        break missingId;
      }

      // blur_view is the last lookup. A RealtimeBlurView must exist under this id for bind to
      // succeed, though no field exposes it.
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // Arguments follow the lookup sequence exactly, from clResult to blurView, which is also the
      // constructor's parameter order.
      return new ActivityDemoDorbeRenBinding((ConstraintLayout) rootView, clResult, flAdContainer, frameLayoutLoading, ivClose, ivOriginal, ivSave, relativeContainer, rootLayout, firstTextView, secondTextView, thirdTextView, videoPreviewContainer, blurView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
