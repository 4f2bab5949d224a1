/*
 * Declares the data-binding contract for a video album item: the root layout, a thumbnail image
 * view and a bindable VideoModel, with setVideo left for the implementation class to fill in.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel;

public abstract class ItemVideoAlbumContentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @Bindable
  public VideoModel video;

  static {
    // DEFAULT_VALUE is fixed at 0 once, when the class loads.
    DEFAULT_VALUE = 0;
  }

  public ItemVideoAlbumContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView albumVideoIcon, ImageView albumVideoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // thumbnailImage takes the albumVideoIcon argument; albumVideoImage is not stored in any
    // field.
    this.thumbnailImage = albumVideoIcon;
  }

  public abstract void setVideo(@Nullable VideoModel video);
}
