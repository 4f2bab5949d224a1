/*
 * Binds the activity_portrait_zero_shot_mixing_6_rating layout, rooted at a ConstraintLayout, to
 * fields for a TextView, the ll_next LinearLayout, a RecyclerView and a VideoContainer. Both
 * inflate methods lead into bind. bind looks up four IDs and either constructs the binding or
 * throws a NullPointerException naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

public final class ActivityPortraitZeroShotMixing6RatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the constructor parameter named tips, which bind looks up under tv_tips.
   */
  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final RecyclerView rvRatingBanner;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * This class sets no adapter on rvRatingBanner, so the list shows nothing until a caller attaches
   * one. Argument order ties each view to its field.
   */
  public ActivityPortraitZeroShotMixing6RatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNext, @NonNull RecyclerView rvRatingBanner,
      @NonNull TextView tips, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.tvTips = tips;
    this.llNext = llNext;
    this.rvRatingBanner = rvRatingBanner;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing6RatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing6RatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated root itself. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_portrait_zero_shot_mixing_6_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing6RatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.rv_rating_banner;
      RecyclerView rvRatingBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvRatingBanner == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // This layout uses the ID videoContainer, a different resource entry from the
      // video_container used by other bindings, so the XML must declare exactly this name.
      id = R.id.videoContainer;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires a ConstraintLayout root.
      return new ActivityPortraitZeroShotMixing6RatingBinding((ConstraintLayout) rootView, llNext, rvRatingBanner, tips, videoContainer);
    }
    // If, for example, rv_rating_banner is absent, id still holds R.id.rv_rating_banner and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
