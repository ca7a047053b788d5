/*
 * Completed state with data and its source; update() stops observing after it.
 */
package com.obritor.vmrlink

data class Success<T>(override val data: T?, override val source: Source) : SuccessResource<T>
