package app.editor.listener

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.cs.bd.jaltanor.MainApplication
import com.kk.taurus.playerbase.assist.RelationAssist
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.event.OnErrorEventListener
import com.kk.taurus.playerbase.event.OnPlayerEventListener

/**
 * A video player over PlayerBase's RelationAssist: it is bound to a container view and a data
 * source, loops when made with [loop], and passes the player's events on to every listener in
 * [playerEventListeners] and errors to every listener in [errorEventListeners].
 */
class VideoPlayer(private val loop: Boolean) : OnPlayerEventListener, OnErrorEventListener {

    val context: Context = MainApplication.instance

    /** The PlayerBase session (also reachable as [instance] and [player]). */
    val session: RelationAssist = RelationAssist(context)

    val instance: RelationAssist
        get() = session

    val player: RelationAssist
        get() = session

    /** This player; callers reach the PlayerBase session through controller.player. */
    val controller: VideoPlayer
        get() = this

    /** This player again, as the seek bar reaches it (controller.playerWrapper.mediaPlayer). */
    val playerWrapper: VideoPlayer
        get() = this

    val mediaPlayer: VideoPlayer
        get() = this

    /** The holder of the loading cover shown while the video prepares. */
    var playerHolder: PlayerHolder? = null

    @JvmField
    var dataSource: DataSource? = null

    /** Player events go to each of these (ProgressCallbackDispatcherB). */
    @JvmField val stateListeners: MutableList<OnPlayerEventListener> = ArrayList()
    /** Errors go to each of these (ProgressCallbackDispatcherA). */
    @JvmField val eventListeners: MutableList<OnErrorEventListener> = ArrayList()
    val playerEventListeners: MutableList<OnPlayerEventListener> get() = stateListeners
    val errorEventListeners: MutableList<OnErrorEventListener> get() = eventListeners

    init {
        session.setLooping(loop)
        session.setOnPlayerEventListener(ProgressCallbackDispatcherB(this))
        session.setOnErrorEventListener(ProgressCallbackDispatcherA(this))
        session.setOnReceiverEventListener(EditorCallbackHolder(this))
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        for (listener in playerEventListeners.toList()) listener.onPlayerEvent(eventCode, bundle)
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        for (listener in errorEventListeners.toList()) listener.onErrorEvent(eventCode, bundle)
    }

    fun addEventListener(listener: OnPlayerEventListener) {
        if (listener !in playerEventListeners) playerEventListeners.add(listener)
    }

    fun register(listener: OnPlayerEventListener) = addEventListener(listener)

    fun setListener(listener: OnPlayerEventListener) = addEventListener(listener)

    fun addStateListener(listener: OnErrorEventListener) {
        if (listener !in errorEventListeners) errorEventListeners.add(listener)
    }

    fun setErrorListener(listener: OnErrorEventListener) = addStateListener(listener)

    /** Binds the player to [container] and [source] without starting (see [start]). */
    fun setup(container: ViewGroup?, source: DataSource?) {
        session.attachContainer(container)
        dataSource = source
        session.setDataSource(source)
    }

    /** Binds the player to [container] and plays [source] (only binds when it is null). */
    fun play(container: ViewGroup?, source: DataSource?) {
        setup(container, source)
        if (source != null) session.play()
    }

    fun start(container: ViewGroup?, source: DataSource?) = play(container, source)

    fun attach(container: ViewGroup?, source: DataSource?) = play(container, source)

    fun attachTo(container: ViewGroup?, source: DataSource?) = play(container, source)

    fun bind(container: ViewGroup?, source: DataSource?) = play(container, source)

    fun bindContainer(container: ViewGroup?, source: DataSource?) = play(container, source)

    /** Resumes when paused, else plays the data source set. */
    fun play() {
        if (session.state == STATE_PAUSED) session.resume() else session.play()
    }

    fun start() = play()

    fun replay() = session.rePlay(0)

    fun pause() = session.pause()

    fun resume() = session.resume()

    fun stop() = session.stop()

    fun reset() = session.reset()

    fun seekTo(msc: Int) = session.seekTo(msc)

    fun isPlaying(): Boolean = session.isPlaying

    fun setLooping(looping: Boolean) = session.setLooping(looping)

    /** The PlayerBase state: 3 started, 4 paused. */
    val state: Int
        @JvmName("state") get() = session.state

    fun getState(): Int = session.state

    fun currentState(): Int = session.state

    fun release() {
        playerEventListeners.clear()
        errorEventListeners.clear()
        session.destroy()
    }

    fun destroy() = release()

    companion object {
        const val STATE_PAUSED = 4
    }

    fun setPlayerEventListener(listener: OnPlayerEventListener) = addEventListener(listener)

    fun setPlayerStateListener(listener: OnErrorEventListener) = addStateListener(listener)

    /** Whether the video starts over at its end. */
    var isLooping: Boolean = loop
        @JvmName("changeLooping") set(value) {
            field = value
            session.setLooping(value)
        }

    /** Moves the video into [container] and plays [source], or the current data source when it is null. */
    fun attachContainer(container: ViewGroup?, source: DataSource?) {
        play(container, source ?: dataSource)
    }
}
