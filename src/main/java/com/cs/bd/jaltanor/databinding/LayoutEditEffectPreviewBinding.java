/*
 * Binds layout_edit_effect_preview, whose root is a ConstraintLayout holding two FrameLayouts and
 * an ImageView. inflate builds the tree and hands the root to bind. bind looks up
 * fl_glsurface_container, fl_surface_container and iv_original in that order, stores each in a
 * final field, and throws a NullPointerException naming the first one not found.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class LayoutEditEffectPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGlsurfaceContainer;

  @NonNull
  public final FrameLayout flSurfaceContainer;

  @NonNull
  public final ImageView ivOriginal;

  /**
   * flGlsurfaceContainer and flSurfaceContainer are both FrameLayouts, so only their position in
   * the argument list keeps them apart.
   */
  public LayoutEditEffectPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGlsurfaceContainer, @NonNull FrameLayout flSurfaceContainer,
      @NonNull ImageView ivOriginal) {
    this.rootView = rootView;
    this.flGlsurfaceContainer = flGlsurfaceContainer;
    this.flSurfaceContainer = flSurfaceContainer;
    this.ivOriginal = ivOriginal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditEffectPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditEffectPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from parent while the view stays detached; when attachToParent is true,
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_edit_effect_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditEffectPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this first lookup fails, the two later ones are never attempted.
      id = R.id.fl_glsurface_container;
      FrameLayout flGlsurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGlsurfaceContainer == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutEditEffectPreviewBinding((ConstraintLayout) rootView, flGlsurfaceContainer, flSurfaceContainer, ivOriginal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
