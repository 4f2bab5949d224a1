package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for {@code dialog_user_phone.xml}.
 *
 * 用户手机号弹窗 布局绑定。
 */
public final class DialogUserPhoneBinding implements ViewBinding {

  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView submitText;

  /**
   * closeIcon and iconImage are adjacent ImageView arguments, and so are hintText and errorText,
   * so swapped pairs compile. Only phoneInput, closeIcon and submitText are kept.
   */
  public DialogUserPhoneBinding(
      @NonNull androidx.cardview.widget.CardView rootView, @NonNull EditText phoneInput,
      @NonNull ImageView closeIcon,
      @NonNull ImageView iconImage, @NonNull TextView submitText, @NonNull TextView hintText,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.closeIcon = closeIcon;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
