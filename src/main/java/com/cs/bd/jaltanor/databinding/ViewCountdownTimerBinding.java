/*
 * Wraps the root of view_countdown_timer as a FrameLayout without searching for any child views,
 * so bind fails only if the root is some other type.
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

public final class ViewCountdownTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ViewCountdownTimerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent for layout params alone; attachToParent true then calls addView on
    // it, so it must be non-null.
    View root = inflater.inflate(R.layout.view_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountdownTimerBinding bind(@NonNull View rootView) {
    return new ViewCountdownTimerBinding((FrameLayout) rootView);
  }
}
