/*
 * Binds the fragment_video_album layout: a ConstraintLayout root with two RecyclerViews, an ad
 * FrameLayout, five demo views, a folder-name label and several layout containers. Inflate builds
 * the tree and passes it to bind. bind requires seventeen child views, looked up in ID order, and
 * throws naming the first one absent. The constructor keeps every one of them in a field, several
 * under names that differ from the locals and parameters that carry them.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.jaltanor.editor.R;

public final class FragmentVideoAlbumBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the root to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppTextView tvFolderName;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout selectorLayout;

  @NonNull
  public final ConstraintLayout llTopDemoPlaceholder;

  @NonNull
  public final LinearLayout llTopDemo;

  @NonNull
  public final LinearLayout llAlbumRecent;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final RecyclerView rvAlbumRecent;

  @NonNull
  public final ImageView ivSelector;

  /**
   * view10 and ivDemo1 to ivDemo5 are typed as plain View, so callers see only View methods unless
   * they cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final ImageView navCloseImg;

  @NonNull
  public final View ivDemo3;

  @NonNull
  public final View ivDemo2;

  @NonNull
  public final RecyclerView rvVideoAlbum;

  @NonNull
  public final View ivDemo1;

  @NonNull
  public final View ivDemo4;

  @NonNull
  public final View ivDemo5;

  /**
   * Arguments are positional, and five are plain View. Swapping ivDemo1, ivDemo2,
   * ivDemo3, ivDemo4 or ivDemo5 still compiles. extraLayout, extraList, footerLayout,
   * rootContentLayout, footerLayout2, tipLayout and tipText are taken but not stored.
   */
  public FragmentVideoAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout extraLayout, @NonNull View ivDemo1,
      @NonNull View ivDemo2, @NonNull View ivDemo3, @NonNull View ivDemo4,
      @NonNull View ivDemo5, @NonNull ImageView ivSelector, @NonNull LinearLayout extraList,
      @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout rootContentLayout,
      @NonNull ImageView navCloseImg, @NonNull RecyclerView rvAlbumRecent,
      @NonNull RecyclerView rvVideoAlbum, @NonNull LinearLayout footerLayout2,
      @NonNull RelativeLayout tipLayout, @NonNull AppTextView tipText, @NonNull View view10) {
    this.rootView = rootView;
    // Each of these arguments is stored, under another name: tipText becomes tvFolderName,
    // tipLayout becomes topLayout, footerLayout2 becomes selectorLayout, rootContentLayout becomes
    // llTopDemoPlaceholder, footerLayout becomes llTopDemo, extraList becomes llAlbumRecent and
    // extraLayout becomes flAdContainer. In bind they come from tv_folder_name, top_layout,
    // selector_layout, ll_top_demo_placeholder, ll_top_demo, ll_album_recent and fl_ad_container,
    // which match the field names.
    this.tvFolderName = tipText;
    this.topLayout = tipLayout;
    this.selectorLayout = footerLayout2;
    this.llTopDemoPlaceholder = rootContentLayout;
    this.llTopDemo = footerLayout;
    this.llAlbumRecent = extraList;
    this.flAdContainer = extraLayout;
    // rvAlbumRecent and rvVideoAlbum are both RecyclerView, so only their argument positions tell them
    // apart.
    this.rvAlbumRecent = rvAlbumRecent;
    this.ivSelector = ivSelector;
    this.view10 = view10;
    this.navCloseImg = navCloseImg;
    // The demo views are assigned out of numeric order here, but each field still receives the
    // argument with the same number.
    this.ivDemo3 = ivDemo3;
    this.ivDemo2 = ivDemo2;
    this.rvVideoAlbum = rvVideoAlbum;
    this.ivDemo1 = ivDemo1;
    this.ivDemo4 = ivDemo4;
    this.ivDemo5 = ivDemo5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Locals here use the constructor's parameter names, while the fields use the ID-derived
      // names. The first check is fl_ad_container, held in extraLayout.
      id = R.id.fl_ad_container;
      FrameLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.iv_demo1;
      View ivDemo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo1 == null) {
        break missingId;
      }

      id = R.id.iv_demo2;
      View ivDemo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo2 == null) {
        break missingId;
      }

      id = R.id.iv_demo3;
      View ivDemo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo3 == null) {
        break missingId;
      }

      id = R.id.iv_demo4;
      View ivDemo4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo4 == null) {
        break missingId;
      }

      id = R.id.iv_demo5;
      View ivDemo5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo5 == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.ll_album_recent;
      LinearLayout extraList = ViewBindings.findChildViewById(rootView, id);
      if (extraList == null) {
        break missingId;
      }

      id = R.id.ll_top_demo;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_demo_placeholder;
      ConstraintLayout rootContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootContentLayout == null) {
        break missingId;
      }

      id = R.id.nav_close_img;
      ImageView navCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (navCloseImg == null) {
        break missingId;
      }

      id = R.id.rv_album_recent;
      RecyclerView rvAlbumRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumRecent == null) {
        break missingId;
      }

      id = R.id.rv_video_album;
      RecyclerView rvVideoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoAlbum == null) {
        break missingId;
      }

      id = R.id.selector_layout;
      LinearLayout footerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout2 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      AppTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // Five consecutive plain View arguments (ivDemo1 to ivDemo5) and two RecyclerView arguments
      // are placed by position alone, so this order must match the constructor.
      return new FragmentVideoAlbumBinding((ConstraintLayout) rootView, extraLayout, ivDemo1, ivDemo2, ivDemo3, ivDemo4, ivDemo5, ivSelector, extraList, footerLayout, rootContentLayout, navCloseImg, rvAlbumRecent, rvVideoAlbum, footerLayout2, tipLayout, tipText, view10);
    }
    // For example, with only rv_video_album missing, twelve checks pass and the thirteenth breaks
    // out, so id holds rv_video_album when its name is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
