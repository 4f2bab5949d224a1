package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVideoFaceBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView faceImageOne;

  @NonNull
  public final CircleImageView faceImageTwo;

  /**
   * faceBg is accepted but not kept; only the root and the two CircleImageView faces are fields.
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

}
