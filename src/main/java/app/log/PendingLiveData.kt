package app.log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.cs.bd.jaltanor.util.UnPeekLiveData

class PendingLiveData<T>(@JvmField val owner: LifecycleOwner) {
    /** The value held; callers that set it post it to [liveData] themselves (see setValue). */
    @set:JvmName("assignValue")
    var value: T? = null
    @JvmField
    val liveData = UnPeekLiveData<T>()

    /**
     * Calls cb at once when a value is held. Otherwise it observes the owner-bound LiveData for
     * later posts.
     */
    fun whenReady(cb: (T) -> Unit) {
        value?.let { cb(it) } ?: liveData.observe(owner, Observer { cb(it) })
    }

    fun setValue(newValue: T?) {
        value = newValue
        // A null clears the held value but posts nothing.
        newValue?.let { liveData.postValue(it) }
    }

    /** setValue under the name the cartoon page uses. */
    fun switchOn(newValue: T?) = setValue(newValue)

    /** whenReady under the name the cartoon page uses. */
    fun dispatch(cb: (T) -> Unit) = whenReady(cb)
}
