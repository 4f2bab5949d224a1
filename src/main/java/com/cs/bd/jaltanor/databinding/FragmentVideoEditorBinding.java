package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.marvhong.videoeffect.GlVideoView;

/**
 * Binding for the video editor screen with a ConstraintLayout root. It exposes the GlVideoView,
 * the effect list and the tool bar.
 */
public final class FragmentVideoEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout editorContainer;

  @NonNull
  public final RecyclerView effectList;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView saveHintText;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final LinearLayout toolsBar;

  @NonNull
  public final ImageView undoButton;

  @NonNull
  public final GlVideoView videoView;

  /**
   * Of 22 arguments, only 9 are stored. titleText, saveButton, closeButton, titleView,
   * bottomContentLayout, the five guidelines, closeButton2, footerLayout and maskLayout are taken
   * but not kept. titleText2 and saveHintText are separate TextView arguments at the end.
   */
  public FragmentVideoEditorBinding(@NonNull ConstraintLayout rootView, @NonNull View maskView,
      @NonNull AppTextView titleText, @NonNull Button saveButton, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout titleView, @NonNull ConstraintLayout bottomContentLayout,
      @NonNull ConstraintLayout editorContainer, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineCenter,
      @NonNull ImageView undoButton, @NonNull ImageView closeButton2, @NonNull LinearLayout toolsBar,
      @NonNull LinearLayout footerLayout, @NonNull FrameLayout maskLayout,
      @NonNull RecyclerView effectList, @NonNull GlVideoView videoView,
      @NonNull TextView titleText2, @NonNull TextView saveHintText) {
    this.rootView = rootView;
    this.editorContainer = editorContainer;
    this.effectList = effectList;
    this.maskView = maskView;
    this.saveHintText = saveHintText;
    this.titleText2 = titleText2;
    this.toolsBar = toolsBar;
    this.undoButton = undoButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
