package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.marvhong.videoeffect.GlVideoView;

/**
 * Binding class for {@code activity_video_editor.xml}.
 *
 * 视频编辑页 布局绑定。
 */
public final class ActivityVideoEditorBinding implements ViewBinding {

  /**
   * getRoot returns this, so it is the view to pass as the content view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView effectList;

  @NonNull
  public final AppTextView titleText;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final GlVideoView videoView;

  /**
   * Five ConstraintLayout and five Guideline arguments sit side by side, so a swapped pair still
   * compiles. Argument order also differs from field order, so match arguments by name, not by
   * position.
   */
  public ActivityVideoEditorBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull View overlayView,
      @NonNull AppTextView titleText,
      @NonNull Button actionButton, @NonNull ImageView backIcon,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout topLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout middleLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout sideLayout,
      @NonNull LinearLayout toolbarLayout,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline centerGuideline,
      @NonNull ImageView playIcon, @NonNull ImageView closeIcon,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout extraLayout,
      @NonNull FrameLayout timelineLayout,
      @NonNull RecyclerView effectList, @NonNull GlVideoView videoView,
      @NonNull TextView timeText, @NonNull TextView durationText) {
    // Each field is final and set exactly once here, so none can be rebound after construction.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.effectList = effectList;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.timeText = timeText;
    this.durationText = durationText;
    this.overlayView = overlayView;
    this.playIcon = playIcon;
    this.videoView = videoView;
    this.bottomLayout = bottomLayout;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
