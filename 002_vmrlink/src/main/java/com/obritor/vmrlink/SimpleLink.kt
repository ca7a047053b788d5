/*
 * Adapts Link to parameterless fetches by forwarding its Unit-typed fetch to a no-argument one.
 */
package com.obritor.vmrlink

import androidx.lifecycle.LiveData

abstract class SimpleLink<T> : Link<T, Unit>() {
    override fun fetch(params: Unit?): LiveData<Resource<T>> = this.fetch()
    protected abstract fun fetch(): LiveData<Resource<T>>
}
