package com.cs.bd.jaltanor.databinding;

import com.jaltanor.editor.R;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with no view fields; only getRoot is implemented.
 */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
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
