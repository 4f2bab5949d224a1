/*
 * Binds layout_edit_dorbe_ren_preview. inflate inflates it and delegates to bind, which finds six
 * views under the root by ID in the order linear_layout, original_image_view, linear_layout2,
 * linear_layout3, pv_blur_view, video_preview_container. If all are present, the binding is built
 * with the root cast to ConstraintLayout; otherwise the first missing ID is reported through a
 * NullPointerException.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AutoImageView;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

public final class LayoutEditDorbeRenPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoImageView originalImageView;

  /**
   * The lookup in bind is generic, so the view under video_preview_container must really be a
   * VideoContainer; any other type makes the assignment there throw ClassCastException.
   */
  @NonNull
  public final VideoContainer videoPreviewContainer;

  /**
   * Seven positional arguments: originalImageView is the third and videoPreviewContainer the seventh.
   */
  public LayoutEditDorbeRenPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AutoImageView originalImageView,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull TextView pv_blur_view, @NonNull VideoContainer videoPreviewContainer) {
    this.rootView = rootView;
    this.originalImageView = originalImageView;
    this.videoPreviewContainer = videoPreviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditDorbeRenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater cannot build layout params for the root; whoever
    // adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditDorbeRenPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent serves only for layout params at inflation; the addView below runs when
    // attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_edit_dorbe_ren_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditDorbeRenPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup, so the throw after the block can name whichever view
    // was not found.
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.original_image_view;
      AutoImageView originalImageView = ViewBindings.findChildViewById(rootView, id);
      if (originalImageView == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.pv_blur_view;
      TextView pv_blur_view = ViewBindings.findChildViewById(rootView, id);
      if (pv_blur_view == null) {
        break missingId;
      }

      id = R.id.video_preview_container;
      VideoContainer videoPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewContainer == null) {
        break missingId;
      }

      return new LayoutEditDorbeRenPreviewBinding((ConstraintLayout) rootView, linearLayout, originalImageView, linearLayout2, linearLayout3, pv_blur_view, videoPreviewContainer);
    }
    // getResourceName resolves the integer ID to its resource name. If the ID is absent from the
    // resources, it throws Resources.NotFoundException instead of reaching the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
