/*
 * Wraps the activity_debug layout, whose root is a RelativeLayout holding a GLSurfaceView, four
 * Buttons, an AppTextView and an ImageView found under relative_layout. inflate produces the tree,
 * and bind looks up the seven children in declaration order, throwing for the first one that is
 * absent.
 */
package com.cs.bd.jaltanor.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.jaltanor.editor.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Only the reference is held; nothing here sets a renderer or otherwise configures the
   * GLSurfaceView.
   */
  @NonNull
  public final GLSurfaceView glSurfaceView;

  /**
   * firstButton through fourthButton share the Button type and sit in consecutive parameters, so
   * the ordinal in each name is the only thing tying a field to its id.
   */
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
   * The third parameter is named relativeLayout but is an ImageView, matching the
   * R.id.relative_layout lookup in bind. bind requires it, yet it is not kept as a field.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gl_surface_view;
      GLSurfaceView glSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (glSurfaceView == null) {
        break missingId;
      }

      // The id relative_layout must hold an ImageView here. A RelativeLayout under that id would
      // fail the cast at this assignment.
      id = R.id.relative_layout;
      ImageView relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourth_button;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.app_text_view;
      AppTextView appTextView = ViewBindings.findChildViewById(rootView, id);
      if (appTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, unlike the ConstraintLayout roots of most bindings in
      // this package, so the layout root must have that class.
      return new ActivityDebugBinding((RelativeLayout) rootView, glSurfaceView, relativeLayout, firstButton, secondButton, thirdButton, fourthButton, appTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
