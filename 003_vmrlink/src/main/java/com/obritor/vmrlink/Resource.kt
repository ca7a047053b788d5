package com.obritor.vmrlink

/**
 * A wrapper around data that also signals whether it was loaded successfully,
 * is still loading, or failed with an error.
 */
interface Resource<out T> {

    /**
     * The data, if any, coupled to a [Resource].
     */
    val data: T?

    companion object {
        /**
         * Wraps a data result in the [Success] class to convey that the data state was acquired
         * successfully, without error
         */
        fun<T> success(data: T?, source: Source) : Resource<T> = Success(data, source)

        /**
         * Provides an error instead of a data result. This is just a shorthand for
         * creating an [Error] type.
         */
        fun<T> error(data: T?, throwable: Throwable) : Resource<T> = Error(data, throwable)

        /**
         * A [Loading] state.
         */
        fun<T> loading(data: T?, source: Source) : Resource<T> = Loading(data, source)
    }
}
