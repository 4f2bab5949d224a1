/*
 * Counts every setValue in version. Each observer gets a wrapper that remembers the version at the
 * moment it was wrapped and forwards a value only after version has moved past that mark. The
 * wrappers map links each caller's observer to its wrapper, so removing the original removes the
 * wrapper that LiveData actually holds.
 */
package com.cs.bd.jaltanor.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData that does not replay: an observer receives only the values set after it
 * started observing, never the one held at that moment.
 */
open class UnPeekLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            super.removeObserver(observer)
            // Drops the map entry when the wrapper itself was passed in.
            wrappers.entries.removeAll { it.value === observer }
        }
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        // Wrapping the same observer again reuses its wrapper and keeps its first start version.
        wrappers[observer]?.let { return it }
        val startVersion = version
        val wrapper = Observer<T> { value ->
            if (version > startVersion) observer.onChanged(value)
        }
        wrappers[observer] = wrapper
        return wrapper
    }
}
