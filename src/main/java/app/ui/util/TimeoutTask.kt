/*
 * One-shot timer task that unregisters its name before running the callback.
 */
package app.ui.util

import java.util.TimerTask

class TimeoutTask(private val taskName: String, val outTimeCB: () -> Unit) : TimerTask() {
    override fun run() {
        TimerManager.tasks.remove(taskName)
        outTimeCB()
    }
}
