/*
 * Gives typed access to the views of the activity_album layout under its ConstraintLayout root:
 * recyclers, permission frames, text views, two ViewStubs and more. The three-argument inflate
 * creates the tree, and bind resolves 35 ids beneath the root in a fixed sequence, stopping at the
 * first one it cannot find. The constructor receives every resolved view in that same sequence but
 * exposes only part of them as fields. Callers reach views only through the fields or getRoot; the
 * class holds no other state.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.jaltanor.editor.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumImageRecycler;

  @NonNull
  public final TextView albumTipsPermission;

  @NonNull
  public final TextView albumTipsSelectPic;

  @NonNull
  public final RelativeLayout bottomSelector;

  @NonNull
  public final RecyclerView bottomSelectorRecycler;

  @NonNull
  public final FrameLayout flCameraSaveMask;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flPermission;

  @NonNull
  public final FrameLayout flPermissionDenied;

  @NonNull
  public final FrameLayout flPermissionDeniedForever;

  /**
   * folderRecycler and folderRecyclerContainer are separate lookups under their own ids. The
   * recycler is not taken from the container's children, so both ids must exist.
   */
  @NonNull
  public final RecyclerView folderRecycler;

  @NonNull
  public final FrameLayout folderRecyclerContainer;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final LinearLayout llFakePermissionDialog;

  /**
   * A ViewStub reference is useful only until the stub is inflated. After that the stub removes
   * itself from the hierarchy, and this field still points at the detached stub, not at the view
   * that replaced it.
   */
  @NonNull
  public final ViewStub loadingViewStub;

  /**
   * fourthRecyclerView and fifthRecyclerView come from fourth_recycler_view and
   * fifth_recycler_view. Together with the other RecyclerView fields they share one type, so only
   * the name ties each field to its id.
   */
  @NonNull
  public final RecyclerView fourthRecyclerView;

  @NonNull
  public final ImageView navCloseImg;

  @NonNull
  public final RecyclerView fifthRecyclerView;

  @NonNull
  public final LinearLayout selectorLayout;

  @NonNull
  public final TextView tvFakeDialogDenied;

  @NonNull
  public final TextView tvFakeDialogRequestPermission;

  @NonNull
  public final AppTextView tvFolderName;

  @NonNull
  public final AppTextView tvOk;

  @NonNull
  public final TextView tvPermissionNavigate;

  @NonNull
  public final TextView tvPermissionRequest;

  @NonNull
  public final AppTextView tvSelectedNum;

  /**
   * The same ViewStub rule as loadingViewStub applies: once inflated, the content is reached
   * through what the stub's inflate returns, not through this field.
   */
  @NonNull
  public final ViewStub vbGuide;

  /**
   * Parameters are positional, and many share a type: eight FrameLayouts, five RecyclerViews and
   * eight TextViews. Passing two of the same type in the wrong order still compiles but wires the
   * wrong views. For example, flCameraSaveMask is the eighth argument, not the seventh, because
   * seventhFrame comes before it.
   */
  public ActivityAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumImageRecycler, @NonNull TextView albumTipsPermission,
      @NonNull TextView albumTipsSelectPic, @NonNull RelativeLayout bottomSelector,
      @NonNull RecyclerView bottomSelectorRecycler, @NonNull FrameLayout seventhFrame,
      @NonNull FrameLayout flCameraSaveMask, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flPermission, @NonNull FrameLayout eighthFrame,
      @NonNull FrameLayout flPermissionDenied, @NonNull FrameLayout flPermissionDeniedForever,
      @NonNull RecyclerView folderRecycler, @NonNull FrameLayout folderRecyclerContainer,
      @NonNull ImageView ivPreview, @NonNull ImageView ivSelector,
      @NonNull LinearLayout thirdLinearLayout, @NonNull LinearLayout llFakePermissionDialog,
      @NonNull LinearLayout fourthLinearLayout, @NonNull ViewStub loadingViewStub,
      @NonNull RecyclerView fourthRecyclerView, @NonNull ImageView navCloseImg,
      @NonNull RecyclerView fifthRecyclerView, @NonNull LinearLayout selectorLayout,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull TextView tvFakeDialogDenied,
      @NonNull TextView tvFakeDialogRequestPermission, @NonNull TextView seventhTextView,
      @NonNull TextView eighthTextView, @NonNull AppTextView tvFolderName,
      @NonNull AppTextView tvOk, @NonNull TextView tvPermissionNavigate,
      @NonNull TextView tvPermissionRequest, @NonNull AppTextView tvSelectedNum,
      @NonNull ViewStub vbGuide) {
    // Seven arguments are not copied into fields: seventhFrame, eighthFrame, thirdLinearLayout,
    // fourthLinearLayout, secondRelativeLayout, seventhTextView and eighthTextView. Their ids
    // still count in bind, so a layout without any of them fails to bind even though nothing here
    // exposes them.
    this.rootView = rootView;
    this.albumImageRecycler = albumImageRecycler;
    this.albumTipsPermission = albumTipsPermission;
    this.albumTipsSelectPic = albumTipsSelectPic;
    this.bottomSelector = bottomSelector;
    this.bottomSelectorRecycler = bottomSelectorRecycler;
    // The numbering of the frame fields follows the field names, not argument order. Here the
    // eighth argument becomes flCameraSaveMask.
    this.flCameraSaveMask = flCameraSaveMask;
    this.flContent = flContent;
    this.flPermission = flPermission;
    this.flPermissionDenied = flPermissionDenied;
    this.flPermissionDeniedForever = flPermissionDeniedForever;
    this.folderRecycler = folderRecycler;
    this.folderRecyclerContainer = folderRecyclerContainer;
    this.ivPreview = ivPreview;
    this.ivSelector = ivSelector;
    this.llFakePermissionDialog = llFakePermissionDialog;
    this.loadingViewStub = loadingViewStub;
    this.fourthRecyclerView = fourthRecyclerView;
    this.navCloseImg = navCloseImg;
    this.fifthRecyclerView = fifthRecyclerView;
    this.selectorLayout = selectorLayout;
    this.tvFakeDialogDenied = tvFakeDialogDenied;
    this.tvFakeDialogRequestPermission = tvFakeDialogRequestPermission;
    this.tvFolderName = tvFolderName;
    this.tvOk = tvOk;
    this.tvPermissionNavigate = tvPermissionNavigate;
    this.tvPermissionRequest = tvPermissionRequest;
    this.tvSelectedNum = tvSelectedNum;
    this.vbGuide = vbGuide;
  }

  /**
   * Returns the same object that bind received and cast, so getRoot() is identical to the view
   * passed to bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout params from a parent and is not attached.
    // Whatever later adds it to a window or container supplies those.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, supplies layout params for the inflated root. With attachToParent
    // false the inflater returns the root itself, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The block label and the shared id variable replace one throw per lookup. Every failing check
    // breaks out with id still set to the view it was looking for, and the two statements after
    // the block build the single exception.
    missingId: {
      id = R.id.album_image_recycler;
      RecyclerView albumImageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (albumImageRecycler == null) {
        break missingId;
      }

      id = R.id.album_tips_permission;
      TextView albumTipsPermission = ViewBindings.findChildViewById(rootView, id);
      if (albumTipsPermission == null) {
        break missingId;
      }

      id = R.id.album_tips_select_pic;
      TextView albumTipsSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (albumTipsSelectPic == null) {
        break missingId;
      }

      id = R.id.bottom_selector;
      RelativeLayout bottomSelector = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelector == null) {
        break missingId;
      }

      id = R.id.bottom_selector_recycler;
      RecyclerView bottomSelectorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelectorRecycler == null) {
        break missingId;
      }

      // The lookup sequence decides which id is reported when several are missing, since only the
      // first one fails. For example, with both seventh_frame and vb_guide absent, the message
      // names seventh_frame because it is checked earlier.
      id = R.id.seventh_frame;
      FrameLayout seventhFrame = ViewBindings.findChildViewById(rootView, id);
      if (seventhFrame == null) {
        break missingId;
      }

      id = R.id.fl_camera_save_mask;
      FrameLayout flCameraSaveMask = ViewBindings.findChildViewById(rootView, id);
      if (flCameraSaveMask == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_permission;
      FrameLayout flPermission = ViewBindings.findChildViewById(rootView, id);
      if (flPermission == null) {
        break missingId;
      }

      id = R.id.eighth_frame;
      FrameLayout eighthFrame = ViewBindings.findChildViewById(rootView, id);
      if (eighthFrame == null) {
        break missingId;
      }

      id = R.id.fl_permission_denied;
      FrameLayout flPermissionDenied = ViewBindings.findChildViewById(rootView, id);
      if (flPermissionDenied == null) {
        break missingId;
      }

      id = R.id.fl_permission_denied_forever;
      FrameLayout flPermissionDeniedForever = ViewBindings.findChildViewById(rootView, id);
      if (flPermissionDeniedForever == null) {
        break missingId;
      }

      id = R.id.folder_recycler;
      RecyclerView folderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (folderRecycler == null) {
        break missingId;
      }

      id = R.id.folder_recycler_container;
      FrameLayout folderRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (folderRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.third_linear_layout;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.ll_fake_permission_dialog;
      LinearLayout llFakePermissionDialog = ViewBindings.findChildViewById(rootView, id);
      if (llFakePermissionDialog == null) {
        break missingId;
      }

      id = R.id.fourth_linear_layout;
      LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      // A ViewStub removes itself when inflated. Calling bind on a tree where this stub was
      // already inflated therefore finds no view here and throws, unless some other view in the
      // tree carries the same id.
      id = R.id.loading_view_stub;
      ViewStub loadingViewStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewStub == null) {
        break missingId;
      }

      id = R.id.fourth_recycler_view;
      RecyclerView fourthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fourthRecyclerView == null) {
        break missingId;
      }

      id = R.id.nav_close_img;
      ImageView navCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (navCloseImg == null) {
        break missingId;
      }

      id = R.id.fifth_recycler_view;
      RecyclerView fifthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fifthRecyclerView == null) {
        break missingId;
      }

      id = R.id.selector_layout;
      LinearLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorLayout == null) {
        break missingId;
      }

      id = R.id.second_relative_layout;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_fake_dialog_denied;
      TextView tvFakeDialogDenied = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeDialogDenied == null) {
        break missingId;
      }

      id = R.id.tv_fake_dialog_request_permission;
      TextView tvFakeDialogRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeDialogRequestPermission == null) {
        break missingId;
      }

      id = R.id.seventh_text_view;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.eighth_text_view;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      // The generic return is cast to AppTextView at this assignment. A plain TextView under
      // tv_folder_name throws ClassCastException rather than failing the null check; tv_ok and
      // tv_selected_num follow the same rule below.
      AppTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_permission_navigate;
      TextView tvPermissionNavigate = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionNavigate == null) {
        break missingId;
      }

      id = R.id.tv_permission_request;
      TextView tvPermissionRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionRequest == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      AppTextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      // vb_guide is the last lookup, so reaching the return means all 35 ids resolved.
      id = R.id.vb_guide;
      ViewStub vbGuide = ViewBindings.findChildViewById(rootView, id);
      if (vbGuide == null) {
        break missingId;
      }

      // The positional list mirrors the lookup sequence above. Adding a view therefore needs three
      // matching edits: a lookup, a parameter in the same slot and an argument here.
      return new ActivityAlbumBinding((ConstraintLayout) rootView, albumImageRecycler, albumTipsPermission, albumTipsSelectPic, bottomSelector, bottomSelectorRecycler, seventhFrame, flCameraSaveMask, flContent, flPermission, eighthFrame, flPermissionDenied, flPermissionDeniedForever, folderRecycler, folderRecyclerContainer, ivPreview, ivSelector, thirdLinearLayout, llFakePermissionDialog, fourthLinearLayout, loadingViewStub, fourthRecyclerView, navCloseImg, fifthRecyclerView, selectorLayout, secondRelativeLayout, tvFakeDialogDenied, tvFakeDialogRequestPermission, seventhTextView, eighthTextView, tvFolderName, tvOk, tvPermissionNavigate, tvPermissionRequest, tvSelectedNum, vbGuide);
    }
    // When the very first lookup fails, id still holds R.id.album_image_recycler, and the message
    // carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
