/*
 * Wraps the root of layout_main_waterfall_subscribe_float as a FrameLayout and looks up no
 * children, so the binding's only check is that the root is a FrameLayout.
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

public final class LayoutMainWaterfallSubscribeFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public LayoutMainWaterfallSubscribeFloatBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainWaterfallSubscribeFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainWaterfallSubscribeFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater takes parent just for layout params; attaching happens via addView below, which
    // requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_main_waterfall_subscribe_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainWaterfallSubscribeFloatBinding bind(@NonNull View rootView) {
    // If the layout's root is not a FrameLayout, this cast throws ClassCastException.
    return new LayoutMainWaterfallSubscribeFloatBinding((FrameLayout) rootView);
  }
}
