package com.cs.bd.jaltanor.databinding;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;

/**
 * Unlike most bindings here, the root is a RelativeLayout, so getRoot() returns that type.
 */
public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GLSurfaceView glSurfaceView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final AppTextView appTextView;

  /**
   * The four Buttons are positional. firstButton is the fourth argument and fourthButton the
   * seventh, so swapping two of them still compiles.
   */
  public ActivityDebugBinding(@NonNull RelativeLayout rootView,
      @NonNull GLSurfaceView glSurfaceView, @NonNull ImageView relativeLayout,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull Button fourthButton, @NonNull AppTextView appTextView) {
    this.rootView = rootView;
    this.glSurfaceView = glSurfaceView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.appTextView = appTextView;
  }

  /**
   * Returns the RelativeLayout root that holds the GL surface and buttons.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
