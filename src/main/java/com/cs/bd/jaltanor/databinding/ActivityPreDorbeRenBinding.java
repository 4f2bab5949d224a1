/*
 * Binds the activity_pre_dorbe_ren layout, rooted at a ConstraintLayout, to an ImageButton, a
 * LinearLayout and a RecyclerView. The inflate methods build the tree and call bind, which
 * requires all three IDs and throws a NullPointerException naming the first one that is absent.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class ActivityPreDorbeRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final LinearLayout linearLayoutNext;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * All three views are stored as given. This class attaches no adapter or listener to any of
   * them.
   */
  public ActivityPreDorbeRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButtonBack, @NonNull LinearLayout linearLayoutNext,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageButtonBack = imageButtonBack;
    this.linearLayoutNext = linearLayoutNext;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreDorbeRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreDorbeRenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root. When attaching is requested,
    // it uses addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pre_dorbe_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreDorbeRenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageButton_back;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_next;
      LinearLayout linearLayoutNext = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNext == null) {
        break missingId;
      }

      // The resource here is named recyclerView, in camel case. A layout that declares
      // recycler_view instead would fail this lookup.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and runs only after all three lookups succeed.
      return new ActivityPreDorbeRenBinding((ConstraintLayout) rootView, imageButtonBack, linearLayoutNext, recyclerView);
    }
    // For example, a layout without linearLayout_next stops at the second check, and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
