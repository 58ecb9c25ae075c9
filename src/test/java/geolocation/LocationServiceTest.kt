/*
 * Tests LocationService, which takes a network location fix, reverse-geocodes it through BFClient
 * and reports a Locator result, together with GeocodeCallback and TelephonyLocationSource. locate
 * grants the location permissions, enables the network provider and starts a request whose results
 * are gathered in a list; Robolectric's LocationManager shadow then supplies fixes by hand. The
 * service gets a one-second timeout, so a request with no fix ends as Unavailable well within the
 * tests' waits.
 */
package geolocation

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.telephony.TelephonyManager

import androidx.test.core.app.ApplicationProvider

import com.brivaza.bfsdk.clientapi.BFClient
import com.brivaza.bfsdk.clientapi.response.APIError
import com.brivaza.bfsdk.location.abstract_.Locator
import com.brivaza.pbc.ScreenHost

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityGsmBuilder
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoGsmBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellInfoNrBuilder

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val results = mutableListOf<Locator.Result>()
    /**
     * With timeoutMillis at 1 000, settle(1 500) in the timeout test runs past the deadline.
     */
    private val service = LocationService(context, BFClient(context), timeoutMillis = 1_000)

    private fun fixAt(latitude: Double, longitude: Double) = Location(LocationManager.NETWORK_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    private fun locate() {
        // Grants both location permissions and enables the network provider, the provider the
        // simulated fixes come from.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        service.locate { results += it }
        ScreenHost.settle(100)
    }

    @After
    fun stop() = ScreenHost.stopServer()

    @Test
    fun aFixNearAPlaceIsGeocodedAndKept() {
        ScreenHost.startServer()
        locate()
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(fixAt(44.97, -93.26))
        // Geocoding goes through the local server, so the looper runs until a result arrives.
        while (results.isEmpty()) ScreenHost.settle(50)
        val info = results.single() as Locator.Info
        assertEquals(listOf("Minneapolis", "MN", "US", "55401"), listOf(info.city, info.regionName, info.countryCode, info.postalCode))
        assertEquals(44.97 to -93.26, info.latitude to info.longitude)
        // The service also keeps the latest Info as Locator.lastInfo.
        assertSame(info, Locator.lastInfo)
    }

    @Test
    fun noFixInTimeIsUnavailableAndALateFixIsDropped() {
        // No fix arrives before the 1 000 ms timeout, so the single result is Unavailable.
        locate()
        ScreenHost.settle(1_500)
        assertEquals(listOf(Locator.Failure.Unavailable), results)
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(fixAt(44.97, -93.26))
        ScreenHost.settle(200)
        // A fix after the timeout adds no second result.
        assertEquals(1, results.size)
    }

    @Test
    fun geocodeRepliesThatFailReportWhy() {
        // toInfo turns a location into an Info with no network call; GeocodeCallback then maps a
        // reply that is not JSON to InvalidResponse and an API failure to Unavailable.
        val fix = service.toInfo(fixAt(1.0, 2.0))
        GeocodeCallback(fix) { results += it }.onSuccess("not json")
        GeocodeCallback(fix) { results += it }.onFailure(APIError(500, "down"))
        assertEquals(listOf(Locator.Failure.InvalidResponse, Locator.Failure.Unavailable), results)
    }

    @Test
    fun telephonyGivesTheOperatorAndReadableCells() {
        val manager = context.getSystemService(TelephonyManager::class.java)
        shadowOf(manager).setNetworkOperatorName("Carrier")
        shadowOf(manager).setNetworkOperator("310260")
        shadowOf(manager).setAllCellInfo(listOf(
            CellInfoLteBuilder.newBuilder().setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("310").setMnc("260").setTac(7).setCi(1234).build()).build(),
            CellInfoGsmBuilder.newBuilder().setCellIdentity(CellIdentityGsmBuilder.newBuilder().setMcc("310").setMnc("410").setLac(3).setCid(99).build()).build(),
            CellInfoNrBuilder.newBuilder().build()
        ))
        val source = TelephonyLocationSource(manager)
        assertEquals("Carrier" to "310260", source.getNetworkOperatorName() to source.getNetworkOperator())
        // Without the fine location permission, getBaseStations returns an empty list.
        assertEquals(emptyList<Any>(), source.getBaseStations(context))
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With the permission, the LTE and GSM cells come back with their radio and cell id, and
        // the NR cell, built with no identity values, is left out.
        assertEquals(listOf("lte" to 1234L, "gsm" to 99L), source.getBaseStations(context).map { it.radio to it.cellId })
    }
}
