/*
 * Checks how a linking LiveData relays a fetched source. An update starts a fetch, and each
 * Resource the source emits reaches observers until a Success or Error ends that fetch. An update
 * made while the fetch is still loading starts no fetch. onValueChanged runs once for each value
 * relayed.
 */
package com.obritor.vmrlink

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkingLiveDataTest {

    @Test
    fun updatePassesEachStateUntilFinalAndDropsUpdatesInFlight() {
        val source = MutableLiveData<Resource<String>>()
        val fetched = mutableListOf<Int?>()
        var changes = 0
        val link = object : ParameterizedLinkingLiveData<String, Int>() {
            override fun fetch(p: Int?) = source.also { fetched += p }
            override fun onValueChanged() { changes++ }
        }
        val seen = mutableListOf<Resource<out String>?>()
        link.observeForever { seen += it }

        link.update(1)
        source.value = Resource.loading()
        // Dropped, because the source last held Loading; fetched never gets 2.
        link.update(2)
        source.value = Resource.success("a")
        source.value = Resource.loading()
        // Accepted because Success "a" ended the earlier fetch, and the source still holds the
        // Loading set just before, so seen lists that Loading again.
        link.update(3)
        source.value = Resource.error()
        // Set after Error ended the fetch, so it never appears in seen.
        source.value = Resource.success("b")

        assertEquals(listOf(1, 3), fetched)
        val loading = Loading<String>(null, Source.UNSPECIFIED)
        assertEquals(listOf(loading, Success("a", Source.UNSPECIFIED), loading, Error<String>(null, null)), seen)
        // There are four values in seen, so onValueChanged ran four times.
        assertEquals(4, changes)
    }

    @Test
    fun updateRunsParameterlessFetchEachTimeEvenWhenItHoldsSuccess() {
        var count = 0
        val link = object : LinkingLiveData<Int>() {
            // Each fetch builds a new source that already holds Success, numbered 1 and then 2, so
            // a held final value never blocks the next update.
            override fun fetch() = MutableLiveData(Resource.success(++count, Source.DATABASE))
        }
        val seen = mutableListOf<Resource<out Int>?>()
        link.observeForever { seen += it }

        link.update()
        link.update()

        assertEquals(listOf(Success(1, Source.DATABASE), Success(2, Source.DATABASE)), seen)
    }
}
