package com.obritor.vmrlink

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * A LiveData that exposes the latest [Resource] produced by [fetch]. Each call to [update] starts a new
 * fetch unless the previous one is still being observed.
 *
 * @param T The type of data returned by the resource
 * @param P The type of parameters used as a query for the resource.
 */
abstract class Link<T, P> : LiveData<Resource<out T>>() {

    /**
     * Called after every value received from the current fetch has been set on this LiveData.
     */
    protected open fun extraProcessing() {}

    /**
     * Produces the data source for the given [params].
     */
    protected abstract fun fetch(params: P? = null): LiveData<Resource<T>>

    /**
     * Last source started by update; its observers show whether a fetch is running.
     */
    private var mediator : LiveData<Resource<T>>? = null

    /**
     * Starts a new fetch with parameters of type [P].
     */
    fun update(params: P? = null) {
        // Skip if the previous fetch is still in flight
        if(mediator?.hasObservers() == true) return

        val data = fetch(params)
        // observeForever has no lifecycle owner, so this observer stays attached until the
        // final-result check removes it.
        data.observeForever(object : Observer<Resource<T>> {
            override fun onChanged(resource: Resource<T>) {
                // Set the value of this to the updated result
                value = resource
                // Do any extra transformations to prepare this data here, if needed.
                extraProcessing()
                // Loading keeps the observer attached, so the source still has observers and later
                // update calls return early until Success or Error arrives.
                if(resource is Success<*> || resource is Error<*>) {
                    // Detach from the current data source once a final result arrived.
                    data.removeObserver(this)
                }
            }
        })
        mediator = data
    }
}
