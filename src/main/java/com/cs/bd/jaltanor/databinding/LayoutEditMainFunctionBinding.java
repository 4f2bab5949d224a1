/*
 * Gives typed access to the six ImageViews of the layout_edit_main_function layout, whose root is
 * a LinearLayout. Both inflate methods inflate the layout and delegate to bind. bind finds every
 * ImageView by id in a fixed order and only then constructs the binding; if one is missing it
 * throws, naming that id. getRoot returns the bound LinearLayout.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * View binding for {@code layout_edit_main_function.xml}. Written from the views its callers read.
 */
public final class LayoutEditMainFunctionBinding implements ViewBinding {
  /**
   * Held as a LinearLayout, matching the cast in bind, so getRoot can return that type without
   * callers casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditorCartoon;

  @NonNull
  public final ImageView ivEditorDorbeRen;

  @NonNull
  public final ImageView ivEditorEffects;

  @NonNull
  public final ImageView ivEditorFilter;

  @NonNull
  public final ImageView ivEditorHairstyle;

  @NonNull
  public final ImageView ivEditorSticker;

  public LayoutEditMainFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditorCartoon, @NonNull ImageView ivEditorDorbeRen, @NonNull ImageView ivEditorEffects, @NonNull ImageView ivEditorFilter, @NonNull ImageView ivEditorHairstyle, @NonNull ImageView ivEditorSticker) {
    this.rootView = rootView;
    this.ivEditorCartoon = ivEditorCartoon;
    this.ivEditorDorbeRen = ivEditorDorbeRen;
    this.ivEditorEffects = ivEditorEffects;
    this.ivEditorFilter = ivEditorFilter;
    this.ivEditorHairstyle = ivEditorHairstyle;
    this.ivEditorSticker = ivEditorSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditMainFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditMainFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the layout's own root comes back for bind. The optional addView
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_main_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: cartoon, dorbe_ren, effects, filter, hairstyle, sticker. Each id is
   * written to id before searching, so if iv_editor_filter is missing, the first three pass and
   * the error names iv_editor_filter.
   */
  @NonNull
  public static LayoutEditMainFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_editor_cartoon;
      ImageView ivEditorCartoon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorCartoon == null) {
        break missingId;
      }

      id = R.id.iv_editor_dorbe_ren;
      ImageView ivEditorDorbeRen = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorDorbeRen == null) {
        break missingId;
      }

      id = R.id.iv_editor_effects;
      ImageView ivEditorEffects = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorEffects == null) {
        break missingId;
      }

      id = R.id.iv_editor_filter;
      ImageView ivEditorFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorFilter == null) {
        break missingId;
      }

      id = R.id.iv_editor_hairstyle;
      ImageView ivEditorHairstyle = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorHairstyle == null) {
        break missingId;
      }

      id = R.id.iv_editor_sticker;
      ImageView ivEditorSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorSticker == null) {
        break missingId;
      }

      // Reached only after all six views are found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutEditMainFunctionBinding((LinearLayout) rootView, ivEditorCartoon, ivEditorDorbeRen, ivEditorEffects, ivEditorFilter, ivEditorHairstyle, ivEditorSticker);
    }
    // Reads back the id left by the failed step and converts it to its resource name before
    // throwing an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
