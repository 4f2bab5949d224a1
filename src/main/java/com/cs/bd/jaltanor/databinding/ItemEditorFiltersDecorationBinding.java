/*
 * Wraps the item_editor_filters_decoration layout, whose root view is itself the ImageView.
 * Inflate builds it and bind casts it.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltanor.editor.R;

/**
 * Holds no view references: the root is the row's ImageView.
 */
public final class ItemEditorFiltersDecorationBinding implements ViewBinding {
  /**
   * The field is private; getRoot exposes it only as a View, so callers must cast to use ImageView
   * methods.
   */
  @NonNull
  private final ImageView rootView;

  public ItemEditorFiltersDecorationBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorFiltersDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorFiltersDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand after inflating, and only when attachToParent is true with a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_editor_filters_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorFiltersDecorationBinding bind(@NonNull View rootView) {
    // A root of any type other than ImageView throws ClassCastException; nothing else is checked.
    return new ItemEditorFiltersDecorationBinding((ImageView) rootView);
  }
}
