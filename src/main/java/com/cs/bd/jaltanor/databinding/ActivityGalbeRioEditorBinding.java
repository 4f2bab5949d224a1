package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.marvhong.videoeffect.GlVideoView;

/**
 * Holds the views of the face swap editor screen. Fields are final and assigned once.
 */
public final class ActivityGalbeRioEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnBackHotZone;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final RecyclerView rvVideoEffectList;

  @NonNull
  public final GlVideoView videoPlayer;

  /**
   * rootView and clTopBar are both ConstraintLayout, and four Guideline arguments are adjacent. A
   * swap compiles silently, so pass them in the declared order.
   */
  public ActivityGalbeRioEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnBackHotZone, @NonNull ImageView btnBack, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout clTopBar, @NonNull Guideline guidelineBack,
      @NonNull Guideline guidelineBackBottom, @NonNull Guideline guidelineBackTop,
      @NonNull Guideline guidelineHistory, @NonNull RecyclerView rvVideoEffectList,
      @NonNull GlVideoView videoPlayer, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.btnBackHotZone = btnBackHotZone;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.clTopBar = clTopBar;
    this.rvVideoEffectList = rvVideoEffectList;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Returns the rootView given to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
