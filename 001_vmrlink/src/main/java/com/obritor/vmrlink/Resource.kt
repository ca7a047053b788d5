package com.obritor.vmrlink

/**
 * Holds data together with the state of its loading.
 */

interface Resource<out T> { val data: T?

    companion object {

        //status of `Success` is used on a successful operation
        fun <T> success(data: T? = null, source: Source = Source.UNSPECIFIED): Resource<T> = Success(data, source)

        //status of `Error` is used on a failed operation
        fun <T> error(data: T? = null, throwable: Throwable? = null): Resource<T> = Error(data, throwable)

        //status of `Loading` is used when we still waiting for data to be fetched
        fun <T> loading(data: T? = null, source: Source = Source.UNSPECIFIED): Resource<T> = Loading(data, source)
    }
}
