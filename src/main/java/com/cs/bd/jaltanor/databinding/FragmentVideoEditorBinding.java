/*
 * Binds the fragment_video_editor layout. The stored views cover a GlVideoView preview, a
 * thumbnail RecyclerView, a seek-bar row with an indicator image, a mask view, two title texts and
 * a duration label. Inflate builds the tree and hands it to bind. bind checks twenty-one child
 * IDs, including five Guidelines and several buttons and containers, and throws naming the first
 * one absent. Only ten constructor arguments, the root included, end up in fields. The rest are
 * still required by bind, so removing any of them from the layout makes binding fail.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.jaltanor.editor.R;
import com.marvhong.videoeffect.GlVideoView;

public final class FragmentVideoEditorBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is distinct from editorContainer, which is a child
   * ConstraintLayout. bind casts the root to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppTextView titleText;

  @NonNull
  public final ConstraintLayout editorContainer;

  @NonNull
  public final RecyclerView rvThumbVideoEditor;

  /**
   * maskView is typed as plain View, found under mask_view.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView tvVideoEditorTotalDuration;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final LinearLayout llSeekBarVideoEditor;

  @NonNull
  public final ImageView ivIndicatorVideoEditor;

  @NonNull
  public final GlVideoView svPreviewVideoEditor;

  /**
   * Of 22 arguments, only 9 are stored. titleText, saveButton, closeButton, titleView,
   * bottomContentLayout, the five guidelines, closeButton2, footerLayout and maskLayout are taken
   * but not kept. titleText2 and tvVideoEditorTotalDuration are separate TextView arguments at the end.
   */
  public FragmentVideoEditorBinding(@NonNull ConstraintLayout rootView, @NonNull View maskView,
      @NonNull AppTextView titleText, @NonNull Button saveButton, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout titleView, @NonNull ConstraintLayout bottomContentLayout,
      @NonNull ConstraintLayout editorContainer, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineCenter,
      @NonNull ImageView ivIndicatorVideoEditor, @NonNull ImageView closeButton2, @NonNull LinearLayout llSeekBarVideoEditor,
      @NonNull LinearLayout footerLayout, @NonNull FrameLayout maskLayout,
      @NonNull RecyclerView rvThumbVideoEditor, @NonNull GlVideoView svPreviewVideoEditor,
      @NonNull TextView titleText2, @NonNull TextView tvVideoEditorTotalDuration) {
    // Ten fields are set here: rootView, titleText, editorContainer, rvThumbVideoEditor, maskView,
    // tvVideoEditorTotalDuration, titleText2, llSeekBarVideoEditor, ivIndicatorVideoEditor and
    // svPreviewVideoEditor. The other twelve arguments are not kept after construction:
    // saveButton, closeButton, titleView, bottomContentLayout, the five guidelines, closeButton2,
    // footerLayout and maskLayout.
    this.rootView = rootView;
    this.titleText = titleText;
    this.editorContainer = editorContainer;
    this.rvThumbVideoEditor = rvThumbVideoEditor;
    this.maskView = maskView;
    this.tvVideoEditorTotalDuration = tvVideoEditorTotalDuration;
    this.titleText2 = titleText2;
    this.llSeekBarVideoEditor = llSeekBarVideoEditor;
    this.ivIndicatorVideoEditor = ivIndicatorVideoEditor;
    this.svPreviewVideoEditor = svPreviewVideoEditor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, starting at mask_view and ending at
      // tv_video_editor_total_duration.
      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.bottom_content_layout;
      ConstraintLayout bottomContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentLayout == null) {
        break missingId;
      }

      id = R.id.editor_container;
      ConstraintLayout editorContainer = ViewBindings.findChildViewById(rootView, id);
      if (editorContainer == null) {
        break missingId;
      }

      // Guidelines are views inside the ConstraintLayout, so they are found and required like any
      // other child. A layout that drops any of the five fails binding, even though no field holds
      // them.
      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_indicator_video_editor;
      ImageView ivIndicatorVideoEditor = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorVideoEditor == null) {
        break missingId;
      }

      id = R.id.close_button2;
      ImageView closeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (closeButton2 == null) {
        break missingId;
      }

      id = R.id.ll_seek_bar_video_editor;
      LinearLayout llSeekBarVideoEditor = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBarVideoEditor == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      FrameLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.rv_thumb_video_editor;
      RecyclerView rvThumbVideoEditor = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbVideoEditor == null) {
        break missingId;
      }

      id = R.id.sv_preview_video_editor;
      GlVideoView svPreviewVideoEditor = ViewBindings.findChildViewById(rootView, id);
      if (svPreviewVideoEditor == null) {
        break missingId;
      }

      id = R.id.title_text2;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.tv_video_editor_total_duration;
      TextView tvVideoEditorTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEditorTotalDuration == null) {
        break missingId;
      }

      // Five Guideline arguments sit side by side, as do the ImageView arguments
      // ivIndicatorVideoEditor and closeButton2, so a swap among them would compile; the order
      // must match the constructor.
      return new FragmentVideoEditorBinding((ConstraintLayout) rootView, maskView, titleText, saveButton, closeButton, titleView, bottomContentLayout, editorContainer, guidelineTop, guidelineStart, guidelineEnd, guidelineBottom, guidelineCenter, ivIndicatorVideoEditor, closeButton2, llSeekBarVideoEditor, footerLayout, maskLayout, rvThumbVideoEditor, svPreviewVideoEditor, titleText2, tvVideoEditorTotalDuration);
    }
    // For example, with only guideline_end missing, nine checks pass and id holds guideline_end
    // when its resource name is fetched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
