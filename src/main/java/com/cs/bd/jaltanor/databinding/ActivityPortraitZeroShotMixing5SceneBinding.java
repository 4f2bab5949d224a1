/*
 * Binds one layout's root and its fourteen child views into final fields, so callers can reach
 * each view without repeated lookups. Callers get an instance from inflate, which inflates the
 * layout and passes the root to bind, or they call bind directly on a view tree that is already
 * inflated. bind looks up every child by id in a fixed order and builds the object only when all
 * of them are found. Otherwise it throws, naming the first id it could not find.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * View binding for {@code activity_portrait_zero_shot_mixing_5_scene.xml}. Written from the views its callers read.
 */
public final class ActivityPortraitZeroShotMixing5SceneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  /**
   * The scene fields come in four numbered sets of image, container and text view. The numbering
   * matches across the three kinds: imageViewScene2, relativeLayoutScene2 and tvDynamicScene2 are
   * all bound from ids ending in scene2.
   */
  @NonNull
  public final ImageView imageViewScene1;

  @NonNull
  public final ImageView imageViewScene2;

  @NonNull
  public final ImageView imageViewScene3;

  @NonNull
  public final ImageView imageViewScene4;

  @NonNull
  public final RelativeLayout relativeLayoutScene1;

  @NonNull
  public final RelativeLayout relativeLayoutScene2;

  @NonNull
  public final RelativeLayout relativeLayoutScene3;

  @NonNull
  public final RelativeLayout relativeLayoutScene4;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvDynamicScene1;

  @NonNull
  public final TextView tvDynamicScene2;

  @NonNull
  public final TextView tvDynamicScene3;

  @NonNull
  public final TextView tvDynamicScene4;

  /**
   * Only stores references and does no lookup or null check of its own, so bind is what guarantees
   * each view exists. Many parameters share a type, so the argument order in bind must match this
   * list exactly; a swap would still compile but would bind the wrong views.
   */
  public ActivityPortraitZeroShotMixing5SceneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewBack, @NonNull ImageView imageViewScene1, @NonNull ImageView imageViewScene2, @NonNull ImageView imageViewScene3, @NonNull ImageView imageViewScene4, @NonNull RelativeLayout relativeLayoutScene1, @NonNull RelativeLayout relativeLayoutScene2, @NonNull RelativeLayout relativeLayoutScene3, @NonNull RelativeLayout relativeLayoutScene4, @NonNull TextView textViewTitle, @NonNull TextView tvDynamicScene1, @NonNull TextView tvDynamicScene2, @NonNull TextView tvDynamicScene3, @NonNull TextView tvDynamicScene4) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewScene1 = imageViewScene1;
    this.imageViewScene2 = imageViewScene2;
    this.imageViewScene3 = imageViewScene3;
    this.imageViewScene4 = imageViewScene4;
    this.relativeLayoutScene1 = relativeLayoutScene1;
    this.relativeLayoutScene2 = relativeLayoutScene2;
    this.relativeLayoutScene3 = relativeLayoutScene3;
    this.relativeLayoutScene4 = relativeLayoutScene4;
    this.textViewTitle = textViewTitle;
    this.tvDynamicScene1 = tvDynamicScene1;
    this.tvDynamicScene2 = tvDynamicScene2;
    this.tvDynamicScene3 = tvDynamicScene3;
    this.tvDynamicScene4 = tvDynamicScene4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing5SceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing5SceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root and not the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_portrait_zero_shot_mixing_5_scene, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitZeroShotMixing5SceneBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break out of the block it still holds the id of the view
    // that was not found.
    int id;
    // The labeled block is the single failure exit. Any null result jumps past the return to the
    // throwing code below, and only the path where all fourteen lookups succeed reaches the
    // constructor.
    missingId: {
      id = R.id.imageView_back;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. Its generic result is cast to ImageView, so a view of another class under this id
      // fails with ClassCastException, not with the missing-view error.
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // Lookup order decides which id gets reported. If both imageView_scene1 and textView_title
      // are absent, the break happens here and the message names only imageView_scene1.
      id = R.id.imageView_scene1;
      ImageView imageViewScene1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScene1 == null) {
        break missingId;
      }

      id = R.id.imageView_scene2;
      ImageView imageViewScene2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScene2 == null) {
        break missingId;
      }

      id = R.id.imageView_scene3;
      ImageView imageViewScene3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScene3 == null) {
        break missingId;
      }

      id = R.id.imageView_scene4;
      ImageView imageViewScene4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScene4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_scene1;
      RelativeLayout relativeLayoutScene1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutScene1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_scene2;
      RelativeLayout relativeLayoutScene2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutScene2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_scene3;
      RelativeLayout relativeLayoutScene3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutScene3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_scene4;
      RelativeLayout relativeLayoutScene4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutScene4 == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_scene1;
      TextView tvDynamicScene1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicScene1 == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_scene2;
      TextView tvDynamicScene2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicScene2 == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_scene3;
      TextView tvDynamicScene3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicScene3 == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_scene4;
      TextView tvDynamicScene4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicScene4 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new ActivityPortraitZeroShotMixing5SceneBinding((ConstraintLayout) rootView, imageViewBack, imageViewScene1, imageViewScene2, imageViewScene3, imageViewScene4, relativeLayoutScene1, relativeLayoutScene2, relativeLayoutScene3, relativeLayoutScene4, textViewTitle, tvDynamicScene1, tvDynamicScene2, tvDynamicScene3, tvDynamicScene4);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing
    // imageView_back gives a message ending in id/imageView_back rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
