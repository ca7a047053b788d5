/*
 * Turns a LiveData source from a subclass's fetch into one long-lived value: update observes the
 * new source forever, copies each emission into value, runs extraProcessing, and detaches once a
 * Success or Error arrives.
 */
package com.obritor.vmrlink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

abstract class Link<T, P> {
    var value = MutableLiveData<Resource<T>>()
    private var mediator: LiveData<Resource<T>>? = null

    fun update(params: P? = null) {
        // A previous fetch is still being observed, so don't start another one
        mediator?.let {
            if (it.hasObservers()) {
                return
            }
        }

        val newMediator = fetch(params)

        newMediator.observeForever(object : Observer<Resource<T>> {
            override fun onChanged(result: Resource<T>?) {
                value.value = result
                extraProcessing()

                // Removing the observer on a terminal result makes hasObservers false, so the next
                // update starts a fresh fetch.
                if (result is Success || result is Error) {
                    newMediator.removeObserver(this)
                }
            }
        })

        mediator = newMediator
    }

    protected abstract fun fetch(params: P? = null): LiveData<Resource<T>>

    protected open fun extraProcessing() = Unit
}
