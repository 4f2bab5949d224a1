/*
 * Inflates or binds item_home_nested_scroll_header_list and exposes its LinearLayout root plus one
 * RecyclerView found by ID. inflate hands the new tree to bind, and bind can also be called on a
 * view inflated elsewhere.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class ItemHomeNestedScrollHeaderListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerViewEntrance;

  public ItemHomeNestedScrollHeaderListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerViewEntrance) {
    this.rootLayout = rootLayout;
    this.recyclerViewEntrance = recyclerViewEntrance;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHomeNestedScrollHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNestedScrollHeaderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_nested_scroll_header_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNestedScrollHeaderListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.recyclerView_entrance;
      RecyclerView recyclerViewEntrance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEntrance == null) {
        break missingId;
      }

      return new ItemHomeNestedScrollHeaderListBinding((LinearLayout) rootView, recyclerViewEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without recyclerView_entrance reports that resource name here rather than failing
    // later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
