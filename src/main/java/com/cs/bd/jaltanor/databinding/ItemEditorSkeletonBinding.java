/*
 * Wraps the item_editor_skeleton layout and exposes only its FrameLayout root. Inflate builds the
 * view and bind casts it, with no child lookups.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltanor.editor.R;

public final class ItemEditorSkeletonBinding implements ViewBinding {
  /**
   * The field is private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  public ItemEditorSkeletonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached to parent by hand, and only when attachToParent is true; a null parent
    // is valid only when the flag is false.
    View root = inflater.inflate(R.layout.item_editor_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorSkeletonBinding bind(@NonNull View rootView) {
    // No missing-view check runs here; a root of another type throws ClassCastException.
    return new ItemEditorSkeletonBinding((FrameLayout) rootView);
  }
}
