package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for {@code dialog_contact_us.xml}.
 *
 * 联系我们弹窗 布局绑定。
 */
public final class DialogContactUsBinding implements ViewBinding {

  /**
   * getRoot returns this CardView, the first constructor argument.
   */
  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * extraText sits between secondText and thirdText in the argument list. All four texts are
   * TextView, so a misordered call still compiles and binds the wrong view.
   */
  public DialogContactUsBinding(
      @NonNull androidx.cardview.widget.CardView rootView, @NonNull ImageView headerImage,
      @NonNull LinearLayout bodyLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView extraText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
