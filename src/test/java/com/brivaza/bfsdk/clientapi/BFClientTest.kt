/*
 * Calls BFClient against the local server and checks broadcast search, the error for a missing
 * broadcast, and reverse geocoding. The call helper turns a callback request into a return value
 * by running the main looper until the callback fires or ten seconds pass.
 */
package com.brivaza.bfsdk.clientapi

import androidx.test.core.app.ApplicationProvider

import com.brivaza.bfsdk.clientapi.response.APIError
import com.brivaza.bfsdk.models.api.BFBroadcast
import com.brivaza.pbc.ScreenHost

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BFClientTest {
    private val client = BFClient(ApplicationProvider.getApplicationContext<android.content.Context>())

    private fun call(request: (Callback) -> Unit): Any? {
        // Unit marks "no answer yet", because onSuccess may deliver null and a null result must
        // still end the wait.
        var outcome: Any? = Unit
        request(object : Callback {
            override fun onSuccess(result: Any?) { outcome = result }
            override fun onFailure(error: Throwable) { outcome = error }
        })
        // On timeout the outcome is still Unit, so the cast in the calling test fails.
        val end = System.currentTimeMillis() + 10_000
        // settle runs the main looper, so callbacks posted to the main thread run inside this
        // loop.
        while (outcome == Unit && System.currentTimeMillis() < end) ScreenHost.settle(50)
        return outcome
    }

    @Test
    fun searchesFilterByTheirParameters() {
        // Broadcast 101 matches both filters, while 201 matches only the status one and 102 only
        // the sport one.
        val live = BFBroadcast.listFromJson(call { client.searchBroadcasts("demo", mapOf("status" to "live"), it) } as String)
        val basketball = BFBroadcast.listFromJson(call { client.searchBroadcasts("demo", mapOf("sport" to "basketball"), it) } as String)
        assertEquals(listOf("101", "201"), live.map { it.id })
        assertEquals(listOf("101", "102"), basketball.map { it.id })
    }

    @Test
    fun unknownBroadcastFailsWithAnAPIError() {
        // A missing broadcast gives a 404 APIError whose message names the requested id.
        val error = call { client.getBroadcast("7", "999", it) } as APIError
        assertEquals(404, error.statusCode)
        assertTrue(error.message!!.contains("999"))
    }

    @Test
    fun reverseGeocodingNamesTheNearestPlace() {
        val reply = call { client.reverseGeocode(44.98, -93.27, it) } as String
        assertTrue(reply.contains("Minneapolis"))
    }

    /**
     * startServer returns at once if a server is already running.
     */
    @Before
    fun start() = ScreenHost.startServer()

    @After
    fun stop() = ScreenHost.stopServer()
}
