/*
 * Binds the activity_demo_cartoon layout. bind requires four children under relative_container,
 * content_layout, iv_origin and text_view, and the resulting object keeps the ConstraintLayout
 * root and ivOrigin. Both inflate overloads funnel into bind, so any absent child stops creation
 * with a NullPointerException that names it.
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

import com.jaltanor.editor.R;

/**
 * Only rootView and ivOrigin are kept from the five views passed in.
 */
public final class ActivityDemoCartoonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrigin;

  /**
   * relativeContainer (second) and ivOrigin (fourth) are both ImageViews. ivOrigin must be the
   * fourth argument.
   */
  public ActivityDemoCartoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView relativeContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivOrigin, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivOrigin = ivOrigin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoCartoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoCartoonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // relative_container is looked up as an ImageView despite its name. The layout must declare
      // it with an ImageView class, or this assignment throws ClassCastException.
      id = R.id.relative_container;
      ImageView relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      // content_layout must be present for bind to succeed, even though no field exposes it.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_origin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all four children resolve.
      // contentLayout is a second ConstraintLayout, distinct from this root.
      return new ActivityDemoCartoonBinding((ConstraintLayout) rootView, relativeContainer, contentLayout, ivOrigin, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
