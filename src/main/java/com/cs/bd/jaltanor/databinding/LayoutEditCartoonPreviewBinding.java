/*
 * Gives typed access to the views of layout_edit_cartoon_preview. The inflate overloads inflate
 * that layout and hand the root to bind. bind checks eight child IDs in order, atv_unlock first
 * and v_contrast last, and then constructs the binding with the root cast to ConstraintLayout. A
 * missing ID ends the checks at once with a NullPointerException naming that ID.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AutoImageView;
import com.jaltanor.editor.R;

/**
 * Cartoon preview binding; ivOriginal and ivResult share the AutoImageView type.
 */
public final class LayoutEditCartoonPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout atvUnlock;

  /**
   * Because the field is a plain View, bind accepts any view type found under v_contrast.
   */
  @NonNull
  public final View vContrast;

  @NonNull
  public final AutoImageView ivOriginal;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final LinearLayout llUnlockPanel;

  @NonNull
  public final AutoImageView ivResult;

  /**
   * Parameter order differs from field order. ivResult is the fifth argument, after
   * ivOriginal, and vContrast is the ninth. Swapping the two AutoImageView arguments compiles
   * but swaps the images.
   */
  public LayoutEditCartoonPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout atvUnlock, @NonNull FrameLayout pictureFrameLayout,
      @NonNull AutoImageView ivOriginal, @NonNull AutoImageView ivResult,
      @NonNull LinearLayout llSubscribe, @NonNull LinearLayout llUnlockPanel,
      @NonNull TextView splitLineTextView, @NonNull View vContrast) {
    // Fields are assigned by name rather than by position, so the order of the field declarations
    // above does not matter; only the argument order does.
    this.rootView = rootView;
    this.atvUnlock = atvUnlock;
    this.ivOriginal = ivOriginal;
    this.ivResult = ivResult;
    this.llSubscribe = llSubscribe;
    this.llUnlockPanel = llUnlockPanel;
    this.vContrast = vContrast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditCartoonPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCartoonPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only to make layout params. The explicit addView below attaches the
    // view when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_cartoon_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditCartoonPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atv_unlock;
      LinearLayout atvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (atvUnlock == null) {
        break missingId;
      }

      id = R.id.picture_frame_layout;
      FrameLayout pictureFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureFrameLayout == null) {
        break missingId;
      }

      // iv_original and iv_result resolve to the same AutoImageView type, so only the argument
      // order in the constructor call below keeps them apart.
      id = R.id.iv_original;
      AutoImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.iv_result;
      AutoImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_unlock_panel;
      LinearLayout llUnlockPanel = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockPanel == null) {
        break missingId;
      }

      id = R.id.split_line_text_view;
      TextView splitLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (splitLineTextView == null) {
        break missingId;
      }

      id = R.id.v_contrast;
      View vContrast = ViewBindings.findChildViewById(rootView, id);
      if (vContrast == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all eight lookups have passed.
      return new LayoutEditCartoonPreviewBinding((ConstraintLayout) rootView, atvUnlock, pictureFrameLayout, ivOriginal, ivResult, llSubscribe, llUnlockPanel, splitLineTextView, vContrast);
    }
    // This line is reached only through a break, with id naming the failed lookup. For example, if
    // atv_unlock exists but picture_frame_layout does not, the message names picture_frame_layout
    // and no later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
