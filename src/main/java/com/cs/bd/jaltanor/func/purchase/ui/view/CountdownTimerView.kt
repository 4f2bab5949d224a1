/*
 * Shows a countdown as four two-digit fields (hours, minutes, seconds and hundredths) and tells a
 * listener when it reaches zero. The init block styles the fields from XML attributes. startTimer
 * launches a coroutine in the view's own scope, where a flow emits the remaining milliseconds
 * about every 16 ms and a collector stores the value in remainingTime and redraws the text. As a
 * lifecycle observer, the view cancels the running timer on pause, saving remainingTime into
 * pausedTime, and restarts from that value on resume. Destroy or detach cancels the whole scope,
 * and the finished flag stops any restart once zero is reached.
 */
package com.cs.bd.jaltanor.func.purchase.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jaltanor.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CountdownTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    interface OnCountdownFinishedListener {
        fun onFinished()
    }

    /**
     * Called once, from the collector, when the countdown reaches zero. Setting a new listener
     * replaces the old one.
     */
    private var listener: OnCountdownFinishedListener? = null

    private val hoursView: TextView
    private val minutesView: TextView
    private val secondsView: TextView
    private val millisecondsView: TextView

    /**
     * 3 * 60 * 1000 = 180,000 ms. observeLifecycle compares remainingTime with this value to tell
     * whether any tick has been shown yet.
     */
    private var duration: Long = 3 * 60 * 1000L

    private val scope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Set when the collector sees zero. Once it is set, startTimer returns at once and onResume
     * skips the restart.
     */
    private var finished: Boolean = false

    /**
     * Written only for positive ticks, so after finishing it keeps the last positive value.
     */
    private var remainingTime: Long = duration

    private var pausedTime: Long = remainingTime
    init {
        orientation = HORIZONTAL

        // 加载布局
        View.inflate(context, R.layout.view_countdown_timer, this)

        hoursView = findViewById(R.id.hoursView)
        minutesView = findViewById(R.id.minutesView)
        secondsView = findViewById(R.id.secondsView)
        millisecondsView = findViewById(R.id.millisecondsView)

        // Attributes are read by their index in the CountdownTimerView styleable
        context.theme.obtainStyledAttributes(
            attrs,
            com.cs.bd.jaltanor.R.styleable.CountdownTimerView,
            0, 0).apply {

            try {
                getInt(2, 180)
                val timeTextColor = getColor(4, Color.BLACK)
                val timeTextSize = getDimension(5, 24f)

                // 设置文本颜色
                hoursView.setTextColor(timeTextColor)
                minutesView.setTextColor(timeTextColor)
                secondsView.setTextColor(timeTextColor)
                millisecondsView.setTextColor(timeTextColor)

                // 设置文本大小
                hoursView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize)
                minutesView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize)
                secondsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize)
                millisecondsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize)
                // A drawable at index 1 takes precedence over the color at index 0. The same
                // Drawable object is assigned to all four fields.
                val background = getDrawable(1)
                if (background != null) {
                    hoursView.background = background
                    minutesView.background = background
                    secondsView.background = background
                    millisecondsView.background = background
                }else{
                    // 设置文本背景颜色
                    val timeBgColor = getColor(0, Color.TRANSPARENT)
                    hoursView.setBackgroundColor(timeBgColor)
                    minutesView.setBackgroundColor(timeBgColor)
                    secondsView.setBackgroundColor(timeBgColor)
                    millisecondsView.setBackgroundColor(timeBgColor)
                }
            } finally {
                // In finally, so the TypedArray is released even if reading an attribute throws.
                recycle()
            }
        }
    }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
        // addObserver replays lifecycle events up to the current state, so a RESUMED owner has
        // already reached onResume, which starts the timer from pausedTime. The timer is started
        // here only in the other case.
        if (!finished && remainingTime == duration &&
            !lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            startTimer( duration )
        }
    }

    /**
     * The duration parameter shadows the field. Each call launches a new coroutine, and only the
     * finished flag stops it.
     */
    fun startTimer(duration: Long) {
        if (finished) return
        scope.launch {
            flow {
                var elapsedTime = 0L
                while (elapsedTime < duration) {
                    // Elapsed time is measured by the wall clock around the delay. If a 16 ms
                    // delay actually takes 20 ms, the remaining time drops by 20.
                    val startTime = System.currentTimeMillis()
                    emit(duration - elapsedTime)
                    delay(16L)
                    val endTime = System.currentTimeMillis()
                    elapsedTime += endTime - startTime
                }
                // Inside the loop duration - elapsedTime is always positive, so this 0 is the only
                // value that reaches the finished branch.
                emit(0L)
            }.flowOn(Dispatchers.Main)
                .buffer(0, onBufferOverflow = BufferOverflow.DROP_OLDEST) // Drop older values
                .collect(object: FlowCollector<Long> {
                    override suspend fun emit(value: Long) {
                        if (value <= 0) {
                            finished = true
                            updateDisplay(0)
                            listener?.onFinished()
                        } else {
                            remainingTime = value
                            updateDisplay(value)
                            invalidate() // Trigger redraw
                        }
                    }
                })
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // A cancelled scope Job runs no later launch, so startTimer cannot restart the countdown
        // after this.
        scope.coroutineContext.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Only stop the running timer so the scope can be reused on resume
        scope.coroutineContext.cancelChildren()
        // Taken after the cancel. onResume restarts the countdown from this value with fresh
        // timing.
        pausedTime = remainingTime
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The check against zero skips a restart when nothing remains.
        if (!finished && pausedTime > 0) {
            startTimer(pausedTime)
        }
    }

    /**
     * For example, 3,723,456 ms gives 1 h, 123,456 / 60,000 = 2 min, 3,456 / 1000 = 3 s and 456 /
     * 10 = 45, shown as 01, 02, 03, 45.
     */
    private fun updateDisplay(timerTime: Long) {
        val hours = timerTime / (60 * 60 * 1000)
        val minutes = (timerTime % (60 * 60 * 1000)) / (60 * 1000)
        val seconds = (timerTime % (60 * 1000)) / 1000
        // Shows hundredths rather than milliseconds, so two digits are enough.
        val milliseconds = (timerTime % 1000) / 10
        hoursView.text = String.format("%02d", hours)
        minutesView.text = String.format("%02d", minutes)
        secondsView.text = String.format("%02d", seconds)
        millisecondsView.text = String.format("%02d", milliseconds)
    }

    fun setOnCountdownFinishedListener(listener: OnCountdownFinishedListener) {
        this.listener = listener
    }
}
