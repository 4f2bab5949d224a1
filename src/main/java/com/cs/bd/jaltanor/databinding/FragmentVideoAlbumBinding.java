package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;

/**
 * Binding for a video album screen with a ConstraintLayout root. Several overlay and divider views
 * are typed as plain View, so only View methods are available on them without a cast.
 */
public final class FragmentVideoAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final View emptyStateView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View maskView;

  /**
   * Arguments are positional, and five are plain View. Swapping headerDivider, footerDivider,
   * emptyStateView, loadingView or maskView still compiles. extraLayout, extraList, footerLayout,
   * rootContentLayout, footerLayout2, tipLayout and tipText are taken but not stored.
   */
  public FragmentVideoAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout extraLayout, @NonNull View headerDivider,
      @NonNull View footerDivider, @NonNull View emptyStateView, @NonNull View loadingView,
      @NonNull View maskView, @NonNull ImageView backButton, @NonNull LinearLayout extraList,
      @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout rootContentLayout,
      @NonNull ImageView cancelButton, @NonNull RecyclerView albumList,
      @NonNull RecyclerView folderList, @NonNull LinearLayout footerLayout2,
      @NonNull RelativeLayout tipLayout, @NonNull AppTextView tipText, @NonNull View bottomBar) {
    this.rootView = rootView;
    // albumList and folderList are both RecyclerView, so only their argument positions tell them
    // apart.
    this.albumList = albumList;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.cancelButton = cancelButton;
    this.emptyStateView = emptyStateView;
    this.footerDivider = footerDivider;
    this.folderList = folderList;
    this.headerDivider = headerDivider;
    this.loadingView = loadingView;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
