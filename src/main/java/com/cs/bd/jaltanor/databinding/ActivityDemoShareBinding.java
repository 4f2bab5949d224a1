/*
 * Binds the views of the demo share screen. inflate inflates the layout, adds it to the parent if
 * asked, then calls bind. bind looks up each required child by id and builds the binding from
 * them. The labelled block leaves at the first lookup that returns null, with id still holding
 * that view's id, so the exception names it. The constructor sets every field once.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * View binding for {@code activity_demo_share.xml}. Written from the views its callers read.
 */
public final class ActivityDemoShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView imageSaveContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseOtherDemo;

  @NonNull
  public final TextView tvUseSelfPhoto;

  public ActivityDemoShareBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAdContainer, @NonNull ImageView imageSaveContent, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvUseOtherDemo, @NonNull TextView tvUseSelfPhoto) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.imageSaveContent = imageSaveContent;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvUseOtherDemo = tvUseOtherDemo;
    this.tvUseSelfPhoto = tvUseSelfPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root tag of the XML are not applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, so here the parent only supplies layout params
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_demo_share, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoShareBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that is missing.
    int id;
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.image_save_content;
      ImageView imageSaveContent = ViewBindings.findChildViewById(rootView, id);
      if (imageSaveContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_other_demo;
      TextView tvUseOtherDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseOtherDemo == null) {
        break missingId;
      }

      id = R.id.tv_use_self_photo;
      TextView tvUseSelfPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUseSelfPhoto == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, because the cast throws otherwise. The views
      // are passed in the constructor's parameter order.
      return new ActivityDemoShareBinding((ConstraintLayout) rootView, flAdContainer, imageSaveContent, ivBack, tvTitle, tvUseOtherDemo, tvUseSelfPhoto);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
