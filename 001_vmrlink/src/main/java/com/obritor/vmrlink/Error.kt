package com.obritor.vmrlink

/**
 * Final failed state. update() passes it on, then stops observing the fetch.
 *
 * A [Resource] which carries the optional [data] available at the time of failure together with
 * the [throwable] that caused the error.
 */
data class Error<T>(override val data: T?, val throwable: Throwable?) : Resource<T>
