/*
 * Loads the device's videos from the media store into the view model's LiveData and shows them in
 * a three-column grid. loadVideos queries the external video collection, using
 * VideoAlbumViewModel.videoMimeTypes as the MIME type selection argument, with the newest modified
 * first. It turns each row into a VideoModel and publishes the whole list, or null when nothing
 * matched. onCreate fetches the view model and loads once, and onResume loads again. onCreateView
 * binds the views by hand and observes the LiveData, handing every new list to the adapter and
 * redrawing the whole grid, so the view model must already be set there.
 */
package com.cs.bd.jaltanor.func.galberio.ui.fragment.album

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.databinding.FragmentVideoAlbumBinding
import com.cs.bd.jaltanor.func.album.decoration.GridSpacingItemDecoration
import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel
import com.cs.bd.jaltanor.func.galberio.ui.fragment.album.adapter.VideoAlbumRVAdapter
import com.cs.bd.jaltanor.func.galberio.viewModel.VideoAlbumViewModel
import com.cs.bd.jaltanor.uiBase.BaseFragment
import com.cs.bd.jaltanor.widget.AppTextView
import com.jaltanor.editor.R
import app.common.TextFormatUtils

@SuppressLint("NotifyDataSetChanged")
class VideoAlbumFragment : BaseFragment() {

    /**
     * Assigned in onCreate, which runs before onCreateView and onResume read it; touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var videoViewModel: VideoAlbumViewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created on first use and kept by the fragment, so a recreated view reuses the same adapter
     * and its last list.
     */
    val videoAlbumRVAdapter by lazy { VideoAlbumRVAdapter() }
    /**
     * Non-null only while a view exists, from onCreateView until onDestroyView.
     */
    private var binding: FragmentVideoAlbumBinding? = null

    /**
     * Runs the query on the calling thread and sets LiveData.value directly, so it must be called
     * on the main thread, as onCreate and onResume are.
     */
    private fun loadVideos() {
        val videoLiveData = videoViewModel.videos
        // Starts empty, and each row adds to a new list, so the result keeps the cursor's order.
        var videoList: List<VideoModel> = arrayListOf()

        // The descending DATE_MODIFIED sort puts the newest first: modified times 100, 300 and 200
        // come out as 300, 200, 100.
        val videoCursor = requireContext().contentResolver.query(
            VideoAlbumViewModel.externalVideoUri,
            VideoAlbumViewModel.videoProjection,
            "${MediaStore.Video.Media.MIME_TYPE}=?",
            VideoAlbumViewModel.videoMimeTypes,
            "${MediaStore.Video.Media.DATE_MODIFIED} desc"
        )
        // A null, closed or empty cursor publishes null rather than an empty list, and the
        // observer maps that back to empty.
        if (videoCursor != null && !videoCursor.isClosed && videoCursor.count > 0) {
            // use closes the cursor even when getColumnIndexOrThrow throws for a missing column.
            videoCursor.use {
                it.apply {
                    while (moveToNext()) {
                        // 获取视频的各种信息
                        val id = this.getLong(this.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        val path = this.getString(this.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        val name = this.getString(this.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                        val resolution = this.getString(this.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION))
                        val size = this.getLong(this.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                        val duration = this.getLong(this.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                        val dataModified = this.getLong(this.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))

                        val model = VideoModel(
                            id,
                            path,
                            name,
                            resolution,
                            size,
                            duration,
                            dataModified
                        )
                        videoList = videoList.plus(model)
                    }
                }
                // Set once after the loop, so observers get a single update holding every row.
                videoLiveData.value = videoList
            }
        } else {
            // Closes a cursor that came back open but empty.
            videoCursor?.close()
            videoLiveData.value = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoViewModel = fragmentViewModelProvider[VideoAlbumViewModel::class.java]
        loadVideos()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_video_album, container, false)

        // Looks up a view of the layout, failing when the layout lacks it
        fun <T : View> findRequiredView(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // Each lookup throws NullPointerException with the resource name when an ID is absent, so
        // dropping any of these views from the layout fails here at once.
        val binding = FragmentVideoAlbumBinding(
            rootView as ConstraintLayout, /* rootView = */
            findRequiredView<FrameLayout>(R.id.fl_ad_container),/* flAdContainer = */
            findRequiredView<View>(R.id.iv_demo1),/* ivDemo1 = */
            findRequiredView<View>(R.id.iv_demo2),/* ivDemo2 = */
            findRequiredView<View>(R.id.iv_demo3),/* ivDemo3 = */
            findRequiredView<View>(R.id.iv_demo4),/* ivDemo4 = */
            findRequiredView<View>(R.id.iv_demo5),/* ivDemo5 = */
            findRequiredView<ImageView>(R.id.iv_selector),/* ivSelector = */
            findRequiredView<LinearLayout>(R.id.ll_album_recent),/* llAlbumRecent = */
            findRequiredView<LinearLayout>(R.id.ll_top_demo),/* llTopDemo = */
            findRequiredView<ConstraintLayout>(R.id.ll_top_demo_placeholder),/* llTopDemoPlaceholder = */
            findRequiredView<ImageView>(R.id.nav_close_img),/* navCloseImg = */
            findRequiredView<RecyclerView>(R.id.rv_album_recent),/* rvAlbumRecent = */
            findRequiredView<RecyclerView>(R.id.rv_video_album),/* rvVideoAlbum = */
            findRequiredView<LinearLayout>(R.id.selector_layout),/* selectorLayout = */
            findRequiredView<RelativeLayout>(R.id.top_layout),/* topLayout = */
            findRequiredView<AppTextView>(R.id.tv_folder_name),/* tvFolderName = */
            findRequiredView<View>(R.id.view10),/* view10 = */
        )

        this.binding = binding
        // Closes the whole hosting activity, not just this fragment.
        binding.navCloseImg.setOnClickListener { requireActivity().finish() }
        binding.ivSelector.setOnClickListener { }

        val recyclerViewRecent = binding.rvAlbumRecent
        val recyclerView = binding.rvVideoAlbum

        // Tied to the view lifecycle, so the observer goes away in onDestroyView and a new one is
        // added with the next view; LiveData gives it the latest list straight away, filling the
        // grid from the load in onCreate.
        videoViewModel. videos.observe(viewLifecycleOwner) { videos ->
            videoAlbumRVAdapter.videoModels = videos ?: emptyList()
            videoAlbumRVAdapter.notifyDataSetChanged()
        }

        // The span count of 3 must match the GridLayoutManager below for the spacing to line up
        // with the columns.
        val itemDecoration =
            GridSpacingItemDecoration(3, TextFormatUtils.dipToPixels(1, 3), false)

        recyclerView.adapter = videoAlbumRVAdapter
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView.addItemDecoration(itemDecoration)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        // Queries again on each resume, so videos added or deleted while the screen was away
        // appear; on first start this follows the load in onCreate, so the media store is queried
        // twice.
        loadVideos()
    }
}
