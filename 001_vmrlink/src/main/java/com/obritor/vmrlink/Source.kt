package com.obritor.vmrlink

/**
 * Source for your data to be loaded from
 */
enum class Source {
    NETWORK,
    DATABASE,
    NO_DATA,
    /**
     * Default for Resource.success and Resource.loading when no source is given.
     */
    UNSPECIFIED
}
