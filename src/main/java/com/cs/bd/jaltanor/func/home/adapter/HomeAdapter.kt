/*
 * Binds each CardItemInfo to a card view that plays its video, shows a cover image and texts, and
 * opens the album from a use area. convert attaches each holder's own VideoPlayer to one shared
 * PlayerHolder, gives it a new loading cover, and starts the first card while reportFirstCardShow
 * is true. play picks a source in this order: a cached file under videoCacheDir, a URL saved in
 * videoUrls for that position, or a new proxy URL from VideoCacheManager. Cover taps go to
 * coverClickListener, and use taps on locked cards need a subscription or an ad unlock.
 */
package com.cs.bd.jaltanor.func.home.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.dialog.WatchAdToUnlockDialog
import app.album.launch.AlbumLauncher
import app.editor.listener.PlayerHolder
import app.editor.listener.VideoCacheManager
import app.editor.listener.VideoPlayer
import app.cover.loading.CoverLoadingView
import app.logging.Logger2
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import app.stats.StatsLogger
import app.log.FileNameUtils
import app.ui.util.setGone
import com.cs.bd.jaltanor.widget.AppTextView
import com.cs.bd.jaltanor.widget.VideoContainer
import com.kk.taurus.playerbase.entity.DataSource
import com.jaltanor.editor.R

import app.alliance.usage.CommonUtils
import app.ad.ecpm.UnlockCallback
import com.kk.taurus.playerbase.event.OnErrorEventListener
import com.kk.taurus.playerbase.event.OnPlayerEventListener
import com.kk.taurus.playerbase.receiver.ReceiverGroup

import java.io.File

/**
 * 列表的适配器
 */
class HomeAdapter : BaseQuickAdapter<CardItemInfo, HomeAdapter.VideoViewHolder>(R.layout.item_home) {
	/**
	 * Receives cover taps with the holder's container, position, player and card; while null,
	 * cover taps do nothing.
	 */
	var coverClickListener: CoverClickListener? = null
	/**
	 * Passed unchanged as materialInfo to the album launcher when a card's use area is tapped.
	 */
	var functionList: ArrayList<FunctionInfo> = ArrayList()
	private val videoCacheDir: File = File(
		CommonUtils.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES),
		"video"
	)
	/**
	 * convert never resets this, so while it stays true every rebind of position 0 plays again and
	 * logs the card-show event again.
	 */
	var reportFirstCardShow = true

    /**
     * 记录视频链接
     */
	private var videoUrls = SparseArray<String?>()

	/** The cached links are kept by position, so a new list starts without them. */
	override fun setList(list: Collection<CardItemInfo>?) {
		super.setList(list)
		videoUrls.clear()
	}

	/**
	 * The card is stored first because play reads cardInfo.videoUrl from it.
	 */
	override fun convert(holder: VideoViewHolder, item: CardItemInfo) {
		holder.cardInfo = item
		val player = holder.player
		val imageUrl = item.imageUrl
		//绑定视频播放信息
		if (PlayerHolder.instance == null) {
			// Double-checked locking, so binds create only one PlayerHolder, and every player
			// points to that same instance.
			synchronized(PlayerHolder::class.java) {
				if (PlayerHolder.instance == null) {
					PlayerHolder.instance = PlayerHolder()
				}
			}
		}
		val playerHolder = PlayerHolder.instance!!
		player.playerHolder = playerHolder
		val session = player.session
		//用于播放准备阶段的加载封面
		val registry = ReceiverGroup(null)
		val loadingCover = CoverLoadingView(player.context, imageUrl.orEmpty())
		// The shared holder keeps only the loading cover of the most recently bound card.
		playerHolder.loadingCover = loadingCover
		// The cover is stored under the key "loading_cover" and each group listener is notified
		// before the registry is attached to the session.
		registry.addReceiver("loading_cover", loadingCover)
		session.receiverGroup = registry
		if (reportFirstCardShow && holder.adapterPosition == 0) {
			holder.play()
			StatsLogger.log(Keys104.Home.home_card_show.name, objectId = item.id.toString())
		}
		Glide.with(context).load(item.imageUrl).into(holder.coverImage!!)

		holder.descText!!.text = item.author
		holder.titleText!!.text = item.description
	}

	/**
	 * Each holder owns one VideoPlayer that is reused across rebinds, and listens to that player's
	 * error and state events.
	 */
	inner class VideoViewHolder(itemView: View) : BaseViewHolder(itemView),
		OnErrorEventListener,
		OnPlayerEventListener, View.OnClickListener {

		var videoContainer: VideoContainer = itemView.findViewById(R.id.video_container)

		var coverView: RelativeLayout = itemView.findViewById(R.id.cover_view)

		var coverImage: ImageView = itemView.findViewById(R.id.cover_image)

		var descText: AppTextView = itemView.findViewById(R.id.tv_desc)
		var titleText: AppTextView = itemView.findViewById(R.id.tv_title)

		var useLayout: LinearLayout = itemView.findViewById(R.id.use_layout)
		var usingRecycler: RecyclerView = itemView.findViewById(R.id.using_recycler)
		var usingNum: AppTextView = itemView.findViewById(R.id.using_num)


		//卡片数据
		var cardInfo: CardItemInfo? = null

		var player = VideoPlayer(true)

		/**
		 * Five placeholder icons for the overlapping avatar row, filled once in init.
		 */
		private var usingPeopleAdapter: UsingPeopleAdapter = UsingPeopleAdapter()
		private var iconIds: ArrayList<Int> = ArrayList()

		init {
			coverView.setOnClickListener(this)
			player.addEventListener(this)
			player.addStateListener(this)

			useLayout.setOnClickListener(this)

			// 添加 5 个数据
			for (i in 0 until 5) {
				iconIds.add(R.drawable.ic_launcher_background)
			}
			usingPeopleAdapter.setList(iconIds)

			usingRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
				override fun getItemOffsets(
					outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
				) {
					super.getItemOffsets(outRect, view, parent, state)
					val index = parent.getChildAdapterPosition(view)
					// 第一个 不设置 item 偏移量， 后面的 向左偏移 7 dp
					if (index != 0) {
						// The negative left offset pulls each avatar 7dp over the one before it;
						// at density 3 this gives -21px.
						outRect.left = TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, -7f, Resources.getSystem().displayMetrics
						).toInt()
					}
				}
			})

			usingRecycler.adapter = usingPeopleAdapter

		}

		/**
		 * Any error event switches the player to looping; the code and bundle are ignored.
		 */
		override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
			player.setLooping(true)
		}

		/**
		 * The first group of codes calls setGone on the cover image with false and the second with
		 * true; any other code leaves the image unchanged.
		 */
		override fun onPlayerEvent(stateCode: Int, bundle: Bundle?) {
			when (stateCode) {
				-99050, -99013, -99010, -99001 ->
					setGone(coverImage, false)

				-99052, -99015, -99014, -99011, -99007 -> setGone(
					coverImage, true
				)

				else -> {}
			}
		}

		fun play() {
			Logger2.info("AAAAA") { "assistPlayer.state[${player.state}]" }
            //状态为 4 或 3 时不重新设置数据源
            if(player.state == 4 || player.state == 3){
                player.replay()
                return
            }
            //检查视频是否已经缓存
            val videoUrl = cardInfo?.videoUrl
            // With videoCacheDir /x/video and a derived name a.mp4, the path checked is
            // /x/video/a.mp4.
            val videoCacheFilePath = "${videoCacheDir.absolutePath}/${FileNameUtils.getFileName(videoUrl)}"
            Logger2.info("AAAAA") { "cardInfo.videoUrl[${videoUrl}] 缓存路径 $videoCacheFilePath" }
            val dataSource = DataSource()
            val cacheFile = File(videoCacheFilePath)
            if (cacheFile.exists() && cacheFile.isFile){
                Logger2.info("AAAAA") { "有缓存视频" }
                dataSource.setUri(Uri.fromFile(File(videoCacheFilePath)))
            }else{
                //看下视频链接是否已经保存
                val storeUrl: String? = videoUrls[adapterPosition]
                // An empty saved string counts as absent and falls through to the proxy lookup.
                if (storeUrl != null && storeUrl.isNotEmpty()){
                    dataSource.setData(storeUrl)
                }else{
                    // A null proxy URL is saved as well, but the null check above makes the next
                    // play ask the proxy again; a thrown exception is only printed, and start
                    // still runs.
                    try {
                        val url = VideoCacheManager.getProxyServer()?.getProxyUrl(videoUrl)
                        dataSource.setData(url)
                        videoUrls.put(adapterPosition, url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            player.start(videoContainer, dataSource)
		}

		/**
		 * The position is read when the tap happens, so it indexes the current data list.
		 */
		override fun onClick(v: View) {
			when (v.id) {
				R.id.cover_view -> {
					coverClickListener?.onCoverClick(videoContainer, adapterPosition, player, data[adapterPosition])
				}

				R.id.use_layout -> {
					doUseClick()
				}
			}
		}

		/**
		 * Locked-category cards open the album at once for subscribers and otherwise only after
		 * WatchAdToUnlockDialog reports an unlock; all other cards open it at once.
		 */
		private fun doUseClick() {
			val cardItemInfo = data[adapterPosition]
			val materialInfo = functionList
			if (cardItemInfo.defaultCategoryId == AppSettings.LOCKED_CATEGORY_ID) {
				val onUnlock: (Boolean) -> Unit = { unlocked ->
					if (unlocked) {
						AlbumLauncher.startAlbumForCard(
							context,
							cardItemInfo = cardItemInfo,
							materialInfo = materialInfo
						)
					}
				}
				if (PurchaseManager.isSubscribed()) {
					onUnlock(true)
				} else {
					// A false result from the ad dialog leaves the album unopened.
					WatchAdToUnlockDialog.createAndShow(context, 1, "-1", UnlockCallback { onUnlock(it) })
				}
			} else {
				val onUnlock: (Boolean) -> Unit = { unlocked ->
					if (unlocked) {
						AlbumLauncher.startAlbumForCard(context, cardItemInfo, materialInfo)
					}
				}
				onUnlock(true)
			}
		}
	}

	/**
	 * A single-method interface, so a lambda can be assigned to coverClickListener.
	 */
	fun interface CoverClickListener {
		fun onCoverClick(coverView: FrameLayout, index: Int, player: VideoPlayer, data: CardItemInfo?)
	}

}
