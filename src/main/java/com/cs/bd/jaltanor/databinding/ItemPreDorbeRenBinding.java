/*
 * Binds the item_pre_dorbe_ren layout under a LinearLayout root. bind looks up two card views, an
 * image, the face_label text and a VideoContainer, and the constructor stores every one of them,
 * exposing the face_label view under two field names. inflate builds the tree and goes through the
 * same bind, so a missing ID throws a NullPointerException naming the first one absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

public final class ItemPreDorbeRenBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Outer card; the next field is the card looked up under cardView_video_container.
   */
  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final CardView cardViewVideoContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView faceLabel;

  /** The template name label, as the template list calls it. */
  @NonNull
  public final TextView textViewTemplateName;

  /**
   * The view found under video_container, typed as the widget package's VideoContainer.
   */
  @NonNull
  public final VideoContainer videoContainer;

  public ItemPreDorbeRenBinding(@NonNull LinearLayout rootLayout, @NonNull CardView cardViewContainer,
      @NonNull CardView cardViewVideoContainer, @NonNull ImageView imageView, @NonNull TextView faceLabel,
      @NonNull VideoContainer videoContainer) {
    this.rootLayout = rootLayout;
    this.cardViewContainer = cardViewContainer;
    this.cardViewVideoContainer = cardViewVideoContainer;
    this.imageView = imageView;
    this.faceLabel = faceLabel;
    // Assigned the same TextView as faceLabel, so text set through either field appears in the
    // face_label view.
    this.textViewTemplateName = faceLabel;
    this.videoContainer = videoContainer;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPreDorbeRenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreDorbeRenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root; attaching is done below if
    // asked.
    View root = inflater.inflate(R.layout.item_pre_dorbe_ren, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreDorbeRenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both cards are absent only cardView_container is
      // reported.
      id = R.id.cardView_container;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.cardView_video_container;
      CardView cardViewVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVideoContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.face_label;
      TextView faceLabel = ViewBindings.findChildViewById(rootView, id);
      if (faceLabel == null) {
        break missingId;
      }

      id = R.id.video_container;
      // A view under this ID that is not a VideoContainer throws ClassCastException here instead
      // of reaching the error path.
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPreDorbeRenBinding((LinearLayout) rootView, cardViewContainer, cardViewVideoContainer, imageView, faceLabel, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
