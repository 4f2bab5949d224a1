/*
 * Timer task that increments a shared counter on each run, reports the new value, and finishes
 * after totalSeconds runs.
 */
package app.ui.util

import kotlin.jvm.internal.Ref
import java.util.TimerTask

class CountdownTask(
    private val onTick: (Int) -> Unit,
    private val counter: Ref.IntRef,
    private val totalSeconds: Int,
    private val onFinish: (() -> Unit)?,
    private val taskName: String
) :

    TimerTask() {
    override fun run() {
        // With totalSeconds 3 and a counter at 0, runs report 1, 2 and 3, then finish.
        onTick(++counter.element)
        if (counter.element >= totalSeconds) {
            onFinish?.invoke()
            cancel()
            TimerManager.tasks.remove(taskName)
        }
    }
}
