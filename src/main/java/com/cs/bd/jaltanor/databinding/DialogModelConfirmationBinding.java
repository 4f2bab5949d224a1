/*
 * Binds dialog_model_confirmation. bind requires iv_model, tv_choose_model, tv_retry and tv_title
 * under a LinearLayout root. It passes them, in that order, to a constructor that keeps every one
 * of them. The first absent id stops bind with a NullPointerException carrying that id's resource
 * name. The inflate overloads build the tree and then run the same checks through bind.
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

import com.cs.bd.jaltanor.widget.AppTextView;
import com.jaltanor.editor.R;

/**
 * Binding class for {@code dialog_model_confirmation.xml}.
 *
 * 模型确认弹窗 布局绑定。
 */
public final class DialogModelConfirmationBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final AppTextView tvChooseModel;

  @NonNull
  public final AppTextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvChooseModel and tvRetry share the AppTextView type and sit next to each other. Swapped
   * arguments still compile but bind each field to the other view.
   */
  public DialogModelConfirmationBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView ivModel,
      @NonNull AppTextView tvChooseModel,
      @NonNull AppTextView tvRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivModel = ivModel;
    this.tvChooseModel = tvChooseModel;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModelConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModelConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes when parent
    // is non-null.
    View root = inflater.inflate(R.layout.dialog_model_confirmation, parent, false);
    // parent must be non-null when attaching, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModelConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_model;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      // tv_choose_model and tv_retry must both be AppTextView. A view of another class under
      // either id throws ClassCastException at its assignment.
      id = R.id.tv_choose_model;
      AppTextView tvChooseModel = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseModel == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // tv_title only has to be a TextView, unlike the two ids checked before it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four checks have passed. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new DialogModelConfirmationBinding((LinearLayout) rootView, ivModel, tvChooseModel, tvRetry, tvTitle);
    }
    // If tv_retry alone is missing, id is R.id.tv_retry here, and the message ends in id/tv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
