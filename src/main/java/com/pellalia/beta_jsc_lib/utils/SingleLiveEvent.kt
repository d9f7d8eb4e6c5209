/*
 * Every write raises one shared pending flag, and each observer is wrapped so that it fires only
 * if it can clear that flag. Wrappers registered with observeForever are remembered so that they
 * can be removed by the observer passed in.
 */
package com.pellalia.beta_jsc_lib.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData for one-off events: each value set or posted is handed out once, so an
 * observer that subscribes later does not receive an event that was already delivered.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Shared by all observers, so with two observers only the first one notified receives each
     * value.
     */
    private val pending = AtomicBoolean(false)

    /** The wrapper each observer was registered under, so that removeObserver finds it. */
    private val wrappers = HashMap<Observer<*>, Observer<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = Observer<T> { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
        wrappers[observer] = wrapper
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        super.removeObserver(wrapper)
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is raised before super.setValue dispatches; postValue also ends in setValue on
        // the main thread, so posted values count as well.
        pending.set(true)
        super.setValue(value)
    }
}
