/*
 * Turns the activity_advance_cartoon_sub layout into a typed holder for its ConstraintLayout root,
 * the LinearLayout under btn_unlock and the VideoContainer under video_container. Both inflate
 * overloads create the tree and hand it to bind. bind finds the two children and throws one
 * exception naming the first id it could not find, so no partly filled binding is ever returned.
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

public final class ActivityAdvanceCartoonSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnUnlock;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * Both children are passed by position. Build this from the inflated layout so btnUnlock
   * and videoContainer come from the same tree as rootView.
   */
  public ActivityAdvanceCartoonSubBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAdvanceCartoonSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceCartoonSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given. A
    // non-null parent then only supplies layout params for that root, and attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_advance_cartoon_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceCartoonSubBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the absent view. For
    // example, if btn_unlock is found but video_container is not, the message below reports
    // video_container.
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

      return new ActivityAdvanceCartoonSubBinding((ConstraintLayout) rootView, btnUnlock, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
