package com.obritor.vmrlink

import androidx.lifecycle.LiveData

/**
 * LiveData that handles fetching data without parameters.
 **/
abstract class LinkingLiveData<T> : ParameterizedLinkingLiveData<T, Unit>() {

    protected abstract fun fetch(): LiveData<Resource<T>>

    /**
     * Ignores the parameter, so update() with any argument calls fetch().
     */
    override fun fetch(p: Unit?): LiveData<Resource<T>> {
        return fetch()
    }
}
