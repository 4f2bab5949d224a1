/*
 * Binds the activity_painting layout, whose root is a FrameLayout. inflate builds the tree and
 * calls bind, which requires seven children in a set order. The constructor stores every one of
 * them with the root, including two AppTextView and a VideoContainer. A missing id makes bind
 * throw a NullPointerException naming it.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

public final class ActivityPaintingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout flSurfaceContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final AppTextView titleView;

  @NonNull
  public final AppTextView tvSave;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * titleView and tvSave are both AppTextView, and three FrameLayout arguments appear. Swapping any of
   * them compiles and binds the wrong view.
   */
  public ActivityPaintingBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton,
      @NonNull FrameLayout flSurfaceContainer, @NonNull ImageView imageView,
      @NonNull FrameLayout frameFirst, @NonNull AppTextView titleView, @NonNull AppTextView tvSave,
      @NonNull VideoContainer videoContainer) {
    // Every argument is kept, so each view bind requires is reachable through a field.
    this.rootView = rootView;
    this.backButton = backButton;
    this.flSurfaceContainer = flSurfaceContainer;
    this.imageView = imageView;
    this.frameFirst = frameFirst;
    this.titleView = titleView;
    this.tvSave = tvSave;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so bind gets the FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.activity_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fl_surface_container;
      FrameLayout flSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.frame_first;
      FrameLayout frameFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Assigning to AppTextView casts the found view, and so does tv_save below; another class
      // under either id throws ClassCastException.
      AppTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.video_container;
      // The view under video_container must be a VideoContainer, or the assignment's cast fails.
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; argument order matches the constructor's.
      return new ActivityPaintingBinding((FrameLayout) rootView, backButton, flSurfaceContainer, imageView, frameFirst, titleView, tvSave, videoContainer);
    }
    // The message names the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
