/*
 * Builds the binding for the activity_advanced_aging layout. inflate creates the views, bind looks
 * up the btn_unlock LinearLayout and the video_container VideoContainer, and the constructor
 * stores them beside the ConstraintLayout root. A layout missing either child makes bind throw
 * instead of returning an object.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

public final class ActivityAdvancedAgingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnUnlock;

  @NonNull
  public final VideoContainer videoContainer;

  public ActivityAdvancedAgingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnUnlock, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedAgingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedAgingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advanced_aging, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it. The
    // one-argument inflate passes null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedAgingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_unlock;
      LinearLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.video_container;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another class fails with
      // ClassCastException only when both children are present.
      return new ActivityAdvancedAgingBinding((ConstraintLayout) rootView, btnUnlock, videoContainer);
    }
    // getResourceName converts the int id into its resource name, so the exception text shows the
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
