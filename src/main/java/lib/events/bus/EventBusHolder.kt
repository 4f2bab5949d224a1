package lib.events.bus

import org.greenrobot.eventbus.EventBus

/** The app's event bus: the default EventBus. */
object EventBusHolder {
    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()
}
