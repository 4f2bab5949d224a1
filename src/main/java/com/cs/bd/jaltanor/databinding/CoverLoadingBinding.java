/*
 * Holds only the FrameLayout root of the cover_loading layout. getRoot returns it, and bind does
 * nothing but cast the view it is given.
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
 * Binding class for {@code cover_loading.xml}.
 *
 * 加载中状态的视图容器。
 */
public final class CoverLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public CoverLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }


  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent without being attached, so its layout_ attributes apply
    // whenever parent is non-null.
    View root = inflater.inflate(R.layout.cover_loading, parent, false);
    // attachToParent true with parent null fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverLoadingBinding bind(@NonNull View rootView) {
    // ClassCastException if rootView is not a FrameLayout.
    return new CoverLoadingBinding((FrameLayout) rootView);
  }
}
