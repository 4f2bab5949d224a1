/*
 * Shows the video's faces in a horizontal list and lets the user pick one of their own faces from
 * the album for each of them. onCreate reads the report, makes one user-face slot per face, and
 * connects the slot taps to the album launcher, whose result goes through CloudFaceResultCallback
 * into a LiveData observed by CloudFaceListObserver. The listener objects each get this activity
 * and work through its public fields, such as selectedIndex, userFaceList, userFaceUrl and
 * mediaPlayer. The launcher must be registered in onCreate, because an activity result launcher
 * has to exist before the activity starts.
 */
package com.cs.bd.jaltanor.func.galberio.ui

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.launch.AlbumLauncher
import app.galberio.editor.ui.CloseEditorClickListener
import app.galberio.editor.ui.CloudFaceListObserver
import app.galberio.editor.ui.CloudFaceResultCallback
import app.galberio.editor.ui.GalbeRioClickListener
import app.galberio.editor.ui.GalbeRioSurfaceListener
import app.galberio.editor.ui.UserFaceUrlObserver
import com.cs.bd.jaltanor.data.bean.videoface.VideoFaceReportDTO
import com.cs.bd.jaltanor.databinding.ActivityGalbeRioEditorBinding
import com.cs.bd.jaltanor.func.galberio.ui.adapter.GalbeRioRVAdapter
import com.cs.bd.jaltanor.func.galberio.viewModel.VideoEditorViewModel
import com.cs.bd.jaltanor.uiBase.BaseActivity

/**
 * Video face swap, opened by the face check with the report (extra "galbeRioVideoData"): plays
 * the report's video and lists its faces, each with a slot for the user's face. Tapping a slot
 * picks a face in the album (its path comes back as "test_params"), the user faces are uploaded, and the title
 * sends the swap request.
 */
class GalbeRioEditorActivity : BaseActivity() {

    companion object {
        const val CODE = 1002
    }

    /**
     * Nullable and set to null in onDestroy, so nothing here keeps the views after the activity is
     * destroyed.
     */
    @JvmField var binding: ActivityGalbeRioEditorBinding? = null
    lateinit var videoEditorViewModel: VideoEditorViewModel
    /**
     * Made with the activity and released in onDestroy; a released player cannot be used again.
     */
    @JvmField var mediaPlayer = MediaPlayer()
    @JvmField var videoFaceReport: VideoFaceReportDTO? = null
    @JvmField var cloudFaceList: List<String> = emptyList()
    /**
     * Starts with an empty string for each face and is the same list the adapter gets, so slot i
     * of the list belongs to face i.
     */
    lateinit var userFaceList: MutableList<String>
    @JvmField val userFaceUrl = MutableLiveData<String>()
    /**
     * Set by a slot tap just before the album opens, so it records which slot the picked face is
     * meant for.
     */
    @JvmField var selectedIndex = 0
    lateinit var galbeRioRVAdapter: GalbeRioRVAdapter
    private lateinit var faceLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityGalbeRioEditorBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        videoEditorViewModel = getViewModel(VideoEditorViewModel::class.java)
        // as? gives null when the extra is missing or of another type; the face list is then empty
        // and no slots are shown.
        videoFaceReport = intent.getSerializableExtra("galbeRioVideoData") as? VideoFaceReportDTO
        val faces = videoFaceReport?.face_url_list ?: emptyList()
        // With 3 faces this is ["", "", ""].
        userFaceList = MutableList(faces.size) { "" }

        val cloudResult = MutableLiveData<List<String?>>()
        cloudResult.observe(this, CloudFaceListObserver(this))
        // Album results come back through CloudFaceResultCallback, which also gets cloudResult and
        // so reaches the observer registered above.
        faceLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CloudFaceResultCallback(this, cloudResult)
        )
        userFaceUrl.observe(this, UserFaceUrlObserver(this))
        galbeRioRVAdapter = GalbeRioRVAdapter(faces, userFaceList) { index ->
            selectedIndex = index
            // Every tap opens the album through faceLauncher, so its result always goes to the
            // callback registered above.
            faceLauncher.launch(AlbumLauncher.createIntent(this, 1, null, arrayListOf(), -1, false, true, true, false, true, false, false, true, AlbumLauncher.TYPE_NORMAL_PROCESS))
        }
        binding.divider.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.divider.adapter = galbeRioRVAdapter
        binding.btnBack.setOnClickListener(CloseEditorClickListener(this))
        binding.tvTitle.setOnClickListener(GalbeRioClickListener(this))
        binding.videoView.init(GalbeRioSurfaceListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy, when nothing will play any more.
        mediaPlayer.release()
        binding = null
    }
}
