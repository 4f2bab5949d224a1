/*
 * Binds dialog_video_first_open. bind looks up nineteen children of a ConstraintLayout root in one
 * fixed order and gives up at the first missing id, throwing a NullPointerException with its
 * resource name. All nineteen must exist for an instance to be built, yet the constructor stores
 * only three of them beside the root: the back AppTextView, the upload Button and the title
 * TextView. Both inflate overloads end in bind, so the same checks apply however the binding is
 * obtained, and no half-built instance is returned.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.jaltanor.editor.R;

/**
 * Binding class for {@code dialog_video_first_open.xml}.
 *
 * 视频编辑页首次打开提示弹窗 布局绑定。
 */
public final class DialogVideoFirstOpenBinding implements ViewBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Must be a Button or a subclass. A view of another class under btn_video_first_dialog_upload
   * throws ClassCastException in bind.
   */
  @NonNull
  public final Button btnVideoFirstDialogUpload;

  @NonNull
  public final TextView tvTitleDialogVideo;

  /**
   * Typed as AppTextView, unlike the upload control, which is a Button. The view in the layout
   * must match this type.
   */
  @NonNull
  public final AppTextView btnVideoFirstDialogBack;

  /**
   * Twenty arguments share one list, including six ConstraintLayout counting the root, four
   * ImageView and five TextView. A swapped same-typed pair compiles and binds the wrong view.
   * btnVideoFirstDialogBack comes before btnVideoFirstDialogUpload here but after it among the fields.
   */
  public DialogVideoFirstOpenBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppTextView btnVideoFirstDialogBack, @NonNull Button btnVideoFirstDialogUpload,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout bodyLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout stepLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout exampleLayout,
      @NonNull ImageView errorImage, @NonNull ImageView successImage,
      @NonNull LinearLayout exampleRow1, @NonNull LinearLayout exampleRow2,
      @NonNull LinearLayout faceLayout, @NonNull TextView errorText,
      @NonNull TextView closeText, @NonNull TextView tvTitleDialogVideo, @NonNull TextView descText,
      @NonNull TextView successText, @NonNull ImageView arrowImage,
      @NonNull ImageView checkImage) {
    // Sixteen of the nineteen looked-up views are dropped here. They remain in the view tree, but
    // the binding holds no reference to them.
    this.rootView = rootView;
    this.btnVideoFirstDialogUpload = btnVideoFirstDialogUpload;
    this.tvTitleDialogVideo = tvTitleDialogVideo;
    this.btnVideoFirstDialogBack = btnVideoFirstDialogBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoFirstOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoFirstOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes when parent
    // is non-null.
    View root = inflater.inflate(R.layout.dialog_video_first_open, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing id therefore throws while the root is already a child
    // of parent.
    return bind(root);
  }

  @NonNull
  public static DialogVideoFirstOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back control is checked first and check_image last, so with both missing the message
      // names btn_video_first_dialog_back.
      id = R.id.btn_video_first_dialog_back;
      AppTextView btnVideoFirstDialogBack = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoFirstDialogBack == null) {
        break missingId;
      }

      id = R.id.btn_video_first_dialog_upload;
      Button btnVideoFirstDialogUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoFirstDialogUpload == null) {
        break missingId;
      }

      // The five ConstraintLayout lookups from header_layout to example_layout only gate
      // construction; none of them survives as a field.
      id = R.id.header_layout;
      androidx.constraintlayout.widget.ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.body_layout;
      androidx.constraintlayout.widget.ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      androidx.constraintlayout.widget.ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.step_layout;
      androidx.constraintlayout.widget.ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.example_layout;
      androidx.constraintlayout.widget.ConstraintLayout exampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayout == null) {
        break missingId;
      }

      // error_image and success_image are required ImageView with no field, like arrow_image and
      // check_image further down.
      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      // example_row1, example_row2 and face_layout must each be a LinearLayout or a subclass, or
      // bind throws ClassCastException.
      id = R.id.example_row1;
      LinearLayout exampleRow1 = ViewBindings.findChildViewById(rootView, id);
      if (exampleRow1 == null) {
        break missingId;
      }

      id = R.id.example_row2;
      LinearLayout exampleRow2 = ViewBindings.findChildViewById(rootView, id);
      if (exampleRow2 == null) {
        break missingId;
      }

      id = R.id.face_layout;
      LinearLayout faceLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.close_text;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      // The title is the only one of the five TextView lookups that the constructor keeps.
      id = R.id.tv_title_dialog_video;
      TextView tvTitleDialogVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialogVideo == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.success_text;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      // arrow_image and check_image come after the texts in both the lookup order and the argument
      // order, and close both lists.
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // The argument order mirrors the lookup order exactly. The root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new DialogVideoFirstOpenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnVideoFirstDialogBack, btnVideoFirstDialogUpload, headerLayout, bodyLayout, footerLayout, stepLayout, exampleLayout, errorImage, successImage, exampleRow1, exampleRow2, faceLayout, errorText, closeText, tvTitleDialogVideo, descText, successText, arrowImage, checkImage);
    }
    // If only face_layout is missing, id is R.id.face_layout here. The seven lookups after it have
    // not run, and the message ends in id/face_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
