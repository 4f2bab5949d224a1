/*
 * Wraps the FrameLayout root of frag_func_ad_unlock and returns it from getRoot. bind only casts
 * the view it receives and looks up no children.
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
 * Binding class for {@code frag_func_ad_unlock.xml}.
 *
 * 功能广告解锁页 布局绑定。
 */
public final class FragFuncAdUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public FragFuncAdUnlockBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }


  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFuncAdUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFuncAdUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes when parent
    // is non-null.
    View root = inflater.inflate(R.layout.frag_func_ad_unlock, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFuncAdUnlockBinding bind(@NonNull View rootView) {
    // ClassCastException if rootView is not a FrameLayout.
    return new FragFuncAdUnlockBinding((FrameLayout) rootView);
  }
}
