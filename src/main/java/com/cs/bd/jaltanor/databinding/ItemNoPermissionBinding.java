/*
 * Wraps the item_no_permission layout; bind stores only the FrameLayout root and looks up no
 * children.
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

public final class ItemNoPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ItemNoPermissionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root; attaching is handled below.
    View root = inflater.inflate(R.layout.item_no_permission, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoPermissionBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemNoPermissionBinding((FrameLayout) rootView);
  }
}
