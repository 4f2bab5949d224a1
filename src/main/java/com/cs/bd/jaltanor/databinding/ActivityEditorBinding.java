/*
 * Binds the activity_editor layout, keeping a ConstraintLayout root, four FrameLayout containers,
 * a VideoContainer and previewFrame. The three-argument inflate delegates to bind, but
 * inflate(inflater) repeats the lookups itself with root.findViewById, so the two lists of ids
 * must be kept in step. In both paths previewFrame receives the same object as flPreviewContainer.
 * fl_loading_mask, group_loading and lav_loading are required but not kept.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flFunctionContainer;

  @NonNull
  public final FrameLayout flPreviewContainer;

  @NonNull
  public final FrameLayout flTitleContainer;

  /**
   * Both constructor calls in this class pass flPreviewContainer in this slot, and there is no
   * separate lookup for it.
   */
  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final VideoContainer videoPreviewContainer;

  /**
   * Ten parameters fill seven fields; loadingMask, groupLoading and loadingAnimationView are
   * accepted but not stored. previewFrame is the ninth parameter, after loadingAnimationView, not
   * next to flPreviewContainer.
   */
  public ActivityEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flFunctionContainer,
      @NonNull FrameLayout loadingMask, @NonNull FrameLayout flPreviewContainer,
      @NonNull FrameLayout flTitleContainer, @NonNull Group groupLoading,
      @NonNull LottieAnimationView loadingAnimationView, @NonNull FrameLayout previewFrame,
      @NonNull VideoContainer videoPreviewContainer) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.flFunctionContainer = flFunctionContainer;
    this.flPreviewContainer = flPreviewContainer;
    this.flTitleContainer = flTitleContainer;
    this.previewFrame = previewFrame;
    this.videoPreviewContainer = videoPreviewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with a null parent and performs its own lookups instead of calling
   * bind. Any view added to or removed from bind must be changed here as well.
   */
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_editor, null, false);
    int id;
    missingId: {
      id = R.id.fl_ad_container;
      // The lookup uses root.findViewById with the constant directly. id is still updated first so
      // that the error message at the end names the right view.
      FrameLayout flAdContainer = root.findViewById(R.id.fl_ad_container);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_function_container;
      FrameLayout flFunctionContainer = root.findViewById(R.id.fl_function_container);
      if (flFunctionContainer == null) {
        break missingId;
      }

      id = R.id.fl_loading_mask;
      FrameLayout loadingMask = root.findViewById(R.id.fl_loading_mask);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.fl_preview_container;
      FrameLayout flPreviewContainer = root.findViewById(R.id.fl_preview_container);
      if (flPreviewContainer == null) {
        break missingId;
      }

      id = R.id.fl_title_container;
      FrameLayout flTitleContainer = root.findViewById(R.id.fl_title_container);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.group_loading;
      // group_loading resolves to a ConstraintLayout Group, which is a View subclass, so it goes
      // through the same lookup and null check.
      Group groupLoading = root.findViewById(R.id.group_loading);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView loadingAnimationView = root.findViewById(R.id.lav_loading);
      if (loadingAnimationView == null) {
        break missingId;
      }

      // previewFrame is the preview container itself (the share overlay reads its bounds), so no
      // lookup happens here.
      FrameLayout previewFrame = flPreviewContainer;

      id = R.id.video_preview_container;
      // video_preview_container is the eighth lookup in this overload, in the same sequence bind
      // uses.
      VideoContainer videoPreviewContainer = root.findViewById(R.id.video_preview_container);
      if (videoPreviewContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. The previewFrame argument here is
      // the local alias of flPreviewContainer.
      return new ActivityEditorBinding((ConstraintLayout) root, flAdContainer, flFunctionContainer,
          loadingMask, flPreviewContainer, flTitleContainer, groupLoading, loadingAnimationView,
          previewFrame, videoPreviewContainer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a non-null parent, the parent's layout params are generated for the root, even though
    // attaching waits for the next lines.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_function_container;
      FrameLayout flFunctionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFunctionContainer == null) {
        break missingId;
      }

      id = R.id.fl_loading_mask;
      FrameLayout loadingMask = ViewBindings.findChildViewById(rootView, id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.fl_preview_container;
      FrameLayout flPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewContainer == null) {
        break missingId;
      }

      id = R.id.fl_title_container;
      FrameLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.video_preview_container;
      VideoContainer videoPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewContainer == null) {
        break missingId;
      }

      // flPreviewContainer appears twice, in argument positions five and nine when the root is
      // counted as one, so previewFrame and flPreviewContainer end up as one view.
      return new ActivityEditorBinding((ConstraintLayout) rootView, flAdContainer, flFunctionContainer, loadingMask, flPreviewContainer, flTitleContainer, groupLoading, loadingAnimationView, flPreviewContainer, videoPreviewContainer);
    }
    // Reports the same way as inflate(inflater): id holds the constant of the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
