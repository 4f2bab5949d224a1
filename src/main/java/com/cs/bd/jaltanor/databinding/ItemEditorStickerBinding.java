/*
 * Wraps the item_editor_sticker layout, whose root view is a RecyclerView. Inflate creates it and
 * bind casts it without looking up any child.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltanor.editor.R;

public final class ItemEditorStickerBinding implements ViewBinding {
  /**
   * The field is private; getRoot returns it as a View, so RecyclerView methods need a cast.
   */
  @NonNull
  private final RecyclerView rootView;

  public ItemEditorStickerBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added here when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_editor_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorStickerBinding bind(@NonNull View rootView) {
    // A root that is not a RecyclerView throws ClassCastException at this cast.
    return new ItemEditorStickerBinding((RecyclerView) rootView);
  }
}
