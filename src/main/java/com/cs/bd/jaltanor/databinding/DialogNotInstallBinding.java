/*
 * Binds dialog_not_install: a LinearLayout root and one required TextView under textView_label.
 * bind throws a NullPointerException naming that id when the text is absent, so every instance
 * bind returns has both fields set.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * Binding class for {@code dialog_not_install.xml}.
 *
 * 未安装提示弹窗 布局绑定。
 */
public final class DialogNotInstallBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewLabel;

  /**
   * getRoot returns the first argument, and textViewLabel is the only other view reachable here.
   */
  public DialogNotInstallBinding(
      @NonNull LinearLayout rootView, @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes when parent
    // is non-null.
    View root = inflater.inflate(R.layout.dialog_not_install, parent, false);
    // parent must be non-null when attaching, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotInstallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This single lookup is the only way bind can fail on a missing view, and textView_label is
      // the only id the message can name.
      id = R.id.textView_label;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogNotInstallBinding((LinearLayout) rootView, textViewLabel);
    }
    // The message reads as the fixed prefix followed by a name of the form
    // package:id/textView_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
