/*
 * Binds the activity_portrait_zero_shot_mixing_2_intro layout, rooted at a ConstraintLayout, to an
 * object that exposes llNext and videoContainer. The inflate methods create the view tree and pass
 * it to bind. bind requires five IDs (next, ll_next, space, space2 and video_container) and throws
 * a NullPointerException naming the first one that is absent.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

public final class ActivityPortraitZeroShotMixing2IntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * Views are matched to fields by argument position, in the same order that bind looks them up.
   */
  public ActivityPortraitZeroShotMixing2IntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView next, @NonNull LinearLayout llNext, @NonNull TextView space,
      @NonNull TextView space2, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.llNext = llNext;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing2IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing2IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. When attaching is requested, it happens afterwards through addView, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_portrait_zero_shot_mixing_2_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing2IntroBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID just searched, so the code after the block reports
    // exactly the lookup that failed.
    missingId: {
      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      TextView space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.video_container;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityPortraitZeroShotMixing2IntroBinding((ConstraintLayout) rootView, next, llNext, space, space2, videoContainer);
    }
    // For example, a root with no next child stops at the first check, and the message names next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
