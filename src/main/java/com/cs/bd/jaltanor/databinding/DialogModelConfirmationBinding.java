package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;

/**
 * Binding class for {@code dialog_model_confirmation.xml}.
 *
 * 模型确认弹窗 布局绑定。
 */
public final class DialogModelConfirmationBinding implements ViewBinding {

  /**
   * getRoot returns this LinearLayout, the first constructor argument.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppTextView confirmText;

  @NonNull
  public final AppTextView cancelText;

  @NonNull
  public final TextView messageText;

  /**
   * confirmText and cancelText share the AppTextView type and sit next to each other. Swapped
   * arguments still compile but bind each field to the other view.
   */
  public DialogModelConfirmationBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull AppTextView confirmText,
      @NonNull AppTextView cancelText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
