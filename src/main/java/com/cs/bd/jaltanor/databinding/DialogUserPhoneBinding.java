/*
 * Binds dialog_user_phone. bind requires six children under a CardView root, checked in this
 * order: the phone EditText, the close and icon images, the confirm text, hint_text and
 * error_text. The constructor keeps only the root, the EditText, the close image and the confirm
 * text. icon_image, hint_text and error_text must exist but cannot be reached afterwards. A
 * missing id ends bind with a NullPointerException naming it.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * Binding class for {@code dialog_user_phone.xml}.
 *
 * 用户手机号弹窗 布局绑定。
 */
public final class DialogUserPhoneBinding implements ViewBinding {

  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  /**
   * Must be an EditText or a subclass. Anything else under editText_phone_number throws
   * ClassCastException in bind.
   */
  @NonNull
  public final EditText editTextPhoneNumber;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textViewConfirm;

  /**
   * imageViewClose and iconImage are adjacent ImageView arguments, and so are hintText and errorText,
   * so swapped pairs compile. Only editTextPhoneNumber, imageViewClose and textViewConfirm are kept.
   */
  public DialogUserPhoneBinding(
      @NonNull androidx.cardview.widget.CardView rootView, @NonNull EditText editTextPhoneNumber,
      @NonNull ImageView imageViewClose,
      @NonNull ImageView iconImage, @NonNull TextView textViewConfirm, @NonNull TextView hintText,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.imageViewClose = imageViewClose;
    this.textViewConfirm = textViewConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent supplies layout params for the root without attaching it.
    View root = inflater.inflate(R.layout.dialog_user_phone, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The EditText is checked first, so its id is reported whenever it is missing, whatever else
      // is absent.
      id = R.id.editText_phone_number;
      EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageView_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      // icon_image only gates construction; the constructor does not store it.
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.textView_confirm;
      TextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      // hint_text and error_text are presence checks only. Removing either from the layout breaks
      // bind.
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new DialogUserPhoneBinding((androidx.cardview.widget.CardView) rootView, editTextPhoneNumber, imageViewClose, iconImage, textViewConfirm, hintText, errorText);
    }
    // With everything but error_text present, id is R.id.error_text here, and the message ends in
    // id/error_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
