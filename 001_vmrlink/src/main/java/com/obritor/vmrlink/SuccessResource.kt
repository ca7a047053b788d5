/*
 * Shared supertype of Loading and Success, adding where the data came from.
 */
package com.obritor.vmrlink

interface SuccessResource<out T> : Resource<T> {
    val source: Source
}
