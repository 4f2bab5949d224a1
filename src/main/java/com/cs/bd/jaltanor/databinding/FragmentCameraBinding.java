/*
 * Binds the fragment_camera layout: a FrameLayout root holding a fotoapparat CameraView and a
 * TextView, both required. Both inflate overloads end in bind, which looks up the two views in
 * turn and throws naming the first one that is absent.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;
import io.fotoapparat.view.CameraView;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the supplied root to FrameLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView cameraTipsPermission;

  /**
   * Argument order is rootView, cameraTipsPermission, cameraView, which differs from the field order.
   */
  public FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull TextView cameraTipsPermission,
      @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.cameraTipsPermission = cameraTipsPermission;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // camera_tips_permission is checked first, so when both views are missing the message names
      // it rather than camera_view.
      id = R.id.camera_tips_permission;
      TextView cameraTipsPermission = ViewBindings.findChildViewById(rootView, id);
      if (cameraTipsPermission == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      return new FragmentCameraBinding((FrameLayout) rootView, cameraTipsPermission, cameraView);
    }
    // This line is reached only by a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
