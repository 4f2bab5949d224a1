/*
 * Binds the fragment_video_home layout and exposes only the root ConstraintLayout and the
 * btn_video_home_to_album LinearLayout. Inflate builds the tree and calls bind. bind still
 * requires nine child views (the button, two Guidelines, three icons and three titles) and throws
 * naming the first one missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class FragmentVideoHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnVideoHomeToAlbum;

  /**
   * Eight of the ten arguments, the guidelines, icons and titles, are accepted and discarded. Only
   * rootView and btnVideoHomeToAlbum reach fields.
   */
  public FragmentVideoHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnVideoHomeToAlbum, @NonNull Guideline guideLine,
      @NonNull Guideline guidelineEnd, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull TextView titleOne, @NonNull TextView titleTwo,
      @NonNull TextView titleThree) {
    this.rootView = rootView;
    this.btnVideoHomeToAlbum = btnVideoHomeToAlbum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in this order: button, guide_line, guideline_end, icons one to three, titles
      // one to three. For example, with only title_two absent, seven checks pass and the exception
      // names title_two.
      id = R.id.btn_video_home_to_album;
      LinearLayout btnVideoHomeToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoHomeToAlbum == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      return new FragmentVideoHomeBinding((ConstraintLayout) rootView, btnVideoHomeToAlbum, guideLine, guidelineEnd, iconOne, iconTwo, iconThree, titleOne, titleTwo, titleThree);
    }
    // This line is reached only by a break, so id is the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
