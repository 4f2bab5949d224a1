/*
 * Gives typed access to the views of the activity_portrait_zero_shot_mixing_1_high_rating layout,
 * whose root must be a ConstraintLayout. Both inflate methods end in bind, and bind can also be
 * given a root that was inflated elsewhere. bind looks up eight child IDs in a fixed order and
 * requires every one of them, space and space2 included, before it hands the views to the
 * constructor. If any lookup returns null, it throws a NullPointerException that names the first
 * missing ID.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

public final class ActivityPortraitZeroShotMixing1HighRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavScanning;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * Arguments are matched by position, so their order must follow the order in which bind passes
   * its lookups. textView5 to textView7 share one type, so swapping two of them still compiles.
   */
  public ActivityPortraitZeroShotMixing1HighRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavScanning, @NonNull LinearLayout llNext,
      @NonNull TextView space, @NonNull TextView space2, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.lavScanning = lavScanning;
    this.llNext = llNext;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing1HighRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout_ attributes are not turned into
    // LayoutParams and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing1HighRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false because with true, inflate would return parent instead of the
    // new root and bind would search the wrong view. parent is still passed so that the inflater
    // builds the root's LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_portrait_zero_shot_mixing_1_high_rating, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing1HighRatingBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside this labelled block, so after any break it still holds the ID whose
    // lookup failed. Every lookup assigns id before it searches.
    missingId: {
      id = R.id.lav_scanning;
      // findChildViewById searches only below rootView and returns the first match in child order.
      // Its result is cast to the declared type, so a view with this ID but another class throws
      // ClassCastException instead of breaking out.
      LottieAnimationView lavScanning = ViewBindings.findChildViewById(rootView, id);
      if (lavScanning == null) {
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

      id = R.id.text_view5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.video_container;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityPortraitZeroShotMixing1HighRatingBinding((ConstraintLayout) rootView, lavScanning, llNext, space, space2, textView5, textView6, textView7, videoContainer);
    }
    // Example: if lav_scanning is found but ll_next is not, the second check breaks out with id
    // still equal to R.id.ll_next, and getResourceName turns it into a package:id/ll_next style
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
