/*
 * Binds dialog_function_guide. bind looks up four children under a CardView root, in this order:
 * imageView_close, imageView_stroke, info_layout and video_view. The constructor stores all four
 * next to the root. A missing id ends bind with a NullPointerException carrying the resource name
 * of the first absent view. Both inflate overloads end in bind.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

/**
 * Binding class for {@code dialog_function_guide.xml}.
 *
 * 功能引导弹窗 布局绑定。
 */
public final class DialogFunctionGuideBinding implements ViewBinding {

  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  /**
   * Holds the view found under imageView_stroke, which reaches the constructor as its iconImage
   * parameter.
   */
  @NonNull
  public final ImageView imageViewStroke;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Typed as VideoContainer, so the view under video_view must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final VideoContainer videoView;

  /**
   * imageViewClose and iconImage are adjacent ImageView arguments, so swapping them compiles. Only
   * imageViewClose is kept in a field.
   */
  public DialogFunctionGuideBinding(
      @NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ImageView imageViewClose, @NonNull ImageView iconImage,
      @NonNull LinearLayout infoLayout,
      @NonNull VideoContainer videoView) {
    this.rootView = rootView;
    // iconImage is the constructor's third parameter, but it is stored in imageViewStroke, the
    // first field declared after rootView.
    this.imageViewStroke = iconImage;
    this.imageViewClose = imageViewClose;
    this.infoLayout = infoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFunctionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFunctionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent supplies layout params for the root without attaching it.
    View root = inflater.inflate(R.layout.dialog_function_guide, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFunctionGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      // imageView_stroke is checked after imageView_close, so the close id is the one reported
      // when both are missing.
      id = R.id.imageView_stroke;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoContainer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast requires a CardView, or ClassCastException is thrown.
      return new DialogFunctionGuideBinding((androidx.cardview.widget.CardView) rootView, imageViewClose, iconImage, infoLayout, videoView);
    }
    // With only video_view absent, id is R.id.video_view here, and the message ends in
    // id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
