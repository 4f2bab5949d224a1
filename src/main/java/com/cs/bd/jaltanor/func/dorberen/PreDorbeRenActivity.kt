/*
 * Screen that lists preview videos in a RecyclerView and plays the selected one. On create it sets
 * the content view, registers with EventBus and logs a view statistic. It then asks the view model
 * to fetch video data through a callback, wires the next and back buttons, and observes the view
 * model's video list through a listener object. Playback follows the lifecycle: resume plays the
 * row at the last completely visible position, pause stops it and releases the adapter's players,
 * and destroy unregisters and releases the remaining players. A FinishEditorActivityEvent on the
 * bus closes the screen.
 */
package com.cs.bd.jaltanor.func.dorberen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cs.bd.jaltanor.MainApplication
import com.jaltanor.editor.R
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.databinding.ActivityPreDorbeRenBinding
import d.m.a.h.event.FinishEditorActivityEvent
import com.cs.bd.jaltanor.func.dorberen.adapter.PreDorbeRenRVAdapter
import com.cs.bd.jaltanor.func.dorberen.viewmodel.PreDorbeRenViewModel
import com.cs.bd.jaltanor.statistics.Keys104
import app.stats.StatsLogger
import com.cs.bd.jaltanor.uiBase.BaseActivity

import app.dorberen.listener.DorbeRenRequestCallback
import app.dorberen.listener.PreDorbeRenClickListener
import app.dorberen.listener.PreDorbeRenClickListener2
import app.dorberen.listener.PreDorbeRenListObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PreDorbeRenActivity : BaseActivity() {
    val _binding by lazy { ActivityPreDorbeRenBinding.inflate(layoutInflater) }
    val binding: ActivityPreDorbeRenBinding get() = _binding
    val viewModel: PreDorbeRenViewModel by viewModels()
    /**
     * Set by PreDorbeRenScrollListener each time scrolling stops; reading it before any assignment
     * throws.
     */
    lateinit var currentFuncResource: FuncResourceInfo
    var funcInfoList = arrayListOf<FunctionInfo>()

    companion object {

        // Fallback position when no item is completely visible.
        const val initialPosition = 0

        @JvmStatic
        fun start(context: Context) {
            MainApplication.appLifecycleManager.startActivity(
                context, PreDorbeRenActivity::class.java, Intent(
                    context, PreDorbeRenActivity::class.java
                )
            )
        }
    }
    /**
     * Picks the last completely visible position, or 0 when the layout manager reports -1 because
     * nothing is fully visible, then plays or stops that row. If the holder at that position is
     * not currently bound, or is not a PreDorbeRenRVVH, nothing happens.
     */
    fun updateVideoState(state: VideoState) {
        // Before the list has data there is no row to control.
        if (adapter.items.isEmpty()) return
        val layoutManager = _binding.recyclerView.layoutManager as LinearLayoutManager
        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val adapterPosition =
            if (lastCompletelyVisibleItemPosition < 0) {
                initialPosition
            } else {
                lastCompletelyVisibleItemPosition
            }
        val item = findViewById<RecyclerView>(R.id.recyclerView)
            .findViewHolderForAdapterPosition(adapterPosition)
        if (item is PreDorbeRenRVAdapter.PreDorbeRenRVVH) {
            when (state) {
                VideoState.PLAY -> item.playVideo()
                VideoState.STOP -> item.stopVideo()
            }
        }
    }

    enum class VideoState {
        PLAY,
        STOP
    }

    /**
     * Public so the scroll listener and item decoration can read its items, and the lifecycle
     * callbacks can reach its players.
     */
    val adapter = PreDorbeRenRVAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(_binding.root)
        EventBus.getDefault().register(this)
        StatsLogger.logOperation(Keys104.PicEditDorbeRen.pic_sing_view.name)

        viewModel.fetchVideoData(DorbeRenRequestCallback(this))
        _binding.apply {
            linearLayoutNext.setOnClickListener(PreDorbeRenClickListener2(this@PreDorbeRenActivity, this))
            imageButtonBack.setOnClickListener(PreDorbeRenClickListener(this@PreDorbeRenActivity))


        }
        viewModel.videoList.observe(this, PreDorbeRenListObserver(this))

    }



    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Entries may be null, hence the safe calls.
        adapter.players.forEach {
            it?.release()
            it?.stop()
        }
    }


    @Subscribe
    fun onFinishAlbumActivityEvent(eventBus: FinishEditorActivityEvent) {
        finish()
    }

    override fun onPause() {
        super.onPause()
        // The visible row is stopped before the adapter releases its players.
        updateVideoState(VideoState.STOP)
        adapter.releasePlayers()
    }

    override fun onResume() {
        super.onResume()
        updateVideoState(VideoState.PLAY)
    }
}
