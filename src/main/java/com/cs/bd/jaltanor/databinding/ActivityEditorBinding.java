package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

/**
 * inflate() is the only factory shown. It resolves every required view by ID and refuses to build
 * a binding if any is absent.
 */
public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout functionContainer;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final VideoContainer videoPreviewContainer;

  public ActivityEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout functionContainer,
      @NonNull FrameLayout loadingMask, @NonNull FrameLayout previewContainer,
      @NonNull FrameLayout titleContainer, @NonNull Group groupLoading,
      @NonNull LottieAnimationView loadingAnimationView, @NonNull ConstraintLayout contentLayout,
      @NonNull VideoContainer videoPreviewContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.functionContainer = functionContainer;
    this.previewContainer = previewContainer;
    this.titleContainer = titleContainer;
    this.contentLayout = contentLayout;
    this.videoPreviewContainer = videoPreviewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not applied until the caller
   * attaches it. Each lookup below must succeed, or a NullPointerException names the first missing
   * ID.
   */
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_editor, null, false);
    // id always holds the ID being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labeled block lets every null check jump to one shared error path instead of repeating
    // the throw.
    missingId: {
      id = R.IdResources.fl_ad_container;
      FrameLayout adContainer = root.findViewById(R.IdResources.fl_ad_container);
      if (adContainer == null) {
        break missingId;
      }

      id = R.IdResources.fl_function_container;
      FrameLayout functionContainer = root.findViewById(R.IdResources.fl_function_container);
      if (functionContainer == null) {
        break missingId;
      }

      id = R.IdResources.fl_loading_mask;
      FrameLayout loadingMask = root.findViewById(R.IdResources.fl_loading_mask);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.IdResources.fl_preview_container;
      FrameLayout previewContainer = root.findViewById(R.IdResources.fl_preview_container);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.IdResources.fl_title_container;
      FrameLayout titleContainer = root.findViewById(R.IdResources.fl_title_container);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.IdResources.group_loading;
      Group groupLoading = root.findViewById(R.IdResources.group_loading);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.IdResources.lav_loading;
      LottieAnimationView loadingAnimationView = root.findViewById(R.IdResources.lav_loading);
      if (loadingAnimationView == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child, so no lookup or id update happens here. If
      // the layout's root is not a ConstraintLayout, this cast throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) root;

      id = R.IdResources.video_preview_container;
      VideoContainer videoPreviewContainer = root.findViewById(R.IdResources.video_preview_container);
      if (videoPreviewContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order. loadingMask, groupLoading and
      // loadingAnimationView are checked above but not stored as fields.
      return new ActivityEditorBinding((ConstraintLayout) root, adContainer, functionContainer,
          loadingMask, previewContainer, titleContainer, groupLoading, loadingAnimationView,
          contentLayout, videoPreviewContainer);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
