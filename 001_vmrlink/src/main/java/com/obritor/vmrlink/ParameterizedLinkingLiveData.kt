/*
 * Relays the states of a subclass-supplied fetch into this LiveData. update() starts a fetch,
 * forwards each state and calls onValueChanged(), then detaches on Success or Error.
 */
package com.obritor.vmrlink

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * LiveData that handles fetching data for a given parameter.
 **/
abstract class ParameterizedLinkingLiveData<T, P> : LiveData<Resource<out T>>() {

    private var mediator: LiveData<Resource<T>>? = null

    protected abstract fun fetch(p: P? = null): LiveData<Resource<T>>

    protected open fun onValueChanged() {
        //optional
    }

    fun update(params: P? = null) {
        // While a fetch's observer is still attached, this call is ignored, including its params.
        if (mediator?.hasObservers() == true) {
            return
        }

        mediator = fetch(params).apply {
            observeForever(object : Observer<Resource<T>> {
                override fun onChanged(resource: Resource<T>?) {
                    this@ParameterizedLinkingLiveData.value = resource
                    onValueChanged()

                    when(resource) {
                        is Success, is Error -> {
                            // Loading keeps the observer attached; removing it here lets the next
                            // update() fetch again.
                            this@apply.removeObserver(this)
                        }
                    }
                }
            })
        }
    }
}
