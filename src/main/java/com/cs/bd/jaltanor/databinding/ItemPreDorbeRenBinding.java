package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.VideoContainer;

/**
 * Every constructor argument is stored; videoContainer is the app's VideoContainer widget rather
 * than a platform view, and getRoot returns the LinearLayout.
 */
public final class ItemPreDorbeRenBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final TextView faceLabel;

  @NonNull
  public final VideoContainer videoContainer;

  public ItemPreDorbeRenBinding(@NonNull LinearLayout rootLayout, @NonNull CardView cardOne,
      @NonNull CardView cardTwo, @NonNull ImageView faceImage, @NonNull TextView faceLabel,
      @NonNull VideoContainer videoContainer) {
    this.rootLayout = rootLayout;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.faceImage = faceImage;
    this.faceLabel = faceLabel;
    this.videoContainer = videoContainer;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

}
