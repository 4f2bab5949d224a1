package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for {@code dialog_contact_us_copy_success.xml}.
 *
 * 联系我们复制成功弹窗 布局绑定。
 */
public final class DialogContactUsCopySuccessBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * Both views are stored as given, and getRoot returns the LinearLayout passed first.
   */
  public DialogContactUsCopySuccessBinding(
      @NonNull LinearLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
