/*
 * Wraps the item_editor_hair_decoration layout, whose root is a single ImageView with no children
 * to find. Inflate creates the view and bind casts it.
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
public final class ItemEditorHairDecorationBinding implements ViewBinding {
  /**
   * The field is private; getRoot returns it typed as View, so ImageView methods need a cast.
   */
  @NonNull
  private final ImageView rootView;

  public ItemEditorHairDecorationBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorHairDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorHairDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the root; it is added here only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_editor_hair_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorHairDecorationBinding bind(@NonNull View rootView) {
    // A root that is not an ImageView throws ClassCastException at this cast.
    return new ItemEditorHairDecorationBinding((ImageView) rootView);
  }
}
