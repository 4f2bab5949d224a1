/*
 * Binds the views of the age screen. inflate inflates the layout, adds it to the parent if asked,
 * then calls bind. bind finds each required child by id, checking them in the order written, and
 * builds the binding. The labelled block leaves at the first lookup that returns null, with id
 * holding that view's id, and the exception names it. The constructor sets every field once.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * View binding for {@code activity_portrait_zero_shot_mixing_4_age.xml}. Written from the views its callers read.
 */
public final class ActivityPortraitZeroShotMixing4AgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAge10;

  @NonNull
  public final ImageView imageViewAge18;

  @NonNull
  public final ImageView imageViewAge5;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RelativeLayout relativeLayoutAge10;

  @NonNull
  public final RelativeLayout relativeLayoutAge15;

  @NonNull
  public final RelativeLayout relativeLayoutAge5;

  /**
   * The arguments follow the field order. Several share a type, so a swapped pair would still
   * compile but bind the wrong views.
   */
  public ActivityPortraitZeroShotMixing4AgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewAge10, @NonNull ImageView imageViewAge18, @NonNull ImageView imageViewAge5, @NonNull ImageView imageViewBack, @NonNull RelativeLayout relativeLayoutAge10, @NonNull RelativeLayout relativeLayoutAge15, @NonNull RelativeLayout relativeLayoutAge5) {
    this.rootView = rootView;
    this.imageViewAge10 = imageViewAge10;
    this.imageViewAge18 = imageViewAge18;
    this.imageViewAge5 = imageViewAge5;
    this.imageViewBack = imageViewBack;
    this.relativeLayoutAge10 = relativeLayoutAge10;
    this.relativeLayoutAge15 = relativeLayoutAge15;
    this.relativeLayoutAge5 = relativeLayoutAge5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing4AgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root tag of the XML are not applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing4AgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_portrait_zero_shot_mixing_4_age, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing4AgeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that is missing.
    int id;
    missingId: {
      // Lookups run in the order below, so when several views are missing only the first one is
      // reported. For example, if both imageView_age5 and relativeLayout_age10 are absent, the
      // message names imageView_age5.
      id = R.id.imageView_age10;
      ImageView imageViewAge10 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAge10 == null) {
        break missingId;
      }

      id = R.id.imageView_age18;
      ImageView imageViewAge18 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAge18 == null) {
        break missingId;
      }

      id = R.id.imageView_age5;
      ImageView imageViewAge5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAge5 == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout_age10;
      RelativeLayout relativeLayoutAge10 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAge10 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_age15;
      RelativeLayout relativeLayoutAge15 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAge15 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_age5;
      RelativeLayout relativeLayoutAge5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAge5 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, because the cast throws otherwise.
      return new ActivityPortraitZeroShotMixing4AgeBinding((ConstraintLayout) rootView, imageViewAge10, imageViewAge18, imageViewAge5, imageViewBack, relativeLayoutAge10, relativeLayoutAge15, relativeLayoutAge5);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
