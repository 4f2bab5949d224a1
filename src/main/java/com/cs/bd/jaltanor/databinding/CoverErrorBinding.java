/*
 * Wraps the FrameLayout root of the cover_error layout. bind does no child lookups, so any
 * FrameLayout, or subclass of it, is accepted as the root.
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

/**
 * Binding class for {@code cover_error.xml}.
 *
 * 加载失败状态的视图容器。
 */
public final class CoverErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public CoverErrorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }


  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets a non-null parent build the root's layout params.
    View root = inflater.inflate(R.layout.cover_error, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverErrorBinding bind(@NonNull View rootView) {
    // Any other root class throws ClassCastException.
    return new CoverErrorBinding((FrameLayout) rootView);
  }
}
