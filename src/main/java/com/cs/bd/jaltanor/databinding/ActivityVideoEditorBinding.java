/*
 * Binds the activity_video_editor layout. bind looks up twenty-three child views by id in a fixed
 * order and stops at the first one that is absent. Otherwise it passes all of them to the
 * constructor, which keeps thirteen of them, plus the ConstraintLayout root, in public final
 * fields. The inflate overloads build the view tree and hand it to bind, so every route to an
 * instance runs the same checks. Fields are assigned once, so they keep pointing at the views that
 * existed when bind ran.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.jaltanor.editor.R;
import com.marvhong.videoeffect.GlVideoView;

/**
 * Binding class for {@code activity_video_editor.xml}.
 *
 * 视频编辑页 布局绑定。
 */
public final class ActivityVideoEditorBinding implements ViewBinding {

  /**
   * The same object getRoot returns. It is exposed with its ConstraintLayout type, so callers need
   * no cast.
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
  public final LinearLayout flVideoFaceDetect;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView playIcon;

  /**
   * Declared as GlVideoView, so the view found under video_view must be that class or a subclass.
   */
  @NonNull
  public final GlVideoView videoView;

  public ActivityVideoEditorBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull View overlayView,
      @NonNull AppTextView titleText,
      @NonNull Button actionButton, @NonNull ImageView backIcon,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout topLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout middleLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout sideLayout,
      @NonNull LinearLayout flVideoFaceDetect,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline centerGuideline,
      @NonNull ImageView playIcon, @NonNull ImageView closeIcon,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout extraLayout,
      @NonNull FrameLayout timelineLayout,
      @NonNull RecyclerView effectList, @NonNull GlVideoView videoView,
      @NonNull TextView timeText, @NonNull TextView durationText) {
    // Ten of the twenty-three child arguments have no field: topLayout, middleLayout, sideLayout,
    // the five guidelines, extraLayout and timelineLayout. They are checked in bind and then
    // dropped here.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backIcon = backIcon;
    // contentLayout is the only one of the four inner ConstraintLayout arguments that is kept.
    this.contentLayout = contentLayout;
    this.effectList = effectList;
    this.titleText = titleText;
    this.flVideoFaceDetect = flVideoFaceDetect;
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

  /**
   * With a null parent, the layout_ attributes on the root element are not applied until the view
   * is added to a container.
   */
  @NonNull
  public static ActivityVideoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent supplies layout params for the root even though it is not attached here.
    // Whether to add it is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_video_editor, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a required id is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Each required id is checked in turn, and the first failure decides the message. For example,
   * if every view up to back_icon exists but top_layout does not, the block exits with id equal to
   * R.id.top_layout, and the remaining nineteen lookups never run.
   */
  @NonNull
  public static ActivityVideoEditorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value can still be read after a break.
    int id;
    // A break skips the constructor call and falls through to the exception below. The success
    // path returns from inside the block.
    missingId: {
      id = R.id.overlay_view;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // result is cast to the local's declared type, so a view of the wrong class throws
      // ClassCastException here instead of breaking out.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // top_layout, middle_layout and side_layout are required but kept in no field. Removing any
      // of them from the layout makes bind throw.
      id = R.id.top_layout;
      androidx.constraintlayout.widget.ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      androidx.constraintlayout.widget.ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      androidx.constraintlayout.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.side_layout;
      androidx.constraintlayout.widget.ConstraintLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.fl_video_face_detect;
      LinearLayout flVideoFaceDetect = ViewBindings.findChildViewById(rootView, id);
      if (flVideoFaceDetect == null) {
        break missingId;
      }

      // The five Guideline lookups make every guideline in the layout mandatory, even though no
      // field exposes them.
      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // extra_layout and timeline_layout are presence checks only. Like the guidelines, they reach
      // the constructor and are discarded there.
      id = R.id.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.timeline_layout;
      FrameLayout timelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineLayout == null) {
        break missingId;
      }

      id = R.id.effect_list;
      RecyclerView effectList = ViewBindings.findChildViewById(rootView, id);
      if (effectList == null) {
        break missingId;
      }

      id = R.id.video_view;
      // A view under video_view that is not a GlVideoView throws ClassCastException at this
      // assignment.
      GlVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have succeeded. The arguments follow the lookup
      // order, which is also the constructor's parameter order. The root must be a
      // ConstraintLayout, or this cast throws.
      return new ActivityVideoEditorBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, overlayView, titleText, actionButton, backIcon, topLayout, middleLayout, contentLayout, sideLayout, flVideoFaceDetect, topGuideline, bottomGuideline, startGuideline, endGuideline, centerGuideline, playIcon, closeIcon, bottomLayout, extraLayout, timelineLayout, effectList, videoView, timeText, durationText);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/top_layout, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either an instance with every field
    // set or no instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
