package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;

/**
 * Binding class for {@code dialog_video_first_open.xml}.
 *
 * 视频编辑页首次打开提示弹窗 布局绑定。
 */
public final class DialogVideoFirstOpenBinding implements ViewBinding {

  /**
   * getRoot returns this, so it must be the first ConstraintLayout argument, not one of the five
   * that follow.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppTextView titleText;

  /**
   * Twenty arguments share one list, including six ConstraintLayout counting the root, four
   * ImageView and five TextView. A swapped same-typed pair compiles and binds the wrong view.
   * titleText comes before confirmButton here but after it among the fields.
   */
  public DialogVideoFirstOpenBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppTextView titleText, @NonNull Button confirmButton,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout bodyLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout stepLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout exampleLayout,
      @NonNull ImageView errorImage, @NonNull ImageView successImage,
      @NonNull LinearLayout exampleRow1, @NonNull LinearLayout exampleRow2,
      @NonNull LinearLayout faceLayout, @NonNull TextView errorText,
      @NonNull TextView closeText, @NonNull TextView messageText, @NonNull TextView descText,
      @NonNull TextView successText, @NonNull ImageView arrowImage,
      @NonNull ImageView checkImage) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
