package com.obritor.vmrlink

/**
 * Final failed state. update() passes it on, then stops observing the fetch.
 */
data class Error<T>(override val data: T?, val throwable: Throwable?) : Resource<T>
