/*
 * Binds the item_video_face layout under a ConstraintLayout root. bind requires a background image
 * and two CircleImageView faces, and the constructor keeps the two faces with the root. inflate
 * builds the tree and shares bind's check, which throws a NullPointerException naming the first
 * missing ID.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVideoFaceBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * First face image; the next field holds the second, each matched to its own ID.
   */
  @NonNull
  public final CircleImageView faceImageOne;

  @NonNull
  public final CircleImageView faceImageTwo;

  /**
   * faceBg is accepted but not stored, so it is reachable only through the root's tree.
   */
  public ItemVideoFaceBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView faceBg,
      @NonNull CircleImageView faceImageOne, @NonNull CircleImageView faceImageTwo) {
    this.rootLayout = rootLayout;
    this.faceImageOne = faceImageOne;
    this.faceImageTwo = faceImageTwo;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVideoFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_video_face, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // face_bg is checked first and is required even though no field keeps it.
      id = R.id.face_bg;
      ImageView faceBg = ViewBindings.findChildViewById(rootView, id);
      if (faceBg == null) {
        break missingId;
      }

      id = R.id.face_image_one;
      // A plain ImageView under this ID, rather than a CircleImageView, throws ClassCastException
      // at this assignment.
      CircleImageView faceImageOne = ViewBindings.findChildViewById(rootView, id);
      if (faceImageOne == null) {
        break missingId;
      }

      id = R.id.face_image_two;
      CircleImageView faceImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (faceImageTwo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemVideoFaceBinding((ConstraintLayout) rootView, faceBg, faceImageOne, faceImageTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
