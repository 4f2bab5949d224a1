/*
 * Gives typed access to the camera screen views in the fragment_app_camera layout, all held in
 * final fields on a ConstraintLayout root. The three-argument inflate builds the view tree and
 * finds every required child itself. bind runs the same lookups on a view tree the caller already
 * has. The one-argument inflate forwards to the three-argument one with no parent. Both lookup
 * paths stop at the first absent ID with a NullPointerException that names it, so a binding is
 * returned only when all fourteen child views were found.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class FragmentAppCameraBinding implements ViewBinding {
  /**
   * This is what getRoot returns. Both inflate and bind cast the root to ConstraintLayout, so a
   * layout with any other root type throws ClassCastException before any field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout displayFunctionLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flFaceAlign;

  @NonNull
  public final FrameLayout flGuild;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position, and several share a type: two RelativeLayout, three
   * FrameLayout, seven ImageView and two TextView. Swapping two arguments of the same type still
   * compiles. functionLayout is accepted but is kept in no field.
   */
  public FragmentAppCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout displayFunctionLayout, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flFaceAlign, @NonNull FrameLayout flGuild,
      @NonNull RelativeLayout functionLayout, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivCancel, @NonNull ImageView ivCapture, @NonNull ImageView ivChange,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivDisplay, @NonNull ImageView navBack,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.displayFunctionLayout = displayFunctionLayout;
    this.flContainer = flContainer;
    this.flFaceAlign = flFaceAlign;
    this.flGuild = flGuild;
    this.ivAlbum = ivAlbum;
    this.ivCancel = ivCancel;
    this.ivCapture = ivCapture;
    this.ivChange = ivChange;
    this.ivConfirm = ivConfirm;
    this.ivDisplay = ivDisplay;
    this.navBack = navBack;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so the root takes layout params from a non-null
    // parent but is not added; it is added by hand just below. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_app_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the return with id still holding the ID
    // that failed. These lookups use root.findViewById, which also checks the root itself. bind
    // instead uses ViewBindings.findChildViewById, which searches only below the root.
    missingId: {
      id = R.id.display_function_layout;
      RelativeLayout displayFunctionLayout = root.findViewById(id);
      if (displayFunctionLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = root.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_face_align;
      FrameLayout flFaceAlign = root.findViewById(id);
      if (flFaceAlign == null) {
        break missingId;
      }

      id = R.id.fl_guild;
      FrameLayout flGuild = root.findViewById(id);
      if (flGuild == null) {
        break missingId;
      }

      // function_layout is required even though the binding keeps no field for it. A layout
      // without it makes inflate throw.
      id = R.id.function_layout;
      RelativeLayout functionLayout = root.findViewById(id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = root.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = root.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = root.findViewById(id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = root.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = root.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_display;
      ImageView ivDisplay = root.findViewById(id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = root.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = root.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = root.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is not the order the fields
      // are declared in.
      return new FragmentAppCameraBinding((ConstraintLayout) root, displayFunctionLayout,
          flContainer, flFaceAlign, flGuild, functionLayout, ivAlbum, ivCancel, ivCapture, ivChange,
          ivConfirm, ivDisplay, navBack, tvTips, tvTitle);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    // For example, if only tv_tips is absent, the first twelve checks pass, the thirteenth breaks
    // out, and the message ends with the resource name of tv_tips.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAppCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppCameraBinding bind(@NonNull View rootView) {
    // Runs the same fourteen checks in the same order as the three-argument inflate, but on a tree
    // the caller supplies. Any missing child aborts with the same exception, and no partly filled
    // binding is ever returned.
    int id;
    missingId: {
      id = R.id.display_function_layout;
      RelativeLayout displayFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_face_align;
      FrameLayout flFaceAlign = ViewBindings.findChildViewById(rootView, id);
      if (flFaceAlign == null) {
        break missingId;
      }

      id = R.id.fl_guild;
      FrameLayout flGuild = ViewBindings.findChildViewById(rootView, id);
      if (flGuild == null) {
        break missingId;
      }

      id = R.id.function_layout;
      RelativeLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_display;
      ImageView ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAppCameraBinding((ConstraintLayout) rootView, displayFunctionLayout, flContainer, flFaceAlign, flGuild, functionLayout, ivAlbum, ivCancel, ivCapture, ivChange, ivConfirm, ivDisplay, navBack, tvTips, tvTitle);
    }
    // This line is reached only through a break, so id is the ID of the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
