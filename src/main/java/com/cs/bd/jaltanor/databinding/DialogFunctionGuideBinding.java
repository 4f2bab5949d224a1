package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.VideoContainer;

/**
 * Binding class for {@code dialog_function_guide.xml}.
 *
 * 功能引导弹窗 布局绑定。
 */
public final class DialogFunctionGuideBinding implements ViewBinding {

  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * coverImage and iconImage are adjacent ImageView arguments, so swapping them compiles. Only
   * coverImage is kept in a field.
   */
  public DialogFunctionGuideBinding(
      @NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ImageView coverImage, @NonNull ImageView iconImage,
      @NonNull LinearLayout infoLayout,
      @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
