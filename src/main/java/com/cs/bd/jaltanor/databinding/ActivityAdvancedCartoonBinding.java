/*
 * Holds the activity_advanced_cartoon views callers use: a LinearLayout under btn_unlock and a
 * VideoContainer under video_container, beside the ConstraintLayout root. inflate(inflater)
 * delegates to the three-argument inflate, which inflates the layout and passes its root to bind.
 * bind can also be called directly on a tree inflated elsewhere.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

/**
 * Only rootView, btnUnlock and videoContainer are kept. None of them is checked for null at
 * runtime, despite the annotations.
 */
public final class ActivityAdvancedCartoonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnUnlock;

  @NonNull
  public final VideoContainer videoContainer;

  public ActivityAdvancedCartoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnUnlock, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedCartoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advanced_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedCartoonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic lookup result is cast to the declared local type at this assignment. A view of
      // another class under btn_unlock therefore throws ClassCastException here instead of
      // returning null.
      id = R.id.btn_unlock;
      LinearLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.video_container;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root itself must be a ConstraintLayout, or
      // this cast throws.
      return new ActivityAdvancedCartoonBinding((ConstraintLayout) rootView, btnUnlock, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
