/*
 * Keeps named timer tasks in one shared map, so scheduling or cancelling by name replaces or stops
 * the pending task.
 */
package app.ui.util

import java.util.Timer
import java.util.TimerTask

object TimerManager {
    val tasks = mutableMapOf<String, TimerTask>()
    fun cancelTask(taskName: String) {
        tasks.remove(taskName)?.cancel()
    }

    fun scheduleTask(taskName: String, outTimeCB: () -> Unit, delay:Long) {
        tasks[taskName]?.cancel()
        val timer = Timer()
        val timeoutTask = TimeoutTask(taskName, outTimeCB)
        tasks[taskName] = timeoutTask
        timer.schedule(timeoutTask, delay)
    }
}
