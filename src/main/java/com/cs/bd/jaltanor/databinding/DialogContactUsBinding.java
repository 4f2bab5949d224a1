/*
 * Binds dialog_contact_us. bind requires six child views under a CardView root: imageView2,
 * linearLayout_wechat_id and four TextView. It throws a NullPointerException naming the first one
 * that is absent. The constructor keeps only the root and three of the TextView, so the header
 * image, the body layout and the description text are checked for presence and then discarded. The
 * inflate overloads end in bind, so the same six checks apply however the binding is made.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * Binding class for {@code dialog_contact_us.xml}.
 *
 * 联系我们弹窗 布局绑定。
 */
public final class DialogContactUsBinding implements ViewBinding {

  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewConfirm;

  @NonNull
  public final TextView textViewWechatId;

  /**
   * extraText sits between textViewConfirm and textViewWechatId in the argument list. All four texts are
   * TextView, so a misordered call still compiles and binds the wrong view.
   */
  public DialogContactUsBinding(
      @NonNull androidx.cardview.widget.CardView rootView, @NonNull ImageView headerImage,
      @NonNull LinearLayout bodyLayout,
      @NonNull TextView textViewCancel, @NonNull TextView textViewConfirm, @NonNull TextView extraText,
      @NonNull TextView textViewWechatId) {
    // None of headerImage, bodyLayout or extraText is stored. Nothing reached through this binding
    // after construction leads back to them.
    this.rootView = rootView;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
    this.textViewWechatId = textViewWechatId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent supplies layout params for the root without attaching it.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order. If both imageView2 and textView_wechat_id are absent, the
      // message names imageView2 only.
      id = R.id.imageView2;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // The view under linearLayout_wechat_id becomes the constructor's bodyLayout parameter, so
      // the id and parameter names differ.
      id = R.id.linearLayout_wechat_id;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.textView_cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textView_confirm;
      TextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      // The view under textView_contact_us_desc becomes extraText. It must exist for bind to
      // succeed, although no field keeps it.
      id = R.id.textView_contact_us_desc;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.textView_wechat_id;
      TextView textViewWechatId = ViewBindings.findChildViewById(rootView, id);
      if (textViewWechatId == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException before the constructor
      // runs.
      return new DialogContactUsBinding((androidx.cardview.widget.CardView) rootView, headerImage, bodyLayout, textViewCancel, textViewConfirm, extraText, textViewWechatId);
    }
    // id still holds the lookup that failed. If only the cancel text is missing, the message ends
    // in id/textView_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
