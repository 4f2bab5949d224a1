package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.fotoapparat.view.CameraView;

/**
 * Binding with a FrameLayout root, a tips TextView and a CameraView. It is built only through the
 * constructor.
 */
public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView tipsText;

  /**
   * Argument order is rootView, tipsText, cameraView, which differs from the field order.
   */
  public FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull TextView tipsText,
      @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.tipsText = tipsText;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
