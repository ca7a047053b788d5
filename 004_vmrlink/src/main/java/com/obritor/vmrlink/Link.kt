package com.obritor.vmrlink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

abstract class Link<T, P> : MutableLiveData<Resource<out T>>() {

    private var mediator: LiveData<Resource<T>>? = null

    protected open fun extraProcessing() {
    }

    protected abstract fun fetch(params: P? = null): LiveData<Resource<T>>

    fun update(params: P? = null) {
        mediator?.run {
            if (hasObservers()) {
                return // Don't keep refetching if we're already observing.
            }
        }
        val data = fetch(params)
        data.observeForever(object : Observer<Resource<out T>> {
            override fun onChanged(resource: Resource<out T>?) {
                value = resource
                extraProcessing()
                // Any other resource keeps the observer attached, so later emissions still reach
                // value.
                if (resource is Success || resource is Error) {
                    // Detach from the source this observer was registered on, which may
                    // not yet be stored in mediator when it emits right away.
                    data.removeObserver(this)
                }
            }
        })
        // Stored only after observing, so a source that finishes synchronously has already dropped
        // its observer and the next update fetches again.
        mediator = data
    }
}
