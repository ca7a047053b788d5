package com.obritor.vmrlink

/**
 * Holds data together with the state of its loading.
 *
 * A wrapper around data that also signals whether it was loaded successfully,
 * is still loading, or failed with an error.
 */

interface Resource<out T> {

    /**
     * The data, if any, coupled to a [Resource].
     */
    val data: T?

    companion object {

        //status of `Success` is used on a successful operation
        /**
         * Wraps a data result in the [Success] class to convey that the data state was acquired
         * successfully, without error
         */
        fun <T> success(data: T? = null, source: Source = Source.UNSPECIFIED): Resource<T> = Success(data, source)

        //status of `Error` is used on a failed operation
        /**
         * Provides an error instead of a data result. This is just a shorthand for
         * creating an [Error] type.
         */
        fun <T> error(data: T? = null, throwable: Throwable? = null): Resource<T> = Error(data, throwable)

        //status of `Loading` is used when we still waiting for data to be fetched
        /**
         * A [Loading] state.
         */
        fun <T> loading(data: T? = null, source: Source = Source.UNSPECIFIED): Resource<T> = Loading(data, source)
    }
}
