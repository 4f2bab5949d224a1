/*
 * Binds layout_edit_main_preview, exposing a nested ConstraintLayout, two AutoImageViews, two
 * ImageViews, two TextViews and a plain View under a ConstraintLayout root. inflate inflates the
 * layout and delegates to bind. bind resolves eight IDs, from cl_result to v_contrast, in order
 * and passes them straight to the constructor. The first ID that cannot be found ends bind with a
 * NullPointerException naming it.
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

import com.cs.bd.jaltanor.widget.AutoImageView;
import com.jaltanor.editor.R;

public final class LayoutEditMainPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain View field, so whatever view type sits under v_contrast satisfies bind.
   */
  @NonNull
  public final View vContrast;

  @NonNull
  public final AutoImageView ivPreview;

  @NonNull
  public final ImageView ivRedo;

  /**
   * Found by ID beneath the root, so it is a nested ConstraintLayout distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final AutoImageView ivResult;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final TextView tvAiTips;

  @NonNull
  public final TextView tvAiTips2;

  /**
   * Bottom views come before top views in each pair, including tvAiTips before tvAiTips2.
   * vContrast is the ninth argument. Swapping a top and bottom pair compiles but crosses the two
   * halves.
   */
  public LayoutEditMainPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResult,
      @NonNull AutoImageView ivPreview, @NonNull ImageView ivRedo,
      @NonNull AutoImageView ivResult, @NonNull ImageView ivUndo,
      @NonNull TextView tvAiTips, @NonNull TextView tvAiTips2, @NonNull View vContrast) {
    this.rootView = rootView;
    this.vContrast = vContrast;
    this.ivPreview = ivPreview;
    this.ivRedo = ivRedo;
    this.clResult = clResult;
    this.ivResult = ivResult;
    this.ivUndo = ivUndo;
    this.tvAiTips = tvAiTips;
    this.tvAiTips2 = tvAiTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditMainPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditMainPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only; the explicit addView below runs when attachToParent
    // is true and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_edit_main_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditMainPreviewBinding bind(@NonNull View rootView) {
    int id;
    // If tv_ai_tips2 is missing, the six earlier views were found, but the break leaves id at
    // tv_ai_tips2, the message names it, and v_contrast is never searched.
    missingId: {
      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AutoImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_result;
      AutoImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.tv_ai_tips;
      TextView tvAiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTips == null) {
        break missingId;
      }

      id = R.id.tv_ai_tips2;
      TextView tvAiTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTips2 == null) {
        break missingId;
      }

      id = R.id.v_contrast;
      View vContrast = ViewBindings.findChildViewById(rootView, id);
      if (vContrast == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as the missing-view error.
      return new LayoutEditMainPreviewBinding((ConstraintLayout) rootView, clResult, ivPreview, ivRedo, ivResult, ivUndo, tvAiTips, tvAiTips2, vContrast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
