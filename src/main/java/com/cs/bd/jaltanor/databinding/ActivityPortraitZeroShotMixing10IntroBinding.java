/*
 * Binds the activity_portrait_zero_shot_mixing_10_intro layout. bind requires five children in a
 * set order. The constructor keeps only backLayout and videoContainer beside the ConstraintLayout
 * root. A missing id makes bind throw a NullPointerException naming it.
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

import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

public final class ActivityPortraitZeroShotMixing10IntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final VideoContainer videoContainer;

  public ActivityPortraitZeroShotMixing10IntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout backLayout, @NonNull TextView titleText,
      @NonNull TextView rightText, @NonNull VideoContainer videoContainer) {
    // back, titleText and rightText are taken but not stored, so they act only as presence checks
    // made by bind.
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing10IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing10IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_portrait_zero_shot_mixing_10_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing10IntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      // back is the first lookup, so its absence is reported ahead of any other missing view.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.video_container;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The argument order matches the
      // constructor's.
      return new ActivityPortraitZeroShotMixing10IntroBinding((ConstraintLayout) rootView, back, backLayout, titleText, rightText, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
