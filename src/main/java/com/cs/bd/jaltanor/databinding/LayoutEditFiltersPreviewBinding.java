/*
 * Binds layout_edit_filters_preview and exposes eight child views besides the root: a nested
 * ConstraintLayout, two FrameLayouts, an AutoImageView, a SeekBar, two AppTextViews and a plain
 * View. inflate inflates the layout and delegates to bind. bind resolves the eight IDs in order,
 * ending with _view, and either builds the binding or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.AutoImageView;
import com.jaltanor.editor.R;

public final class LayoutEditFiltersPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view type under _view satisfies bind.
   */
  @NonNull
  public final View _View;

  /**
   * A nested child found by ID under the root, separate from rootView, which is the layout's root
   * itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout filterFrameLayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final AutoImageView originalImageView;

  @NonNull
  public final SeekBar progressSeekbar;

  @NonNull
  public final AppTextView txtProgress;

  @NonNull
  public final AppTextView txtProgressName;

  /**
   * _View comes last here though it is declared first among the fields. txtProgress and
   * txtProgressName are both AppTextViews, and filterFrameLayout and mainFrameLayout are both
   * FrameLayouts, so swapping either pair compiles but crosses the fields.
   */
  public LayoutEditFiltersPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout filterFrameLayout, @NonNull FrameLayout mainFrameLayout,
      @NonNull AutoImageView originalImageView, @NonNull SeekBar progressSeekbar,
      @NonNull AppTextView txtProgress, @NonNull AppTextView txtProgressName,
      @NonNull View _View) {
    this.rootView = rootView;
    this._View = _View;
    this.constraintLayout = constraintLayout;
    this.filterFrameLayout = filterFrameLayout;
    this.mainFrameLayout = mainFrameLayout;
    this.originalImageView = originalImageView;
    this.progressSeekbar = progressSeekbar;
    this.txtProgress = txtProgress;
    this.txtProgressName = txtProgressName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditFiltersPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditFiltersPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only to create layout params; addView below attaches the view when
    // asked and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_edit_filters_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditFiltersPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID about to be searched. A break from this block therefore reports exactly
    // that ID: if progress_seekbar is missing, the four earlier views were found and the last
    // three are never looked up.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.filter_frame_layout;
      FrameLayout filterFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterFrameLayout == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.original_image_view;
      AutoImageView originalImageView = ViewBindings.findChildViewById(rootView, id);
      if (originalImageView == null) {
        break missingId;
      }

      id = R.id.progress_seekbar;
      SeekBar progressSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekbar == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      AppTextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txt_progress_name;
      AppTextView txtProgressName = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressName == null) {
        break missingId;
      }

      id = R.id._view;
      View _View = ViewBindings.findChildViewById(rootView, id);
      if (_View == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root of the wrong type surfaces
      // as ClassCastException rather than as the missing-view error.
      return new LayoutEditFiltersPreviewBinding((ConstraintLayout) rootView, constraintLayout, filterFrameLayout, mainFrameLayout, originalImageView, progressSeekbar, txtProgress, txtProgressName, _View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
