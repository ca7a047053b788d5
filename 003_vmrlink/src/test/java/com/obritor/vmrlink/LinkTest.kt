/*
 * Checks a Link observed directly. It relays the fetched source's Loading and Error with their
 * data, source and throwable intact, and ignores updates made while a fetch is loading. A value
 * that a finished source holds later is only seen once a new update fetches that source again.
 * Also checks that a source already holding Success never blocks the next update.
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
    fun observersSeeEachStateUntilErrorAndUpdatesInFlightAreDropped() {
        val source = MutableLiveData<Resource<String>>()
        val fetched = mutableListOf<Int?>()
        var processed = 0
        val link = object : Link<String, Int>() {
            override fun fetch(params: Int?) = source.also { fetched += params }
            override fun extraProcessing() { processed++ }
        }
        val seen = mutableListOf<Resource<out String>?>()
        link.observeForever { seen += it }
        // Kept so the assertion can match the Error's exact throwable.
        val failure = IllegalStateException()

        link.update(1)
        source.value = Resource.loading("cached", Source.DATABASE)
        // Dropped because the source is still at Loading.
        link.update(2)
        source.value = Resource.error(null, failure)
        // Not relayed yet, since Error already ended the fetch; update 3 returns this source and
        // its held value becomes the third entry of seen.
        source.value = Resource.success("late", Source.NETWORK)
        link.update(3)

        assertEquals(listOf(1, 3), fetched)
        val expected = listOf(Loading("cached", Source.DATABASE), Error(null, failure), Success("late", Source.NETWORK))
        assertEquals(expected, seen)
        // extraProcessing runs once per relayed value.
        assertEquals(3, processed)
    }

    @Test
    fun fetchHoldingSuccessRunsOnEveryUpdate() {
        var count = 0
        val link = object : Link<Int, Unit>() {
            override fun fetch(params: Unit?) = MutableLiveData(Resource.success(++count, Source.DATABASE))
        }
        val seen = mutableListOf<Resource<out Int>?>()
        link.observeForever { seen += it }

        // Called with no argument; fetch ignores params and builds a new source with the next
        // count.
        link.update()
        link.update()

        assertEquals(listOf(Success(1, Source.DATABASE), Success(2, Source.DATABASE)), seen)
    }
}
