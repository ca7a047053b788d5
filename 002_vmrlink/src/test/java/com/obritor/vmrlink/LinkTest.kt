/*
 * Checks Link, which stores each Resource of the fetched source in its value field and calls
 * extraProcessing after each one. Updates made while the source is still loading are dropped. Also
 * checks SimpleLink, whose parameterless update fetches again every time.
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
    fun updatePutsEachStateIntoValueUntilFinalAndDropsUpdatesInFlight() {
        val source = MutableLiveData<Resource<String>>()
        val fetched = mutableListOf<String?>()
        val processed = mutableListOf<Resource<String>?>()
        val link = object : Link<String, String>() {
            override fun fetch(params: String?) = source.also { fetched += params }
            // Reads value at call time, so each entry is what the link has just stored.
            override fun extraProcessing() { processed += value.value }
        }

        link.update("a")
        source.value = Resource.loading()
        // Ignored while the source still holds Loading, so fetched shows only a and c.
        link.update("b")
        source.value = Resource.error()
        // Set after Error ended the fetch, so it is not processed now; update c gets this same
        // source back, and its held Success becomes the third entry.
        source.value = Resource.success("late")
        link.update("c")

        assertEquals(listOf("a", "c"), fetched)
        val expected = listOf(Loading(null, Source.UNSPECIFIED), Error(null, null), Success("late", Source.UNSPECIFIED))
        assertEquals(expected, processed)
    }

    @Test
    fun simpleLinkRunsParameterlessFetchEachTimeEvenWhenItHoldsSuccess() {
        var count = 0
        val link = object : SimpleLink<Int>() {
            override fun fetch() = MutableLiveData(Resource.success(++count, Source.DATABASE))
        }
        val seen = mutableListOf<Resource<Int>?>()
        // Observes the value field itself, not the link.
        link.value.observeForever { seen += it }

        link.update()
        link.update()

        assertEquals(listOf(Success(1, Source.DATABASE), Success(2, Source.DATABASE)), seen)
    }
}
