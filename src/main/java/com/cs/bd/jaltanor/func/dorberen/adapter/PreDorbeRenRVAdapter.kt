/*
 * Shows template previews in a RecyclerView, where each row owns a VideoPlayer that plays the
 * resource's zipUrl into the row's video container under a preview image. onBindViewHolder sets
 * the holder's info and records its player in players. It then loads a bundled raw image when the
 * template name is in presetRawPairs, or else the thumbnail. Finally it plays only position 0 when
 * autoPlay is on and stops every other row. playVideo and stopVideo also switch the row between
 * its highlighted and plain card style.
 */
package com.cs.bd.jaltanor.func.dorberen.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.alliance.usage.CommonUtils
import app.editor.listener.VideoPlayer
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.databinding.ItemPreDorbeRenBinding
import com.kk.taurus.playerbase.entity.DataSource
import com.jaltanor.editor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.roundToInt

class PreDorbeRenRVAdapter : RecyclerView.Adapter<PreDorbeRenRVAdapter.PreDorbeRenRVVH>() {

    /**
     * Replacing items does not notify the adapter; callers must do that, for example with
     * PreDorbeRenDiffUtil.
     */
    var items: List<FuncResourceInfo> = emptyList()
    /**
     * When false, every bind stops the row's player, so no row starts playing by itself.
     */
    var autoPlay = true

    // Bundled preview images keyed by template name
    private val presetRawPairs = listOf(
        "难得有情人" to R.raw.face_fake_0,
        "乌梅子酱" to R.raw.face_fake_1,
        "求佛" to R.raw.face_fake_2,
        "长相依" to R.raw.face_fake_3,
        "夕阳之歌" to R.raw.face_fake_4,
        "让一切随风" to R.raw.face_fake_5,
    )

    inner class PreDorbeRenRVVH(
        val binding: ItemPreDorbeRenBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Set on every bind, and playVideo does nothing while it is still null.
        var info: FuncResourceInfo? = null
        var videoContainer = binding.videoContainer
        var imageView = binding.imageView
        // One player per holder, created with it and kept across rebinds.
        var player = VideoPlayer(true)

        fun playVideo() {
            val curInfo: FuncResourceInfo = info ?: return

            val index = bindingAdapterPosition
            updateSelectedStyle(true)

            val dataSource = DataSource(curInfo.zipUrl)
            player.play(videoContainer, dataSource)
            // The preview image is hidden only if the player already reports state 3 right after
            // play; otherwise it stays on top.
            if (player.currentState() == 3) {
                imageView.visibility = View.INVISIBLE
            }
        }

        fun stopVideo() {
            val index = bindingAdapterPosition
            updateSelectedStyle(false)
            // Shows the still preview again before the player stops, so the row never shows an
            // empty container.
            imageView.visibility = View.VISIBLE
            player.stop()
        }

        // Selected rows get a colored card and a 3dp inset around the video, converted with the
        // display density (for example, 3dp at density 2.0 is 6px). Unselected rows return to a
        // transparent card with zero margins. The existing layout params are changed in place.
        fun updateSelectedStyle(selected: Boolean) {
            with(binding) {
                val layoutParams = cardViewVideoContainer.layoutParams as FrameLayout.LayoutParams
                if (selected) {
                    cardViewContainer.setCardBackgroundColor(Color.parseColor("#6B23FF"))
                    layoutParams.setMargins(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, CommonUtils.getResources().displayMetrics).roundToInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, CommonUtils.getResources().displayMetrics).roundToInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, CommonUtils.getResources().displayMetrics).roundToInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, CommonUtils.getResources().displayMetrics).roundToInt(),
                    )
                } else {
                    cardViewContainer.setCardBackgroundColor(Color.TRANSPARENT)
                    layoutParams.setMargins(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, CommonUtils.getResources().displayMetrics).roundToInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, CommonUtils.getResources().displayMetrics).roundToInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, CommonUtils.getResources().displayMetrics).roundToInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, CommonUtils.getResources().displayMetrics).roundToInt(),
                    )
                }
            }
        }

    }

    /**
     * Collects each holder's player once, so releasePlayers can reach players of rows that are off
     * screen or recycled.
     */
    val players = mutableListOf<VideoPlayer>()

    /**
     * Stops every collected player but keeps them in the list, so a later bind can use them again.
     */
    fun releasePlayers() {
        players.forEachIndexed { index, player ->
            player?.stop()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreDorbeRenRVVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPreDorbeRenBinding.inflate(inflater, parent, false)
        return PreDorbeRenRVVH(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PreDorbeRenRVVH, position: Int) {
        val info = items[position]
        holder.info = info

        // The contains check keeps a rebound holder from adding its player twice.
        if (players.contains(holder.player).not()) {
            players.add(holder.player)
        }

        val resPair = presetRawPairs.find { it.first == info.name }

        with(holder.binding) {
            textViewTemplateName.text = info.name
            Glide.with(root.context)
                .asDrawable()
                .load(resPair?.second ?: info.thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imageView)
        }

        // Only the first row autoplays. Any other bound row is stopped and reset to the plain
        // style, so a recycled holder that was playing stops when reused.
        if (autoPlay && holder.bindingAdapterPosition == 0) holder.playVideo() else holder.stopVideo()
    }

}
