/*
 * Binds the activity_feedback layout, whose root is a LinearLayout. inflate builds the tree and
 * hands the root to bind. bind looks up twenty-two children in a set order, and the constructor
 * keeps only the back and send images and the EditText. The checkboxes, texts and inner layouts
 * are still required: the first one missing makes bind throw a NullPointerException naming its id,
 * and no binding is returned.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView feedbackBack;

  @NonNull
  public final EditText feedbackEtOthers;

  @NonNull
  public final ImageView feedbackSend;

  /**
   * The 23 parameters hold long runs of one type: five LinearLayout near the start, five CheckBox
   * in a row and five TextView in a row. A swap inside a run compiles silently. Only feedbackBack,
   * feedbackEtOthers and feedbackSend are stored.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btn,
      @NonNull LinearLayout circleRow, @NonNull LinearLayout circleLayout,
      @NonNull LinearLayout editLayout, @NonNull LinearLayout editLayout2,
      @NonNull ImageView feedbackBack, @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2,
      @NonNull CheckBox checkbox3, @NonNull CheckBox checkbox4, @NonNull CheckBox checkbox5,
      @NonNull EditText feedbackEtOthers, @NonNull LinearLayout layout, @NonNull ImageView feedbackSend,
      @NonNull LinearLayout line2, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull RelativeLayout textLayout2, @NonNull TextView textView) {
    this.rootView = rootView;
    this.feedbackBack = feedbackBack;
    this.feedbackEtOthers = feedbackEtOthers;
    this.feedbackSend = feedbackSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's own LinearLayout and not
    // the parent; the manual addView below handles attachment.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which missing view gets reported. If checkbox3 and
    // text2 were both absent, for example, the loop breaks at checkbox3 and the message names only
    // that one.
    missingId: {
      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.circle_row;
      LinearLayout circleRow = ViewBindings.findChildViewById(rootView, id);
      if (circleRow == null) {
        break missingId;
      }

      id = R.id.circle_layout;
      LinearLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout2;
      LinearLayout editLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (editLayout2 == null) {
        break missingId;
      }

      id = R.id.feedback_back;
      ImageView feedbackBack = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBack == null) {
        break missingId;
      }

      // Each of the five CheckBox lookups must succeed even though none is kept; bind uses them
      // only as a presence check.
      id = R.id.checkbox1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      CheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox4;
      CheckBox checkbox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4 == null) {
        break missingId;
      }

      id = R.id.checkbox5;
      CheckBox checkbox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox5 == null) {
        break missingId;
      }

      id = R.id.feedback_et_others;
      EditText feedbackEtOthers = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEtOthers == null) {
        break missingId;
      }

      // findChildViewById walks the root's children in order and returns the first match. If
      // layout occurred twice, the earlier subtree's view would be taken.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.feedback_send;
      ImageView feedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSend == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_layout2;
      RelativeLayout textLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textLayout2 == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException after all
      // lookups succeed. The arguments follow the constructor's order one for one.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btn, circleRow, circleLayout, editLayout, editLayout2, feedbackBack, checkbox1, checkbox2, checkbox3, checkbox4, checkbox5, feedbackEtOthers, layout, feedbackSend, line2, text, text1, text2, text3, text4, textLayout2, textView);
    }
    // Reached only through a break. getResourceName resolves the id that failed, and an id these
    // resources do not know would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
