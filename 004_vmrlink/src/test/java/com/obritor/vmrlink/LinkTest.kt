/*
 * Checks that Link relays Loading and then a final Success from the fetched source. An update made
 * while loading is dropped. A value set after the fetch ends reaches observers only through the
 * next fetch.
 */
package com.obritor.vmrlink

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkTest {

    @Test
    fun updateSetsEachStateUntilFinalAndDropsUpdatesInFlight() {
        val source = MutableLiveData<Resource<String>>()
        val fetched = mutableListOf<Int?>()
        var processed = 0
        val link = object : Link<String, Int>() {
            override fun fetch(params: Int?) = source.also { fetched += params }
            override fun extraProcessing() { processed++ }
        }
        val seen = mutableListOf<Resource<out String>?>()
        link.observeForever { seen += it }

        link.update(1)
        source.value = Resource.loading()
        // Dropped while the fetch is still loading.
        link.update(2)
        source.value = Resource.success("a", Source.NETWORK)
        // Arrives after Success ended the fetch; update 3 fetches the same source, and this held
        // Error is seen third.
        source.value = Resource.error()
        link.update(3)

        assertEquals(listOf(1, 3), fetched)
        val expected = listOf(Loading(null, Source.UNSPECIFIED), Success("a", Source.NETWORK), Error(null, null))
        assertEquals(expected, seen)
        assertEquals(3, processed)
    }
}
