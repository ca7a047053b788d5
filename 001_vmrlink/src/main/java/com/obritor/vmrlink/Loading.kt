/*
 * In-progress state with any data so far; update() keeps observing through it.
 */
package com.obritor.vmrlink

data class Loading<T>(override val data: T?, override val source: Source) : SuccessResource<T>
